package com.evradex.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.MotionEvent;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.app.ResourceNotFoundException;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Background;
import com.evradex.graphics.Color;
import com.evradex.graphics.Density;
import com.evradex.graphics.Image;
import com.evradex.internal.ResInflater;
import com.evradex.ui.listeners.ClickListener;
import com.evradex.ui.listeners.TouchListener;

/**
 * Wraps one Android view held in androidView. Subclasses must assign it in their constructor,
 * since almost every method uses it.
 */
public abstract class View implements android.view.View.OnTouchListener {
	/**
	 * Get the current Android context.
	 * 
	 * @return The Android context.
	 */
	public static Context currentContext() {
		return Controller.sharedInstance.getContext();
	}
	public static View inflateXML(int id)
			throws ResourceNotFoundException, CrossThreadException {
		return ResInflater.inflateXML(id);
	}
	protected static int toGravity(int contentAlignment) {
		return ViewUtils.toGravity(contentAlignment);
	}
	protected static int toLayoutParamHeight(View view) {
		// A positive height is in density units and is converted to pixels. Zero or negative falls
		// back to the stretch mode.
		if (view.height > 0) {
			return Density.toPixels(view.height);
		}
		return stretchToLayoutValue(view.contentStretchHeight);
	}
	protected static int toLayoutParamWidth(View view) {
		if (view.width > 0) {
			return Density.toPixels(view.width);
		}
		return stretchToLayoutValue(view.contentStretchWidth);
	}
	/**
	 * Only mode 2 gives WRAP_CONTENT. Every other value, including the default 4, fills the
	 * parent. It is used for both axes despite the parameter name.
	 */
	private static int stretchToLayoutValue(int contentStretchHeight) {
		switch (contentStretchHeight) {
		case 2:
			return android.widget.LinearLayout.LayoutParams.WRAP_CONTENT;
		default:
			return android.widget.LinearLayout.LayoutParams.FILL_PARENT;
		}
	}
	protected android.view.View androidView;
	/**
	 * The stretch mode of the view, all view have default, stretch mode: fill
	 * and wrap
	 */
	protected int contentStretchWidth = 4;
	protected int contentStretchHeight = 2;
	protected int layoutAlignment = -1;
	protected int layoutCoefficient = 1;

	private TouchListener touchListener = null;
	private TouchEvent touchEvent;
	private Color backgroundColor = null;
	private Image backgroundImage = null;
	private Background background = null;
	private Color borderColor = null;

	private int cornerRadius = 0;
	private int borderWidth = 0;
	/**
	 * -1 means unset: applyPadding then keeps the Android view's current padding on that side.
	 */
	private int paddingTop = -1;
	private int paddingLeft = -1;
	private int paddingRight = -1;
	private int paddingBottom = -1;
	/**
	 * -1 means unset. Set values are in density units.
	 */
	protected int height = -1;
	protected int width = -1;
	
	private int marginTop;
	private int marginLeft;
	private int marginRight;
	private int marginBottom;

	public int viewType = -1; // -1 when not set

	protected View() {
	}

	/**
	 * Set sides are converted from density units to pixels. Unset (negative) sides keep the pixel
	 * padding the Android view already has.
	 */
	private void applyPadding() {
		int l = paddingLeft;
		int t = paddingTop;
		int r = paddingRight;
		int b = paddingBottom;

		if (l < 0) {
			l = this.androidView.getPaddingLeft();
		} else {
			l = Density.toPixels(l);
		}

		if (t < 0) {
			t = this.androidView.getPaddingTop();
		} else {
			t = Density.toPixels(t);
		}

		if (r < 0) {
			r = this.androidView.getPaddingRight();
		} else {
			r = Density.toPixels(r);
		}

		if (b < 0) {
			b = androidView.getPaddingBottom();
		} else {
			b = Density.toPixels(b);
		}
		androidView.setPadding(l, t, r, b);
	}
	/**
	 * Combines at most one fill source (Background, color or image, since each setter clears the
	 * others) with an optional border ring. Returns null when none is set.
	 */
	private Drawable buildBackground() {
		Drawable androidBackGroundTemp = null;
		ShapeDrawable androidBackColorTemp = null;
		ShapeDrawable androidBorderTemp = null;

		// Negative radius and width are clamped to 0 and written back to the fields.
		if (cornerRadius < 0) {
			cornerRadius = 0;
		}

		if (borderWidth < 0) {
			borderWidth = 0;
		}

		// A Background rounds itself. With radius 0 its own radius is left as it was.
		if (background != null) {
			androidBackGroundTemp = background.androidBackground;
			if (cornerRadius > 0) {
				background.setCornerRadius(cornerRadius);
			}
		} else if (backgroundColor != null) {
			if (this.cornerRadius > 0) {
				// Eight values, one x/y pair for each of the four corners.
				float[] outerRadius = new float[] { cornerRadius, cornerRadius,
						cornerRadius, cornerRadius, cornerRadius, cornerRadius,
						cornerRadius, cornerRadius };
				// No inset and no inner radii give a fully filled shape with no hole.
				RectF inset = null;
				float[] innerRadius = null;

				RoundRectShape shape = new RoundRectShape(outerRadius, inset,
						innerRadius);
				androidBackColorTemp = new ShapeDrawable(shape);
				androidBackColorTemp.getPaint().setStyle(Paint.Style.FILL);
				androidBackColorTemp.getPaint().setColor(
						backgroundColor.toARGB());
				androidBackGroundTemp = androidBackColorTemp;
			} else {
				androidBackGroundTemp = new ColorDrawable(backgroundColor
						.toARGB());
			}
		} else if (backgroundImage != null) {
			if (cornerRadius > 0) {
				Drawable androidBackImageTemp;

				// Rounds an image by drawing a rounded-rect mask, then drawing the bitmap with
				// SRC_IN so only pixels inside the mask remain.
				Bitmap bm = backgroundImage.mAndroidDrawable.getBitmap();
				// cornerRadius is already in pixels (setCornerRadius converts it), so it is used
				// directly on bitmap pixels.
				int pixels = cornerRadius;
				Bitmap output = Bitmap.createBitmap(bm.getWidth(), bm
						.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(output);

				final int color = 0xff424242;
				final Paint paint = new Paint();
				final Rect rect = new Rect(0, 0, bm.getWidth(), bm.getHeight());
				final RectF rectF = new RectF(rect);
				final float roundPx = pixels;

				paint.setAntiAlias(true);
				// Clears the canvas to transparent so that the corners outside the mask stay
				// empty.
				canvas.drawARGB(0, 0, 0, 0);
				paint.setColor(color);
				canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas.drawBitmap(bm, rect, rect, paint);

				androidBackImageTemp = new BitmapDrawable(output);
				androidBackGroundTemp = androidBackImageTemp;
			} else {
				androidBackGroundTemp = backgroundImage.mAndroidDrawable;
			}
		}

		// The border is a ring: the outer shape uses cornerRadius, and the hole is inset by
		// borderWidth on every side. borderWidth is used as raw pixels and is not passed through
		// Density.
		if (borderWidth > 0) {
			float[] outerRadius = new float[] { cornerRadius, cornerRadius,
					cornerRadius, cornerRadius, cornerRadius, cornerRadius,
					cornerRadius, cornerRadius };

			// The inner radius is half the outer, rounded down. For example, radius 9 gives 4 and
			// radius 1 gives 0.
			int border2Radius = 0;
			if (cornerRadius / 2 > 0) {
				border2Radius = cornerRadius / 2;// precision loss
			}
			float[] innerRadius = new float[] { border2Radius, border2Radius,
					border2Radius, border2Radius, border2Radius, border2Radius,
					border2Radius, border2Radius };

			Color temp = borderColor;

			// Without a border color the ring is transparent, but its padding still applies.
			if (temp == null) {
				temp = Color.TRANSPARENT;
			}

			RectF inset = new RectF(borderWidth, borderWidth, borderWidth,
					borderWidth);
			RoundRectShape shape = new RoundRectShape(outerRadius, inset,
					innerRadius);
			androidBorderTemp = new ShapeDrawable(shape);

			androidBorderTemp.getPaint().setStyle(Paint.Style.FILL);

			// As a background, this padding becomes the view padding on sides not set explicitly,
			// keeping content inside the ring.
			androidBorderTemp.setPadding(borderWidth, borderWidth, borderWidth,
					borderWidth);
			androidBorderTemp.getPaint().setColor(temp.toARGB());
		}

		if (androidBackGroundTemp == null && androidBorderTemp == null) {
			return null;
		}

		Drawable bgR = null;

		if (androidBackGroundTemp != null && androidBorderTemp != null) {
			// The border layer goes last so that it draws over the fill.
			bgR = new LayerDrawable(new Drawable[] { androidBackGroundTemp,
					androidBorderTemp });
		} else if (androidBackGroundTemp != null) {
			bgR = androidBackGroundTemp;
		} else {
			bgR = androidBorderTemp;
		}
		return bgR;
	}
	/**
	 * Get a view in hierarchy with the specified identifier. If no view with
	 * this identifier can be found, the method returns null.
	 * 
	 * @param id
	 *            The view identifier to search in the hierarchy.
	 * @return The view if found, null otherwise.
	 */
	public View findView(int id) {
		// Only this view's own id is compared. No children are searched here.
		if (androidView.getId() != id) {
			return null;
		}
		return this;
	}

	protected void checkUiThread() throws CrossThreadException {
		Controller.checkUiThread();
	}

	/**
	 * Get the identifier of the view
	 * 
	 * @return The view identifier
	 */
	public int getId() {
		return androidView.getId();
	}
	/**
	 * @return the bottom margin
	 */
	public int getMarginBottom() {
		return marginBottom;
	}
	/**
	 * @return the left margin
	 */
	public int getMarginLeft() {
		return marginLeft;
	}
	/**
	 * @return the right margin
	 */
	public int getMarginRight() {
		return marginRight;
	}
	/**
	 * @return the top margin
	 */
	public int getMarginTop() {
		return marginTop;
	}

	public android.view.View getUI() {
		return this.androidView;
	}
	/**
	 * Check whether the view is visible
	 * 
	 * @return true if visible, false otherwise.
	 */
	public boolean isVisible() {
		return androidView.getVisibility() == android.view.View.VISIBLE;
	}

	@Override
	public boolean onTouch(android.view.View v, MotionEvent androidEvent) {
		boolean consumed = false;
		if (this.touchListener != null) {
			// The TouchEvent is reused within one gesture. A new one is made once the previous
			// event is released.
			if (touchEvent == null || touchEvent.isReleased()) {
				this.touchEvent = new TouchEvent(androidEvent, 0.0F);
			} else {
				touchEvent.setAndroidEvent(androidEvent, 0.0F);
			}
			Rect rect = new Rect();
			androidView.getDrawingRect(rect);
			// Points outside the view's drawing rect mark the event cancelled before the listener
			// sees it.
			if (!rect.contains(touchEvent.getX(), touchEvent.getY())) {
				touchEvent.cancelled = true;
			}
			consumed = this.touchListener.onTouchEvent(this, touchEvent);
		}
		// False without a listener, so Android continues its default handling.
		return consumed;
	}
	/**
	 * Set the view background
	 * 
	 * @param background
	 *            The view background resource identifier
	 * @throws CrossThreadException
	 *             Thrown if this method is called from outside the application
	 *             main thread.
	 */
	public void setBackground(int background) throws CrossThreadException {
		setBackground(ResManager.getBackground(background));
	}

	/**
	 * Set the view background
	 * 
	 * @param background
	 *            The view background
	 */
	public void setBackground(Background background) {
		checkUiThread();
		// Each fill setter clears the other two sources, so buildBackground sees only one.
		this.backgroundImage = null;
		this.backgroundColor = null;
		this.background = background;
		refreshBackground();
	}
	/**
	 * Set the view background color
	 * 
	 * @param backgroundColor
	 *            The view background color.
	 */
	public void setBackgroundColor(Color backgroundColor) {
		checkUiThread();
		this.backgroundColor = backgroundColor;
		this.backgroundImage = null;
		this.background = null;
		refreshBackground();
	}

	public void setBackgroundImage(int id) {
		setBackgroundImage(ResManager.getImage(id));
	}
	/**
	 * Set the view background image
	 * 
	 * @param backgroundImage
	 *            The view background image.
	 */
	public void setBackgroundImage(Image backgroundImage) {
		checkUiThread();
		this.backgroundImage = backgroundImage;
		this.backgroundColor = null;
		this.background = null;
		refreshBackground();
	}

	public void setBorderColor(Color color) {
		checkUiThread();
		this.borderColor = color;
		refreshBackground();
	}

	public void setBorderWidth(int width) {
		checkUiThread();
		this.borderWidth = width;
		refreshBackground();
	}

	/**
	 * Set a click listener to this view.
	 * 
	 * @param clickListener
	 *            The click listener, or null to remove any click listener that
	 *            can be set.
	 */
	public void setClickListener(final ClickListener clickListener) {
		// Null removes the Android click listener.
		if (clickListener == null) {
			this.androidView.setOnClickListener(null);
		} else {
			// The listener receives this wrapper, not the Android view.
			final View thisView = this;
			this.androidView
					.setOnClickListener(new android.view.View.OnClickListener() {
						@Override
						public final void onClick(android.view.View v) {
							clickListener.onClick(thisView);
						}
					});
		}
	}
	public void setClickable(boolean clickable) {
		checkUiThread();
		androidView.setClickable(clickable);
	}
	/**
	 * Set or reset the rounded corners
	 * 
	 * @param radius
	 *            The corner border radius.
	 */
	public void setCornerRadius(int radius) {
		checkUiThread();
		// Converted to pixels here, so buildBackground works in pixels throughout.
		this.cornerRadius = Density.toPixels(radius);
		refreshBackground();
	}
	/**
	 * Set whether the view can take focus
	 * 
	 * @param focus
	 *            The focusable value
	 */
	public void setFocusable(boolean focus) {
		checkUiThread();
		this.androidView.setFocusable(focus);
	}

	/**
	 * Set the height of the view. Negative values are ignored.
	 * 
	 * @param h
	 *            The height
	 */
	public void setHeight(int h) {
		checkUiThread();
		// Negative values are ignored. 0 is stored but treated as unset when layout params are
		// built.
		if (h >= 0) {
			this.height = h;
			updateLayoutParams();
		}
	}

	/**
	 * @param id
	 */
	public void setId(int id) {
		this.setInternalId(id);
	}
	/**
	 * Installs a background built from the current fields. The argument only decides, when
	 * non-null, that unset paddings become 0 and are reapplied.
	 */
	protected void setInternalBackgroundDrawable(Drawable backgroundDrawable) {
		this.androidView.setBackgroundDrawable(buildBackground());
		if (backgroundDrawable != null) {
			if (this.paddingLeft < 0) {
				this.paddingLeft = 0;
			}
			if (this.paddingRight < 0) {
				this.paddingRight = 0;
			}
			if (this.paddingTop < 0) {
				this.paddingTop = 0;
			}
			if (this.paddingBottom < 0) {
				this.paddingBottom = 0;
			}
			applyPadding();
		}
	}

	public void setInternalId(int id) {
		checkUiThread();
		this.androidView.setId(id);
	}

	/**
	 * Set the alignment of the view.
	 * 
	 * @param alignment
	 *            The alignment of the view.
	 */
	public void setLayoutAlignment(int alignment) {
		checkUiThread();
		this.layoutAlignment = alignment;
		updateLayoutParams();
	}

	/**
	 * Set a uniform margin
	 * 
	 * @param margin
	 */
	public void setMargin(int margin) {
		setMargin(margin, margin, margin, margin);
	}
	/**
	 * Set the margin
	 * 
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public void setMargin(int left, int top, int right, int bottom) {
		checkUiThread();
		this.marginLeft = left;
		this.marginTop = top;
		this.marginRight = right;
		this.marginBottom = bottom;
		updateLayoutParams();
	}

	/**
	 * @param marginBottom
	 *            the bottom margin to set
	 */
	public void setMarginBottom(int marginBottom) {
		checkUiThread();
		this.marginBottom = marginBottom;
		updateLayoutParams();
	}

	/**
	 * @param left
	 *            the left margin to set
	 */
	public void setMarginLeft(int left) {
		checkUiThread();
		this.marginLeft = left;
		updateLayoutParams();
	}

	/**
	 * @param right
	 *            the right margin to set
	 */
	public void setMarginRight(int right) {
		checkUiThread();
		this.marginRight = right;
		updateLayoutParams();
	}

	/**
	 * @param top
	 *            the top margin to set
	 */
	public void setMarginTop(int top) {
		checkUiThread();
		this.marginTop = top;
		updateLayoutParams();
	}
	/**
	 * Set the padding
	 * 
	 * @param padding
	 *            The padding value
	 */
	public void setPadding(int padding) {
		setPadding(padding, padding, padding, padding);
	}
	public void setPadding(int left, int top, int right, int bottom) {
		checkUiThread();
		this.paddingLeft = left;
		this.paddingTop = top;
		this.paddingRight = right;
		this.paddingBottom = bottom;
		applyPadding();
	}
	/**
	 * Set the padding bottom
	 * 
	 * @param bottom
	 *            The padding bottom value
	 */
	public void setPaddingBottom(int bottom) {
		checkUiThread();
		this.paddingBottom = bottom;
		applyPadding();
	}

	/**
	 * Set the padding left
	 * 
	 * @param left
	 *            The padding left value
	 */
	public void setPaddingLeft(int left) {
		checkUiThread();
		this.paddingLeft = left;
		applyPadding();
	}

	/**
	 * Set the padding right
	 * 
	 * @param right
	 *            The padding right value
	 */
	public void setPaddingRight(int right) {
		checkUiThread();
		this.paddingRight = right;
		applyPadding();
	}

	/**
	 * Set the padding top
	 * 
	 * @param top
	 *            The padding top value
	 */
	public void setPaddingTop(int top) {
		checkUiThread();
		this.paddingTop = top;
		applyPadding();
	}

	/**
	 * Set both Width and Height of the view
	 * 
	 * @param w
	 *            Width
	 * @param h
	 *            Height
	 */
	public void setSize(int w, int h) {
		checkUiThread();
		// Both values must be non-negative, or neither is changed.
		if (h >= 0 && w >= 0) {
			this.height = h;
			this.width = w;
			updateLayoutParams();
		}
	}

	/**
	 * Set the horizontal stretch mode of the view
	 * 
	 * @param stretchHorizontalMode
	 *            The horizontal stretch mode of the view.
	 */
	public void setStretchHorizontalMode(int stretchHorizontalMode) {
		checkUiThread();
		this.contentStretchWidth = stretchHorizontalMode;
		updateLayoutParams();
	}

	/**
	 * Set the stretching mode of the view on both axes.
	 * 
	 * @param stretchHorizontal
	 *            horizontal stretching
	 * @param stretchVertical
	 *            vertical stretching
	 */
	public void setStretchMode(int stretchHorizontal, int stretchVertical) {
		checkUiThread();
		this.contentStretchWidth = stretchHorizontal;
		this.contentStretchHeight = stretchVertical;
		updateLayoutParams();
	}

	/**
	 * Set the vertical stretch mode of the view
	 * 
	 * @param stretchVerticalMode
	 *            The vertical stretch mode of the view.
	 */
	public void setStretchVerticalMode(int stretchVerticalMode) {
		checkUiThread();
		this.contentStretchHeight = stretchVerticalMode;
		updateLayoutParams();
	}

	/**
	 * Set a touch listener to this view.
	 * 
	 * @param touchListener
	 *            The touch listener, or null to remove any touch listener that
	 *            can be set.
	 */
	public void setTouchListener(TouchListener touchListener) {
		// This wrapper is registered only while a listener exists, so no touch events are
		// intercepted otherwise.
		if (touchListener != null) {
			this.androidView.setOnTouchListener(this);
		} else {
			this.androidView.setOnTouchListener(null);
		}
		this.touchListener = touchListener;
	}

	/**
	 * Set whether the view is visible or not. A hidden view takes no space in
	 * its parent.
	 * 
	 * @param visibility
	 *            The view visibility.
	 */
	public void setVisible(boolean visibility) {
		checkUiThread();
		this.androidView
				.setVisibility(visibility ? android.view.View.VISIBLE
						: android.view.View.GONE);
	}

	/**
	 * Set the width of the view
	 * 
	 * @param w
	 */
	public void setWidth(int w) {
		checkUiThread();
		if (w >= 0) {
			this.width = w;
			updateLayoutParams();
		}
	}

	public final void updateLayoutParams() {
		// Replaces the Android view's layout params on every call.
		this.androidView.setLayoutParams(LayoutParamUtils.toLayoutParams(this));
	}
	private void refreshBackground() {
		setInternalBackgroundDrawable(buildBackground());
		// Padding is applied again because installing a background drawable can reset the view's
		// padding.
		applyPadding();
	}
}
