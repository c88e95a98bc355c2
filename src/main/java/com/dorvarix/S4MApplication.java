/*
 * Application subclass whose two helpers start or stop S4MService by sending it an explicit Intent
 * built from this context.
 */
package com.dorvarix;

import android.app.Application;
import android.content.Intent;

public class S4MApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
	}

	public void startService()
	{
		Intent applicationService = new Intent(this, S4MService.class);
		startService(applicationService);
	}

	public void stopService()
	{
		Intent applicationService = new Intent(this, S4MService.class);
		stopService(applicationService);
	}

}
