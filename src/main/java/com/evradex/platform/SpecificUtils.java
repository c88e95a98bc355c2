/*
 * Hands back the Android objects behind framework types: the application itself, and a screen's
 * activity.
 */
package com.evradex.platform;

import android.app.Activity;
import android.app.Application;

import com.evradex.app.Screen;

public class SpecificUtils
{
	public static Application getSpecificApplication(com.evradex.app.Application app)
	{
		return app;
	}
	
	public static Activity getSpecificScreen(Screen screen)
	{
		return screen.getActivity();
	}
}
