/*
 * Lists each univers name as a check box in a vertical layout and filters games by the single
 * univers each game has. Checked names are kept in a Vector that each box's listener changes
 * before telling the GameListScreen to refresh. match then tests each game against that Vector.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.screens.GameListScreen;

import java.util.Vector;

public class UniversFilterHandler {

	public static String[] univers = {"ACTION / AVENTURE", "ACTION / PLATEFORME", "BEAT'EM UP", "COMBAT", "COURSE", 
		"ENFANT / FAMILLE", "FPS / JEUX DE TIR", "GESTION / SIMULATION", "MUSIQUE / DANSE", 
		"RPG (role playing game)", "SHOOT EM UP", "SPORT", "STRATEGIE / REFLEXION", "TOUTES"};
	
	
	/**
	 * Replaces the shared static list; the constructor reads it, so only handlers built later show
	 * the new names.
	 */
	public static void setUnivers(Vector universFilter) {
		univers = new String[universFilter.size()];
		for(int i=0; i< universFilter.size(); i++) {
			univers[i] = (String) universFilter.elementAt(i);
		}
	}
	

	private Vector filter = new Vector();
	private VerticalLayout content;

	/**
	 * One check box per name of univers, put in content; each change refreshes the screen.
	 */
	public UniversFilterHandler(final GameListScreen screen, View content) {
		// The given view must be a VerticalLayout, or the cast throws ClassCastException.
		this.content = (VerticalLayout) content;
		for (int i = 0; i < univers.length; i++) {
			new FilterItem(null, FilterItem.TEXT_RIGHT, false, univers[i], this.content, new FilterItemListener() {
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
		// Example: with COURSE and SPORT checked, a SPORT game passes and a COMBAT game does not;
		// contains compares with equals, so the text must match exactly.
		return filter.size() == 0 || filter.contains(game.getUnivers());
	}
}
