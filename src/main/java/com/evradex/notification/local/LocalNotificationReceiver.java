/*
 * Broadcast receiver whose action constants name the requests that LocalNotificationDonutService
 * handles. It reports one of two service classes, picked by OS version, through
 * getBoundServiceClass.
 */
package com.evradex.notification.local;

import com.evradex.mad.DoNotObfuscate;
import com.evradex.notification.common.WakefulBroadcastReceiver;
import com.evradex.util.DeviceInfo;

public class LocalNotificationReceiver extends WakefulBroadcastReceiver implements DoNotObfuscate {
    public static final String ACTION_RECEIVE_ALARM = "com.evradex.notification.ACTION_RECEIVE_ALARM";
    public static final String ACTION_SCHEDULE_DATE = "com.evradex.notification.ACTION_SCHEDULE_DATE";
    public static final String ACTION_SCHEDULE_PERIODIC = "com.evradex.notification.ACTION_SCHEDULE_PERIODIC";
    public static final String ACTION_CANCEL_ALL = "com.evradex.notification.ACTION_CANCEL_ALL";
    public static final String ACTION_CANCEL = "com.evradex.notification.ACTION_CANCEL";
    /**
     * Set once when the class loads: a DeviceInfo.getOSVersion() of 5 or more picks
     * LocalNotificationService, and any lower value picks LocalNotificationDonutService.
     */
    private static Class<?> serviceClass;

    static {
        // Picks the service implementation matching the OS version
        if (DeviceInfo.getOSVersion() >= 5) {
            serviceClass = LocalNotificationService.class;
        } else {
            serviceClass = LocalNotificationDonutService.class;
        }
    }

    public Class<?> getBoundServiceClass() {
        return serviceClass;
    }
}
