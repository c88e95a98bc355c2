/*
 * Wraps one child in a frame that the finger can drag along each direction whose scroll bar is
 * enabled. A touch-down records the point; onInterceptTouchEvent takes over the gesture once the
 * finger passes the touch slop along an enabled direction; onTouchEvent then scrolls by each
 * move's distance. Every scroll passes through scrollTo, which keeps the offset between 0 and the
 * child's overflow. Each change of offset goes to the listener set by setScrollListener.
 */
package com.evradex.ui.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.evradex.ui.ScrollView;
import com.evradex.ui.listeners.ScrollListener;

/**
 * The Android view behind {@link ScrollView}. It scrolls its content along each direction whose
 * scroll bar is enabled (vertical, horizontal or both), follows the finger, and reports its
 * scroll changes to the framework listener.
 */
public class NativeScrollView extends FrameLayout {

	private ScrollView scrollView;
	private ScrollListener scrollListener;
	private boolean smoothScrollingEnabled;
	/**
	 * Distance in pixels, scaled for the screen, that a finger must move before a drag starts.
	 */
	private final int touchSlop;
	/**
	 * Last touch point; each move scrolls by the distance from it, then replaces it.
	 */
	private float lastX, lastY;
	private boolean dragging;

	public NativeScrollView(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public NativeScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setScrollListener(ScrollView scrollView, ScrollListener listener) {
		this.scrollView = scrollView;
		this.scrollListener = listener;
	}

	public void setSmoothScrollingEnabled(boolean enabled) {
		smoothScrollingEnabled = enabled;
	}

	/**
	 * The content takes the size it wants along each scrolling direction.
	 */
	@Override
	protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
		MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
		// Along a scrolling direction the child gets an UNSPECIFIED spec, so it can grow past this
		// view; otherwise the normal spec, less padding, margins and used space.
		int childWidthSpec = isHorizontalScrollBarEnabled()
				? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
				: getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
		int childHeightSpec = isVerticalScrollBarEnabled()
				? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
				: getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed, lp.height);
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * Keeps the content in view: from 0 to how much it overflows.
	 */
	@Override
	public void scrollTo(int x, int y) {
		View child = getChildCount() > 0 ? getChildAt(0) : null;
		// Overflow is child size minus the inner size, floored at 0: a child 800 px wide in a 500
		// px view with 10 px padding on each side gives 800 - 480 = 320, so scrollTo(1000, y)
		// stops at 320 and scrollTo(-5, y) at 0.
		int maxX = child == null ? 0 : Math.max(0, child.getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
		int maxY = child == null ? 0 : Math.max(0, child.getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
		super.scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			lastX = ev.getX();
			lastY = ev.getY();
			dragging = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
			float dx = Math.abs(ev.getX() - lastX), dy = Math.abs(ev.getY() - lastY);
			// Only an enabled direction starts a drag: in a vertical-only view a 50 px sideways
			// move does not. Once dragging is true, this returns true and the child no longer gets
			// the gesture.
			dragging = (isHorizontalScrollBarEnabled() && dx > touchSlop) || (isVerticalScrollBarEnabled() && dy > touchSlop);
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			lastY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			// Previous minus current: a finger moving left by 30 px gives dx 30 and scrolls 30 px
			// further right; View.scrollBy goes through the scrollTo above, so the move is
			// clamped.
			int dx = isHorizontalScrollBarEnabled() ? (int) (lastX - ev.getX()) : 0;
			int dy = isVerticalScrollBarEnabled() ? (int) (lastY - ev.getY()) : 0;
			scrollBy(dx, dy);
			lastX = ev.getX();
			lastY = ev.getY();
			return true;
		default:
			// Up, cancel and any other action end the drag, so the next gesture starts undecided.
			dragging = false;
			return true;
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Stays silent until setScrollListener has run; the listener gets the ScrollView given
		// there, not this view.
		if (scrollListener != null)
			scrollListener.onScrollChanged(scrollView, l, t, oldl, oldt);
	}
}
