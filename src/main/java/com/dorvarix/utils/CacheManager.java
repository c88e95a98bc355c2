package com.dorvarix.utils;

import android.content.Context;

import com.dorvarix.model.S4MStackData;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps the requests not yet sent in a private file of the application, so that they survive
 * until the tracking server can be reached.
 */
public class CacheManager {

	private static final String FILE_NAME = "s4m_requests.cache";

	public static synchronized void saveObject(Context context, S4MStackData data) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE));
			try {
				out.writeObject(data);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Logr.e("Cache not saved: " + e);
		}
	}

	/**
	 * The requests saved before, or null when there are none.
	 */
	public static synchronized S4MStackData getObject(Context context) {
		try {
			ObjectInputStream in = new ObjectInputStream(context.openFileInput(FILE_NAME));
			try {
				return (S4MStackData) in.readObject();
			} finally {
				in.close();
			}
		} catch (FileNotFoundException e) {
			return null;
		} catch (Exception e) {
			Logr.e("Cache not read: " + e);
			return null;
		}
	}
}
