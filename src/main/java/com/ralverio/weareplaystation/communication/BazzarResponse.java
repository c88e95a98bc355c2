package com.ralverio.weareplaystation.communication;

/**
 * Callback for a raw ValdeLio request: response text or an exception.
 */
public interface BazzarResponse
{
	public void onResponse(String response);
	public void onException(String exceptionMessage, Throwable e);
}
