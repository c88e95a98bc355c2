package com.ralverio.googleanalytics;

/**
 * This class represents a GATracker object
 * This object is use to send statistics to google analytic service.
 */
public abstract class AbstractGeneratedGATracker {
	private static String	appId			= "";
	private static long		flushInterval	= -1;

	/**
	* Method use to send a google  event.
	* @param request GAEvent object.
	* @throw RuntimeException this method should be executed only if method not generated.
	*/
	public void trackEvent(GAEvent request) {
		// Subclasses must override this, because the base version always throws.
		throw new RuntimeException("Not implemented");
	}

}
