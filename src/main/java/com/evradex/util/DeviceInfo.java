package com.evradex.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

public class DeviceInfo {

    /**
     * The API level of the running Android system.
     */
    public static int getOSVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * True when some installed activity answers the given action.
     */
    public static boolean isIntentAvailable(PackageManager pm, String action) {
        return !pm.queryIntentActivities(new Intent(action), PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
