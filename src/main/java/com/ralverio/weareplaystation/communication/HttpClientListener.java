package com.ralverio.weareplaystation.communication;

import com.evradex.io.http.HttpResponse;

public interface HttpClientListener {
	
	/**
	 * Listens to http response from the http client
	 * @param response
	 * @param requestType
	 * @param errorMessage null on success
	 */
	public void onHttpClientResponse(HttpResponse response, int requestType, String errorMessage);
	public void onRetry(int requestType);
	public void onCancel(int requestType);
}
