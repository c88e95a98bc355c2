/*
 * Static helpers that read device, display, telephony and connectivity facts from Android
 * services, and that format and parse dates in one fixed pattern. Lookups that can fail return
 * null, and numeric text that will not parse returns -1, instead of throwing to the caller.
 */
package com.dorvarix.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Device, date and network facts for the tracking requests.
 */
public class Utils {

	/**
	 * Dates travel as "yyyy-MM-dd HH:mm:ss".
	 */
	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * The content provider that getAttributionId queries for its aid column.
	 */
	private static final Uri ATTRIBUTION_ID_CONTENT_URI = Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");

	public static String getDatetime() {
		return getDatetime(new Date());
	}

	public static String getDatetime(Date date) {
		// SimpleDateFormat keeps mutable state, so each call uses its own; Locale.US keeps digits
		// and fields the same on any device locale.
		return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
	}

	/**
	 * The date of a text written by getDatetime, or null when it is not one.
	 */
	public static Date stringToDate(String date) {
		try {
			// Parsing is lenient by default, so out-of-range fields roll over instead of failing;
			// text that does not match gives null.
			return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * The price of a text, or -1 (unset) when it is not a number.
	 */
	public static float convertFloat(String value) {
		try {
			// Null throws NullPointerException and bad text NumberFormatException, and both give
			// -1: "12.5" gives 12.5, "abc" gives -1, and "-1" also gives -1.
			return Float.parseFloat(value);
		} catch (RuntimeException e) {
			return -1;
		}
	}

	/**
	 * A new identifier: the SHA-1, in hexadecimal, of a random UUID.
	 */
	public static String SHA1FromEmpty() {
		try {
			// The UUID's text is hashed as UTF-8 bytes; SHA-1 gives 20 bytes.
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(UUID.randomUUID().toString().getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// For a negative Byte, %x adds 256 first, so -1 prints "ff"; each byte gives two
				// lowercase digits, 40 in all.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			// Only a missing algorithm or charset can fail here; it is rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}

	public static String getVerisonName(Context context) {
		try {
			// Any lookup failure gives null.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return null;
		}
	}

	public static String getDeviceMark() {
		return Build.MANUFACTURER;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static String getDeviceOsBuild() {
		return Build.DISPLAY;
	}

	public static Point getScreenSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}

	public static float getDeviceRatio(Context context) {
		// The scale factor against a 160 dpi baseline: 1.0 at 160 dpi, 2.0 at 320 dpi.
		return context.getResources().getDisplayMetrics().density;
	}

	public static String getUniqueID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getDeviceCarrier(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm == null ? null : tm.getNetworkOperatorName();
	}

	public static String getNetworkOperator(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// The numeric country code followed by the network code, not the display name.
		return tm == null ? null : tm.getNetworkOperator();
	}

	/**
	 * The attribution id that the Facebook application shares, or null without it.
	 */
	public static String getAttributionId(ContentResolver resolver) {
		Cursor c = null;
		try {
			c = resolver.query(ATTRIBUTION_ID_CONTENT_URI, new String[] { "aid" }, null, null, null);
			// A missing provider or an empty result both give null.
			if (c == null || !c.moveToFirst())
				return null;
			return c.getString(c.getColumnIndex("aid"));
		} catch (RuntimeException e) {
			// A runtime failure of the query, such as a SecurityException, gives null.
			return null;
		} finally {
			// Runs on every path, the early returns included, so the cursor is always closed.
			if (c != null)
				c.close();
		}
	}

	public static boolean isInternetOn(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// getActiveNetworkInfo is null when there is no default network, which counts as offline.
		return info != null && info.isConnected();
	}
}
