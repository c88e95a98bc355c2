/*
 * Converts between pixels and dp using the display density, read once from the Controller's
 * context and cached; -1 marks it as unread.
 */
package com.evradex.graphics;

import com.evradex.app.Controller;

public class Density {

	private static float density = -1f;

	public static float getDensity(){
		if (density == -1f) {
			density = Controller.sharedInstance.getContext().getResources()
					.getDisplayMetrics().density;
		}
		return density;
	}
	
	
	public static int toDP(int pixels){
		return Math.round(pixels / getDensity());
	}
	
	
	public static int toPixels(int dp){
		return Math.round(dp * getDensity());
	}
	
	
}
