/*
 * Invisible placeholder fragment whose only job is to receive options-menu callbacks and pass them
 * to whatever fragment its FragmentWrap returns. TabManager adds a new one on each tab switch with
 * itself as the wrap. Its menu therefore follows the current tab's fragment.
 */
package com.evradex.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FragmentWithMenu extends Fragment
{
	/**
	 * View.NO_ID when the fragment is re-created through the no-argument constructor.
	 */
	private final int viewId;
	
	private FragmentWrap wrap;
	
	private int fragmentNumber;

	/**
	 * The fragment manager re-creates the fragment with this constructor after the activity is
	 * re-created; without a wrap it forwards no menu.
	 */
	public FragmentWithMenu()
	{
		this(android.view.View.NO_ID, 0, null);
	}

	public FragmentWithMenu(final int viewId, final int number, final FragmentWrap wrap)
	{
		super();
		this.viewId = viewId;
		fragmentNumber = number;
		this.wrap = wrap;
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		
		if (wrap != null) {
			// Asks the wrap for its fragment on every call rather than keeping one, so the menu
			// reflects whichever fragment the wrap returns at that moment.
			wrap.getFragment().onCreateOptionsMenu(menu, inflater);
		}
	}

	@Override
	public void onPrepareOptionsMenu(final Menu menu)
	{
		super.onPrepareOptionsMenu(menu);
		if (wrap != null) {
			wrap.getFragment().onPrepareOptionsMenu(menu);
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// Android calls the two menu methods above only after setHasOptionsMenu(true), so without
		// this line nothing would be forwarded.
		setHasOptionsMenu(true);
		
		final FrameLayout fl = new FrameLayout(getActivity());
		final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		fl.setLayoutParams(params);
		fl.setId(viewId);
		// TabManager passes the tab id as the number, so the tag names the tab this menu belongs
		// to.
		fl.setTag("NeoMADFragmentWithMenu"+fragmentNumber);
		// GONE keeps this empty view from taking space over the tab content in the shared
		// container.
		fl.setVisibility(View.GONE);
		
		return fl;
	}
}
