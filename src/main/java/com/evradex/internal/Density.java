/*
 * Converts between pixels and density-independent units using the display density of the
 * Controller's shared context. The density is read once and then cached.
 */
package com.evradex.internal;

import com.evradex.app.Controller;

public class Density {

	/**
	 * -1 marks "not read yet"; the first getDensity call replaces it.
	 */
	private static float cachedDensity = -1;
	
	public static float getDensity() {
		if (cachedDensity == -1) {
			cachedDensity = Controller.sharedInstance.getContext().getResources().getDisplayMetrics().density;
		}
		
		return cachedDensity;
	}

	public static int toDP(int px) {
		// Rounds to the nearest unit, e.g. 15 px at density 2.0 gives round(7.5) = 8.
		return Math.round(px / getDensity());
	}

	public static int toPixels(int dp) {
		return Math.round(getDensity() * dp);
	}
}
