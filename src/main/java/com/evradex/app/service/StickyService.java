/*
 * ServiceDonutService that holds a lock while the inherited start handling runs and returns
 * START_STICKY, so the system restarts it after killing it.
 */
package com.evradex.app.service;

import android.content.Intent;
import android.util.Log;

import com.evradex.mad.DoNotObfuscate;

public class StickyService extends ServiceDonutService implements DoNotObfuscate{
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Log.d("TAG", "sticky");
        acquireLock(startId);
        super.onStartCommand(intent, flags, startId);
        releaseLock();
        return START_STICKY;
    }
}
