package com.ralverio.googleanalytics;

/**
 * This class represents a GAEvent object
 * A google analytic event: its category, action, label and optional value.
 */
public abstract class AbstractGeneratedGAEvent {
	private String	category;
	private String	action;
	private String	label;
	private Integer	value;

	public AbstractGeneratedGAEvent(String category, String action, String label, Integer value) {
		this.category = category;
		this.action = action;
		this.label = label;
		this.value = value;
	}

	public String getCategory() {
		return category;
	}

	public String getAction() {
		return action;
	}

	public String getLabel() {
		return label;
	}

	/**
	* @return the event value, or null when the event has none.
	*/
	public Integer getValue() {
		return value;
	}

}
