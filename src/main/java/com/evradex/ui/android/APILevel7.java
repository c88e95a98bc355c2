/*
 * Single static helper that turns on load-with-overview mode in a WebView's settings, an API 7
 * call.
 */
package com.evradex.ui.android;

import android.webkit.WebView;

import com.evradex.mad.DoNotObfuscate;

public class APILevel7 implements DoNotObfuscate { // API >= 7

	public static void webViewSetLoadWithOverviewMode(WebView webView) {
		webView.getSettings().setLoadWithOverviewMode(true);
	}

}
