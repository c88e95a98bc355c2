/*
 * Service variant for OS version 5 and later that brackets each start command with acquireLock and
 * releaseLock, then returns 1.
 */
package com.evradex.location.proximity;

import android.content.Intent;

import com.evradex.mad.DoNotObfuscate;

public class ProximityAlertService extends ProximityAlertDonutService implements
	DoNotObfuscate {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		acquireLock(startId);
		super.onStartCommand(intent, flags, startId);
		releaseLock();
		return 1;
	}
}
