/*
 * Gesture listener that shows a NativeListView's index bar on every fling and then returns the
 * default onFling result. Unlike the grid view, it does not recompute the list's padding after
 * showing the bar.
 */
package com.evradex.ui.android;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class NativeListViewFlingListener extends GestureDetector.SimpleOnGestureListener {
	private NativeListView listView;

	NativeListViewFlingListener(NativeListView listView) {
		super();
		this.listView = listView;
	}
	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2,	float velocityX, float velocityY) {
		if (listView.indexScroller != null) {
			listView.indexScroller.show();
		}
		return super.onFling(e1, e2, velocityX, velocityY);
	}
}
