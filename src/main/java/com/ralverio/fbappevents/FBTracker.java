package com.ralverio.fbappevents;

import android.app.Application;

import com.facebook.AppEventsLogger;
import com.evradex.platform.SpecificUtils;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;

/**
 * This class represents a FBTracker object
 * 
 */
public class FBTracker extends AbstractGeneratedFBTracker {

	/**
	 * Resolved once, when the class loads, so WeArePlaystationGeneric.getCurrent() must already
	 * return the running app by then.
	 */
	private static Application	nativeApp	= SpecificUtils.getSpecificApplication(WeArePlaystationGeneric.getCurrent());

	static {
		// Set in the static block so automatic flushing is in place before the first activateApp
		// call.
		AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.AUTO);
	}

	/**
	* This method fully manage activate event, starting measure from last invocation.
	* Will send to server every events happened in between of call.
	* Should be called once by session.
	* @param appId the application id.
	*/
	public static void activateApp(String appId) {
		AppEventsLogger.activateApp(nativeApp, appId);
	}

}
