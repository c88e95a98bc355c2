package com.dorvarix.model;

/**
 * Title and URI of the viewed page, plus optional JSON data. All stay null until set.
 */
public class S4MBrowsingDataObject {

	private String viewTitle;
	private String viewURI;
	private String jsonData;

	public String getViewTitle() {
		return viewTitle;
	}

	public void setViewTitle(String viewTitle) {
		this.viewTitle = viewTitle;
	}

	public String getViewURI() {
		return viewURI;
	}

	public void setViewURI(String viewURI) {
		this.viewURI = viewURI;
	}

	public String getJsonData() {
		return jsonData;
	}

	public void setJsonData(String jsonData) {
		this.jsonData = jsonData;
	}

}
