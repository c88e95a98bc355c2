/*
 * Builds one toggle per mode name inside a given horizontal layout and keeps the set of names
 * currently checked. Every change asks the screen to refresh, and match then tests a game against
 * that selection.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.screens.interfaces.FilterableScreen;

import java.util.Vector;

public class ModesFilterHandler {
	/**
	 * Read by each constructor, so setMode affects only handlers built after it is called.
	 */
	public static String[] modes = { "Jeux entre amis", "Jeux solo", "Jeux en famille" };

	private Vector modesFilter = new Vector();
	private Vector modesItems = new Vector();
	private HorizontalLayout modesContent;

	public ModesFilterHandler(final FilterableScreen screen, View content) {
		modesContent = (HorizontalLayout) content;

		for (int i = 0; i < modes.length; i++) {
			FilterItem item = new FilterItem(null, FilterItem.TEXT_RIGHT, false, modes[i], modesContent, new FilterItemListener() {
				public void onChecked(boolean checked, String name) {
					if (checked) {
						modesFilter.addElement(name);
					} else {
						modesFilter.removeElement(name);
					}
					screen.refreshUI();
				}
			});
			modesItems.addElement(item);
		}
	}

	public View getUI() {
		return modesContent;
	}

	/**
	 * With nothing checked, every game passes. Otherwise a game passes when any one of its modes
	 * is checked; a game with a single checked mode matches even if its other modes are unchecked.
	 */
	public boolean match(Game game) {
		boolean match = (modesFilter.size() == 0);
		for (int i = 0; i < game.getModes().size(); i++) {
			if (modesFilter.contains((String) game.getModes().elementAt(i))) {
				match = true;
			}
		}

		return match;
	}

	public Vector getFilter() {
		return modesFilter;
	}

	public static void setMode(Vector modesFilter) {
		modes = new String[modesFilter.size()];
		for (int i=0;i<modesFilter.size();i++){
			modes[i] = (String) modesFilter.elementAt(i);
		}
	}
}
