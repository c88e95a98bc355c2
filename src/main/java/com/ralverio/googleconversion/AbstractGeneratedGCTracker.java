package com.ralverio.googleconversion;

/**
 * This class represents a GCTracker object
 * This object is use to send event to google conversion tracker.
 */
public abstract class AbstractGeneratedGCTracker {

	/**
	 * This method is use to send conversion tracker ping to Google
	 * @param conversionId : The id of the conversion.
	 * @param label : The label of the conversion.
	 * @param value : The value of the conversion.
	 * @param isRepeatable : If this transaction can be repeted or not.
	 */
	public static void ping(String conversionId, String label, String value, boolean isRepeatable){

	}
}
