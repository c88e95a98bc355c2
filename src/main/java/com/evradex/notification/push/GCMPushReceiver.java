/*
 * Receiver for the GCM library that names GCMPushService, by class name, as the service handling
 * registration and message events.
 */
package com.evradex.notification.push;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;
import com.evradex.mad.DoNotObfuscate;

public class GCMPushReceiver extends GCMBroadcastReceiver implements DoNotObfuscate {

    @Override
    protected String getGCMIntentServiceClassName(Context context) {
        return GCMPushService.class.getName();
    }
}
