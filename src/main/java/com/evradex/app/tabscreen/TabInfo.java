/*
 * Per-tab state for TabManager. The index, spec and id are fixed at construction; the fragment and
 * FragmentController are filled in later. doPause and doResume pass lifecycle events first to the
 * controller's current screen, then to the fragment. popScreen passes back navigation to the
 * controller.
 */
package com.evradex.app.tabscreen;

import android.support.v4.app.Fragment;

import com.evradex.app.FragmentController;
import com.evradex.app.Screen;
import com.evradex.app.TabSpec;

public class TabInfo
{
	private Fragment fragment;

	private FragmentController controller;
	
	/**
	 * Position in addTab order; TabManager.getTab(int) uses it to map pager positions to tabs.
	 */
	private int index;

	private final TabSpec tabSpec;

	private final int tabId;

	TabInfo(final int index, final TabSpec spec, final int tabId)
	{
		this.index = index;
		tabSpec = spec;
		this.tabId = tabId;
	}

	public void doPause()
	{
		if (controller != null) {
			final Screen screen = controller.getCurrent();
			if (screen != null) {
				screen.doPause();
			}
		}

		if (fragment != null) {
			// Called directly because hiding a fragment does not pause it.
			fragment.onPause();
		}

	}

	public void doResume()
	{
		if (controller != null) {
			final Screen screen = controller.getCurrent();
			if (screen != null) {
				screen.doResume();
			}
		}

		if (fragment != null) {
			fragment.onResume();
		}
	}

	public Fragment getFragment()
	{
		return fragment;
	}

	public int getId()
	{
		return tabId;
	}
	
	public int getIndex()
	{
		return index;
	}

	public TabSpec getTabSpec()
	{
		return tabSpec;
	}

	public String getTag()
	{
		// For example id 7 gives "7". This string is the fragment tag TabManager looks up and the
		// key it stores the tab under.
		return "" + tabId;
	}

	public void popScreen()
	{
		if (controller != null) {
			controller.popScreen();
		}
	}
	
	public void setController(final FragmentController controller)
	{
		this.controller = controller;
	}

	public void setFragment(final Fragment fragment)
	{
		this.fragment = fragment;
	}
}
