/*
 * Static pass-throughs for four API 5 platform members: the chooser initial-intents extra key,
 * scrollbar fading on a NativeScrollView, and starting or stopping foreground mode for a Service.
 */
package com.evradex.ui.android;

import android.app.Notification;
import android.app.Service;

import com.evradex.mad.DoNotObfuscate;

public class APILevel5 implements DoNotObfuscate { // API >= 5

	public static final String getIntent_EXTRA_INITIAL_INTENTS() {
		return android.content.Intent.EXTRA_INITIAL_INTENTS;
	}

	public static void scrollviewSetScrollbarFadingEnabled(NativeScrollView scrollView,	boolean enabled) {
		scrollView.setScrollbarFadingEnabled(enabled);
	}

	/**
	 * The id and notification go to startForeground unchanged.
	 */
	public static void serviceStartForeground(Service service, int id, Notification notification) {
		service.startForeground(id, notification);
	}

	public static void serviceStopForeground(Service service, boolean removeNotification) {
		service.stopForeground(removeNotification);
	}

}
