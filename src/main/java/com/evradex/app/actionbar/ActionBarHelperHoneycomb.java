/*
 * Forwards action bar calls from a ScreenActivity to the platform ActionBar returned by
 * getActionBar(). Every call that reads or changes the bar does nothing (or reports false) when
 * the activity has no action bar. Title text, color and typeface are applied to the framework's
 * own title TextView, found by the resource name "action_bar_title" in the "android" package.
 * onCreateOptionsMenu stores the menu that setRefreshActionItemState later searches, so the
 * refresh item can only be switched once the menu exists.
 */
package com.evradex.app.actionbar;

import android.app.ActionBar;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evradex.app.ScreenActivity;
import com.evradex.internal.DataResManager;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.menu.MenuItem;

/**
 * An action bar helper that acts as a bridge from the {@link com.evradex.app.ScreenActivity}
 * to the system action bar (i.e. the Activity.getActionBar() API).
 */
public class ActionBarHelperHoneycomb extends ActionBarHelper implements DoNotObfuscate {

    /**
     * Set by onCreateOptionsMenu; while it is still null, setRefreshActionItemState does nothing.
     */
    private Menu menu;
    /**
     * Inflated on the first refreshing=true call, then reused each time the refresh item shows
     * progress.
     */
    private View indeterminateProgressView = null;
	
    protected ActionBarHelperHoneycomb(ScreenActivity activity) {
        super(activity);
    }

    /**
     * Returns the Context that should be used when inflating action bar items: the Activity itself.
     */
    protected Context getActionBarThemedContext() {
        return mActivity;
    }

    @Override
    public Context getThemedContext() {
        // Delegates so that a subclass overriding getActionBarThemedContext changes both methods
        // at once.
        return getActionBarThemedContext();
    }

    @Override
    public void hide() {
    	ActionBar  res = mActivity.getActionBar();
    	if (res != null) res.hide();
    }
    
    @Override
    public boolean isEnabled() {
        // Always true: this helper relies on the system action bar, so it never reports itself as
        // disabled.
        return true;
    }

    @Override
    public boolean isShowing()  {
    	ActionBar  res = mActivity.getActionBar();
    	return res != null ? res.isShowing() : false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu, com.evradex.ui.menu.Menu uiMenu) {
    	this.menu = menu; 
    	// Walks the platform menu and uiMenu in parallel by index, so item i of each must describe
    	// the same entry. Only the first item flagged leftAction is used: its icon replaces the
    	// home icon, it is hidden and kept in leftActionItem, and its asUpEnabled flag sets the
    	// home-as-up display.
    	for (int i=0; i<menu.size(); i++) {
    		MenuItem item = uiMenu.getItem(i);
    		if (item.leftAction) {
    			final Drawable iconId = menu.getItem(i).getIcon();
                if (iconId != null) {
                	setIcon(iconId);
                }
    			leftActionItem = menu.getItem(i);
    			leftActionItem.setVisible(false);
    			setDisplayHomeAsUpEnabled(item.asUpEnabled);
    			// Stops at the first match, so any later leftAction items stay in the menu as
    			// ordinary items.
    			break; 
    		}
    	}
    	// Runs after leftActionItem is set, so the base class already sees the hidden item.
    	return super.onCreateOptionsMenu(menu, uiMenu);
    }
    
    @Override
    public void onTitleChanged(CharSequence title) {
    	setTitle(title);
    }

    @Override
    public void onTitleColorChanged(int color) {
    	setTitleColor(color);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        final ActionBar actionBar = mActivity.getActionBar();
        if (actionBar != null) actionBar.setBackgroundDrawable(drawable);
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
    	final ActionBar actionBar = mActivity.getActionBar();
    	if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
    
    @Override
    public void setDisplayShowTitleEnabled(boolean showTitle) {
    	final ActionBar actionBar = mActivity.getActionBar();
    	if (actionBar != null) actionBar.setDisplayShowTitleEnabled(showTitle);
    }

    @Override
    public void setIcon(Drawable icon) {
        // The icon is applied only when the view with the platform home id is an ImageView;
        // otherwise it is silently dropped.
        View image = mActivity.findViewById(android.R.id.home);
        if (image instanceof ImageView) ((ImageView) image).setImageDrawable(icon);
    }

    @Override
    public void setRefreshActionItemState(boolean refreshing) {
    	if (menu != null) {				
	    	// The ids are resolved by name through DataResManager rather than through a compiled R
	    	// constant.
	    	final android.view.MenuItem refreshItem = menu.findItem(DataResManager.getRSubClassField("id", "menu_refresh"));
	    	if (refreshItem != null) {
		        if (refreshing) {
		            if (indeterminateProgressView == null) {
		                LayoutInflater inflater = (LayoutInflater) getActionBarThemedContext().getSystemService(
		                        Context.LAYOUT_INFLATER_SERVICE);
		                indeterminateProgressView = inflater.inflate(DataResManager.getRSubClassField("layout", "actionbar_indeterminate_progress"), null);
		            }
		
		            refreshItem.setActionView(indeterminateProgressView);
		        } else {
		        	// Removing the action view takes the progress view off the refresh item.
		        	refreshItem.setActionView(null);
		        }
	    	}
    	}
    }
    
    @Override
    public void setTitle(CharSequence title) {
    	if (mActivity.getActionBar() != null) {
    		// The framework title view is looked up on each call; if it can't be found, the text
    		// goes through ActionBar.setTitle instead.
    		int titleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
    		TextView view = (TextView)mActivity.findViewById(titleId);
    		if (view != null) view.setText(title);
    		else mActivity.getActionBar().setTitle(title);
    	}
    }
    
    @Override
    public void setTitleColor(int color) {
    	// A color of 0 is treated as "no color" and ignored. Unlike setTitle, there is no fallback
    	// when the title view is missing.
    	if (mActivity.getActionBar() != null && color != 0) {
    		int titleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
    		TextView view = (TextView)mActivity.findViewById(titleId);
    		if (view != null) view.setTextColor(color);
    	}
    }
    
    @Override
    public void setTitleTypeface(Typeface typeface) {
    	if (mActivity.getActionBar() != null) {
    		int titleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
    		TextView view = (TextView)mActivity.findViewById(titleId);
            // There is no fallback here either: without the framework title view, the typeface is
            // not applied.
            if (view != null) view.setTypeface(typeface);
        }
    }
    
    @Override
    public void show() {
    	final ActionBar actionBar = mActivity.getActionBar();
    	if (actionBar != null) actionBar.show();
    }
}
