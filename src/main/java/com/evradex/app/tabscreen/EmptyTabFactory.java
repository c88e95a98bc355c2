package com.evradex.app.tabscreen;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Gives each tab an empty content view: the screens of the tabs are shown by the view pager.
 */
public class EmptyTabFactory implements TabHost.TabContentFactory {

	private final Context context;

	public EmptyTabFactory(Context context) {
		this.context = context;
	}

	@Override
	public View createTabContent(String tag) {
		View view = new View(context);
		view.setMinimumWidth(0);
		view.setMinimumHeight(0);
		return view;
	}
}
