/*
 * A ListView that can host an IndexScroller, forwarding drawing, size, adapter and touch events to
 * it; flings show the bar through NativeListViewFlingListener. setPadding adds the bar's width to
 * the right side. getPaddingRight is not overridden, so the value it reports includes that width,
 * and setPadding takes the width off again when a caller passes that value back.
 */
package com.evradex.ui.android;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

public class NativeListView extends ListView {
	/**
	 * Package-private so that NativeListViewFlingListener can reach it.
	 */
	IndexScroller indexScroller;
	private boolean indexEnabled;
	private GestureDetector gestureDetector;
	private int indexWidth;

	public NativeListView(Context context) {
		super(context);
		indexEnabled = false;
		indexScroller = null;
		gestureDetector = null;
		indexWidth = 0;
	}

	public NativeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		indexEnabled = false;
		indexScroller = null;
		gestureDetector = null;
		indexWidth = 0;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        return handled;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
        if (indexScroller != null) {
            indexScroller.draw(canvas);
        }
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
        if (indexScroller != null) {
            indexScroller.onSizeChanged(w, h, oldw, oldh);
        }
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled;
		// The bar sees each touch first. An event it consumes never reaches the gesture detector
		// or the list.
		if (indexScroller != null && indexScroller.onTouchEvent(event)) {
			handled = true;
		} else {
			if (gestureDetector == null) {
				// Built on the first touch the bar does not consume.
				gestureDetector = new GestureDetector(getContext(), new NativeListViewFlingListener(this));
			}
			if (gestureDetector != null) {
				gestureDetector.onTouchEvent(event);
			}
			handled = super.onTouchEvent(event);
		}
		return handled;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		if (indexScroller != null) {
			indexScroller.setAdapter(adapter);
		}
	}

	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		// Example: bar 30 and caller 10 give an actual padding of 40. Passing 40 back matches
		// getPaddingRight, so it drops to 10 before the current width is added again.
		if (right == getPaddingRight()) {
			if (indexWidth > 0 && right >= indexWidth) { // The current right padding
														// already includes
														// indexWidth, which is
														// added again below
				right -= indexWidth;
			}
		}

		if (indexScroller != null) {
			// The width is refreshed from the bar and is 0 while the bar is hidden. Without a bar,
			// the previous value is kept.
			indexWidth = indexScroller.getWidth();
		}

		super.setPadding(left, top, indexWidth + right, bottom);
	}

}
