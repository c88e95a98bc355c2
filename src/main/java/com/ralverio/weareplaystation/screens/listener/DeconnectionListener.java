/*
 * Signs the user out when the view is pressed: it clears the connected flag and starts a chain of
 * HttpClient requests, and each reply starts the next. Request 6 leads to request 31. After
 * request 31, a non-empty community list goes straight to GameListScreenV2; otherwise request 5 is
 * sent first, and its reply also ends on that screen. An error reply stops the chain and shows the
 * network error dialog. The same instance is the touch listener and the HTTP callback, so only the
 * request ID tells each step apart.
 */
package com.ralverio.weareplaystation.screens.listener;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.app.TouchEvent;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.screens.GameListScreenV2;

public class DeconnectionListener implements TouchListener, HttpClientListener
{

	private Controller controller;

	public DeconnectionListener(Controller controller)
	{
		this.controller = controller;
	}

	@Override
	public boolean onTouchEvent(View view, TouchEvent event)
	{
		boolean result = false;

		// Acts on the press, not the release, and returns true only then, so the event is consumed
		// only when a disconnect starts.
		if ((event.isPressed()) && (!event.isCancelled()))
		{
			disconnect();
			result = true;
		}

		return result;
	}

	public void disconnect()
	{
		// The flag is cleared before any request is sent, so it stays false even if the chain
		// fails.
		ApplicationPreferences.setConnected(false);
		HttpClient.request(6, true, null, null, ResManager.getString(R.string.TXT_LOADING),
				this, HttpClient.getInstance());
	}

	@Override
	public void onHttpClientResponse(HttpResponse response, int requestID, String error)
	{
		if (error != null)
		{
			// The success flag and HTTP code go only to the console; the dialog shows the generic
			// network error text.
			error += " - isSuccess: " + response.isSuccess() + " - HttpCode: " + response.getHttpCode();
			System.out.println("onHttpClientResponse : " + error);
			WeArePlaystationGeneric.showNetworkErrorDialog(ResManager.getString(R.string.TXT_NETWORK_ERROR));
		}
		else if (requestID == 6)
		{
			HttpClient.request(31, true, null, null, ResManager.getString(R.string.TXT_LOADING), this,
					HttpClient.getInstance());
		}
		else if (requestID == 31)
		{
			if (!ApplicationPreferences.getCommunities().isEmpty())
			{
				controller.getRootController().replaceCurrentScreen(GameListScreenV2.class);
				WeArePlaystationGeneric.hideProgressDialog();
			}
			else
			{
				HttpClient.request(5, true, null, null, ResManager.getString(R.string.TXT_LOADING),
						this, HttpClient.getInstance());
			}
		}
		else if (requestID == 5)
		{
			ApplicationPreferences.setConnected(false);
			controller.getRootController().replaceCurrentScreen(GameListScreenV2.class);
			WeArePlaystationGeneric.hideProgressDialog();
		}
	}

	@Override
	public void onCancel(int requestId)
	{
		// Nothing to do
	}

	@Override
	public void onRetry(int requestId)
	{
		// Nothing to do
	}
}
