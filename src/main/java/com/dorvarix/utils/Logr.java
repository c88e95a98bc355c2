/*
 * Static logging wrapper that sends messages to Android's Log under one fixed tag, but only once
 * initLogr has created the shared instance with debug enabled; before that, every call is dropped.
 */
package com.dorvarix.utils;

import android.util.Log;

public final class Logr {
    private static final String TAG = "S4MAnalytic";

    boolean debug;

    static Logr instance;
    {
        debug = true;
    }

    /**
     * Only the first call has effect, so a later initLogr(false) after initLogr(true) leaves
     * logging on.
     */
    public static synchronized void initLogr(boolean iSDebug) {
        if (instance == null){
            instance = new Logr();
            instance.debug = iSDebug;
        }
    }
    public static void i(String message){
        if (instance!=null && instance.debug){
            Log.i(TAG, message);
        }
    }

    public static void d(String message){
        if (instance!=null && instance.debug){
            Log.d(TAG, message);
        }
    }

    public static void v(String message){
        if (instance!=null && instance.debug){
            Log.v(TAG, message);
        }
    }

    public static void e(String message){
        if (instance!=null && instance.debug){
            Log.e(TAG, message);
        }
    }

    public static void w(String message){
        if (instance!=null && instance.debug){
            Log.w(TAG,message);
        }
    }

    /**
     * Formatting runs only when logging is enabled, then the plain d repeats the same check.
     */
    public static void d(String message, Object... args) {
        if (instance!=null && instance.debug){
            d(String.format(message,args));
        }
    }
}
