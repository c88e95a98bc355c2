package com.dorvarix.model;

import com.dorvarix.sevices.S4MAnalyticConstants.Events;
import com.dorvarix.sevices.S4MAnalyticConstants.RequestType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One request to the tracking server: its kind, the event it reports (none for a user update),
 * when it was made and its parameters. Kept in the cache until it is sent.
 */
public class S4MRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private RequestType requestType;
	private Events type;
	private long timeStamp;
	private HashMap<String, String> headersParams;

	public S4MRequest(RequestType requestType, Events type, long timeStamp, HashMap<String, String> headersParams) {
		this.requestType = requestType;
		this.type = type;
		this.timeStamp = timeStamp;
		this.headersParams = headersParams;
	}

	public RequestType getRequestType() {
		return requestType;
	}

	public Events getType() {
		return type;
	}

	public HashMap<String, String> getHeadersParams() {
		return headersParams;
	}

	@Override
	public String toString() {
		return requestType + " " + type + " " + timeStamp + " " + headersParams;
	}
}
