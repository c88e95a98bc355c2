/*
 * Defines the action bar interface that screens call, with do-nothing or fixed-value defaults for
 * most operations so that a subclass overrides only what its platform supports. createInstance
 * picks the implementation from the OS version, and the instance keeps the given activity for
 * later callbacks. Title updates go through doTitleChanged, which forwards to the abstract hooks.
 * Home presses go through doHomeAction, which prefers a recorded left action item over popping the
 * current screen.
 */
package com.evradex.app.actionbar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.evradex.app.Controller;
import com.evradex.app.ScreenActivity;
import com.evradex.util.DeviceInfo;

/**
 * Provides action bar access that's backward-compatible with previous Android versions.
 */
public abstract class ActionBarHelper {

    public static final int androidRIdHome = android.R.id.home;

    protected ScreenActivity mActivity;
    /**
     * Menu item shown in the left slot of the bar; when set, home presses are forwarded to it
     * instead of leaving the screen. It stays null until a subclass assigns it.
     */
    protected MenuItem leftActionItem = null;

    public static ActionBarHelper createInstance(ScreenActivity activity) {
        // API level 14 and up gets ActionBarHelperICS, 7 through 13 gets ActionBarHelperV7, and
        // anything lower gets ActionBarHelperBase; for example a level 10 device gets
        // ActionBarHelperV7.
        return (DeviceInfo.getOSVersion() >= 14 /*Build.VERSION_CODES.ICE_CREAM_SANDWICH*/)
                ? new ActionBarHelperICS(activity) : (DeviceInfo.getOSVersion() >= 7 /*Build.VERSION_CODES.ECLAIR_MR1*/)
                ? new ActionBarHelperV7(activity) : new ActionBarHelperBase(activity);
    }

    protected ActionBarHelper(ScreenActivity activity) {
        mActivity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void setTitle(CharSequence title) {
    }

    public void setTitleColor(int color) {
    }

    public abstract void onTitleChanged(CharSequence title);

    public abstract void onTitleColorChanged(int color);

    public void setTitleView(View view) {
    }

    public void setTitleTextSize(int size) {
    }

    public void setTitleTypeface(Typeface tf) {
    }

    public void setSubtitle(CharSequence subtitle) {
    }

    /**
     * Returns empty rather than null, so callers can use the result without a null check.
     */
    public CharSequence getTitle() {
        return "";
    }

    public CharSequence getSubtitle() {
        return "";
    }

    public void setIcon(Drawable icon) {
    }

    public void onHomeOptionItemSelected(MenuItem homeItemAction) {
        doHomeAction(homeItemAction);
    }

    public void setDisplayUseLogoEnabled(boolean useLogo) {
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
    }

    public void setDisplayShowCustomEnabled(boolean showCustom) {
    }

    public void setTitle(final int resId) {
    }

    public void setSubtitle(final int resId) {
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isShowing() {
        return true;
    }

    public Context getThemedContext() {
        return null;
    }

    public int getItemHomeId() {
        return android.R.id.home;
    }

    protected int getTitleViewId() {
        return 0;
    }


    public void setCustomView(final View view, final ViewGroup.LayoutParams layoutParams) {
    }

    public void setCustomView(final View view) {
    }

    public void setDisplayOptions(final int options, final int mask) {
    }

    public void doDestroy() {
    }

    public int getDisplayOptions() {
        return 0;
    }

    public View getCustomView() {
        return (null);
    }

    public void setHomeButtonEnabled(final boolean enable) {
    }

    public abstract void setRefreshActionItemState(boolean refreshing);

    public void setBackgroundDrawable(final Drawable drawable) {
    }

    public void setSplitBackgroundDrawable(final Drawable drawable) {
    }

    public void setStackedBackgroundDrawable(final Drawable drawable) {
    }

    public void setCustomView(final int layoutResId) {
    }

    public void show() {
    }

    public void hide() {
    }

    public MenuInflater getMenuInflater(final MenuInflater defaultInflater) {
        return (defaultInflater);
    }

    public void setDisplayOptions(final int options) {
    }


    public final void doTitleChanged(CharSequence title, final int color) {
        this.onTitleChanged(title);
        // Zero means no color was set, so the color hook is skipped and the title keeps its
        // current color; the text is forwarded in every case.
        if (color != 0) {
            this.onTitleColorChanged(color);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu, final com.evradex.ui.menu.Menu applicationMenu) {
        return (true);
    }

    protected final void doHomeAction(final MenuItem homeItemAction) {
        // Sends the recorded left item through the activity's normal option-item handling. Without
        // one, the home press pops the current screen, and nothing happens if no Controller
        // instance exists yet.
        if (leftActionItem != null) {
            mActivity.onOptionsItemSelected(leftActionItem);
        } else {
            if (Controller.sharedInstance != null) {
                Controller.sharedInstance.popScreen();
            }
        }
    }

}
