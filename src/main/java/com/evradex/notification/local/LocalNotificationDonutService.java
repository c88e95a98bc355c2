/*
 * Runs local notification scheduling inside a persistent service. Intents from
 * LocalNotificationReceiver schedule a dated or repeating alarm, cancel one alarm, cancel all
 * alarms, or deliver a fired alarm. Every path first calls restoreAlarms, which loads the static
 * alarm list from SharedPreferences and registers it again with AlarmManager; addAlarm and the
 * cancel paths rewrite that store through saveAlarms. Each scheduled alarm is a broadcast back to
 * LocalNotificationReceiver that carries the notification as JSON. The PendingIntents made in this
 * process are kept in a static list so they can be cancelled together.
 */
package com.evradex.notification.local;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.evradex.app.Application;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.notification.Notification;
import com.evradex.notification.common.NotificationCompatHelper;
import com.evradex.notification.common.PersistentService;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalNotificationDonutService extends PersistentService implements DoNotObfuscate {
    /**
     * Static, so the list outlives single service instances within the process. Null means it has
     * not yet been loaded from preferences, which restoreAlarms does on first use.
     */
    private static ArrayList alarms = null;
    private NotificationCompatHelper notificationHelper;
    /**
     * Every PendingIntent created by scheduleAlarm in this process, kept so
     * cancelAllPendingIntents can cancel them in one pass.
     */
    private static ArrayList pendingIntents = new ArrayList();

    public void onCreate() {
        super.onCreate();
        notificationHelper = new NotificationCompatHelper(this);
    }

    public LocalNotificationDonutService() {
        super("LocalNotificationService");
    }

    /**
     * Reads the JSON string stored under the "Notification" extra. Returns null when the intent
     * has no extras or the JSON does not parse.
     */
    private static Notification getNotificationFromIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String jsonString = extras.getString("Notification");
            try {
                JSONObject json = new JSONObject(jsonString);
                return new Notification(json);
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static synchronized void restoreAlarms(Context context) {
        // Does its work only while the list is unloaded or empty; once the list holds alarms, the
        // call returns without rescheduling anything. The tracked intents are cancelled and
        // cleared before the replay below.
        if (alarms == null || alarms.size() == 0) {
            cancelAllPendingIntents(context);

            if (alarms == null) {
                alarms = new ArrayList();

                // Uses the same preference file and key that saveAlarms writes. A parse error
                // stops loading at the bad entry and keeps the alarms already added.
                SharedPreferences sp = context.getSharedPreferences("com.evradex.android.alarms", 0);
                String result = sp.getString("alarms", null);
                if (result != null) {
                    try {
                        JSONArray alarmArray = new JSONArray(result);
                        int jlen = alarmArray.length();

                        for (int j = 0; j < jlen; ++j) {
                            JSONObject jsonObject = alarmArray.getJSONObject(j);
                            LocalNotificationAlarm alarm = new LocalNotificationAlarm(jsonObject);
                            alarms.add(alarm);
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }

            for (int i = 0; i < alarms.size(); ++i) {
                LocalNotificationAlarm alarm = (LocalNotificationAlarm) alarms.get(i);

                // Periodic alarms are scheduled again starting from now, without their stored
                // date. One-shot alarms whose date has passed are removed, and the store is
                // rewritten.
                if (alarm.isPeriodic()) {
                    scheduleAlarm(context, alarm.getNotification(), null, alarm.getPeriod());
                } else if (alarm.hasDate()) {
                    if (alarm.isValidDate()) {
                        scheduleAlarm(context, alarm.getNotification(), alarm.getDate(), -1);
                    } else if (alarms.remove(alarm)) {
                        saveAlarms(context);
                        // the next alarm has moved to this index
                        i--;
                    }
                }
            }
        }
    }

    private static void scheduleAlarm(Context context, Notification notification, Calendar date, int period) {
        boolean valid = true;

        // A repeating alarm needs a positive period. A dated alarm is refused only when it is
        // one-shot (period below zero) and its time has already passed.
        if (date == null) {
            if (period <= 0) {
                System.out.println("Notification scheduled with negative or zero period (period = " + period + ")");
                valid = false;
            }
        } else if (period < 0 && date.getTimeInMillis() < System.currentTimeMillis()) {
            System.out.println("Notification scheduled with date (" + DateFormat.getDateTimeInstance().format(date.getTime())
                    + ") in the past ignored");
            valid = false;
        }

        if (valid) {
            Intent intent = new Intent(context, LocalNotificationReceiver.class);
            intent.putExtra("Notification", notification.toJSONObject().toString());
            intent.setAction(LocalNotificationReceiver.ACTION_RECEIVE_ALARM);

            // The notification's Android id is the request code, so scheduling again with the same
            // id matches the same PendingIntent, and FLAG_UPDATE_CURRENT replaces its Notification
            // extra.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notification.getAndroidId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | 2);
            pendingIntents.add(pendingIntent);
            // The intent is also stored on the notification, so a later cancel that is given this
            // same object can use it directly.
            notification.setOperation(pendingIntent);

            AlarmManager am = (AlarmManager) context.getSystemService(ALARM_SERVICE);
            // The period is in milliseconds. Below AlarmManager.INTERVAL_HALF_HOUR the exact
            // repeating call is used, otherwise the inexact one. For example, a period of 60000
            // first fires one minute from now and then every minute, at exact times.
            if (date != null) {
                am.set(AlarmManager.RTC_WAKEUP, date.getTimeInMillis(), pendingIntent);
            } else if (period < AlarmManager.INTERVAL_HALF_HOUR) {
                am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + period, period, pendingIntent);
            } else {
                am.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + period, period, pendingIntent);
            }
        }
    }

    /**
     * Requires alarms to be non-null. This holds in onReceiveIntent because restoreAlarms runs
     * first.
     */
    private static void addAlarm(Context context, LocalNotificationAlarm alarm) {
        alarms.add(alarm);
        saveAlarms(context);
    }

    private static void saveAlarms(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.evradex.android.alarms", 0);
        SharedPreferences.Editor editor = prefs.edit();

        // An empty or null list clears the whole preference file instead of writing an empty
        // array. commit writes synchronously before returning.
        if (alarms != null && alarms.size() > 0) {
            JSONArray alarmArray = new JSONArray();

            for (int i = 0; i < alarms.size(); ++i) {
                JSONObject jsonObject = ((LocalNotificationAlarm) alarms.get(i)).toJSONObject();
                alarmArray.put(jsonObject);
            }

            editor.putString("alarms", alarmArray.toString());
        } else {
            editor.clear();
        }

        editor.commit();
    }

    /**
     * Only intents created in this process are in the list, so alarms registered before a process
     * restart are not reached here.
     */
    private static void cancelAllPendingIntents(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        for (int i = 0; i < pendingIntents.size(); ++i) {
            am.cancel((PendingIntent) pendingIntents.get(i));
        }

        pendingIntents.clear();
    }

    /**
     * Boot, package replace, package restart and screen-off events all do nothing except replay
     * the stored alarms.
     */
    protected final void onReboot(Intent intent) {
        restoreAlarms(this);
    }

    protected final void onReplacePackage(Intent intent) {
        restoreAlarms(this);
    }

    protected final void onRestartPackage(Intent intent) {
        restoreAlarms(this);
    }

    protected void onScreenOff(Intent intent) {
        restoreAlarms(this);
    }

    protected synchronized void onReceiveIntent(Intent intent) {
        // Runs first so the alarm list is loaded and non-null before any action below reads or
        // changes it.
        restoreAlarms(this);
        String action = intent.getAction();

        if (LocalNotificationReceiver.ACTION_RECEIVE_ALARM.equals(action)) {
            Notification notification = getNotificationFromIntent(intent);
            if (notification != null) {
                // A fired alarm goes to the application when it is in the foreground. Otherwise it
                // is shown through the helper's startForeground under the notification's Android
                // id.
                if (Application.getCurrent().isForeground()) {
                    Application.getCurrent().doLocalNotificationReceived(notification);
                } else {
                    notificationHelper.startForeground(notification.getAndroidId(), notification.toNative(this));
                }
            }

        } else if (LocalNotificationReceiver.ACTION_SCHEDULE_DATE.equals(action)) {
            Notification notification = getNotificationFromIntent(intent);
            // -1 is the marker for a missing extra, so a date of exactly -1 ms, or an interval of
            // -1, is ignored.
            long date = intent.getLongExtra("EXTRA_DATE", -1);

            if (notification != null && date != -1) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(date);

                // The alarm is stored before scheduling, so it is kept even when scheduleAlarm
                // then refuses a date in the past.
                addAlarm(this, new LocalNotificationAlarm(notification, c, -1));
                scheduleAlarm(this, notification, c, -1);
            }

        } else if (LocalNotificationReceiver.ACTION_SCHEDULE_PERIODIC.equals(action)) {
            Notification notification = getNotificationFromIntent(intent);
            int period = intent.getIntExtra("EXTRA_INTERVAL", -1);

            if (notification != null && period != -1) {
                addAlarm(this, new LocalNotificationAlarm(notification, null, period));
                scheduleAlarm(this, notification, null, period);
            }

        } else if (LocalNotificationReceiver.ACTION_CANCEL_ALL.equals(action)) {
            // Cancels only the intents tracked in this process. It then empties the list, and
            // saveAlarms clears the preference file.
            cancelAllPendingIntents(this);
            if (alarms != null) {
                alarms.clear();
            } else {
                alarms = new ArrayList();
            }

            saveAlarms(this);

        } else if (LocalNotificationReceiver.ACTION_CANCEL.equals(action)) {
            Notification notification = getNotificationFromIntent(intent);
            if (notification != null) {
                AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // The PendingIntent is looked up by the notification's Android id, as when scheduled.
                PendingIntent pendingIntent = notification.getOperation();
                if (pendingIntent == null) {
                    Intent alarmIntent = new Intent(this, LocalNotificationReceiver.class);
                    alarmIntent.setAction(LocalNotificationReceiver.ACTION_RECEIVE_ALARM);
                    // With no stored operation, an intent that matches for lookup is rebuilt: same
                    // component and action, with extras ignored. It uses the same request code,
                    // and FLAG_NO_CREATE returns the existing PendingIntent, or null if there is
                    // none.
                    pendingIntent = PendingIntent.getBroadcast(this, notification.getAndroidId(), alarmIntent, PendingIntent.FLAG_NO_CREATE);
                }

                if (pendingIntent != null) {
                    am.cancel(pendingIntent);
                    pendingIntents.remove(pendingIntent);
                    notification.setOperation(null);
                }

                // Walks backwards so that removals do not shift entries not yet visited. Every
                // stored alarm with this Android id is removed, even when no PendingIntent was
                // found.
                for (int i = alarms.size() - 1; i >= 0; --i) {
                    if (((LocalNotificationAlarm) alarms.get(i)).getNotification().getAndroidId() == notification.getAndroidId()) {
                        alarms.remove(i);
                    }
                }
                saveAlarms(this);
            }
        }

    }
}
