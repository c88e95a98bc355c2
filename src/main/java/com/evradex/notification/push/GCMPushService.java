/*
 * Handles GCM library callbacks for this app. Registration, unregistration and error events are
 * logged and passed to PushServiceManager, which reports them to the Application. For a received
 * message, buildPayload rebuilds its "aps" or "ps" extra and its "data" extra into one JSON
 * payload. The payload goes to the app when it is in the foreground; otherwise it becomes a system
 * notification built from the parsed PushMessage alert.
 */
package com.evradex.notification.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.evradex.app.Application;
import com.evradex.mad.DoNotObfuscate;

import org.json.JSONException;
import org.json.JSONObject;

public class GCMPushService extends GCMBaseIntentService implements DoNotObfuscate {
    private final static String TAG = "GCMPushService";
    public static final String EXTRA_PUSH_MESSAGE = "PushMessage";

    public GCMPushService() {
        // The sender key comes from the manifest meta-data entry "<package>.GOOGLE_API_KEY" on
        // this service. readGoogleAPIKey throws a RuntimeException when it cannot read the entry,
        // so construction fails.
        super(PushServiceManager.readGoogleAPIKey());
    }

    // Rebuilds the received extras ("aps" or "ps", and "data") into a JSON payload
    // in the format expected by PushMessage (where any field is optional)
    private static String buildPayload(Intent intent) {
        String apsKey = null;
        String aps, data;

        // An "aps" extra is used over "ps". The chosen key is kept so the payload uses the same
        // name that PushMessage looks for.
        if (intent.hasExtra("aps")) {
            apsKey = "aps";
            aps = intent.getExtras().getString(apsKey);
        } else if (intent.hasExtra("ps")) {
            apsKey = "ps";
            aps = intent.getExtras().getString(apsKey);
        } else {
            aps = null;
        }

        if (intent.hasExtra("data")) {
            data = intent.getExtras().getString("data");
        } else {
            data = null;
        }

        // An extra holding invalid JSON is logged and left out, so with no usable extras the
        // payload is "{}". For example, an aps extra of {"alert":"Hi"} gives
        // {"aps":{"alert":"Hi"}}.
        JSONObject jsonObject = new JSONObject();

        if (aps != null) {
            try {
                jsonObject.put(apsKey, new JSONObject(aps));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        if (data != null) {
            try {
                jsonObject.put("data", new JSONObject(data));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        return jsonObject.toString();
    }

    @Override
    protected void onDeletedMessages(Context context, int total) {
        Log.i(TAG, "Received deleted messages notification");
    }

    @Override
    public void onError(Context context, String errorId) {
        Log.i(TAG, "Received error: " + errorId);

        if (PushServiceManager.getDefault() != null) {
            PushServiceManager.notifyError(errorId);
        }
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        Log.i(TAG, "Received message. Extras: " + intent.getExtras());
        String payload = buildPayload(intent);

        PushServiceManager pushService = PushServiceManager.getDefault();
        // Sends acknowledge to PushServiceManager. Currently unused (stub only).
        if (pushService != null) {
            PushServiceManager.acknowledgeMessage(payload);
        }

        // If app is in foreground, do callbackPushMessage.
        // If app is not in foreground, do showPushMessageNotification.
        if (Application.getCurrent().isForeground() && pushService != null) {
            pushService.callbackPushMessage(payload);
        } else {
            showPushMessageNotification(payload);
        }
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        // log message
        Log.i(TAG, "Received recoverable error: " + errorId);

        // notify about the error
        if (PushServiceManager.getDefault() != null) {
            PushServiceManager.notifyError(errorId);
        }
        // The base class result is returned unchanged; the GCM library uses it to decide whether
        // to retry.
        return super.onRecoverableError(context, errorId);
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        Log.i(TAG, "Device registered: regId = " + registrationId);

        if (PushServiceManager.getDefault() != null) {
            // Registration outcomes reach the Application as doPushRegistrationChanged codes: 1
            // with the id on success, 2 with the error id, and 4 on unregistration.
            PushServiceManager.notifyRegistered(registrationId);
        }
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        Log.i(TAG, "Device unregistered");

        if (PushServiceManager.getDefault() != null) {
            PushServiceManager.notifyUnregistered();
        }
    }

    protected void showPushMessageNotification(String payload) {
        PushMessage msg = new PushMessage(payload);

        // Nothing is posted when the payload has no alert text, as with a message that carries
        // only data.
        if (msg.alertMessage != null) {
            String message = msg.alertMessage;

            // prepare a local notification
            NotificationCompat.Builder builder = new NotificationCompat.Builder(Application.getCurrent());
            builder.setAutoCancel(true);
            builder.setContentText(message);
            builder.setContentTitle(Application.getCurrent().getName());
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setSmallIcon(Application.getCurrent().getApplicationIcon());

            Intent targetIntent = new Intent();
            ComponentName cn = new ComponentName(Application.getCurrent(), Application.getCurrent().getApplicationStartActivityName());
            targetIntent.setComponent(cn);
            targetIntent.putExtra(EXTRA_PUSH_MESSAGE, payload);
            // Request code 1024 and notification id 1024 are fixed, so each push replaces the
            // previous notice. FLAG_CANCEL_CURRENT makes the new intent carry the latest payload
            // under EXTRA_PUSH_MESSAGE, and tapping opens the start activity.
            PendingIntent pi = PendingIntent.getActivity(Application.getCurrent(), 1024, targetIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentIntent(pi);

            // trigger the notification
            Notification notif = builder.build();
            // Posted on its own: a foreground notice of this short-lived service would go with it.
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(1024, notif);
        }
    }

}
