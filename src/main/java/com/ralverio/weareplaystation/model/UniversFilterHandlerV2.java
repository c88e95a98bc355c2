/*
 * Shows the univers names as check boxes laid out two per row inside a vertical layout. It tracks
 * the checked names in universFilter and refreshes the GameListScreenV2 after each change. match
 * keeps a game when nothing is checked or when its univers is checked, and getFilter hands out
 * that same Vector.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.screens.GameListScreenV2;

import java.util.Vector;

public class UniversFilterHandlerV2 {

	public static String[] univers = {"ACTION / AVENTURE", "ACTION / PLATEFORME", "BEAT'EM UP", "COMBAT", "COURSE", 
		"ENFANT / FAMILLE", "FPS / JEUX DE TIR", "GESTION / SIMULATION", "MUSIQUE / DANSE", 
		"RPG (role playing game)", "SHOOT EM UP", "SPORT", "STRATEGIE / REFLEXION"};

	private Vector universFilter;
	private Vector universItems;
		
	private VerticalLayout universContent;

	public UniversFilterHandlerV2(final GameListScreenV2 gameListScreen, View content) {
		universFilter = new Vector();
		universItems = new Vector();
		universContent = (VerticalLayout) content;
				
		// two filter items per row
		HorizontalLayout hl = new HorizontalLayout();
		hl.setStretchHorizontalMode(4);
		for(int i=0; i < univers.length; i++) {
			FilterItem item = new FilterItem(null, FilterItem.TEXT_RIGHT, false, univers[i], hl, new FilterItemListener() {												
				public void onChecked(boolean checked, String name) {
					if (checked) {
						universFilter.addElement(name);
					} else {
						universFilter.removeElement(name);
					}
					gameListScreen.refreshUI();
				}				
			});
		
			// A row is attached once it holds its second item, at odd i, and a fresh row takes its
			// place; with 13 names, items 0 to 11 fill six rows and item 12 waits in the next one.
			if (i%2==1) { 
				universContent.addView(hl);
				hl = new HorizontalLayout();
				// Each new row gets the same stretch setting as the first.
				hl.setStretchHorizontalMode(4);
			}
			universItems.addElement(item);
		}
		// An odd count leaves one item in an unattached row, which is added here; with an even
		// count the leftover row is empty and is not added.
		if (univers.length%2==1) { universContent.addView(hl); }
		
	}

	public View getUI() {
		return universContent;
	}
	
	public boolean match(Game game) {
		return universFilter.contains(game.getUnivers()) || universFilter.size()==0;
	}

	public Vector getFilter() {
		return universFilter;
	}
	
	public static void setUnivers(Vector universFilter) {
		univers = new String[universFilter.size()];
		for(int i=0; i< universFilter.size(); i++) {
			univers[i] = (String) universFilter.elementAt(i);
		}
	}
	
}
