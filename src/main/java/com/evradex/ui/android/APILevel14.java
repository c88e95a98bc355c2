/*
 * Static one-call wrappers around API 14 platform methods. They are kept apart so that callers can
 * check the OS version before reaching them, as WebView does with the level 8 helper.
 */
package com.evradex.ui.android;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;

import com.evradex.app.Controller;
import com.evradex.graphics.Density;
import com.evradex.mad.DoNotObfuscate;

public class APILevel14 implements DoNotObfuscate { // API >= 14

	/**
	 * Installs view as the item's action view and pads it by 6 density units on each side. Its
	 * clicks are sent to the current activity's onOptionsItemSelected, so it acts like a normal
	 * menu item. A null menuItem does nothing; otherwise view must be non-null.
	 */
	public static void menuItemSetActionProvider(final MenuItem menuItem, View view) {
		if (menuItem != null) {
			menuItem.setActionView(view);
			int padding = Density.toPixels(6);
			view.setPadding(padding, 0, padding, 0);
			view.setClickable(true);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// If there is no controller or no current activity, the click is ignored.
					Controller controller = Controller.sharedInstance;
					if (controller != null) {
						Activity activity = controller.getCurrentActivity();
						if (activity != null) {
							activity.onOptionsItemSelected(menuItem);
						}
					}
				}
			});
		}
	}

	public static void setUiOptionsSplitActionBarWhenNarrow(Activity activity) {
		// Asks the window to move action bar items to a split bar on narrow screens.
		activity.getWindow().setUiOptions(ActivityInfo.UIOPTION_SPLIT_ACTION_BAR_WHEN_NARROW);
	}

	public static void webSettingsSetTextZoom(WebSettings webSettings, int zoom) {
		webSettings.setTextZoom(zoom);
	}

}
