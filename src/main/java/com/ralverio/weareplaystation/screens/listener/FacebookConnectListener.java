/*
 * Callback through which a connection attempt reports its state code and a token.
 */
package com.ralverio.weareplaystation.screens.listener;

public interface FacebookConnectListener
{
	void onConnectionResult(int connectionState, String token);
}
