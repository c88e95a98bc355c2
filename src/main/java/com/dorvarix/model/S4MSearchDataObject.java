package com.dorvarix.model;

/**
 * Search query plus optional JSON data. Both stay null until set.
 */
public class S4MSearchDataObject {

	private String searchQuery;
	private String jsonData;

	public String getSearchQuery() {
		return searchQuery;
	}

	public String getJsonData() {
		return jsonData;
	}

}
