/*
 * Plain holder pairing a text label with a JSON string; both fields start null and are set and
 * read without checks.
 */
package com.dorvarix.model;

public class S4MActionDataObject {
	
	private String actionLabel;
	private String jsonData;
		
	public String getActionLabel() {
		return actionLabel;
	}
	public void setActionLabel(String actionLabel) {
		this.actionLabel = actionLabel;
	}
	
	public String getJsonData() {
		return jsonData;
	}
	
	public void setJsonData(String jsonData) {
		this.jsonData = jsonData;
	}	

}
