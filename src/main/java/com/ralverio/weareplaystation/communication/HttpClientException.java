package com.ralverio.weareplaystation.communication;

/** Exception to return when reading a response */
public class HttpClientException extends Exception {
	
	public HttpClientException() {
		super();
	}

	public HttpClientException(String message) {
		super(message);
	}

}
