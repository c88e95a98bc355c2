package com.evradex.notification.push;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.evradex.app.Application;

/**
 * Lazily created singleton that relays push registration events and messages to the current
 * Application.
 */
public class PushServiceManager {
    private static PushServiceManager sharedInstance;

    private PushServiceManager() {
    }

    // Sends acknowledge to PushServiceManager. Currently unused (stub only).
    static boolean acknowledgeMessage(String s) {
        return false;
    }

    // This method is called when any error occurs along the process
    static void notifyError(String errorId) {
        // The numeric first arguments are status codes passed through to Application unchanged.
        Application.getCurrent().doPushRegistrationChanged(2, errorId);
    }

    // This method is called when push service is unregistered
    static void notifyUnregistered() {
        Application.getCurrent().doPushRegistrationChanged(4, "UNREGISTERED");
    }

    // This method is called when push service is registered with success.
    static void notifyRegistered(String regId) {
        Application.getCurrent().doPushRegistrationChanged(1, regId);
    }

    // Returns the default shared instance of PushServiceManager
    public static PushServiceManager getDefault() {
        if (sharedInstance == null) {
            sharedInstance = new PushServiceManager();
        }

        return sharedInstance;
    }

    /**
     * Reads the meta-data "<package>.GOOGLE_API_KEY" declared on the GCMPushService manifest entry
     * and drops its first four characters. Any failure, such as missing meta-data, a missing key
     * or a value shorter than four characters, becomes a RuntimeException.
     */
    public static String readGoogleAPIKey() {
        ComponentName cn = new ComponentName(Application.getCurrent(), GCMPushService.class);
        try {
            PackageManager pm = Application.getCurrent().getPackageManager();
            ServiceInfo ai = pm.getServiceInfo(cn, PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            String key = Application.getCurrent().getPackageName() + ".GOOGLE_API_KEY";
            String apiKey = metaData.get(key).toString();
            return apiKey.substring(4);

        } catch (Exception ex) {
            throw new RuntimeException("Unable to retrieve Google API Key from Manifest file. Please verify your Manifest.");
        }
    }

    // Callback for push message - this shall be called when a message is received and the application is in foreground.
    public void callbackPushMessage(String payload) {
        Application.getCurrent().doPushMessageReceived(new PushMessage(payload));
    }

}
