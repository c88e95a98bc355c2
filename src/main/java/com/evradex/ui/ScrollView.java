package com.evradex.ui;

import android.view.ViewGroup;

import com.evradex.graphics.Density;
import com.evradex.ui.android.NativeScrollView;
import com.evradex.ui.listeners.ScrollListener;

/**
 * The scroll view component, wrap a single {@link Layout} object. Inherits from {@link View}.
 */
public class ScrollView extends View {

	private NativeScrollView nativeScrollView;
	private Layout content;

	/**
	 * Creates an enpty scroll view.
	 */
	public ScrollView() {
		this(Theme.style("ScrollView"));
	}

	public ScrollView(Theme theme) {
		// 0 means no style attribute. A null theme falls back to the VerticalScroll style, and if
		// that is missing too the native defaults apply.
		int attrID = 0;
		if (theme != null) {
			attrID = theme.getAttrID();
		} else {
			Theme t = Theme.style("VerticalScroll");
			if (t != null) attrID = t.getAttrID();
		}
		if (attrID != 0) {
			nativeScrollView = new NativeScrollView(currentContext(), null, attrID);
		} else {
			nativeScrollView = new NativeScrollView(currentContext());
		}
		this.androidView = nativeScrollView;
		androidView.setFocusable(true);
		nativeScrollView.setSmoothScrollingEnabled(true);

		nativeScrollView.setVerticalFadingEdgeEnabled(true);
		nativeScrollView.setHorizontalFadingEdgeEnabled(true);
		nativeScrollView.setFadingEdgeLength(Density.toPixels(10));
		nativeScrollView.setLayoutParams(new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT));

		// Every scroll view starts with an empty VerticalLayout, so addView works before
		// setContent is called.
		setContent(new VerticalLayout());

	}

	public void addView(View child) {
		checkUiThread();
		// Children go into the content layout, not directly into the scroll view.
		content.addView(child);
	}

	public View findView(int id) {
		View view = super.findView(id);
		if (view == null && content != null) {
			view = content.findView(id);
		}
		return view;
	}

	/**
	 * Scrolls the content by an offset specified. The offset values depend both on the specified number of pixels and on the device
	 * {@link Density}.
	 * 
	 * @param offsetX
	 *            The horizontal offset to be added to the current horizontal scroll value
	 * @param offsetY
	 *            The vertical offset to be added to the current vertical scroll value
	 */
	public void scrollBy(int offsetX, int offsetY) {
		// Both offsets are density-scaled before scrolling.
		nativeScrollView.scrollBy(Density.toPixels(offsetX), Density.toPixels(offsetY));
	}

	/**
	 * Sets the scroll view content.
	 * 
	 * @param content
	 *            The scroll view content
	 */
	public void setContent(Layout content) {
		checkUiThread();
		this.content = content;
		// A native scroll view holds a single child, so the old content is removed first.
		nativeScrollView.removeAllViews();
		// The new content is detached from any previous native parent first, because adding a view
		// that still has a parent throws.
		ViewGroup parent = (ViewGroup) content.androidView.getParent();
		if (parent != null) {
			parent.removeView(content.androidView);
		}
		nativeScrollView.addView(content.androidView);
		// This is an exact class check, so only HorizontalLayout gets horizontal scroll bars. Its
		// (2, 4) stretch mode matches HorizontalLayout's own, and every other layout gets the pair
		// swapped.
		if (content.getClass() == HorizontalLayout.class) {
			nativeScrollView.setVerticalScrollBarEnabled(false);
			nativeScrollView.setHorizontalScrollBarEnabled(true);
			this.setStretchMode(2, 4);
		} else {
			nativeScrollView.setVerticalScrollBarEnabled(true);
			nativeScrollView.setHorizontalScrollBarEnabled(false);
			this.setStretchMode(4, 2);
		}
	}

	/**
	 * Sets if the user can scroll the content horizontally or not.
	 * 
	 * @param scrollable
	 *            true if the user can scroll the content horizontally; false otherwise
	 */
	public void setHorizontalScroll(boolean scrollable) {
		checkUiThread();
		nativeScrollView.setHorizontalScrollBarEnabled(scrollable);
	}

	/**
	 * Sets the scroll listener to this scroll view.
	 * 
	 * @param listener
	 *            The scroll listener to be set on this scroll view
	 */
	public void setScrollListener(ScrollListener listener) {
		nativeScrollView.setScrollListener(this, listener);
	}

	/**
	 * Sets if the user can scroll the content vertically or not.
	 * 
	 * @param scrollable
	 *            true if the user can scroll the content vertically; false otherwise
	 */
	public void setVerticalScroll(boolean scrollable) {
		checkUiThread();
		nativeScrollView.setVerticalScrollBarEnabled(scrollable);
	}

}
