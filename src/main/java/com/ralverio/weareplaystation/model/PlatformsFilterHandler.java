package com.ralverio.weareplaystation.model;

import java.util.Vector;

public class PlatformsFilterHandler {

	public static String[] platforms = {"PS3", "PSP", "PS Vita", "TOUTES"};
	
	/**
	 * Replaces the whole list, so an empty vector leaves no platforms; every element must be a
	 * String.
	 */
	public static void setPlatforms(Vector consolesFilter) {
		platforms = new String[consolesFilter.size()];
		for(int i=0; i< consolesFilter.size(); i++) {
			platforms[i] = (String) consolesFilter.elementAt(i);
		}
	}

}
