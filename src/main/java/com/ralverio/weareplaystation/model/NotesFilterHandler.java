/*
 * Builds one toggle per star label inside a given horizontal layout and tracks which labels are
 * selected, starting with all five. Each change refreshes the screen, and getNotesFilter turns the
 * selection into star counts.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.app.ResManager;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.screens.interfaces.FilterableScreen;

import java.util.Vector;

public class NotesFilterHandler {
	public static final String STAR_1 = ResManager.getString(R.string.TXT_STAR_1);
	public static final String STAR_2 = ResManager.getString(R.string.TXT_STAR_2);
	public static final String STAR_3 = ResManager.getString(R.string.TXT_STAR_3);
	public static final String STAR_4 = ResManager.getString(R.string.TXT_STAR_4);
	public static final String STAR_5 = ResManager.getString(R.string.TXT_STAR_5);

	public static String[] notes = { STAR_1, STAR_2, STAR_3, STAR_4, STAR_5 };

	private Vector notesFilter = new Vector();
	private Vector notesItems = new Vector();
	private HorizontalLayout notesContent;

	public NotesFilterHandler(final FilterableScreen screen, View content) {
		notesContent = (HorizontalLayout) content;

		for (int i = 0; i < notes.length; i++) {
			FilterItem item = new FilterItem(null, FilterItem.TEXT_UNDER, true, notes[i], notesContent, new FilterItemListener() {
				public void onChecked(boolean checked, String name) {
					if (checked) {
						notesFilter.addElement(name);
					} else {
						notesFilter.removeElement(name);
					}
					screen.refreshUI();
				}
			});
			notesItems.addElement(item);
		}

		// The selection starts with all five labels; they are added after the toggles are built.
		for (int i = 0; i < notes.length; i++) {
			notesFilter.addElement(notes[i]);
		}
	}

	public View getUI() {
		return notesContent;
	}

	/**
	 * Maps the selected labels to 1 through 5 in the order they were checked, not sorted. For
	 * example, unchecking and then rechecking the 2-star label turns [1, 2, 3, 4, 5] into [1, 3,
	 * 4, 5, 2]. An empty selection gives an empty array.
	 */
	public int[] getNotesFilter() {
		int[] noteFilter = new int[notesFilter.size()];
		for (int i = 0; i < notesFilter.size(); i++) {
			noteFilter[i] = getNoteValue((String) notesFilter.elementAt(i));
		}
		return noteFilter;
	}

	/**
	 * A name that matches none of the five labels falls back to 1; if two labels were equal, the
	 * first one tested wins.
	 */
	private int getNoteValue(String name) {
		int i = 1;
		if (name.equals(STAR_1)) {
			i = 1;
		} else if (name.equals(STAR_2)) {
			i = 2;
		} else if (name.equals(STAR_3)) {
			i = 3;
		} else if (name.equals(STAR_4)) {
			i = 4;
		} else if (name.equals(STAR_5)) {
			i = 5;
		}
		return i;
	}
}
