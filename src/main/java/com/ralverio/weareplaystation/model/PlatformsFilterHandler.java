/*
 * Turns each platform name into a check box inside a horizontal layout and uses them to filter
 * games. Each box's listener adds or removes its name in a Vector and then asks the GameListScreen
 * to refresh, and match tests a game against those names.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.screens.GameListScreen;

import java.util.Vector;

public class PlatformsFilterHandler {

	/**
	 * Static and shared by every handler; the constructor reads it, so a new list from
	 * setPlatforms only shows in handlers built after that call.
	 */
	public static String[] platforms = {"PS3", "PSP", "PS Vita", "TOUTES"};
	
	public static void setPlatforms(Vector consolesFilter) {
		platforms = new String[consolesFilter.size()];
		for(int i=0; i< consolesFilter.size(); i++) {
			platforms[i] = (String) consolesFilter.elementAt(i);
		}
	}


	private Vector filter = new Vector();
	private HorizontalLayout content;

	/**
	 * One check box per name of platforms, put in content; each change refreshes the screen.
	 */
	public PlatformsFilterHandler(final GameListScreen screen, View content) {
		// The given view must be a HorizontalLayout, or the cast throws ClassCastException.
		this.content = (HorizontalLayout) content;
		for (int i = 0; i < platforms.length; i++) {
			new FilterItem(null, FilterItem.TEXT_RIGHT, false, platforms[i], this.content, new FilterItemListener() {
				public void onChecked(boolean checked, String name) {
					if (checked) {
						filter.addElement(name);
					} else {
						filter.removeElement(name);
					}
					screen.refreshUI();
				}
			});
		}
	}

	public View getUI() {
		return content;
	}

	/**
	 * An empty filter matches every game.
	 */
	public boolean match(Game game) {
		boolean match = filter.size() == 0;
		// Example: with PS3 checked, a game on PSP and PS3 matches on its second console, while a
		// game only on PSP stays false.
		for (int i = 0; i < game.getConsoles().size(); i++) {
			if (filter.contains((String) game.getConsoles().elementAt(i))) {
				match = true;
			}
		}
		return match;
	}
}
