/*
 * Offers a Facebook connect button for the current account. A tap calls Facebook.connect with this
 * screen as the listener. On result 0, the access token is handed to HttpClient, the current
 * account id is saved, the stored token pair is cleared and account request 10 is issued. When the
 * response arrives, a changed account id empties the cached communities and sets
 * refreshChallenges, and the screen is then replaced by MyNetworkScreenConnected.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.app.TouchEvent;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.S4m.TrackerS4m;
import com.ralverio.googleanalytics.GAEvent;
import com.ralverio.googleanalytics.GATracker;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.Facebook;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.screens.listener.DeconnectionListener;
import com.ralverio.weareplaystation.screens.listener.FacebookConnectListener;
import com.ralverio.weareplaystation.util.ResolutionHelper;

public final class MyNetworkScreen extends Screen implements HttpClientListener, FacebookConnectListener
{
	/**
	 * Account id from before the Facebook login, -1 until a connection succeeds;
	 * onHttpClientResponse compares it with the newly loaded account.
	 */
	private int previousAccountID = -1;
	
	public MyNetworkScreen()
	{
		//Nothing to create
	}
	
	@Override
	protected void onCreate()
	{
		// setContent has to come first, because every findView call below looks views up in this
		// layout.
		setContent(R.layout.ly_my_network_screen);
		
		((ImageLabel)findView(R.id.img_my_network_deconnect)).setTouchListener(new DeconnectionListener(controller));

		HorizontalLayout titleBar = (HorizontalLayout)findView(R.id.my_network_title_bar);
		titleBar.setHeight(ResolutionHelper.TITLE_BAR_HEIGHT);
		
		TextLabel title = (TextLabel)findView(R.id.txt_my_network_title);
		title.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
		
		VerticalLayout  mNotConnectedNetwork = (VerticalLayout)findView(R.id.my_network_not_connected);
		mNotConnectedNetwork.setPaddingTop(ResolutionHelper.getDpWithRatio(10));
		mNotConnectedNetwork.setPaddingBottom(ResolutionHelper.getDpWithRatio(20));
		mNotConnectedNetwork.setPaddingLeft(ResolutionHelper.getDpWithRatio(20));
		mNotConnectedNetwork.setPaddingRight(ResolutionHelper.getDpWithRatio(20));
		
		TextLabel txtConnect = (TextLabel)findView(R.id.txt_my_network_connect_facebook);
		txtConnect.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
		txtConnect.setMarginLeft(ResolutionHelper.MY_NETWORK_CONNECT_MARGIN);
		txtConnect.setMarginRight(ResolutionHelper.MY_NETWORK_CONNECT_MARGIN);
		
		ImageLabel connectButton = (ImageLabel)findView(R.id.img_my_network_connect_facebook);
		connectButton.setPaddingTop(ResolutionHelper.getDpWithRatio(10));
		connectButton.setPaddingBottom(ResolutionHelper.getDpWithRatio(10));
		connectButton.setTouchListener(new TouchListener()
		{
			@Override
			public boolean onTouchEvent(View v, TouchEvent evt) {
				
				if (evt.isReleased() && !evt.isCancelled()) {
					// This screen is passed both as the calling screen and as the listener that
					// receives onConnectionResult.
					Facebook.connect(MyNetworkScreen.this, MyNetworkScreen.this); // Connect to facebook
				}
				
				return false;
			}
		});
		
		//Log google analytics
		GATracker.getInstance().trackEvent(new GAEvent("ReseauScreen","clic","",null));
		TrackerS4m.getInstance().trackBrowsing("ReseauScreen", "");
		
		mNotConnectedNetwork.setVisible(true);
	}
	
	
	
	
	/*
	 * ************************************************************************
	 * Method called when the connect button returns from a facebook connection.
	 * 
	 * @see com.ralverio.weareplaystation.screens.listener.FacebookConnectListener#onConnectionResult(int, String)
	 * ************************************************************************
	 */
	@Override
	public void onConnectionResult(int resultValue, String accessToken)
	{
		// Only result 0 is handled; any other value leaves this screen in place and makes no
		// request.
		switch (resultValue)
		{
			case 0:
				// The Facebook token is stored before requestUserAccount clears the regular token
				// pair and sends the account request.
				HttpClient.setFacebookToken(accessToken);
				// The old id is captured before the request, so the comparison after the response
				// still sees it.
				previousAccountID = ApplicationPreferences.getAccount().getId();
				requestUserAccount();
			break;
		}
	}

	/*
	 * ************************************************************************
	 * Clears the current token and requests the account of the user.
	 * ************************************************************************
	 */
	private void requestUserAccount()
	{	
		
		HttpClient.setToken(null, null);																	
		
		//Request the account of the user
		HttpClient.request(10, true, null, null, ResManager.getString( R.string.TXT_LOADING ), this, HttpClient.getInstance());
	}

	@Override
	public void onHttpClientResponse(HttpResponse response, int requestType, String errorMessage) {
		
		// For request 10, a different id means the login switched accounts; e.g. previous id 42
		// and new id 57 empty the cached communities and mark the challenges for reload.
		if (requestType == 10)
		{	
			if (previousAccountID != ApplicationPreferences.getAccount().getId())
			{
				ApplicationPreferences.getUserCommunities().removeAllElements();
				ApplicationPreferences.refreshChallenges = true;
			}
		}
		
		// The screen is replaced after every response, whatever the request type and whether or
		// not an error message was passed.
		controller.replaceCurrentScreen(MyNetworkScreenConnected.class);
	}

	@Override
	public void onCancel(int requestType) {
		
	}

	@Override
	public void onRetry(int requestType) {
		
	}
}
