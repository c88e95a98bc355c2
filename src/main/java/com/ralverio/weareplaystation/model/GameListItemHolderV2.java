/*
 * Holds the views and per-row state of one list row: the row view, its thumbnail, name and players
 * labels, the star images, the notes label, a last URL and a background flag. It has only plain
 * getters and setters, and references are stored as given.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.View;

public class GameListItemHolderV2 {
	private View itemUI;
	private HorizontalLayout gameThumbnail;
	private TextLabel nameLabel;
	private String lastURL;
	private TextLabel playersLabel;
	private ImageLabel[] starsGeneral;
	private TextLabel numNotes;
	private boolean hasBackground;
	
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

	public TextLabel getNameLabel() {
		return nameLabel;
	}

	public void setNameLabel(TextLabel nameLabel) {
		this.nameLabel = nameLabel;
	}

	public String getLastURL() {
		return lastURL;
	}

	public void setLastURL(String lastURL) {
		this.lastURL = lastURL;
	}

	public TextLabel getNumNotes() {
		return numNotes;
	}

	public void setNumNotes(TextLabel numNotes) {
		this.numNotes = numNotes;
	}

	public TextLabel getPlayersLabel() {
		return playersLabel;
	}

	public void setPlayersLabel(TextLabel playersLabel) {
		this.playersLabel = playersLabel;
	}

	/**
	 * Pairs with setUI, not with a setItemUI.
	 */
	public View getItemUI() {
		return itemUI;
	}

	public void setUI(View itemUI) {
		this.itemUI = itemUI;
	}

	public ImageLabel[] getStarsGeneral() {
		return starsGeneral;
	}

	/**
	 * Keeps the caller's array itself, so later changes to its elements show through
	 * getStarsGeneral.
	 */
	public void setStarsGeneral(ImageLabel[] starsGeneral) {
		this.starsGeneral = starsGeneral;
	}
	
	

}
