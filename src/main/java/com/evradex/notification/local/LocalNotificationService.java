/*
 * Runs the inherited start handling between acquireLock and releaseLock, and returns START_STICKY
 * so the system restarts the service after killing it.
 */
package com.evradex.notification.local;

import android.content.Intent;

import com.evradex.mad.DoNotObfuscate;

public class LocalNotificationService extends LocalNotificationDonutService implements DoNotObfuscate {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        acquireLock(startId);
        super.onStartCommand(intent, flags, startId);
        releaseLock();
        return START_STICKY;
    }
}
