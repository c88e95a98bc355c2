/*
 * Adapts the helper API to the appcompat ActionBar from the activity's getSupportActionBar(),
 * forwarding most calls and skipping them when no bar exists; setIcon, setBackgroundDrawable and
 * the themed-context lookup call it without that check. Title color, size and typeface are applied
 * directly to the bar's title TextView, found by the appcompat title id, while setTitleView
 * replaces the title with a custom view wrapped in a LinearLayout. The menu given to
 * onCreateOptionsMenu is kept so refresh progress can later be shown on its refresh item. A custom
 * title view is stored so onResume can install it again.
 */
package com.evradex.app.actionbar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.appcompat.R;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evradex.app.ScreenActivity;
import com.evradex.graphics.Density;
import com.evradex.internal.DataResManager;
import com.evradex.ui.menu.MenuItem;

/**
 * ActionBar helper backed by the support library (appcompat v7) ActionBar.
 */
public class ActionBarHelperV7 extends ActionBarHelperBase {
	/**
	 * Android menu from the last onCreateOptionsMenu; it stays null until then, which makes
	 * setRefreshActionItemState do nothing.
	 */
	private Menu menu;
	private static final int titleViewId = R.id.action_bar_title;
	/**
	 * Last value accepted by setTitleView while the action bar is enabled; onResume passes it back
	 * to setTitleView.
	 */
	private View titleView2;
	/**
	 * Last size passed to setTitleTextSize, stored even when no bar or title view exists.
	 */
	protected int textSize;
	/**
	 * 0 after setTitleColor(0); otherwise the last color actually applied to a found title view.
	 */
	protected int titleColor;
	/**
	 * Set only when setTitleTypeface finds the title view; setTitleTextSize reuses it.
	 */
	protected Typeface titleFont;

    /**
     * Progress layout inflated on the first refresh and reused by every later refresh.
     */
    private View progressView = null;
    /**
     * True while a non-null background drawable is set; it decides the padding added by
     * applyCustomViewParams.
     */
    private boolean hasBackgroundDrawable = false;
    protected ActionBarHelperV7(ScreenActivity activity) {
        super(activity);
    }
    
    /**
     * Adds a bottom padding of Density.toPixels(2) only when no background drawable is set. The
     * padding is fixed when setTitleView builds the container, so a later setBackgroundDrawable
     * does not change an existing container.
     */
    protected void applyCustomViewParams(LinearLayout container) {
    	if (!hasBackgroundDrawable)
    		container.setPadding(0, 0, 0, Density.toPixels(2));
    }

    @Override
    public void doDestroy() {
    	// Calls the rotation hook, which is empty here and can be overridden by subclasses.
    	unregisterRotationChanges();
    }

    protected Context getActionBarThemedContext() {
        return mActivity.getSupportActionBar().getThemedContext();
    }

    @Override
    public Context getThemedContext() {
        return getActionBarThemedContext();
    }

    @Override
    protected int getTitleViewId() {
    	return titleViewId;
    }

    @Override
    public void hide() {
        ActionBar bar = mActivity.getSupportActionBar();
        if (bar != null)
            bar.hide();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isShowing() {
    	ActionBar bar = mActivity.getSupportActionBar();
        if (bar != null)
            return bar.isShowing();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

	/**
	 * Picks at most one left-action item and moves it to the home slot: its icon becomes the bar
	 * icon, the item is hidden and marked isHome, and the up arrow and home button follow its
	 * asUpEnabled and enabled state. The app menu is read at the same index as the Android menu,
	 * so both are expected to list items in the same order.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu actionMenu, com.evradex.ui.menu.Menu menu) {
		this.menu = actionMenu;
		for (int i = 0; i < actionMenu.size(); i++) {
			MenuItem item = menu.getItem(i);
			// Skips items without leftAction and, once a left action has been chosen, any item
			// with a different id, so a rebuilt menu picks the same item again.
			if ((!item.leftAction) || ((leftActionItem != null) && (leftActionItem.getItemId() != item.androidMenuItem.getItemId())))
				continue;
			Drawable drawable = actionMenu.getItem(i).getIcon();
			if (drawable != null)
				setIcon(drawable);
			item.isHome = true;
			leftActionItem = actionMenu.getItem(i);
			leftActionItem.setVisible(false);
			setDisplayHomeAsUpEnabled(item.asUpEnabled);
			setHomeButtonEnabled(leftActionItem.isEnabled());
			break;
		}		
		return super.onCreateOptionsMenu(actionMenu, menu);
	}

	@Override
	public void onHomeOptionItemSelected(android.view.MenuItem item) {
		doHomeAction(item);
	}

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
    }

	@Override
	public void onResume() {
		// Reinstalls the stored custom title; when it is null, setTitleView only records null and
		// changes nothing.
		setTitleView(titleView2);
	}
	
    @Override
	public void onTitleChanged(CharSequence title) {
		setTitle(title);
	}
     
    @Override
	public void onTitleColorChanged(int color) {
		setTitleColor(color);
	}

    protected void registerRotationChanges() {
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
    	hasBackgroundDrawable = drawable != null;
        mActivity.getSupportActionBar().setBackgroundDrawable(drawable);
    }
    
    @Override
    public void setCustomView(int layoutId) {
        ActionBar bar = mActivity.getSupportActionBar();
        if (bar != null)
            bar.setCustomView(layoutId);
    }

    @Override
    public void setCustomView(View view) {
        ActionBar bar = mActivity.getSupportActionBar();
        if (bar != null)
            bar.setCustomView(view);
    }

    @Override
    public void setCustomView(View view, ViewGroup.LayoutParams layoutParams) {
        ActionBar bar = mActivity.getSupportActionBar();
        if (bar != null)
            bar.setCustomView(view, new ActionBar.LayoutParams(layoutParams));
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
    	ActionBar bar = mActivity.getSupportActionBar();
        if (bar != null)
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
    
    @Override
    public void setDisplayShowCustomEnabled(boolean showCustom) {
    	ActionBar bar = mActivity.getSupportActionBar();
        if (bar != null)
            bar.setDisplayShowCustomEnabled(showCustom);
    }
    
    @Override
    public void setDisplayShowTitleEnabled(boolean showTitle) {
    	ActionBar bar = mActivity.getSupportActionBar();
        if (bar != null)
            bar.setDisplayShowTitleEnabled(showTitle);
    }

    @Override
    public void setHomeButtonEnabled(boolean enabled) {
    	ActionBar bar = mActivity.getSupportActionBar();
        if (bar != null)
            bar.setHomeButtonEnabled(enabled);
    }

    @Override
    public void setIcon(Drawable icon) {
        mActivity.getSupportActionBar().setIcon(icon);
    }

    /**
     * Shows the inflated progress view in place of the refresh item while refreshing and clears
     * the action view otherwise. The item id and layout are looked up by name through
     * DataResManager; nothing happens when the menu or an item with that id is missing.
     */
    @Override
    public void setRefreshActionItemState(boolean refreshing) {
        if (menu == null)
            return;
        int id = DataResManager.getRSubClassField("id", "menu_refresh");
        android.view.MenuItem refreshItem = menu.findItem(id);
        if (refreshItem != null) {
            if (refreshing) {
            	if (progressView == null) {
            		Context ctx = getActionBarThemedContext();
                    LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    progressView = inflater.inflate(DataResManager.getRSubClassField("layout", "actionbar_indeterminate_progress"), null);
                }
                refreshItem.setActionView(progressView);
            } else {
            	refreshItem.setActionView(null);
            }
        }
    }    

    @Override
    public void setTitle(CharSequence title) {
    	ActionBar bar = mActivity.getSupportActionBar();
        if (bar != null)
            bar.setTitle(title);
    }

    @Override
    public void setTitleColor(int color) {
    	// Color 0 resets: it clears the stored color and removes the bar's custom view. Any other
    	// color is applied, and stored, only if the title TextView is found.
    	if (mActivity.getSupportActionBar() != null) {
    		if (color == 0) {
    			titleColor = 0;
    			setCustomView(null);
    		} else {
		        int id = getTitleViewId();
		        TextView title = (TextView) mActivity.findViewById(id);
		        
		        if (title != null) {
		        	titleColor = color;
		        	title.setTextColor(color);
		        	registerRotationChanges();
		        }
    		}
        }
    }

    @Override
    public void setTitleTextSize(int textSize) {
    	this.textSize = textSize;
    	if (mActivity.getSupportActionBar() != null) {
            int id = getTitleViewId();
            TextView title = (TextView) mActivity.findViewById(id);
            if (title != null) {
                title.setTextSize(textSize);                
                title.setTextAppearance(getActionBarThemedContext(), 0);
                // setTextAppearance reset the typeface: the custom one is set again.
                if (titleFont != null)
                    title.setTypeface(titleFont);
                registerRotationChanges();
            }
        }    	
    }
    
    @Override
    public void setTitleTypeface(Typeface typeface) {
        if (mActivity.getSupportActionBar() != null) {
            int id = getTitleViewId();
            TextView title = (TextView) mActivity.findViewById(id);
            if (title != null) {
            	this.titleFont = typeface;
            	// setTextAppearance resets the typeface, so it runs first.
            	title.setTextAppearance(getActionBarThemedContext(), 0);
            	title.setTypeface(typeface);
            	registerRotationChanges();
            }
        }
    }

    @Override
    public void setTitleView(View value) {
    	// With the action bar turned off nothing happens, and the stored view is not updated
    	// either.
    	if (!mActivity.actionBarEnabled)
    		return;
    	titleView2 = value;
        if (value != null) {
	        // A view can have only one parent, so it is detached first; adding it to the new
	        // container would otherwise throw IllegalStateException.
	        if (value.getParent() != null)
	        	((ViewGroup) value.getParent()).removeView(value);
	        // Inside this branch titleView2 is non-null, so the standard title is hidden and the
	        // custom view area is shown.
	        setDisplayShowTitleEnabled(titleView2 == null);
	        setDisplayShowCustomEnabled(titleView2 != null);
	        LinearLayout container = new LinearLayout(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1.0f;
            applyCustomViewParams(container);
            container.setLayoutParams(params);
	        container.addView(value);
            // The wrapper is installed rather than the given view, so the padding from
            // applyCustomViewParams applies to the title.
            setCustomView(container);
        }
    }

    @Override
    public void show() {
    	ActionBar bar = mActivity.getSupportActionBar();
        if (bar != null)
            bar.show();
    }

    protected void unregisterRotationChanges() {
    }
}
