/*
 * Drives a TabHost whose tabs are each backed by a BaseStackFragment with its own
 * FragmentController. Without a ViewPager, onTabChanged swaps fragments in the container itself;
 * with one, the tab change moves the pager and fragments come from getItem. Tabs are stored by
 * TabHost tag, and each gets an index in addTab order. Every tab switch adds a fresh
 * FragmentWithMenu wrapping this manager, so the options menu follows the current tab through
 * getFragment. Background, font and text-color styling from each TabSpec is reapplied after adds
 * and switches.
 */
package com.evradex.app.tabscreen;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.evradex.app.Controller;
import com.evradex.app.FragmentController;
import com.evradex.app.ScreenActivity;
import com.evradex.app.ScreenFragment;
import com.evradex.app.TabSpec;
import com.evradex.app.fragment.BaseStackFragment;
import com.evradex.app.fragment.FragmentWithMenu;
import com.evradex.app.fragment.FragmentWrap;
import com.evradex.graphics.Background;
import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.ui.android.APILevel8;
import com.evradex.util.DeviceInfo;

import java.util.TreeMap;

public class TabManager extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener, FragmentWrap
{
	private final ScreenActivity activity;

	private final int containerId;

	/**
	 * The tab shown now, null before the first switch. showTab compares it by identity.
	 */
	private TabInfo currentTab;
	
	/**
	 * The single menu-forwarding fragment; it is replaced on every switch.
	 */
	private Fragment menuFragment;
	
	private final TabHost tabHost;
	
	/**
	 * TreeMap orders keys as strings, so "10" comes before "9". Iteration order is therefore not
	 * addTab order, which is why getTab searches by the stored index.
	 */
	private final TreeMap<String, TabInfo> tabs = new TreeMap<String, TabInfo>();

	private ViewPager viewPager;
	
	/**
	 * These flags turn on as soon as any added tab asks for the feature, and they never turn off
	 * again.
	 */
	private boolean customBackground = false;
	
	private boolean customFont = false;
	
	private boolean customTextColor = false;

	public TabManager(final ScreenActivity activity, final TabHost tabHost, final int containerId)
	{
		super(activity.getSupportFragmentManager());
		this.activity = activity;
		this.tabHost = tabHost;
		this.containerId = containerId;
		// Registered here so every tab selection reaches onTabChanged.
		this.tabHost.setOnTabChangedListener(this);
	}

	/**
	 * When use is true, the pager places the fragment, so no transaction is made for the old or
	 * new tab. When use is false, this method hides the old fragment and adds or shows the new one
	 * in containerId. It returns null for an unknown tag.
	 */
	private TabInfo showTab(final String tabId, final boolean use)
	{
		final TabInfo tabInfo = tabs.get(tabId);
		
		// Selecting the tab that is already current does nothing, and no new menu fragment is
		// made.
		if (currentTab != tabInfo) {
			FragmentTransaction ft = null;
			
			if (!use) {
        		ft = activity.getSupportFragmentManager().beginTransaction();
        		if (currentTab != null) {
        			if (currentTab.getFragment() != null) {
						ft.hide(currentTab.getFragment());
						currentTab.doPause();
        			}
        		}
			}

			if (tabInfo != null) {
        		// On the first visit it builds the fragment and controller with the tab id. The
        		// first screen is pushed later, from the fragment's onViewCreated.
        		if (tabInfo.getFragment() == null) {
					final BaseStackFragment fragment = new BaseStackFragment();
					fragment.setViewId(tabInfo.getId());
					final FragmentController ctrl = new FragmentController(activity, tabInfo.getId(), fragment);
					tabInfo.setController(ctrl);
					fragment.setInfo(ctrl, tabInfo.getTabSpec().getScreen(), tabInfo.getTabSpec().getParams());
					tabInfo.setFragment(fragment);
					if (!use) {
						// Tagging with the tab id lets addTab find this fragment again after the
						// activity is re-created.
						ft.add(containerId, tabInfo.getFragment(), tabInfo.getTag());
					}
        		} else {
	        		if (!use) {
						// attach undoes the detach that addTab applies to fragments found after
						// re-creation; show undoes an earlier hide.
						ft.attach(tabInfo.getFragment());
						ft.show(tabInfo.getFragment());
	        		}
        			// Only revisited tabs are resumed by hand; a new fragment starts through its
        			// own lifecycle.
        			tabInfo.doResume();
        		}
			}
			
			// Set before the menu fragment is added, so getFragment already returns the new tab's
			// fragment.
			currentTab = tabInfo;
			if (!use) {
				ft.commit();
			}
			
			// The menu swap uses its own transactions and runs in both modes.
			ft = activity.getSupportFragmentManager().beginTransaction();
			if (menuFragment != null) {
				// The old menu fragment is removed first so only one fragment forwards menu calls.
				ft.remove(menuFragment);
				ft.detach(menuFragment);
				ft.commit();
				ft = activity.getSupportFragmentManager().beginTransaction();
			}

			menuFragment = new FragmentWithMenu(ScreenFragment.generateId(), tabInfo.getId(), this);
			ft.add(containerId, menuFragment);
			ft.commit();
		}

		return tabInfo;
	}

	/**
	 * For each indicator's TextViews it applies the colors of the tab at the same index. With both
	 * colors it uses a selected/unselected list. With only a normal color it sets a plain color.
	 * With only a selected color it keeps the view's current default for the unselected state.
	 */
	private void applyTabTextColors()
	{
		if (customTextColor) {
			for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
				final ViewGroup tv = (ViewGroup) tabHost.getTabWidget().getChildAt(i);
	
				for (int t = 0; t < tv.getChildCount(); t++) {
					if (TextView.class.isInstance(tv.getChildAt(t))) {
						final TextView textView = (TextView) tv.getChildAt(t);
						final TabInfo tab = getTab(i);
						if (tab != null) {
							final Color color = tab.getTabSpec().getFontColor();
							final Color colorSel = tab.getTabSpec().getSelectedFontColor();
							if (color != null && colorSel != null)
							{
								// The first matching state wins, so {-state_selected} catches
								// unselected indicators and {state_selected} catches the selected
								// one.
								textView.setTextColor(new ColorStateList(
										new int[][]{new int[]{-android.R.attr.state_selected},new int[]{android.R.attr.state_selected}},
										new int[]{color.toRGB(),colorSel.toRGB()}));
							}
							else if (color != null)
							{
								textView.setTextColor(color.toRGB());
							}
							else if (colorSel != null)
							{
								textView.setTextColor(new ColorStateList(
										new int[][]{new int[]{-android.R.attr.state_selected},new int[]{android.R.attr.state_selected}},
										new int[]{textView.getTextColors().getDefaultColor(),colorSel.toRGB()}));
							}
						}
					}
				}
			}
		}
	}
	
	private void applyTabAppearance()
	{
		// Clears every indicator background, then paints only the current tab's indicator. The
		// selected color is set first; a drawable from the selected image, or else from the
		// selected Background, then overrides it.
		if (customBackground) {
			for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
				tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(null);
			}
			
			final int idx = tabHost.getCurrentTab();
			final View child = tabHost.getTabWidget().getChildAt(idx);
	
			if (currentTab != null) {
				if (currentTab.getTabSpec().getSelectedBackgroundColor() != null)
				{
					child.setBackgroundColor(currentTab.getTabSpec().getSelectedBackgroundColor().toRGB());
				}
				
				Drawable drawable = currentTab.getTabSpec().getSelectedBackgroundImage();
				if (drawable == null)
				{
					final Background background = currentTab.getTabSpec().getSelectedBackground();
					if (background != null)
					{
						drawable = background.androidBackground;
					}
				}

				if (child != null && drawable != null) {
					child.setBackgroundDrawable(drawable);
				}
			}
		}

		if (customFont) {
			// -1 when no tab is current, so no indicator gets the selected font.
			final int idx = (currentTab != null) ? tabHost.getCurrentTab() : -1;
	
			for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
				final ViewGroup tv = (ViewGroup) tabHost.getTabWidget().getChildAt(i);
	
				for (int t = 0; t < tv.getChildCount(); t++) {
					if (TextView.class.isInstance(tv.getChildAt(t))) {
						final TextView textView = (TextView) tv.getChildAt(t);
						final TabInfo tab = getTab(i);
						if (tab != null) {
							final Font font = tab.getTabSpec().getFont();
							if (font != null) {
								textView.setTypeface(font.mAndroidTypeFace, font.getStyle());
								textView.setTextSize( font.getSize() );
							} else {
								// Tabs without a font are reset to the default, so a selected font
								// set on an earlier pass does not remain.
								textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
							}
							// Applied after the base font so it overrides it for the current tab
							// only.
							if (idx == i) {
								final Font fontSel = tab.getTabSpec().getSelectedFont();
								if (fontSel != null) {
									textView.setTypeface(fontSel.mAndroidTypeFace, fontSel.getStyle());
									textView.setTextSize( fontSel.getSize() );
								}
							}
						}
					}
				}
			}
		}
	}
	
	public void addTab(final TabSpec tabSpec)
	{
		// One generated id serves as the TabHost tag, TabInfo id, fragment tag and controller id.
		final int id = ScreenFragment.generateId();
		final TabHost.TabSpec spec = tabHost.newTabSpec(""+id);
		
		if (!customBackground) {
			customBackground = tabSpec.isCustomBackGround();
		}

		if (!customFont) {
			customFont = tabSpec.isCustomFont();
		}
		
		if (!customTextColor) {
			customTextColor = tabSpec.isCustomTextColor();
		}

		if (tabSpec.getSelectedBackgroundImage() != null) {
			if (DeviceInfo.getOSVersion() >= 8) {
				// At OS version 8 or above, the tab strip is turned off whenever a tab has a
				// selected background image.
				APILevel8.tabWidgetSetStripEnable(tabHost.getTabWidget(),false);
			}
		}
		
		final TabHost.TabSpec rv;
		
		if (tabSpec.getIcon() != null) {
			if (tabSpec.getSelectedIcon() != null) {
                StateListDrawable drawable = new StateListDrawable();
                drawable.addState(new int[]{-android.R.attr.state_selected}, tabSpec.getIcon());
				drawable.addState(new int[]{android.R.attr.state_selected}, tabSpec.getSelectedIcon());
                rv = spec.setIndicator(tabSpec.getText(), drawable);
			} else {
				rv = spec.setIndicator(tabSpec.getText(), tabSpec.getIcon());
			}
		} else {
			rv = spec.setIndicator(tabSpec.getText());
		}

		// -1 means the tab has no params; otherwise the Bundle carries only the id under which the
		// controller stored them.
		int paramsId = -1;
		
		if (tabSpec.getParams() != null) {
			paramsId = Controller.sharedInstance.insertScreenParams(tabSpec.getParams());
		}
		
		rv.setContent(new EmptyTabFactory(activity));
		
		final Bundle bnd = new Bundle();
		bnd.putString("screenName", tabSpec.getScreen().getName());
		
		if (paramsId != -1) {
			bnd.putInt("params.id", paramsId);
		}
		
		bnd.putBoolean("isUseFragment", true);

		// The index is tabs.size() before the insert, so tabs get 0, 1, 2 and so on in addTab
		// order.
		TabInfo newTab = new TabInfo(tabs.size(), tabSpec, id);
		// After re-creation the fragment manager may already hold this tab's fragment. It is
		// reused, detached so it stays hidden until shown, and given a new controller.
		newTab.setFragment(activity.getSupportFragmentManager().findFragmentByTag(newTab.getTag()));
		if (newTab.getFragment() != null) {
			if (!newTab.getFragment().isDetached()) {
				final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
				ft.detach(newTab.getFragment());
				ft.commit();
			}
			
			newTab.setController(new FragmentController(activity, newTab.getId(), newTab.getFragment()));
		}
		
		// rv.getTag() is ""+id, the same string as newTab.getTag().
		tabs.put(rv.getTag(), newTab);
		
		tabHost.addTab(rv);
		// Styling is reapplied after each add so the new indicator picks up any flag this spec
		// turned on.
		applyTabAppearance();
		applyTabTextColors();
		
		if (viewPager != null) {
			// Tells the pager the count has grown.
			notifyDataSetChanged();
		}

	}

	@Override
	public int getCount()
	{
		return tabs.size();
	}
	
	public TabInfo getCurrentTab()
	{
		return currentTab;
	}
	
	@Override
	public Fragment getFragment()
	{
		return getCurrentTab().getFragment();
	}

	@Override
	public Fragment getItem(int position)
	{
		// Goes through showTab with use true, so fragment creation is shared with tab mode and
		// currentTab moves to that position.
		final TabInfo info = showTab(getTab(position).getTag(), true);
		return info != null ? info.getFragment() : null;
	}

	public TabInfo getTab(final int index)
	{
		TabInfo rv = null;

		// A linear search by stored index, because the map is keyed by tag.
		for (final String key : tabs.keySet()) {
			final TabInfo info = tabs.get(key);
			if (info.getIndex() == index) {
				rv = info;
				break;
			}
		}

		return rv;
	}

	public void onBackPressed()
	{
		if (currentTab != null) {
			currentTab.popScreen();
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
	}

	@Override
	public void onPageSelected(int arg0)
	{
        // Block descendant focus while switching the tab, then restore it
        TabWidget widget = tabHost.getTabWidget();
        // The widget's own focusability is saved so it can be restored once the tab has been
        // switched.
        int oldFocusability = widget.getDescendantFocusability();
        widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        tabHost.setCurrentTab(arg0);
        widget.setDescendantFocusability(oldFocusability);
	}

	@Override
	public void onTabChanged(final String tabId)
	{
        // With a pager, the pager supplies fragments through getItem; without one, showTab runs
        // the fragment transactions itself.
        if (viewPager != null) {
            int pos = tabHost.getCurrentTab();
            viewPager.setCurrentItem(pos);
        } else {
            showTab(tabId, false);
        }
		
		// Runs after the switch so tabHost.getCurrentTab() already gives the new selection.
		applyTabAppearance();
	}

}
