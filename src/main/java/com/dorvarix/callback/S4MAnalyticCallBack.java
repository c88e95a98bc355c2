package com.dorvarix.callback;

import com.dorvarix.model.S4MDataObject;

/**
 * {@link S4MAnalyticCallBack} callback interface to notify user actions. <br> 
 * 
 *
 */
public interface S4MAnalyticCallBack {
	
	/**
	 * start a trigger to notify install event
	 * @param dataObject information about session and device.
	 */
	public void onInstall(S4MDataObject dataObject);
	
	/**
	 * start a trigger to notify install event
	 */
	public void installNotified();
	
	/**
	 * start a trigger to notify open session  event
	 * @param dataObject information about session and device.
	 */
	public void onOpen(S4MDataObject dataObject);
	
	/**
	 * start a trigger to notify open session  event
	 */
	public void openNotified();
		
	/**
	 * start a trigger to notify update user event.
	 * @param dataObject information about session and device.
	 */
	public void onUpdate(S4MDataObject dataObject);
	
	/**
	 * start a trigger to notify update user event
	 */
	public void updateNotified();

}
