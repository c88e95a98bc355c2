/*
 * Wakeful broadcast receiver that defines the three command actions. Through getBoundServiceClass
 * it reports which service class to use; that class is picked once, when this class loads, from
 * the OS version.
 */
package com.evradex.app.service;

import com.evradex.mad.DoNotObfuscate;
import com.evradex.notification.common.WakefulBroadcastReceiver;
import com.evradex.util.DeviceInfo;

public class ServiceEventReceiver extends WakefulBroadcastReceiver implements DoNotObfuscate {

    private static Class<?> serviceClass;

    static {

        // At version 5 or above it uses StickyService, below that ServiceDonutService. The choice
        // is static, so it holds for the life of the process.
        if (DeviceInfo.getOSVersion() >= 5) {
            serviceClass = StickyService.class;
        } else {
            serviceClass = ServiceDonutService.class;
        }
    }

    public static final String ACTION_START_SERVICE   = "com.evradex.app.ACTION_START_SERVICE";

    public static final String ACTION_SCHEDULE_SERVICE   = "com.evradex.app.ACTION_SCHEDULE_SERVICE";

    public static final String ACTION_STOP_SERVICE   = "com.evradex.app.ACTION_STOP_SERVICE";

    @Override
    public Class<?> getBoundServiceClass() {
        return serviceClass;
    }
}
