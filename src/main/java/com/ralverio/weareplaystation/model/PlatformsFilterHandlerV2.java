/*
 * Builds one check box per platform name in a horizontal layout and records the checked names in
 * platformsFilter. Each change asks the FilterableScreen to refresh. match lets a game through
 * when nothing is checked or when any of its consoles is checked, and getFilter exposes the same
 * set of names.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.screens.interfaces.FilterableScreen;

import java.util.Vector;

public class PlatformsFilterHandlerV2 {

	public static String[] platforms = {"PS4", "PS3", "PS Vita", "PSP"};
	
	private Vector platformsFilter;
	/**
	 * Holds the created FilterItem objects in the same order as the platforms array.
	 */
	private Vector platformsItems;
		
	private HorizontalLayout platformsContent;

	public PlatformsFilterHandlerV2(final FilterableScreen screen, View content) {
		platformsFilter = new Vector();
		platformsItems = new Vector();
		platformsContent = (HorizontalLayout) content;
		
		for(int i=0; i < platforms.length; i++) {
			FilterItem item = new FilterItem(null, FilterItem.TEXT_RIGHT, false, platforms[i], platformsContent, new FilterItemListener() {
												
				public void onChecked(boolean checked, String name) {
					if (checked) {
						platformsFilter.addElement(name);
					} else {
						platformsFilter.removeElement(name);
						
					}
					screen.refreshUI();
				}
			});
			platformsItems.addElement(item);		}		
	}
	
	public View getUI() {
		return platformsContent;
	}
	
	public boolean match(Game game) {
		// Example: with PS4 checked and a game on PS3 and PS4, match is set to false, then the
		// second console sets it back to true.
		boolean match = true;
		if (platformsFilter.size()==0) {
			match = true;
		} else {
			match = false;
		}
		for(int i=0; i<game.getConsoles().size(); i++) {
			if (platformsFilter.contains((String) game.getConsoles().elementAt(i))) {
				match = true;
			}				
		}
		return match;
	}

	/**
	 * Returns the field itself, so callers see later check and uncheck changes.
	 */
	public Vector getFilter() {
		return platformsFilter;
	}
		
	/**
	 * Only handlers constructed after this call pick up the new names; existing check boxes are
	 * left as they were.
	 */
	public static void setPlatforms(Vector consolesFilter) {
		platforms = new String[consolesFilter.size()];
		for(int i=0; i< consolesFilter.size(); i++) {
			platforms[i] = (String) consolesFilter.elementAt(i);
		}
	}
	
}
