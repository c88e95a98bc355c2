/*
 * Keeps one cached wrapper per name around the app context's private SharedPreferences. Getters
 * read the stored values directly, while each put stages a change on a single shared editor and
 * sets the dirty flag. save commits the staged changes together with a marker key, so after the
 * first successful save the exists flag is true. Staged values are not visible to the getters
 * until save commits them. removePreferences clears the stored file through its own editor and
 * leaves the cache alone.
 */
package com.evradex.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.evradex.app.Controller;

import java.util.HashMap;

public final class Preferences
{
	/**
	 * Holds one instance per name for the life of the process; no entry is ever removed, not even
	 * by removePreferences.
	 */
	private static HashMap<String, Preferences> cache=new HashMap<String, Preferences>();
	private SharedPreferences sharedPreferences;
	/**
	 * Created once and reused, so changes from successive put calls pile up until save commits
	 * them.
	 */
	private SharedPreferences.Editor editor;
	private boolean dirty=false;
	private boolean exists=false;
	
	private Preferences(SharedPreferences preferences)
	{
		sharedPreferences=preferences;
		// Read only at construction from the marker key that save writes, so it is false for a
		// store that has never been saved.
		exists=preferences.getBoolean("___neomad___.exist", false);
		editor=preferences.edit();
	}
	
    /**
     * Get the preferences stored under the given name
     *  */
	public static Preferences getPreferences(String name)
	{
		Context ctx=Controller.sharedInstance.getContext();
		// Only the first call for a name builds an instance, so every caller of that name shares
		// the same editor and dirty state.
		if(!cache.containsKey(name))
			cache.put(name, new Preferences(ctx.getSharedPreferences(name, Context.MODE_PRIVATE)));
		return cache.get(name);
	}
	
	public static void removePreferences(String name)
	{
		Context ctx=Controller.sharedInstance.getContext();
		SharedPreferences settings=ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
		// This clears every key, the marker included, but a cached instance for this name keeps
		// its old exists flag.
		if(settings!=null)
			settings.edit().clear().commit();
	}
	
    /**
     * Get a boolean preference
     *  */
	public final boolean getBoolean(String key)
	{
		return sharedPreferences.getBoolean(key, false);
	}
	
    /**
     * Get a boolean preference
     *  */
	public final boolean getBoolean(String key, boolean defaultValue)
	{
		return sharedPreferences.getBoolean(key, defaultValue);
	}
	
    /**
     * Get a integer preference
     *  */
	public final int getInt(String key, int defaultValue)
	{
		return sharedPreferences.getInt(key, defaultValue);
	}
	
    /**
     * Get a string preference
     *  */
	public final String getString(String key)
	{
		return sharedPreferences.getString(key, null);
	}
	
    /**
     * Get a string preference
     *  */
	public final String getString(String key, String defaultValue)
	{
		return sharedPreferences.getString(key, defaultValue);
	}

    /**
     * Store a integer preference
     *  */
	public final void put(String key, int value)
	{
		// The value is only staged; getInt keeps returning the old value until save commits it.
		editor.putInt(key, value);
		dirty=true;
	}
	
    /**
     * Store a string preference
     *  */
	public final void put(String key, String value)
	{
		editor.putString(key, value);
		dirty=true;
	}
	
    /**
     * Store a boolean preference
     *  */
	public final void put(String key, boolean value)
	{
		editor.putBoolean(key, value);
		dirty=true;
	}
	
    /**
     * Commit the pending changes
     *  */
	public final void save()
	{
		// The marker is written on every save. If commit fails, dirty stays true and exists keeps
		// its value.
		editor.putBoolean("___neomad___.exist", true);
		if(editor.commit())
		{
			exists=true;
			dirty=false;
		}
	}
}
