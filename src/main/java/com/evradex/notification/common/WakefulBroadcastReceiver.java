package com.evradex.notification.common;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Hands every broadcast it receives on to its bound service, the intent's action and extras
 * unchanged. The service keeps the device awake while it handles it (PersistentService).
 */
public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {

    /**
     * The service class that handles the received intents.
     */
    public abstract Class<?> getBoundServiceClass();

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(intent);
        serviceIntent.setComponent(new ComponentName(context, getBoundServiceClass()));
        context.startService(serviceIntent);
    }
}
