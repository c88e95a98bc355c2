/*
 * Stand-in for the GCM client library's intent service (no registry serves that library): it
 * turns the GCM registration and message intents into the callbacks below.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Dispatches GCM registration and message intents to the subclass callbacks; unlike the GCM
 * library, this stub ignores the sender IDs, stores no registration ID and never schedules a retry
 * when onRecoverableError returns true.
 */
public abstract class GCMBaseIntentService extends IntentService {

    public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService");
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        String action = intent.getAction();
        if (ACTION_REGISTRATION.equals(action)) {
            String error = intent.getStringExtra("error");
            String registrationId = intent.getStringExtra("registration_id");
            String unregistered = intent.getStringExtra("unregistered");
            if (error != null) {
                if ("SERVICE_NOT_AVAILABLE".equals(error))
                    onRecoverableError(context, error);
                else
                    onError(context, error);
            } else if (unregistered != null) {
                onUnregistered(context, unregistered);
            } else if (registrationId != null) {
                onRegistered(context, registrationId);
            }
        } else if (ACTION_RECEIVE.equals(action)) {
            if ("deleted_messages".equals(intent.getStringExtra("message_type")))
                onDeletedMessages(context, Integer.parseInt(intent.getStringExtra("total_deleted")));
            else
                onMessage(context, intent);
        }
    }

    protected void onDeletedMessages(Context context, int total) {
    }

    /**
     * @return true to retry later
     */
    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }

    public abstract void onError(Context context, String errorId);

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);
}
