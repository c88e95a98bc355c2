/*
 * Holds named screen arguments in a HashMap. The put methods reject null keys, putObject and
 * putString also reject null values, and each returns this for chaining. Getters return 0 or null
 * instead of throwing when a key is missing, and getInt also does so when the stored type differs.
 * fillIntent copies the entries it can express as Intent extras.
 */
package com.evradex.app;

import android.content.Intent;

import java.util.HashMap;

/**
 * Define params for a screen call. Based on HashMap
 */
public class ScreenParams 
{
	private HashMap<String, Object> values;

	public ScreenParams()
	{
		this.values = new HashMap<String, Object>();
	}

	private static void checkKeyNotNull(String key)
	{
		if(key == null)
			throw new NullPointerException("Key is null.");
	}

	private static void checkValueNotNull(Object value)
	{
		if(value == null)
			throw new NullPointerException("Value is null.");
	}


	public void fillIntent(Intent intent)
	{
		// Only Integer, Boolean, Float, Long and String values are copied. Entries of any other
		// class, for example objects stored with putObject, are skipped.
		for (Object entryKeyObj : values.keySet())
		{
			String entryKey = (String) entryKeyObj;

			Object entryValue = values.get(entryKey);

			if(entryValue.getClass() == Integer.class)
				intent.putExtra(entryKey, (Integer) entryValue);
			else if(entryValue.getClass() == Boolean.class)
				intent.putExtra(entryKey, (Boolean) entryValue);
			else if(entryValue.getClass() == Float.class)
				intent.putExtra(entryKey, (Float) entryValue);
			else if(entryValue.getClass() == Long.class)
				intent.putExtra(entryKey, (Long) entryValue);
			else if(entryValue.getClass() == String.class)
				intent.putExtra(entryKey, (String) entryValue);
		}
	}

	public int getInt(String key)
	{
		// A missing key or a non-Integer value yields 0 because the exception is swallowed. For
		// example, putString("n", "5") followed by getInt("n") returns 0.
		int result = 0;
		try
		{
			Object value = values.get(key);
			result = ((Integer) value).intValue();
		}
		catch(Exception e)
		{

		}
		return result;
	}

	public Object getObject(String key)
	{
		return values.get(key);
	}

	public String getString(String key)
	{
		Object value = values.get(key);
		// Any stored value is converted with toString, so putInt("n", 5) makes getString("n")
		// return "5".
		return value != null ? value.toString() : null;
	}

	public ScreenParams putInt(String key, int value)
	{
		checkKeyNotNull(key);
		values.put(key, new Integer(value));
		return this;
	}

	public ScreenParams putObject(String key, Object value)
	{
		checkKeyNotNull(key);
		checkValueNotNull(value);
		values.put(key, value);
		return this;
	}

	public ScreenParams putString(String key, String value)
	{
		checkKeyNotNull(key);
		checkValueNotNull(value);
		values.put(key, value);
		return this;
	}

	@Override
	public String toString() {
		return "ScreenParams [map=" + values + "]";
	}
}
