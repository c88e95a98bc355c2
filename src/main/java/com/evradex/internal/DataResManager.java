package com.evradex.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.evradex.app.Application;
import com.evradex.app.ResourceNotFoundException;
import com.evradex.util.IOUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reaches the application's resources: the raw data table (assets raw/&lt;id&gt;), the assets,
 * the Android resource table by name, the manifest, and the licence state.
 */
public class DataResManager {

    private static int mode;
    private static boolean completeLicense = false;

    public static void setMode(int newMode) {
        mode = newMode;
    }

    /**
     * The licence is complete only with a valid licence key. None is installed with this
     * application, so it runs as an evaluation version.
     */
    public static void checkLicense() {
        completeLicense = false;
    }

    public static boolean isCompleteLicense() {
        return completeLicense;
    }

    /**
     * The bytes of raw data entry id (the asset raw/&lt;id&gt;), or null when there is none.
     */
    public static byte[] getRawData(int id) {
        InputStream in = getResourceAsStream("raw/" + id);
        if (in == null)
            return null;
        try {
            return IOUtils.toByteArray(in);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * The asset of that name, or null when there is none.
     */
    public static InputStream getResourceAsStream(String name) {
        try {
            return Application.getCurrent().getAssets().open(name);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The id of the resource of that type and name in the application's resource table.
     *
     * @throws ResourceNotFoundException when there is no such resource
     */
    public static int getRSubClassField(String type, String name) {
        Application app = Application.getCurrent();
        int id = app.getResources().getIdentifier(name, type, app.getPackageName());
        if (id == 0)
            throw new ResourceNotFoundException("R." + type + "." + name);
        return id;
    }

    /**
     * The id of the attribute of that name, or 0 when there is none.
     */
    public static int getRattrID(String name) {
        Application app = Application.getCurrent();
        return app.getResources().getIdentifier(name, "attr", app.getPackageName());
    }

    /**
     * An attribute of the manifest, as its resource name; null when the manifest does not give it.
     * Only the application's theme is read.
     */
    public static String readAndroidManifestAttribute(Context context, String tag, String attribute) {
        if ("application".equals(tag) && "theme".equals(attribute)) {
            ApplicationInfo info = context.getApplicationInfo();
            if (info.theme != 0)
                return context.getResources().getResourceEntryName(info.theme);
        }
        return null;
    }
}
