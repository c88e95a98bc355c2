package com.evradex.ui.android;

import android.content.Context;
import android.util.AttributeSet;

import com.evradex.ui.ScrollView;
import com.evradex.ui.listeners.ScrollListener;

/**
 * The Android scroll view behind {@link ScrollView}; it reports its scroll changes to the
 * framework listener.
 */
public class NativeScrollView extends android.widget.ScrollView {

	private ScrollView scrollView;
	private ScrollListener scrollListener;

	public NativeScrollView(Context context) {
		super(context);
	}

	public NativeScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollListener(ScrollView scrollView, ScrollListener listener) {
		this.scrollView = scrollView;
		this.scrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null)
			scrollListener.onScrollChanged(scrollView, oldl, oldt, l, t);
	}
}
