/*
 * Turns a framework View's size, margins, alignment and layout coefficient into Android layout
 * parameters for its native container. applyLayoutParams sets width and height, then margins,
 * gravity and weight according to the exact class of the params object. The to… helpers pick or
 * build that object first, while grid and list helpers only rewrap existing params.
 */
package com.evradex.ui;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.evradex.graphics.Density;

public class LayoutParamUtils {

	private static ViewGroup.LayoutParams applyLayoutParams(View view, ViewGroup.LayoutParams lp) {

		int height, width;
		int leftMargin, topMargin, bottomMargin, rightMargin;

		height = View.toLayoutParamHeight(view);
		width = View.toLayoutParamWidth(view);
		leftMargin = Density.toPixels(view.getMarginLeft());
		topMargin = Density.toPixels(view.getMarginTop());
		bottomMargin = Density.toPixels(view.getMarginBottom());
		rightMargin = Density.toPixels(view.getMarginRight());

		// The parent is read from the native view, so weight is set only once the child is
		// attached; Layout.addView adds the view before setting params.
		ViewParent parent = view.androidView.getParent();
		// Children of any parent other than a native LinearLayout are treated as vertical
		boolean linearLayoutVerticalChild = true;
		if (parent != null && parent.getClass() == android.widget.LinearLayout.class) {
			android.widget.LinearLayout nativeLinearLayout = (android.widget.LinearLayout) parent;
			linearLayoutVerticalChild = nativeLinearLayout.getOrientation() == android.widget.LinearLayout.VERTICAL;
		}

		lp.width = width;
		lp.height = height;

		// Branches match the exact params class, so a subclass, or plain ViewGroup params, gets
		// only width and height.
		if (android.widget.RelativeLayout.LayoutParams.class == lp.getClass()) {
			((android.widget.RelativeLayout.LayoutParams) lp).setMargins(leftMargin, topMargin, rightMargin,
					bottomMargin);
		} else if (android.widget.LinearLayout.LayoutParams.class == lp.getClass()) {
			android.widget.LinearLayout.LayoutParams linearLayoutParams = (android.widget.LinearLayout.LayoutParams) lp;
			linearLayoutParams.gravity = View.toGravity(view.layoutAlignment);
			linearLayoutParams.weight = 0;
			if (parent != null) {
				// Weight applies only along the main axis when that side fills the parent. In a
				// vertical parent, a FILL_PARENT height with coefficient 1 gives weight 1, and a
				// wrapped height gives 0.
				if (linearLayoutVerticalChild) {
					linearLayoutParams.weight = height == android.widget.LinearLayout.LayoutParams.FILL_PARENT ? view.layoutCoefficient
							: 0;
				} else {
					linearLayoutParams.weight = width == android.widget.LinearLayout.LayoutParams.FILL_PARENT ? view.layoutCoefficient
							: 0;
				}
			}
			linearLayoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
		} else if (android.widget.TableLayout.LayoutParams.class == lp.getClass()) {
			android.widget.TableLayout.LayoutParams tableLayoutParams = (android.widget.TableLayout.LayoutParams) lp;
			tableLayoutParams.gravity = View.toGravity(view.layoutAlignment);
			// Table params take the coefficient as weight whatever the size, and get no margins.
			tableLayoutParams.weight = view.layoutCoefficient;
		} else if (android.widget.FrameLayout.LayoutParams.class == lp.getClass()) {
			android.widget.FrameLayout.LayoutParams frameLayoutParams = (android.widget.FrameLayout.LayoutParams) lp;
			frameLayoutParams.gravity = View.toGravity(view.layoutAlignment);
			frameLayoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
		}
		return lp;
	}

	static android.widget.LinearLayout.LayoutParams toLinearLayoutParams(View view) {
		ViewGroup.LayoutParams lp = view.androidView.getLayoutParams();
		int height = View.toLayoutParamHeight(view);
		int width = View.toLayoutParamWidth(view);
		if (lp == null)
			lp = new android.widget.LinearLayout.LayoutParams(width, height);
		else
			lp = new android.widget.LinearLayout.LayoutParams(lp);

		return (android.widget.LinearLayout.LayoutParams) applyLayoutParams(view, lp);
	}

	static ViewGroup.LayoutParams toLayoutParams(View view) {
		ViewGroup.LayoutParams lp = view.androidView.getLayoutParams();
		int height = View.toLayoutParamHeight(view);
		int width = View.toLayoutParamWidth(view);
		if (lp == null)
			lp = new ViewGroup.LayoutParams(width, height);

		// Unlike toLinearLayoutParams, existing params are changed in place.
		return applyLayoutParams(view, lp);
	}

	public static android.widget.AbsListView.LayoutParams toGridViewParams(View view) {
		ViewGroup.LayoutParams lp = view.androidView.getLayoutParams();
		// Returns null when the view has no params yet, and the callers then leave the view alone.
		if (lp != null)
			return new android.widget.AbsListView.LayoutParams(lp);
		else
			return null;
	}

	public static android.widget.AbsListView.LayoutParams toListParams(View view) {
		ViewGroup.LayoutParams lp = view.androidView.getLayoutParams();
		if (lp != null)
			return new android.widget.AbsListView.LayoutParams(lp);
		else
			return null;
	}

}
