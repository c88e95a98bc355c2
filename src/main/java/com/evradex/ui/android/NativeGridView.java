/*
 * A GridView that can host an IndexScroller, forwarding drawing, size, adapter and touch events to
 * it. Room for the bar is added to the right padding in setPadding and taken away in
 * getPaddingRight, so callers only ever see their own padding. The bar may claim an event in
 * onInterceptTouchEvent. That event is remembered so that onTouchEvent does not pass it to the bar
 * again. A fling shows the bar and then recomputes the padding.
 */
package com.evradex.ui.android;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListAdapter;

public class NativeGridView extends GridView {
	private boolean indexEnabled;
	private GestureDetector gestureDetector;
	private IndexScroller indexScroller;
	private int indexWidth;
	private MotionEvent indexClaimedEvent;

	public NativeGridView(Context context) {
		super(context);
		indexEnabled = false;
		indexScroller = null;
		gestureDetector = null;
		indexWidth = 0;
	}

	public NativeGridView(Context context, AttributeSet attrSet, int defStyle) {
		super(context, attrSet, defStyle);
		indexEnabled = false;
		indexScroller = null;
		gestureDetector = null;
		indexWidth = 0;
	}

	final void updateIndexPadding() {
		// Read before indexWidth changes, so the subtraction uses the old width and yields the
		// caller's own padding. For example, caller 10 and bar 30 give an actual padding of 40 and
		// a reading of 10; after the bar hides, setPadding gets 10 and the actual padding becomes
		// 10.
		int paddingRight = getPaddingRight(); // We need to keep the padding changed by the user, but not that added by the index
		if (indexScroller != null && indexScroller.isVisible()) {
			indexWidth = indexScroller.getWidth();
		} else {
			indexWidth = 0;
		}
		// The other sides come from super, since only the right side carries the bar's width.
		setPadding(super.getPaddingLeft(), super.getPaddingTop(), paddingRight, super.getPaddingBottom());
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
        if (indexScroller != null) {
            indexScroller.draw(canvas);
        }
	}

	@Override
	public int getPaddingRight() {
		// Hides the bar's share, matching the indexWidth that setPadding added.
		return super.getPaddingRight() - indexWidth;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The index bar sees the event first so it can claim a drag. Returning true takes the
		// gesture from the children.
		indexClaimedEvent = null;
		if (indexScroller != null && indexScroller.onTouchEvent(ev)) {
			// Remembered so that onTouchEvent can recognise this same object and not hand it to
			// the bar twice.
			indexClaimedEvent = ev;
			return true;
		}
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
		// The match is by identity, and the field is cleared either way, so a stale reference
		// cannot match a later event.
		boolean claimed = event == indexClaimedEvent;
		indexClaimedEvent = null;
		if (claimed || (indexScroller != null && indexScroller.onTouchEvent(event))) {
			handled = true;
		} else {
			if (gestureDetector == null) {
				// Built on the first touch the bar does not consume.
				gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
						if (indexScroller != null) {
							indexScroller.show();
                            updateIndexPadding();
						}
						return super.onFling(e1, e2, velocityX, velocityY);
					}
				});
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
		// indexWidth is added on every call, so callers pass padding without the bar's width.
		super.setPadding(left, top, indexWidth + right, bottom);
	}
}
