/*
 * Holds one queued call for HttpClient: its request type, the parameter used to build the URL, the
 * body, the wait message and the listeners. It also keeps the HttpRequest once the call is sent,
 * and whether a wait dialog was already shown for it.
 */
package com.ralverio.weareplaystation.communication;

import com.evradex.io.http.HttpProgressListener;
import com.evradex.io.http.HttpRequest;

public class Request {

	/**
	 * Null while the request waits in the queue; onHttpResponse matches replies against it once it
	 * is sent.
	 */
	private HttpRequest httpRequest;
	private int requestType;
	/**
	 * What this holds depends on the request type: a Game, an Integer id or a String username.
	 */
	private Object param;
	private Object postParam;
	private String waitMessage;
	/**
	 * Set once a wait dialog is up for this request, so executeRequest does not show a second one.
	 */
	private boolean dialogVisible = false;
	private HttpClientListener listener;
	private HttpProgressListener progressListener;

	public Request(int requestType, Object param, Object postParam,
			String waitMessage, HttpClientListener listener,
			HttpProgressListener progressListener) {
		setRequestType(requestType);
		setParam(param);
		setPostParam(postParam);
		setWaitMessage(waitMessage);
		this.listener = listener;
		this.progressListener = progressListener;

	}

	public int getRequestType() {
		return requestType;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	
	public Object getParam() {
		return param;
	}

	public void setParam(Object param) {
		this.param = param;
	}

	
	public Object getPostParam() {
		return postParam;
	}

	public void setPostParam(Object postParam) {
		this.postParam = postParam;
	}

	
	public String getWaitMessage() {
		return waitMessage;
	}

	public void setWaitMessage(String waitMessage) {
		this.waitMessage = waitMessage;
	}

	
	public void setHTTPRequest(HttpRequest httpRequest) {
		this.httpRequest = httpRequest;
	}

	
	public HttpRequest getHttpRequest() {
		return httpRequest;
	}

	public HttpClientListener getListener() {
		return listener;
	}

	public HttpProgressListener getProgressListener() {
		return progressListener;
	}

	
	public void setWaitDialogVisible(boolean b) {
		dialogVisible = b;
	}

	
	public boolean isDialogVisible() {
		return dialogVisible;
	}

}
