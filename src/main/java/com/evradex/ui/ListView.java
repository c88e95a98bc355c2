package com.evradex.ui;

import android.view.ContextThemeWrapper;

import com.evradex.ui.android.NativeListView;

public class ListView extends AbsListView {

	private NativeListView nativeListView;

	public ListView() {
		this(Theme.style("ListView"));

	}

	public ListView(Theme theme) {
		// Focus blocking is done in a static helper because it has to run inside the this(...)
		// argument.
		this(blockDescendantFocus(theme != null
				? new NativeListView(new ContextThemeWrapper(View.currentContext(), theme.getResID()), null, theme.getAttrID())
				: new NativeListView(currentContext())));
	}

	//Disable drawable state when a list item has the focus
	private static NativeListView blockDescendantFocus(NativeListView listView) {
		listView.setDescendantFocusability(android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		return listView;
	}

	private ListView(NativeListView nativeListView) {
		super(nativeListView);
		this.nativeListView = nativeListView;
		this.nativeListView.setAdapter(absListAdapter);
		// A transparent cache color hint keeps rows from being drawn over a solid color while
		// scrolling.
		this.nativeListView.setCacheColorHint(0x00000000);
		this.nativeListView.setFocusable(true);
		this.nativeListView.setFocusableInTouchMode(true);
	}

	/**
	 * Sets whether a scroll indicator is displayed. This implementation does nothing.
	 * 
	 * @param visible
	 *            true to display the indicator position; false to not display it
	 */
	public void setListIndicatorVisible(boolean visible) {
	}

	private int dividerHeight;

	/**
	 * Displays a list separator when rendering elements in the list.
	 * 
	 * @param visible
	 *            true to display the list separator; false to not display it
	 */
	public void setSeparatorVisible(boolean visible) {
		if (!visible) {
			// The native divider height is saved the first time separators are hidden so it can be
			// restored. If it was never positive, showing them again does nothing.
			if (dividerHeight == 0) {
				int divider = nativeListView.getDividerHeight();
				if (divider > 0) dividerHeight = divider;
			}
			nativeListView.setDividerHeight(0);
		} else if (dividerHeight > 0) {
			nativeListView.setDividerHeight(dividerHeight);
		}
	}

	@Override
	protected void updateLayoutParamsChild(View child) {
		android.widget.AbsListView.LayoutParams lp = LayoutParamUtils.toListParams(child);
		if (lp != null) {
			child.androidView.setLayoutParams(lp);
		}
	}

}
