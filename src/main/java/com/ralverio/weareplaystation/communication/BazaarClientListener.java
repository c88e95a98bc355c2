/*
 * Callback for BazaarClient loaders, with one method for each outcome.
 */
package com.ralverio.weareplaystation.communication;

public interface BazaarClientListener 
{
	public void onSuccess();
	public void onFailure();
}
