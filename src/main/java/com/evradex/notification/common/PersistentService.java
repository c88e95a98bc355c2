package com.evradex.notification.common;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * An intent service that dispatches the system events after which its work must be re-armed
 * (boot, screen off, package replaced or restarted) apart from the intents sent to it.
 */
public abstract class PersistentService extends IntentService {

    private PowerManager.WakeLock wakeLock;

    public PersistentService(String name) {
        super(name);
    }

    /**
     * Keeps the CPU on until releaseLock; startId is the start request it is taken for.
     */
    protected void acquireLock(int startId) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            wakeLock.setReferenceCounted(false);
        }
        wakeLock.acquire();
    }

    protected void releaseLock() {
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null)
            return;
        String action = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(action))
            onReboot(intent);
        else if (Intent.ACTION_SCREEN_OFF.equals(action))
            onScreenOff(intent);
        else if (Intent.ACTION_PACKAGE_REPLACED.equals(action))
            onReplacePackage(intent);
        else if (Intent.ACTION_PACKAGE_RESTARTED.equals(action))
            onRestartPackage(intent);
        else
            onReceiveIntent(intent);
    }

    protected abstract void onReboot(Intent intent);

    protected abstract void onScreenOff(Intent intent);

    protected abstract void onReplacePackage(Intent intent);

    protected abstract void onRestartPackage(Intent intent);

    protected abstract void onReceiveIntent(Intent intent);
}
