/*
 * Runs a named Service class by reflection and keeps an inexact repeating alarm that broadcasts
 * ACTION_START_SERVICE to ServiceEventReceiver to run it again. A schedule request runs the job
 * once, arms the alarm and saves the class name, period and scheduled flag in the "servicePrefs"
 * preferences. A stop request cancels the alarm and clears those preferences. Reboot, screen-off
 * and package events reload the preferences and re-arm the alarm when a schedule is saved; alarms
 * do not survive a reboot. The fields mirror the saved preferences.
 */
package com.evradex.app.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.evradex.app.Service;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.notification.common.PersistentService;

public class ServiceDonutService extends PersistentService implements DoNotObfuscate {

    /**
     * Class name of the scheduled job, loaded by restorePrefs and set by scheduleService.
     */
    private String className;
    /**
     * Period in milliseconds; used both as the delay before the first alarm and as the repeat
     * interval.
     */
    private long period;
    /**
     * Set to true by scheduleService and saved, so the system-event handlers know whether to
     * re-arm.
     */
    private boolean scheduled=false;

    private PendingIntent alarmIntent;

    public ServiceDonutService() {
        super("StickyService");
    }

    private void restorePrefs(final Context context)
    {
        // File name and keys must match those written in onReceiveIntent. Missing keys give null,
        // 0 and false, so with nothing saved no handler re-arms.
        SharedPreferences sp = context.getSharedPreferences("servicePrefs", Context.MODE_PRIVATE);
        className = sp.getString("com.evradex.app.service.classname", null);
        period = sp.getLong("com.evradex.app.service.period", 0);
        scheduled = sp.getBoolean("com.evradex.app.service.scheduled", false);
    }

    private void scheduleService(final String className, final long period)
    {
        this.className = className;
        this.period = period;

        final Intent scheduleIntent = new Intent(this, ServiceEventReceiver.class);
        scheduleIntent.setAction(ServiceEventReceiver.ACTION_START_SERVICE);
        scheduleIntent.putExtra("EXTRA_CLASSNAME", className);
        // Request code 0 with the same component and action gives the same PendingIntent each
        // time, because extras do not count in the match. FLAG_UPDATE_CURRENT therefore swaps in
        // the new class name, and the new repeating alarm replaces the earlier one instead of
        // adding a second.
        alarmIntent = PendingIntent.getBroadcast(this, 0, scheduleIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        Log.d("Scheduled Service", "AlarmManager schedule inexact periodic (RTC_WAKEUP) with period in milliseconds: ");
        // The first broadcast comes one period from now. With the default INTERVAL_HALF_HOUR it
        // comes about 30 minutes later and then roughly every 30 minutes. The inexact setting lets
        // the system shift these times.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + period, period, alarmIntent);
        scheduled = true;

    }

    @Override
    protected void onReboot(Intent intent) {
        Log.d("Scheduled Service", "on reboot");
        // A reboot clears all alarms, so the saved schedule is armed again here.
        restorePrefs(this);
        if (scheduled)
        {
            scheduleService(className, period);
        }
    }

    @Override
    protected void onScreenOff(Intent intent) {
        Log.d("Scheduled Service", "screen off");
        restorePrefs(this);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists. The alarm is re-armed
        // only in that case; an existing one keeps its start time. The missing class-name extra
        // does not affect the match.
        if (scheduled && PendingIntent.getBroadcast(this, 0,
                new Intent(this, ServiceEventReceiver.class).setAction(ServiceEventReceiver.ACTION_START_SERVICE),
                PendingIntent.FLAG_NO_CREATE) == null)
        {
            scheduleService(className, period);
        }
    }

    @Override
    protected void onReplacePackage(Intent intent) {
        Log.d("Scheduled Service", "on replace package");
        restorePrefs(this);
        if (scheduled)
        {
            scheduleService(className, period);
        }
    }

    @Override
    protected void onRestartPackage(Intent intent) {
        Log.d("Scheduled Service", "on restart package");
        restorePrefs(this);
        if (scheduled)
        {
            scheduleService(className, period);
        }
    }

    @Override
    protected void onReceiveIntent(Intent intent) {

        // Every action reads the class name from the intent. This local hides the field until
        // scheduleService copies it in.
        final String className = intent.getStringExtra("EXTRA_CLASSNAME");

        try {
            Log.d("Scheduled Service", "onreceive" );
            // Every action except stop creates the named class by reflection, so it needs a public
            // no-argument constructor. Lookup or creation failures are only printed.
            Service service = ServiceEventReceiver.ACTION_STOP_SERVICE.equals(intent.getAction())
                    ? null : (Service) Class.forName(className).newInstance();

            if (ServiceEventReceiver.ACTION_START_SERVICE.equals(intent.getAction())) {
                Log.d("Scheduled Service", "start" );
                // A start request only runs the job; the schedule and saved state are unchanged.
                service.onExecute();
            }

            if (ServiceEventReceiver.ACTION_SCHEDULE_SERVICE.equals(intent.getAction())) {

                // The job runs at once, so the first run is not delayed a full period.
                service.onExecute();

                // Falls back to half an hour when the sender gives no interval.
                long period = intent.getLongExtra(
                        "EXTRA_INTERVAL", AlarmManager.INTERVAL_HALF_HOUR);

                scheduleService(className,period);

                SharedPreferences sp = getSharedPreferences("servicePrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // Saves the fields that scheduleService just set, so the saved state matches the
                // alarm. commit writes synchronously.
                editor.putString("com.evradex.app.service.classname", this.className);
                editor.putLong("com.evradex.app.service.period", this.period);
                editor.putBoolean("com.evradex.app.service.scheduled", this.scheduled);
                editor.commit();
            }

            if (ServiceEventReceiver.ACTION_STOP_SERVICE.equals(intent.getAction())) {

                Log.d("Scheduled Service", "stop" );

                AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
                final Intent scheduleIntent = new Intent(this, ServiceEventReceiver.class);
                scheduleIntent.setAction(ServiceEventReceiver.ACTION_START_SERVICE);
                scheduleIntent.putExtra("EXTRA_CLASSNAME", className);
                // Builds the same PendingIntent identity as scheduleService so that cancel matches
                // the armed alarm.
                alarmIntent = PendingIntent.getBroadcast(this, 0, scheduleIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                if (alarmIntent != null) {
                    alarmManager.cancel(alarmIntent);

                    SharedPreferences sp = getSharedPreferences("servicePrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    // Clearing removes the scheduled flag, so later system events read false and
                    // do not re-arm.
                    editor.clear();
                    editor.commit();
                }

            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


    }

}
