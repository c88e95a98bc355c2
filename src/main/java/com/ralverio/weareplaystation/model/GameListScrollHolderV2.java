/*
 * Keeps the views of one scrolling game row so it can be refilled without new lookups: the root
 * view, title label, scroll view, the horizontal layout that holds the cards, and the card holders
 * in display order.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ScrollView;
import com.evradex.ui.TextLabel;
import com.evradex.ui.View;

import java.util.Vector;

public class GameListScrollHolderV2 {
	private TextLabel nameLabel;
	private ScrollView scrollView;
	private View itemUI;
	private HorizontalLayout contentLayout;

	/**
	 * Returned as is by getListItem, so callers add card holders to it directly.
	 */
	private Vector listItem = new Vector();

	public TextLabel getNameLabel() {
		return nameLabel;
	}

	public void setNameLabel(TextLabel textLabel) {
		this.nameLabel = textLabel;
	}

	public ScrollView getScrollView() {
		return scrollView;
	}

	public void setScrollView(ScrollView view) {
		this.scrollView = view;
	}

	public Vector getListItem() {
		return listItem;
	}

	public View getItemUI() {
		return itemUI;
	}

	public void setUI(View ui) {
		this.itemUI = ui;
	}

	public HorizontalLayout getContentLayout() {
		return contentLayout;
	}

	public void setContentLayout(HorizontalLayout contentLayout) {
		this.contentLayout = contentLayout;
	}

}
