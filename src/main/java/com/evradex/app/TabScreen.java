package com.evradex.app;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.evradex.app.tabscreen.TabManager;
import com.evradex.internal.DataResManager;

/**
 * Define a screen that display navigation using tabs.<br>
 * 
 * The content is inflated from the "neomad_layout_tab_screen" layout resource.<br>
 * 
 * <h4>Restrictions</h4>
 * 
 * The view ids must matched exactly this values otherwise the screen could not be 
 * displayed :
 * 
 * <ul>
 * <li>TabHost id must be "@android:id/tabhost"
 * <li>TabWidget id must be "@android:id/tabs"
 * <li>FrameLayout id must be "@android:id/tabcontent"
 * </ul>
 */
public abstract class TabScreen extends Screen
{
    /**
     * The layout is looked up by name once per class load. If it is missing, every TabScreen fails
     * to inflate.
     */
    private static final int tabLayoutResId = DataResManager.getRSubClassField("layout", "neomad_layout_tab_screen");
    /**
     * pagerId is static and shared by all TabScreen instances, while contentId is drawn anew in
     * each doCreate.
     */
    private static final int pagerId = ScreenFragment.generateId();
    private int contentId;
    private TabHost tabHost;
    private TabManager tabManager;
    private ViewPager viewPager;
    private int tabCount = 0;
    private TabSpec customTabSpec;

    /**
     * Add a screen to the tab screen.
     * @param tabSpec
     * 			The tab specification.
     */
    protected void addTab(TabSpec tabSpec)
    {
	// The custom bar spec only fills fields the given spec left null, so values set on tabSpec
	// take precedence.
	if (customTabSpec != null) {
	    tabSpec.combineWithTabSpec(customTabSpec);
	}

	this.tabManager.addTab(tabSpec);
	this.tabCount ++;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState) {
	this.contentId = ScreenFragment.generateId();

	// The layout root must be a TabHost whose first child is a RelativeLayout. Otherwise the casts
	// throw ClassCastException.
	TabHost view = (TabHost) View.inflate(this.getActivity(), tabLayoutResId, null);
	ViewPager pager = new ViewPager(this.getActivity());
	// The pager is added hidden, with zero height, below the tab widget.
	pager.setVisibility(View.GONE);
	pager.setId(pagerId);
	((RelativeLayout)view.getChildAt(0)).addView(pager); 
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
	lp.addRule(RelativeLayout.BELOW, android.R.id.tabs);
	pager.setLayoutParams(lp);
	this.mScreenContainer.setContentView(view);

	tabHost = (TabHost) view.findViewById(android.R.id.tabhost);

	// setup must run before any tab is added, because this TabHost is not hosted by a TabActivity.
	tabHost.setup();

	View tabContent = view.findViewById(android.R.id.tabcontent);
	// After this change the content frame is found only by contentId, which TabManager and
	// setTabBarPosition rely on.
	tabContent.setId(this.contentId);
	this.tabManager = new TabManager(this.getActivity(), this.tabHost, contentId);

	super.doCreate(savedInstanceState);

	if (savedInstanceState != null)
	{
	    // The key must match the one written in onSaveInstanceState. The tabs exist only once
	    // the screen's onCreate has added them, under new tags, so the tab is found by its index.
	    tabHost.setCurrentTab(savedInstanceState.getInt("neomad_current_tab"));
	}

	if(tabHost.getCurrentTab() == 0)
	    tabHost.setCurrentTab(0);
    }

    /**
     * Get the tabhost of this screen. The tabhost is used to modify the tabs such as style
     * alignement, etc...
     * 
     * @return The screen tabhost.
     */
    public TabHost getTabHost()
    {
	return tabHost;
    }


    /**
     * Called when back is pressed; forwards it to the tab manager.
     */
    @Override
    public void onBackPressed()
    {
	this.tabManager.onBackPressed();
    }

    /**
     * Saves the current tab in the screen state.
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
	super.onSaveInstanceState(outState);
	outState.putInt("neomad_current_tab", this.tabHost.getCurrentTab());
    }

    /**
     * Apply a custom tab style for your project.
     * 
     * Warning : The CUSTOM_BAR specification must be called before any addTab call.
     * 
     * @param customTabBar
     * 					The tab bar style to apply.
     */
    protected void setCustomTabBar(CustomTabBar customTabBar)
    {
	// The custom spec is merged only inside addTab, so tabs added before this call would never
	// receive it.
	if(this.tabCount > 0)
	    throw new IllegalStateException("setCustomTabBar method must be called before " +
		    "addTab methods.");

	// Only one background is applied: a color wins over an image, and an image wins over a
	// Background.
	if(customTabBar.getBackgroundColor() != null)
	    this.getTabHost().getTabWidget().setBackgroundColor(customTabBar.getBackgroundColor().toRGB());
	else if(customTabBar.getBackgroundImage() != null)
	    this.getTabHost().getTabWidget().setBackgroundDrawable(customTabBar.getBackgroundImage());
	else if(customTabBar.getBackground() != null)
	    this.getTabHost().getTabWidget().setBackgroundDrawable(customTabBar.getBackground().androidBackground);
	this.customTabSpec = customTabBar.getCustomTabSpec();
    }

    /**
     * Set the tab bar position, on top or on bottom of the screen.
     * 
     * @param position
     * 				The tab bar position.
     */
    protected void setTabBarPosition(int position) throws IllegalArgumentException
    {
	// 16 means top and 32 means bottom. Every other value is rejected before any layout change.
	if(position != 16 && position != 32)
	    throw new IllegalArgumentException("Only TOP and BOTTOM positions are permitted");

	TabWidget tabWidget = (TabWidget) this.tabHost.findViewById(android.R.id.tabs);
	FrameLayout contentTab = (FrameLayout) this.tabHost.findViewById(this.contentId);
	int layoutVisibility = 0;
	
	int relativeLayout = 0;

	// At the top, the widget is pinned to the parent top and the content sits below it. At the
	// bottom, the widget is pinned to the parent bottom and the content sits above it.
	if(position == 16) // TOP
	{
	    layoutVisibility = RelativeLayout.BELOW;
	    relativeLayout = RelativeLayout.ALIGN_PARENT_TOP;
	}
	else if(position == 32) // BOTTOM
	{
	    layoutVisibility = RelativeLayout.ABOVE;
	    relativeLayout = RelativeLayout.ALIGN_PARENT_BOTTOM;
	}

	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	lp.addRule(relativeLayout);
	tabWidget.setLayoutParams(lp);

	RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	layout.addRule(layoutVisibility, android.R.id.tabs);
	contentTab.setLayoutParams(layout);

	if (viewPager != null) {
	    layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	    layout.addRule(layoutVisibility, android.R.id.tabs);
	    viewPager.setLayoutParams(layout);
	    viewPager.setVisibility(View.VISIBLE);
	    contentTab.setVisibility(View.GONE);
	}
    }
}
