package com.ralverio.S4m;

import android.content.Context;

import com.dorvarix.S4MAnalytic;
import com.dorvarix.model.S4MActionDataObject;
import com.dorvarix.model.S4MBrowsingDataObject;
import com.dorvarix.model.S4MDataObject;
import com.dorvarix.model.S4MUserDataObject;
import com.dorvarix.sevices.S4MAnalyticConstants.LocalEnv;
import com.dorvarix.utils.Utils;
import com.evradex.app.Screen;
import com.evradex.platform.SpecificUtils;
import com.ralverio.weareplaystation.data.Account;

/**
 * This class represents a TrackerS4m object
 * This object is use to send statistics to the S4M analytic service.
 * 
 */
public class TrackerS4m {

	private static TrackerS4m	tracker			= null;
	private static S4MAnalytic	nativeTracker;

	/**
	* Give TrackerS4m singleton instance, built on the application of the given screen.
	* @param screen a screen of the running application.
	* @return the singleton instance.
	*/
	public static synchronized TrackerS4m getInstance(Screen screen) {
		if(tracker == null) {
			Context context = SpecificUtils.getSpecificScreen(screen).getApplicationContext();
			nativeTracker = S4MAnalytic.getInstance(context);
			tracker = new TrackerS4m();
		}
		return tracker;
	}

	/**
	* Give TrackerS4m singleton instance; getInstance(Screen) must have run first.
	* @return the singleton instance.
	*/
	public static synchronized TrackerS4m getInstance() {
		return tracker;
	}

	/**
	* Starts the S4M session of the given account key, on the EU servers.
	*/
	public void initWithTrackId(String trackId, boolean enableDebugMode, boolean enableHttps) {
		nativeTracker.initWithTrackId(trackId, LocalEnv.EU, enableDebugMode, enableHttps);
	}

	/**
	* Sends a browsing event.
	* @param viewTitle the screen's name.
	* @param viewURI what the screen shows, or "" for nothing.
	*/
	public void trackBrowsing(String viewTitle, String viewURI) {
		S4MBrowsingDataObject browsing = new S4MBrowsingDataObject();
		browsing.setViewTitle(viewTitle);
		if(viewURI != null && viewURI.length() > 0) {
			browsing.setViewURI(viewURI);
		}
		nativeTracker.trackBrowsing(browsing);
	}

	/**
	* Sends an action event.
	* @param actionLabel the action's name.
	* @param jsonData the action's data, in JSON.
	*/
	public void trackAction(String actionLabel, String jsonData) {
		S4MActionDataObject action = new S4MActionDataObject();
		action.setActionLabel(actionLabel);
		action.setJsonData(jsonData);
		nativeTracker.trackAction(action);
	}

	/**
	* Sends a connection event with its data, in JSON.
	*/
	public void trackConnection(String jsonData) {
		nativeTracker.trackConnection(data(jsonData));
	}

	/**
	* Sends a subscription event with its data, in JSON.
	*/
	public void trackSubscription(String jsonData) {
		nativeTracker.trackSubscription(data(jsonData));
	}

	/**
	* Sends the account's details as an update of the user.
	*/
	public void updateUser(Account account) {
		S4MUserDataObject user = new S4MUserDataObject();
		user.setUserId(String.valueOf(account.getId()));
		user.setEmail(account.getEmail());
		user.setPhone(account.getPhone());
		user.setFirstname(account.getFirst_name());
		user.setLastname(account.getLast_name());
		if(account.getBirth_date() != null) {
			user.setBirthday(Utils.getDatetime(account.getBirth_date()));
		}
		if(account.getCountry() != null) {
			user.setCountry(account.getCountry().getName());
		}
		user.setCity(account.getCity());
		user.setIsOptin(account.isOptin_mail());
		nativeTracker.updateUser(user);
	}

	private static S4MDataObject data(String jsonData) {
		S4MDataObject data = new S4MDataObject();
		data.setJsonData(jsonData);
		return data;
	}
}
