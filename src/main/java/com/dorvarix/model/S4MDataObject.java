package com.dorvarix.model;

/**
 * Optional JSON data sent with an event. It stays null until set.
 */
public class S4MDataObject {

	private String jsonData;

	public String getJsonData() {
		return jsonData;
	}

	public void setJsonData(String jsonData) {
		this.jsonData = jsonData;
	}

}
