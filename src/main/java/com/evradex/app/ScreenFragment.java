/*
 * Hosts a Screen inside a support fragment. On its first call, onCreateView reads the screen class
 * name and options from the fragment arguments, instantiates the screen, attaches it to this
 * container and runs its doCreate. On later calls it moves the existing content into a fresh
 * layout instead. Lifecycle callbacks (pause, resume, destroy) and menu callbacks are forwarded to
 * the screen. Every appearance setter delegates to the properties object built in onCreate, so
 * onCreate must run before any of them. The update methods apply the resulting changes to the
 * activity window or to the content layout.
 */
package com.evradex.app;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AndroidRuntimeException;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.evradex.graphics.Background;
import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.graphics.Image;
import com.evradex.ui.menu.Menu;

/**
 * Fragment that hosts a {@link Screen}.
 */
public class ScreenFragment extends Fragment implements ScreenContainer {
    
    /**
     * Shared counter for generateId; TabScreen draws its pager and tab-content view ids from it,
     * and each call returns the next value.
     */
    private static int idCounter = 0x00200000;

    /**
     * Outer view returned by onCreateView; a new instance is built on every call, and
     * setContentView keeps at most one child in it.
     */
    private LinearLayout contentLayout;
    private Screen screen;
    /**
     * Wrapper menu, built at most once and kept only when the screen added items; while it is
     * null, item selections are not forwarded to the screen.
     */
    private Menu menu;
    /**
     * Set through setFragmentController; it becomes the screen's controller for tab screens and
     * must be set before onPrepareOptionsMenu runs, which dereferences it.
     */
    private FragmentController fragmentController;
    private ScreenResultListener resultListener;
    private AppCompProperties properties;

    /**
     * Walks from this fragment up through its parents and stops at the first hidden one. Example:
     * if this fragment is visible and its parent is hidden, the loop runs twice and returns true.
     */
    private boolean isHiddenInAncestors() {
	boolean hidden = false;
	Fragment f = this;
	while (f != null && !hidden) {
	    hidden = f.isHidden();
	    f = f.getParentFragment();
	}
	return hidden;
    }

    /**
     * Synchronized, so two concurrent callers never receive the same id.
     */
    public static synchronized int generateId() {
	return idCounter++;
    }

    @Override
    public void finish() {
	getActivity().finish();
    }

    @Override
    public AppComponent getParentOrRootComponent() {
	return getScreenActivity();
    }

    @Override
    public AppCompProperties getProperties() {
	return properties;
    }

    public Screen getScreen() {
	return screen;
    }

    @Override
    public ScreenActivity getScreenActivity() {
	// The cast fails with ClassCastException if the hosting activity is not a ScreenActivity.
	return (ScreenActivity) getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
	super.onActivityCreated(savedInstanceState);
    }

    /**
     * Creates the properties object that every set method below forwards to; until onCreate has
     * run, those setters throw NullPointerException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
	// Call component property
	properties = new ComponentProperties(this, this);
	super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater) {
	// The menu is built once per fragment. If the screen adds nothing, this.menu stays null and
	// the next call asks the screen again.
	if (this.screen != null && this.menu == null) {
	    final Menu neomadMenu = new Menu(this.getActivity(), menu);
	    neomadMenu.setActionItemsEnabled(false);
	    this.screen.doMenuCreate(neomadMenu);
	    neomadMenu.setActionItemsEnabled(true);
	    if (!neomadMenu.isEmpty()) {
		this.menu = neomadMenu;
	    }
	}

	super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	View content = null;
	// When the screen already exists, the view is being recreated: its content child is detached
	// from the old layout first, because Android refuses to add a view that still has a parent.
	if (this.screen != null) {
	    content = this.contentLayout.getChildAt(0);
	    this.contentLayout.removeView(content);
	}

	this.contentLayout = new LinearLayout(this.getActivity());	
	this.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	if (this.screen == null) {
	    // Initialize the content view from masking view
	    this.setContentView(new View(this.getActivity()));

	    // Arguments: "screenName" is a fully qualified class name, "isUseFragment" selects the
	    // controller, and "params.id" of -1 means no params. For example, an id of 5 yields
	    // controller.extractScreenParams(5).
	    final Bundle extras = this.getArguments();
	    if (extras != null) {
		final String name = extras.getString("screenName");
		final boolean isTabScreen = extras.getBoolean("isUseFragment", false);
		final int id = extras.getInt("params.id", -1);
		final Controller controller = Controller.sharedInstance;
		final ScreenParams params = id != -1 ? controller.extractScreenParams(id) : null;

		try {
		    // Create the screen
		    final Class<?> screenToStart = Class.forName(name);
		    // newInstance needs an accessible no-argument constructor. A ClassNotFoundException
		    // from forName, or a null name, is caught by the outer catch.
		    try {
			this.screen = (Screen) screenToStart.newInstance();
			// Tab screens are driven by this fragment's controller; every other screen gets the
			// shared controller.
			if (isTabScreen) this.screen.controller = this.fragmentController;
			else this.screen.controller = Controller.sharedInstance;
		    } catch (ClassCastException e) {
			throw new Exception(screenToStart.getName() + " is not a subclass of " + Screen.class.getName());
		    }

		    // Initialize the screen
		    this.screen.setScreenContainer(this);
		    // Without an id, the screen keeps whatever screenParams it already had.
		    if (params != null) this.screen.screenParams = params;

		    // Do create the screen
		    this.screen.doCreate(savedInstanceState);
		    // The options menu is enabled only after doCreate returns normally.
		    this.setHasOptionsMenu(true);

		} catch (Exception e) {
		    // A failure is reported, and the empty layout is still returned. If it happened after
		    // instantiation, this.screen stays set, so later callbacks still reach it.
		    e.printStackTrace();
		    controller.showError(e);
		}
	    }
	} else if (content != null){
	    this.setContentView(content);
	}
	// we intercept all touch events to prevent propagate it to parent fragments
	contentLayout.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			    return true;
			}
		    });
	return contentLayout;
    }

    @Override
    public void onDestroy() {
	super.onDestroy();

	// The result is read after doDestroy, so a result set during doDestroy is still delivered to
	// the listener.
	if (this.screen != null) {
	    this.screen.doDestroy();
	    if (this.resultListener != null && this.screen.result != null) {
		this.resultListener.onScreenResult(this.screen.result);
	    }
	}
    }

    @Override
    public void onDestroyView() {
	super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	// this.menu is only ever built while a screen exists, so this.screen is non-null inside this
	// branch. super is still called, so the item also continues through the normal handling.
	if (this.menu != null) {
	    com.evradex.ui.menu.MenuItem neomadItem = this.menu.getItem(item);
	    if (neomadItem != null) {
		this.screen.doMenuAction(neomadItem);
	    }
	}

	return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
	super.onPause();

	// The screen is not paused or resumed while this fragment or any ancestor fragment is hidden.
	if (screen != null && !isHiddenInAncestors()) {
	    screen.doPause();
	}
    }

    @Override
    public void onPrepareOptionsMenu(android.view.Menu menu) {
	super.onPrepareOptionsMenu(menu);
	
	// The activity prepares the menu first, and the screen's items are populated into it
	// afterwards.
	this.fragmentController.fragmentActivity.onPrepareOptionsMenu(menu);
	
	if (this.menu != null && !this.menu.isEmpty()) {
	    this.menu.setActionItemsEnabled(false);
	    this.menu.populate(menu);
	    this.menu.setActionItemsEnabled(true);
	}
    }

    @Override
    public void onResume() {
	super.onResume();
	
	if (screen != null && !isHiddenInAncestors()) {
	    screen.doResume();
	}
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
	super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setBackButtonText(String title) {
	properties.setBackButtonText(title);
    }

    @Override
    public void setBackground(Background bg) {
	properties.setBackground(bg);
    }

    @Override
    public void setBackgroundColor(Color color) {
	properties.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundImage(int resId) {
	properties.setBackgroundImage(resId);
    }

    @Override
    public void setBackgroundImage(Image image) {
	properties.setBackgroundImage(image);
    }

    @Override
    public void setContentView(View view) {
	// Does nothing before onCreateView has built the layout. A null view simply clears it.
	if (contentLayout != null) {
	    contentLayout.removeAllViews();
	    if (view != null) this.contentLayout.addView(view);
	}
    }

    /**
     * @hide
     */
    public void setFragmentController(FragmentController controller) {
	this.fragmentController = controller;
    }

    @Override
    public void setFullscreenMode(boolean fullscreen) {
	properties.setFullscreenMode(fullscreen);
    }

    /**
     * @hide
     */
    public void setScreenResultListener(ScreenResultListener listener) {
	resultListener = listener;
    }

    /**
     * @hide
     */
    @Override
    public void setSupportedOrientation(int orientation) {
	properties.setSupportedOrientation(orientation);
    }

    @Override
    public void setTitle(String title) {
	properties.setTitle(title);
    }

    @Override
    public void setTitleBackground(Background background) {
	properties.setTitleBackground(background);
    }

    @Override
    public void setTitleBackgroundColor(Color color) {
	properties.setTitleBackgroundColor(color);
    }

    @Override
    public void setTitleBackgroundImage(int resId) {
	properties.setTitleBackgroundImage(resId);
    }

    @Override
    public void setTitleBackgroundImage(Image image) {
	properties.setTitleBackgroundImage(image);
    }

    @Override
    public void setTitleBarStyle(int titleBarStyle) {
	properties.setTitleBarStyle(titleBarStyle);
    }

    @Override
    public void setTitleBarTranslucent(boolean translucent) {
	properties.setTitleBarTranslucent(translucent);
    }

    @Override
    public void setTitleBarVisible(boolean visible) {
	properties.setTitleBarVisible(visible);
    }

    @Override
    public void setTitleColor(Color color) {
	properties.setTitleColor(color);
    }

    @Override
    public void setTitleFont(Font font) {
	properties.setTitleFont(font);
    }

    @Override
    public void setTitleView(com.evradex.ui.View view) {
	properties.setTitleView(view);
    }

    @Override
    public void updateBackground(Background bg) {
	// A null background leaves the current one in place.
	if (bg != null) this.contentLayout.setBackgroundDrawable(bg.androidBackground);
    }

    @Override
    public void updateFullscreenMode(Boolean fullscreenMode) {
	// null means no change. Passing the same flag as value and mask sets only that bit of the
	// window flags.
	if (fullscreenMode != null) {
	    if (fullscreenMode) {
		try {
		    getActivity().getWindow().requestFeature( Window.FEATURE_NO_TITLE);
		} catch (AndroidRuntimeException e) {
		    // Content already set: only the window flags below are applied.
		}
		getActivity().getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN ,
			WindowManager.LayoutParams.FLAG_FULLSCREEN
		);
	    } 
	    else {
		try {
		    getActivity().getWindow().requestFeature(Window.FEATURE_CUSTOM_TITLE);
		} catch (AndroidRuntimeException e) {
		    // Content already set: only the window flags below are applied.
		}
		getActivity().getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN );
	    }                            
	}	
    }

    /**
     * update orientation
     */
    @Override
    public void updateOrientation(Integer orientation) {
	if (orientation != null) {
	    // Mapping: 3 is sensor, 2 is landscape and 1 is portrait; any other value, such as 0,
	    // falls back to the user's setting.
	    if (orientation == 3) this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	    else if (orientation == 2) this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	    else if (orientation == 1) this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    else this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
	}
    }

    /**
     * The title update callbacks have empty bodies, so this container does not change the title
     * bar.
     */
    @Override
    public void updateTitle(String title) {
    }

    @Override
    public void updateTitleBackground(Background background) {
    }

    @Override
    public void updateTitleBarVisible(Boolean visible) {
    }

    @Override
    public void updateTitleColor(Color color) {
    }

    @Override
    public void updateTitleFont(Font font) {
    }

    @Override
    public void updateTitleView(com.evradex.ui.View view) {
    }
}
