/*
 * Holds references to the views of one game-list grid cell, together with the last image URL and a
 * background flag. It has accessors only and no logic of its own. Every field starts as null or
 * false and changes only through its setter. The bottom-notes accessors read and write the field
 * named uselessNotesContainer. starContainer has a setter but no getter in this class.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.Layout;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;

public class GameListItemHolder {
	private HorizontalLayout gameThumbnail;
	private TextLabel nameLabel, universLabel, playerLabel, notes, nextPlayerLabel, nextNotes;
	private ImageLabel psLove;
	/**
	 * The array is stored by reference, so later changes the caller makes to it show up through
	 * getStars.
	 */
	private ImageLabel[] stars;
	private HorizontalLayout starContainer, noteContainer;
	/**
	 * Only setLastURL writes this value and only getLastURL reads it; the holder itself never
	 * compares or loads it.
	 */
	private String lastURL;
	private boolean hasBackground;
	/**
	 * This field is exposed under the name BottomNotesContainer.
	 */
	private Layout uselessNotesContainer;
	private VerticalLayout middlePart;
	
	/**
	 * Creates an empty holder; callers must set each view before reading it.
	 */
	public GameListItemHolder() {	
	}
	
	public boolean getHasBackground() {
		return hasBackground;
	}
	
	public void setHasBackground(boolean hasBackground) {
		this.hasBackground = hasBackground;
	}
	
	public HorizontalLayout getGameThumbnail() {
		return gameThumbnail;
	}
	
	public void setGameThumbnail(HorizontalLayout gameThumbnail) {
		this.gameThumbnail = gameThumbnail;
	}

	public HorizontalLayout getNoteContainer() {
		return noteContainer;
	}

	public void setNoteContainer(HorizontalLayout noteContainer) {
		this.noteContainer = noteContainer;
	}

	public void setStarContainer(HorizontalLayout starContainer) {
		this.starContainer = starContainer;
	}
	
	public TextLabel getNotes() {
		return notes;
	}

	public void setNotes(TextLabel notes) {
		this.notes = notes;
	}

	public TextLabel getNameLabel() {
		return nameLabel;
	}

	public void setNameLabel(TextLabel nameTextLabel) {
		this.nameLabel = nameTextLabel;
	}

	public TextLabel getUniversLabel() {
		return universLabel;
	}

	public void setUniversLabel(TextLabel universTextLabel) {
		this.universLabel = universTextLabel;
	}

	public TextLabel getPlayerLabel() {
		return playerLabel;
	}

	public void setPlayerLabel(TextLabel playerTextLabel) {
		this.playerLabel = playerTextLabel;
	}


	public ImageLabel getPSLove() {
		return psLove;
	}

	public void setPSLove(ImageLabel psLove) {
		this.psLove = psLove;
	}
	
	public void setStars(ImageLabel[] stars) {
		this.stars = stars;
	}
	
	public ImageLabel[] getStars() {
		return this.stars;
	}
	
	public Layout getBottomNotesContainer() {
		return uselessNotesContainer;
	}
	
	public TextLabel getNextNotes() {
		return nextNotes;
	}

	public void setNextNotes(TextLabel nextTextLabel) {
		this.nextNotes = nextTextLabel;
	}

	public TextLabel getNextPlayerLabel() {
		return nextPlayerLabel;
	}

	public void setNextPlayerLabel(TextLabel newtPlayerLabel) {
		this.nextPlayerLabel = newtPlayerLabel;
	}

	public void setBottomNotesContainer(Layout layout) {
		this.uselessNotesContainer = layout;
	}

	public String getLastURL() {
		return lastURL;
	}

	public void setLastURL(String lastURL) {
		this.lastURL = lastURL;
	}

	public void setMiddlePart(VerticalLayout vl) {
		this.middlePart = vl;
	}
	
	public VerticalLayout getMiddlePart() {
		return this.middlePart;
	}

}
