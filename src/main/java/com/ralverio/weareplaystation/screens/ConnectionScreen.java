/*
 * Builds a login screen where the user signs in either with a typed username and password or
 * through Facebook, and on success replaces the whole screen stack with MainTabScreen. Both paths
 * end in requestUserAccount, which clears the HTTP client token and sends request 10 with this
 * screen as listener. The typed path first writes the credentials into the Account from
 * ApplicationPreferences, and the Facebook path first stores the access token returned to
 * onConnectionResult. onHttpClientResponse then either shows an error dialog or, for request 10,
 * marks the app connected and resets navigation on the UI thread.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Font;
import com.evradex.io.http.HttpResponse;
import com.evradex.json.JSONException;
import com.evradex.json.JSONObject;
import com.evradex.ui.Button;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextField;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.ClickListener;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.S4m.TrackerS4m;
import com.ralverio.googleanalytics.GAEvent;
import com.ralverio.googleanalytics.GATracker;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.Facebook;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.data.Account;
import com.ralverio.weareplaystation.model.GameListItem;
import com.ralverio.weareplaystation.model.GameListItemV2;
import com.ralverio.weareplaystation.screens.listener.FacebookConnectListener;
import com.ralverio.weareplaystation.util.ResolutionHelper;

public final class ConnectionScreen extends Screen implements HttpClientListener,FacebookConnectListener
{
	protected void onCreate()
	{
		setFullscreenMode(true);
		
		// The layout must be set before any findView call below, because every widget is looked up
		// in it by id.
		setContent(R.layout.baseconnectionscreen);
		
		TrackerS4m.getInstance().trackBrowsing("Connexion", "");
		
		// Wide screens get their own background image; other screens keep the layout's default.
		if (ResolutionHelper.isWideScreen())
			getContent().setBackgroundImage(R.drawable.n0000_background_iphone5);
		
		ImageLabel logoImage = (ImageLabel)findView(R.id.logoimage);
		logoImage.setMarginTop(ResolutionHelper.LOGO_MARGIN_TOP);
		
		TextLabel logoText1 = (TextLabel)findView(R.id.logotext1);
		logoText1.setFont(Font.createFont(ResManager.getFont(R.font.robotoboldcondensed), 0, ResolutionHelper.FONT_SIZE_LOGO_TEXT_1));
		logoText1.setText(R.string.TXT_LOGO_1);
		
		VerticalLayout mainContainer = (VerticalLayout)findView(R.id.contentcontainer);
		mainContainer.setPadding(ResolutionHelper.MAIN_CONTAINER_PADDING);
		
		ImageLabel facebookButton = (ImageLabel)findView(R.id.facebookbutton);
		facebookButton.setPaddingBottom(ResolutionHelper.getDpWithRatio(30));
		facebookButton.setTouchListener(new TouchListener() {
			@Override
			public boolean onTouchEvent(View sender, TouchEvent event)
			{
				// Acts only on a release that was not cancelled, so sliding a finger off the
				// button does nothing; returning false leaves the event unconsumed.
				if (event.isReleased() && !event.isCancelled()) {
					GATracker.getInstance().trackEvent(
							new GAEvent("Connexion", "facebook", "connect", null)
					);
					
					// The login carries on asynchronously in onConnectionResult; the tracking
					// below runs at once, whether or not the Facebook login later succeeds.
					connectToFacebook();
					
					try {
						JSONObject obj = new JSONObject();
						obj.put("data", "facebook");
						TrackerS4m.getInstance().trackConnection(obj.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				return false;
			}
		});
		
		VerticalLayout connectionContainer = (VerticalLayout)findView(R.id.connectionpanel);
		connectionContainer.setHeight(ResolutionHelper.CONNECTION_CONTAINER_HEIGHT);
		
		TextLabel pseudoLabel = (TextLabel)findView(R.id.pseudolabel);
		pseudoLabel.setFont(ResolutionHelper.FONT_ARIALB_LARGE);
		pseudoLabel.setPaddingTop(ResolutionHelper.getDpWithRatio(15));
		pseudoLabel.setPaddingBottom(ResolutionHelper.getDpWithRatio(5));
		
		// Final because the validate button's click listener reads it when clicked, after onCreate
		// has returned.
		final TextField pseudoField = (TextField)findView(R.id.pseudofield);
		
		TextLabel passwordLabel = (TextLabel)findView(R.id.passwordlabel);
		passwordLabel.setFont(ResolutionHelper.FONT_ARIALB_LARGE);
		passwordLabel.setPaddingTop(ResolutionHelper.getDpWithRatio(10));
		passwordLabel.setPaddingBottom(ResolutionHelper.getDpWithRatio(5));
		
		final TextField passwordField = (TextField)findView(R.id.passwordfield);
		
		TextLabel passwordForgottenLabel = (TextLabel)findView(R.id.passwordforgotten);
		passwordForgottenLabel.setUnderlineThickness(1);
		passwordForgottenLabel.setFont(ResolutionHelper.FONT_ARIAL_SMALL);
		passwordForgottenLabel.setMarginTop(ResolutionHelper.getDpWithRatio(20));
		passwordForgottenLabel.setTouchListener(new TouchListener() {
			
			@Override
			public boolean onTouchEvent(View sender, TouchEvent event) 
			{
				if (event.isReleased() && !event.isCancelled()) {
					controller.pushScreen(PasswordRenewalScreen.class);
				}
				
				return false;
			}
		});
		
		HorizontalLayout buttonBar = (HorizontalLayout)findView(R.id.buttonbar);
		buttonBar.setHeight(ResolutionHelper.BUTTON_BAR_HEIGHT);
		buttonBar.setMarginTop(ResolutionHelper.getDpWithRatio(30));
		
		Button leftButton = (Button)findView(R.id.leftbutton);
		leftButton.setText(R.string.TXT_VALIDATE);
		leftButton.setFont(ResolutionHelper.FONT_AGB_LARGE);
		leftButton.setClickListener(new ClickListener()
		{			
			@Override
			public void onClick(View sender)
			{
				// Overwrites the stored account's username and password with the typed text just
				// before the request; empty fields are passed through unchanged.
				Account account = ApplicationPreferences.getAccount();				
				account.setUsername(pseudoField.getText());
				account.setPassword(passwordField.getText());
				
				requestUserAccount();
				
				GATracker.getInstance().trackEvent(
						new GAEvent("Connexion", "login/mdp", "connect", null)
				);
				
				try {
					JSONObject obj = new JSONObject();
					obj.put("data", "login/mdp");
					TrackerS4m.getInstance().trackConnection(obj.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		
		Button rightButton = (Button)findView(R.id.rightbutton);
		rightButton.setText(R.string.TXT_CANCEL);
		rightButton.setFont(ResolutionHelper.FONT_AGB_LARGE);
		rightButton.setClickListener(new ClickListener() {
			
			@Override
			public void onClick(View sender) {
				// Cancel pops this screen and returns to the screen that pushed it.
				controller.popScreen();
			}
		});
		
	}
	
	private void requestUserAccount()
	{
		// Resets the token to null on every attempt; on the Facebook path the Facebook token was
		// already stored separately in onConnectionResult.
		HttpClient.setToken(null, null);
		
		// Request id 10 is the id that onHttpClientResponse tests for on success; this screen is
		// passed as the listener, along with the loading text.
		HttpClient.request(
				10,
				true,
				null,
				null,
				ResManager.getString(R.string.TXT_LOADING),
				this,
				HttpClient.getInstance()
		);
	}

	@Override
	public void onHttpClientResponse(HttpResponse response, int requestId, String error)
	{
		// Any non-null error ends in a dialog. The login error dialog appears only for request 2
		// when the response reports success with a status other than 200; every other error,
		// including one for request 10, is logged and shows the network error dialog.
		if (error != null)
		{
			if (requestId == 2 && response.isSuccess() == true && response.getHttpCode() != 200) {
                HttpClient.cancel();
                WeArePlaystationGeneric.showInfoDialog(ResManager.getString(R.string.TXT_LOGIN_ERROR));
            } else {
				String errorMessage = error+" - isSuccess :"+response.isSuccess()+" - HttpCode :"+response.getHttpCode();
				System.out.println("onHttpClientResponse : "+errorMessage);
				WeArePlaystationGeneric.showNetworkErrorDialog(ResManager.getString(R.string.TXT_NETWORK_ERROR));
			}
		}
		else
		{
			// Only request 10 is acted on when there is no error; any other id is ignored.
			if (requestId == 10)
			{			
				WeArePlaystationGeneric.hideProgressDialog();
				ApplicationPreferences.setConnected(true);
				// Clears refreshAccount, the flag that GameCardScreen sets to true after a rating
				// is sent.
				ApplicationPreferences.refreshAccount = false;
				
				// resetScreenStack drops every screen, this one included, and starts again from
				// MainTabScreen; it runs through runOnUiThread, not directly in this callback.
				controller.runOnUiThread(new Runnable() {
					
					@Override
					public void run()
					{
						controller.resetScreenStack(MainTabScreen.class);
						
						GameListItemV2.clean();
					    GameListItem.clean();
					    GameListItemV2.clean();
					}
				});
			}
		}
	}

	@Override
	public void onRetry(int requestId) 
	{
		
	}

	@Override
	public void onCancel(int requestId)
	{
		
	}
	
	private void connectToFacebook() {
		Facebook.connect(this, this);
	}

	@Override
	public void onConnectionResult(int status, String accessToken) {
		// Only status 0 continues the login; any other status is dropped silently, and the user
		// stays on this screen.
		if (status == 0) {
			
			HttpClient.setFacebookToken(accessToken);
			requestUserAccount();
		}
	}
}
