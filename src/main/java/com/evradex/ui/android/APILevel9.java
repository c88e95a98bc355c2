/*
 * Static helpers for API 9 java.io.File methods, reached through the framework File's nativeFile
 * field, plus a single location update request. Each file helper returns the platform result
 * unchanged. Passing a null File throws NullPointerException.
 */
package com.evradex.ui.android;

import android.location.Criteria;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.evradex.io.file.File;
import com.evradex.mad.DoNotObfuscate;

public class APILevel9 implements DoNotObfuscate { // API >= 9

    public static boolean canExecute(File file) {
        // Asks the underlying java.io.File whether the process may execute it.
        return file.nativeFile.canExecute();
    }

    public static long getFreeSpace(File file) {
        // Space values are bytes for the partition holding the file, as java.io.File defines them.
        return file.nativeFile.getFreeSpace();
    }

    public static long getTotalSpace(File file) {
        return file.nativeFile.getTotalSpace();
    }

    public static long getUsableSpace(File file) {
        return file.nativeFile.getUsableSpace();
    }

    public static void requestSingleUpdate(LocationManager lm, Criteria criteria, LocationListener listener, Looper looper) {
    	try {
        	// Any Exception from the request is printed and swallowed, so a failed request returns
        	// normally with no sign of failure to the caller.
        	lm.requestSingleUpdate(criteria, listener, looper);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    public static boolean setExecutable(File file, boolean executable) {
        // Returns false when the permission could not be changed.
        return file.nativeFile.setExecutable(executable);
    }

    public static boolean setExecutable(File file, boolean executable, boolean ownerOnly) {
        // With ownerOnly true, only the owner's permission bit changes; with false, all users'
        // bits change.
        return file.nativeFile.setExecutable(executable, ownerOnly);
    }

    public static boolean setReadable(File file, boolean readable) {
        return file.nativeFile.setReadable(readable);
    }

    public static boolean setReadable(File file, boolean readable, boolean ownerOnly) {
        // Same ownerOnly rule as setExecutable, applied to the read permission.
        return file.nativeFile.setReadable(readable, ownerOnly);
    }

    public static boolean setWritable(File file, boolean writable) {
        return file.nativeFile.setWritable(writable);
    }

    public static boolean setWritable(File file, boolean writable, boolean ownerOnly) {
        // Same ownerOnly rule, applied to the write permission.
        return file.nativeFile.setWritable(writable, ownerOnly);
    }

}
