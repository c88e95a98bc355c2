/*
 * Posts a service's ongoing notification under a given id, choosing the call by the device's API
 * level.
 */
package com.evradex.notification.common;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

import com.evradex.ui.android.APILevel5;
import com.evradex.util.DeviceInfo;

/**
 * Shows a service's notification in the way the OS version allows.
 */
public class NotificationCompatHelper {

    private final Service service;

    public NotificationCompatHelper(Service service) {
        this.service = service;
    }

    public void startForeground(int id, android.app.Notification notification) {
        // From level 5 the service is also made foreground; below that the notification is only
        // posted, and the service's state is unchanged.
        if (DeviceInfo.getOSVersion() >= 5) {
            APILevel5.serviceStartForeground(service, id, notification);
        } else {
            ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
        }
    }
}
