package com.ralverio.googleanalytics;

import android.app.Application;

import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.evradex.platform.SpecificUtils;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;

/**
 * This class represents a GATracker object
 * This object is use to send statistics to google analytic service.
 * 
 */
public class GATracker extends AbstractGeneratedGATracker {
	private static String	appId			= "";
	private static long		flushInterval	= 60;

	private static GATracker	tracker			= null;
	private static Tracker		nativeTracker;

	/**
	* Give GATracker current application identifier.
	* @param appID given app id.
	*/
	public static void setAppID(String appID) throws IllegalStateException {
		appId = appID;
	}

	/** Give GATracker current application flush interval.
	* @param flushInterval the flush interval.
	*/
	public static void setFlushInterval(long flushInterval) {
		GATracker.flushInterval = flushInterval;

		// Applied at once to the shared dispatcher; the long is cast to int, so values above
		// Integer.MAX_VALUE wrap.
		GAServiceManager.getInstance().setDispatchPeriod((int) flushInterval);


	}


	/**
	* Give GATracker singleton instance.
	* @return the singleton instance.
	*/
	public static synchronized GATracker getInstance() {
		// The native tracker is built only on the first call, with the appId set at that moment;
		// later setAppID calls do not change it.
		if(tracker == null) {
			Application a = SpecificUtils.getSpecificApplication(WeArePlaystationGeneric.getCurrent());
			GoogleAnalytics mGaInstance = GoogleAnalytics.getInstance(a);
			mGaInstance.setDebug(true);
			nativeTracker = mGaInstance.getTracker(appId);
			tracker = new GATracker();
		}
		return tracker;
	}

	/**
	* Method use to send a google  event.
	* @param request GAEvent object.
	*/
	@Override
	public void trackEvent(GAEvent request) {
		// getInstance must have run first, since it sets nativeTracker. A null value stays null;
		// otherwise the Integer is widened, so 5 becomes 5L.
		nativeTracker.sendEvent(request.getCategory(), request.getAction(), request.getLabel(), (request.getValue() != null ? new Long(request.getValue()) : null));
	}

}
