/*
 * Draws a section index bar along the right edge of a list and turns touches on it into list jumps
 * through the adapter's SectionIndexer. A host view forwards draw, onSizeChanged, onTouchEvent and
 * setAdapter to it, and calls show on a fling. The state is one of four constants, and setState
 * posts or clears handler message 0 to schedule hiding. bounds is built in onSizeChanged, so a
 * size must be given before drawing or touching.
 */
package com.evradex.ui.android;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.SectionIndexer;

public class IndexScroller {
	private AbsListView listView;
	private float density;
	private float textScale;
	private static final int STATE_HIDDEN = 0;
	private static final int STATE_SHOWING = 1;
	private static final int STATE_DRAGGING = 2;
	private static final int STATE_VISIBLE = 3;

	private float width;
	private int state;
	private int selectedIndex;
	private RectF bounds;
	private float textPadding;
	private boolean dragging;
	private float padding;

	private SectionIndexer sectionIndexer;
	private String[] sections;
	private float alpha;
	private int viewWidth;
	private int viewHeight;

	private Handler handler;

	/**
	 * The bar's height minus padding is split evenly among the sections. For example, top 10,
	 * padding 5, height 210 and 4 sections give 50 px each, so y=70 maps to (70-15)/50 = 1.
	 * Touches above the first slot clamp to 0, touches past the last slot clamp to the last
	 * section, and with no sections the result is 0.
	 */
	private int sectionForY(float y) {
		int index;
		if (sections == null || sections.length == 0) {
			index = 0;
		} else if (y < bounds.top + padding) {
			index = 0;
		} else if (y >= bounds.top + bounds.height() - padding) {
			index = sections.length - 1;
		} else {
			index = (int) ((y - bounds.top - padding) / ((bounds.height() - 2.0f * padding) / sections.length));
		}
		return index;
	}

	private void setState(int state) {
		// Values outside 0 to 3 are ignored and leave the state as it was.
		if (state < STATE_HIDDEN || state > STATE_VISIBLE)
			return;
		this.state = state;
		switch (state) {
		case STATE_HIDDEN:
			handler.removeMessages(0);
			break;
		case STATE_SHOWING:
			// Sets the list's current padding again, so a host setPadding override can recompute
			// room for the bar, as NativeListView does.
			listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop(), listView.getPaddingRight(), listView.getPaddingBottom());
			alpha = 0;
			// Starts fully transparent, with the hide message due at once.
			scheduleHide(0);
			break;
		case STATE_DRAGGING:
			handler.removeMessages(0);
			break;
		case STATE_VISIBLE:
			alpha = 1;
			// Fully opaque, with hiding scheduled 3000 ms from now.
			scheduleHide(3000);
			break;
		}
	}

	private void scheduleHide(long delay) {
		// Removing the old message first keeps at most one hide pending.
		handler.removeMessages(0);
		handler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + delay);
	}

	private boolean isTouchInside(float x, float y) {
		// There is no right-edge test: any x at or right of the bar's left edge counts, as long as
		// y is within the bar's height.
		return x >= bounds.left && y >= bounds.top && y <= bounds.top + bounds.height();
	}

	public void draw(Canvas canvas) {
		if (state != STATE_HIDDEN) {
			Paint background = new Paint();
			background.setColor(Color.BLACK);
			// The background alpha is 64 scaled by alpha: 0.5 gives 32.
			background.setAlpha((int) (64 * alpha));
			background.setAntiAlias(true);
			canvas.drawRoundRect(bounds, 5 * density, 5 * density, background);
			if (sections != null && sections.length > 0) {
				// selectedIndex is -1 after the finger lifts, which hides the large preview of the
				// current section.
				if (selectedIndex >= 0) {
					Paint shadow = new Paint();
					shadow.setColor(Color.BLACK);
					shadow.setAlpha(96);
					shadow.setAntiAlias(true);
					shadow.setShadowLayer(3, 0, 0, Color.argb(64, 0, 0, 0));
					Paint textPaint = new Paint();
					textPaint.setColor(Color.WHITE);
					textPaint.setAntiAlias(true);
					textPaint.setTextSize(50 * textScale);
					float textWidth = textPaint.measureText(sections[selectedIndex]);
					float size = textPadding * 2 + textPaint.descent() - textPaint.ascent();
					// A square, centered in the host view, sized to the large text's height plus
					// textPadding on each side.
					RectF rect = new RectF((viewWidth - size) / 2, (viewHeight - size) / 2, (viewWidth - size) / 2 + size,
							(viewHeight - size) / 2 + size);
					canvas.drawRoundRect(rect, 5 * density, 5 * density, shadow);
					canvas.drawText(sections[selectedIndex], rect.left + (size - textWidth) / 2 - 1, rect.top + textPadding
							- textPaint.ascent() + 1, textPaint);
				}
				Paint textPaint = new Paint();
				textPaint.setColor(Color.WHITE);
				textPaint.setAlpha((int) (255 * alpha));
				textPaint.setAntiAlias(true);
				textPaint.setTextSize(12 * textScale);
				float sectionHeight = (bounds.height() - 2.0f * padding) / sections.length;
				// This local padding centers each label vertically in its slot and hides the field
				// of the same name.
				float textPadding = (sectionHeight - (textPaint.descent() - textPaint.ascent())) / 2;
				for (int i = 0; i < sections.length; i++) {
					float x = (width - textPaint.measureText(sections[i])) / 2;
					canvas.drawText(sections[i], x + bounds.left, bounds.top + padding + i * sectionHeight + textPadding
							- textPaint.ascent(), textPaint);
				}
			}
		}
	}

	public int getWidth() {
		// The bar's full width including padding on both sides, or 0 when hidden, so hosts reserve
		// no space for it then.
		return (state == STATE_HIDDEN) ? 0 : (int) (width + padding * 2);
	}

	public boolean isVisible() {
		// True only while SHOWING or DRAGGING; the VISIBLE state counts as not visible here.
		return (state == STATE_SHOWING || state == STATE_DRAGGING);
	}

	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		viewWidth = w;
		viewHeight = h;
		// The bar sits against the right edge, inset by padding on every side.
		bounds = new RectF(w - padding - width, padding, w - padding, h - padding);
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A drag starts only when the bar is not hidden and the touch is inside it. The list
			// then jumps to that section's first position.
			if (state != STATE_HIDDEN) {
				if (isTouchInside(event.getX(), event.getY())) {
					dragging = true;
					selectedIndex = sectionForY(event.getY());
					// setAdapter must have supplied a SectionIndexer before the bar is touched.
					listView.setSelection(sectionIndexer.getPositionForSection(selectedIndex));
					handled = true;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				if (isTouchInside(event.getX(), event.getY())) {
					selectedIndex = sectionForY(event.getY());
					listView.setSelection(sectionIndexer.getPositionForSection(selectedIndex));
				}
				// While dragging, every move is consumed, but the selection follows only while the
				// finger is inside the bar.
				handled = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				dragging = false;
				// Ends the drag and clears the preview. false is still returned, so the host also
				// handles the up event.
				selectedIndex = -1;
			}
			break;
		}
		return handled;
	}

	public void setAdapter(Adapter adapter) {
		if (adapter instanceof SectionIndexer) {
			sectionIndexer = (SectionIndexer) adapter;
			Object[] objs = sectionIndexer.getSections();
			// Only a String[] is accepted; other section arrays leave the earlier sections in
			// place.
			if (objs instanceof String[]) {
				sections = (String[]) objs;
			}
		}
	}

	public void show() {
		// Hidden goes to showing. Visible enters visible again, which restarts the 3 s hide timer.
		// Showing and dragging are left unchanged.
		if (state == STATE_HIDDEN) {
			setState(STATE_SHOWING);
		} else if (state == STATE_VISIBLE) {
			setState(STATE_VISIBLE);
		}
	}
}
