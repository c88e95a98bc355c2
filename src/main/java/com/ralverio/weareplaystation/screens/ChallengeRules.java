/*
 * Shows the rules document whose URL is passed under "URL" through an online document viewer in a
 * full-screen web view.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.Screen;
import com.evradex.ui.WebView;

public class ChallengeRules extends Screen {
	@Override
	protected void onCreate() {
		WebView webView = new WebView();
		webView.setStretchMode(4, 4);
		String gviewUrl = "http://docs.google.com/gview?embedded=true&url=";
		webView.loadURL(gviewUrl + getScreenParams().getString("URL"));
		
		setContent(webView);
	}
}
