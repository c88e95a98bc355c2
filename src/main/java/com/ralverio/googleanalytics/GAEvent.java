package com.ralverio.googleanalytics;

/**
 * This class represents a GAEvent object
 * 
 */
public class GAEvent extends AbstractGeneratedGAEvent {

	/**
	 * Constructor
	 * This method create a new google analytic event to send to server.
	 * @param category the category of event.
	 * @param action the action of event.
	 * @param label the event label.
	 * @param value the event value.
	 */
	public GAEvent(String category, String action, String label, Integer value) {
		// All four values pass through unchanged; value may be null, and GATracker then sends no
		// value.
		super(category, action, label, value);
	}

}
