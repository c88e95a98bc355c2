package com.ralverio.googleconversion;

import android.app.Application;

import com.evradex.platform.SpecificUtils;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;

/**
 * This class represents a GCTracker object
 * This object is use to send event to google conversion tracker.
 * 
 */
public class GCTracker extends AbstractGeneratedGCTracker{

	private static Application	nativeApp	= SpecificUtils.getSpecificApplication(WeArePlaystationGeneric.getCurrent());

	/**
	 * Hands the ping on to Google's conversion reporter.
	 * @see AbstractGeneratedGCTracker#ping(String, String, String, boolean)
	 */
	public static void ping(String conversionId, String label, String value, boolean isRepeatable) {
		AdWordsConversionReporter.reportWithConversionId(nativeApp, conversionId, label, value, isRepeatable);
	}
}
