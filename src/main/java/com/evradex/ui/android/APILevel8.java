/*
 * Static wrappers for three API 8 platform calls: the public camera-photo directory, the tab strip
 * flag and the WebView plugin state.
 */
package com.evradex.ui.android;

import android.os.Environment;
import android.webkit.WebSettings;
import android.widget.TabWidget;

import com.evradex.mad.DoNotObfuscate;

import java.io.File;

public class APILevel8 implements DoNotObfuscate { // API >= 8

	public static File environmentGetExternalStoragePublicDirectory() {
		// Returns the shared DCIM directory in external storage.
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	}

	public static void tabWidgetSetStripEnable(TabWidget tabWidget, boolean enable) {
		tabWidget.setStripEnabled(enable);
	}

	public static void webSettingsSetPluginStateOn(WebSettings webSettings, boolean on) {
		// The boolean maps only to ON or OFF; the third platform state, ON_DEMAND, is never
		// chosen.
		webSettings.setPluginState(on ? WebSettings.PluginState.ON : WebSettings.PluginState.OFF);
	}

}
