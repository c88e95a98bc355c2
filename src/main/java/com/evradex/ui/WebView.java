/*
 * Wraps the platform WebView with JavaScript, file access, zoom and plugins turned on. Link clicks
 * first go to the overridable shouldOverrideUrlLoading hook. If the hook declines, mailto: and
 * tel: links, or every link when openLinksExternally is set, open through the Application. Any
 * other link loads in place. Page progress goes to the overridable onProgressChanged hook before
 * the default handling.
 */
package com.evradex.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.evradex.app.Application;
import com.evradex.ui.android.APILevel8;
import com.evradex.util.DeviceInfo;

public class WebView extends View {
    private android.webkit.WebView nativeWebView;
    /**
     * When true, every link the hook declines is opened outside the view instead of being loaded
     * here.
     */
    private boolean openLinksExternally = false;
    /**
     * When true, clicked links are dropped entirely, because the client below still reports them
     * as handled.
     */
    private boolean suppressUrlLoading = false;

    public WebView() {
        nativeWebView = new android.webkit.WebView(currentContext());
        
        nativeWebView.getSettings().setJavaScriptEnabled(true);
        nativeWebView.getSettings().setAllowFileAccess(true);
        nativeWebView.getSettings().setBuiltInZoomControls(true);
        nativeWebView.getSettings().setSupportZoom(true);

        // From OS version 8 the plugin state goes through the APILevel8 helper; older versions use
        // setPluginsEnabled.
        if (DeviceInfo.getOSVersion() >= 8)
            APILevel8.webSettingsSetPluginStateOn(nativeWebView.getSettings(), true);
        else
            nativeWebView.getSettings().setPluginsEnabled(true);

        nativeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                if (!suppressUrlLoading) {
                    // A true result from the hook means a subclass has handled the URL, and
                    // nothing more happens here.
                    if (!WebView.this.shouldOverrideUrlLoading(WebView.this, url)) {
                        if (url.startsWith("mailto:") || url.startsWith("tel:") || openLinksExternally) {
                            Application.getCurrent().openURL(url);
                        } else {
                            view.loadUrl(url);
                        }
                    }
                }
                // Always true, so the native view never navigates by itself. Every load goes
                // through view.loadUrl above.
                return true;
            }
        });
        
        nativeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                WebView.this.onProgressChanged(WebView.this, newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        
        androidView = nativeWebView;
        // Sets the fixed stretch mode through super, since this class's overrides ignore stretch
        // changes.
        super.setStretchMode(4, 4);
    }

    public void loadURL(String url) {
        if (url == null) {
            // Null is rejected here with an explicit message instead of being passed to the native
            // view.
            throw new NullPointerException("The url parameter is null");
        }
        nativeWebView.loadUrl(url);
    }

    /*
     * Event listeners
     */
    protected boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The default false lets the built-in routing above decide what to do with the link.
        return false;
    }

    protected void onProgressChanged(WebView webView, int progress) {
    }

    @Override
    public void setStretchMode(int horizontalStretchMode, int verticalStretchMode) {
        // Do not stretch
    }

    @Override
    public void setStretchHorizontalMode(int horizontalStretchMode) {
        // Do not stretch
    }

    @Override
    public void setStretchVerticalMode(int verticalStretchMode) {
        // Do not stretch
    }
}
