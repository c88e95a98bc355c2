/*
 * IntentService that, on its first handled intent, starts a Timer that checks every 2000 ms, after
 * a 100 ms delay, whether the app's own process is in the foreground and reports that to the
 * S4MAnalytic tracker. Each foreground tick calls autoTrackInstall and records the current time as
 * the last-used session. A background tick calls checkNextDate only when checkService is set,
 * which is true at start and after any foreground tick.
 */
package com.dorvarix;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.dorvarix.utils.Logr;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class S4MService extends IntentService
{

	private static final int delay = 100;
	private static final int period = 2000;
	private boolean checkService = true;
	private Timer timer;
    boolean showIsBack=true;
    boolean showIsFore=true;

	public S4MService()
	{
		super("S4MService");
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		handleCommand(intent);
	}

	private void handleCommand(Intent intent)
	{
		// Created once per service instance, so later intents don't schedule more polling tasks.
		if (timer == null)
		{
			timer = new Timer();

			timer.schedule(new TimerTask() {
				@Override
				public void run()
				{

					if (isAppOnForeground(getApplicationContext()))
					{
						activityInForeground();
					}
					else
					{
						activityInBackground();
					}
				}
			}, delay, period);
		}
	}

	protected void activityInForeground()
	{
        // The two flags flip together, so each log line appears once per transition and not on
        // every tick.
        if (showIsFore){
        	Logr.i("Application come to foreground");
            showIsFore = false;
            showIsBack = !showIsFore;
        }
		
		checkService = true;
		S4MAnalytic tracker = S4MAnalytic.getInstance(getApplicationContext());
		if (tracker != null)
		{
			tracker.autoTrackInstall();
			tracker.setLastUsedSession(System.currentTimeMillis(),getApplicationContext());
		}
	}

	protected void activityInBackground()
	{
        
        if (showIsBack){
        	Logr.i("Application moved to background");
            showIsBack = false;
            showIsFore = !showIsBack;
        }
		
		if (checkService)
		{
			S4MAnalytic tracker = S4MAnalytic.getInstance(getApplicationContext());
			if (tracker != null)
			{
				tracker.checkNextDate();
			}
			checkService = false;
		}
	}

	private boolean isAppOnForeground(Context context)
	{

		boolean isConntain = false;
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null)
		{
			// A null process list is treated as background.
			return false;
		}
		final String packageName = context.getPackageName();
		if (packageName != null)
		{
			for (final ActivityManager.RunningAppProcessInfo appProcess : appProcesses)
			{
				// only the first process carrying the package name is checked
				if (appProcess.processName.equals(packageName))
				{
					// Any importance other than IMPORTANCE_FOREGROUND counts as background.
					if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
					{
						isConntain = true;
					}
					break;
				}
			}
		}

		return isConntain;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
}
