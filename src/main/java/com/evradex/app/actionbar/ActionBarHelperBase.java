/*
 * Emulates an action bar on older Android versions by drawing it into the window's custom title
 * area instead of using a native bar. onCreate requests the custom title feature, and onPostCreate
 * installs the bar layout, builds a private menu through the activity's own menu callbacks and
 * turns its items into views: a home or up button on the left, then a stretching title, then
 * buttons for items marked to show as actions. The inflater from getMenuInflater records the ids
 * of those action items so onCreateOptionsMenu can hide them from the options menu. Title setters
 * act on the built-in title only while no custom title view is installed, and hide or show calls
 * made before the bar exists are remembered and applied once it is built.
 */
package com.evradex.app.actionbar;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.InflateException;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evradex.app.Application;
import com.evradex.app.ScreenActivity;
import com.evradex.graphics.Density;
import com.evradex.internal.DataResManager;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * An {@link com.evradex.app.actionbar.ActionBarHelper} for pre-Honeycomb devices.  This version doesn't use the
 * native action bar, but emulates it using a custom in-layout action bar.
 */
public class ActionBarHelperBase extends ActionBarHelper {

    
    /**
     * Resource ids resolved by name through DataResManager once, when the class loads. Only the
     * layout id is checked for being positive before the custom title is installed; the other ids
     * are used as resolved.
     */
    private static final int actionBarLayout = DataResManager.getRSubClassField("layout", "neomad_actionbar_compat");
    private static final int refreshItemId = DataResManager.getRSubClassField("id", "actionbar_compat_item_refresh");
    private static final int refreshProgressId = DataResManager.getRSubClassField("id", "actionbar_compat_item_refresh_progress");
    private static int titleId = DataResManager.getRSubClassField("id", "actionbar_compat_title");
    private static final int containerId = DataResManager.getRSubClassField("id", "actionbar_compat");
    private static final int rootId = DataResManager.getRSubClassField("id", "actionbar_compat_root");
    private static final int homeAsUpIndicatorAttr = DataResManager.getRSubClassField("attr", "homeAsUpIndicator");
    private static final int titleStyleAttr = DataResManager.getRSubClassField("attr", "actionbarCompatTitleStyle");
    private static final int itemHomeStyleAttr = DataResManager.getRSubClassField("attr", "actionbarCompatItemHomeStyle");
    private static final int itemStyleAttr = DataResManager.getRSubClassField("attr", "actionbarCompatItemStyle");
    private static final int homeButtonWidth = DataResManager.getRSubClassField("dimen", "actionbar_compat_button_home_width");
    private static final int buttonWidth = DataResManager.getRSubClassField("dimen", "actionbar_compat_button_width");

    
    /**
     * Ids of menu items declared to show as actions, filled by MenuInflaterWrapper while menus are
     * inflated and read by onCreateOptionsMenu to hide those items. Being a set, inflating the
     * same menu again adds no duplicates.
     */
    protected Set<Integer> mActionItemIds = new HashSet<Integer>();
    /**
     * Records a hide request made before the bar's root view exists; onPostCreate applies it after
     * building the bar, and show clears it.
     */
    private boolean actionBarHidden = false;
    /**
     * Read when the home button is built in onPostCreate, so setDisplayHomeAsUpEnabled only takes
     * effect if called before then.
     */
    private boolean homeAsUpEnabled = true;

    /**
     * Custom title view set through setTitleView; while it is non-null the title text, color, size
     * and typeface setters leave the built-in title alone.
     */
    private View titleView;
    /**
     * Parent and child index of the title slot, recorded when a title is replaced so the new view
     * goes into the same place.
     */
    private ViewGroup titleParent;
    private int titleIndex;
    /**
     * Holds the first view removed from the title slot; later replacements do not overwrite it.
     */
    private View originalTitleView;
    
    /**
     * Creates an {@link com.evradex.app.actionbar.ActionBarHelper} that emulates the action bar in the
     * window's custom title.
     */
    protected ActionBarHelperBase(ScreenActivity activity) {
        super(activity);
    }

    /**
     * Merges two views into one horizontal unit: the children lose their own backgrounds and focus
     * so the wrapper's menu item background is the single highlight, and setAddStatesFromChildren
     * makes that background show pressed or focused when either child is. The wrapper fits its
     * content in width and fills the bar's height.
     */
    private static View combineViews(Context context, View first, View second) {
        first.setBackgroundDrawable(null);
        first.setFocusable(false);
        second.setFocusable(false);
        second.setBackgroundDrawable(null);
        
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setBackgroundResource(android.R.drawable.menuitem_background);
        ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ll.setAddStatesFromChildren(true);
        ll.addView(first);
        ll.addView(second);
        return ll;
    }
    
    /**
     * Builds the view for one menu item and appends it to the bar container, returning it, or null
     * when the container is not in the layout or the item yields no view. With mayUseLogo the item
     * becomes an up indicator beside its icon and its title is ignored; otherwise it becomes an
     * icon, a text label, or both side by side. Every created view shares one click listener,
     * which reports a click to the activity as an options panel selection of this item.
     */
    private View addMenuItemToActionBar(final BaseMenuItem item, boolean mayUseLogo) {

        final int menuItemId = item.getItemId();
        final ViewGroup actionBarView = findActionBarContainer();
        if (actionBarView == null) {
            return null;
        }

        final Drawable drawable = item.getIcon();
        final CharSequence title = item.getTitle();
        View button = null;
        
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
            }
        };

        // Left padding for the icon, passed through Density.toPixels; set to zero when the up
        // indicator sits directly to its left.
        int padd = 6;
        ImageButton arrowButton = null;

        if (drawable != null) {
            int width;
            if (mayUseLogo) {
                width = (int)mActivity.getResources().getDimension(homeButtonWidth);
                // The up indicator comes from the theme attribute, and its intrinsic width is
                // taken off the home button width so arrow and icon together stay near that width.
                // For example a home width of 60 pixels and a 16 pixel wide indicator leave 44
                // pixels for the icon.
                TypedArray asattr = mActivity.getTheme().obtainStyledAttributes(new int[] { homeAsUpIndicatorAttr });
                Drawable homeLogoDrawable = asattr.getDrawable(0);
                asattr.recycle();
                width -= homeLogoDrawable.getIntrinsicWidth();
                
                arrowButton = new ImageButton(mActivity, null, itemStyleAttr);
                arrowButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                arrowButton.setImageDrawable(homeLogoDrawable);
                arrowButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
                arrowButton.setAdjustViewBounds(true);
                arrowButton.setFocusable(false);
                arrowButton.setOnClickListener(clickListener);
                arrowButton.setPadding(0, 0, 0, 0);
                padd = 0;
                
                arrowButton.setEnabled(item.isEnabled());
                item.setActionAsUpView(arrowButton);
            } else {
                // -1 marks that no width has been fixed yet; it is replaced just below by the
                // standard size.
                width = -1;
            }
            ImageButton imageButton = new ImageButton(mActivity, null, menuItemId == android.R.id.home 
                    ? itemHomeStyleAttr : itemStyleAttr);
            // The home item takes the home button width; any other item takes the button width
            // plus Density.toPixels(6) on each side, so with a button width of 40 and
            // Density.toPixels(6) returning 9 the result is 58 pixels.
            if (width == -1) {
                width = (menuItemId == android.R.id.home) 
                        ? (int)mActivity.getResources().getDimension(homeButtonWidth)
                        : ((int)mActivity.getResources().getDimension(buttonWidth) + (Density.toPixels(6) * 2));
            }
            imageButton.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            imageButton.setImageDrawable(drawable);
            imageButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageButton.setAdjustViewBounds(true);
            imageButton.setOnClickListener(clickListener);
            imageButton.setBackgroundResource(android.R.drawable.menuitem_background);
            // Left padding is padd (0 next to an arrow, otherwise 6) and right padding is 6, both
            // passed through Density.toPixels.
            imageButton.setPadding(Density.toPixels(padd), 0, Density.toPixels(6), 0);
            
            imageButton.setEnabled(item.isEnabled());
            item.setViewInActionBar(imageButton);
            
            button = imageButton;
        }
        // In the logo case the arrow and icon are merged into one view; without an icon no view is
        // made at all, since the arrow is only created together with an icon.
        if (mayUseLogo) {
            if (button != null) {
                button = combineViews(mActivity, arrowButton, button);
            }
        } else if ((title != null) && !"".equals(title.toString().trim())) {
            final TextView textView = new TextView(mActivity);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setText(" " + title.toString().toUpperCase() + " ");
            textView.setTextSize(12.f);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine();
            
            textView.setEnabled(item.isEnabled());
            item.setViewInActionBar(textView);
            
            // Text color follows the theme's primary text color; the fixed value is used when the
            // theme does not define it.
            TypedArray colors = mActivity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.textColorPrimary });
            int color = colors.getColor(0, -16776961);
            colors.recycle();
            textView.setTextColor(color);
            
            textView.setBackgroundResource(android.R.drawable.menuitem_background);
            textView.setOnClickListener(clickListener);
            // When an icon view already exists, the label gets no left padding and is merged after
            // it, so icon and text act as one button.
            if (button != null) {
                textView.setPadding(0, 0, Density.toPixels(6), 0);
                button = combineViews(mActivity, button, textView);
            } else {
                textView.setPadding(Density.toPixels(padd), 0, Density.toPixels(6), 0);
                button = textView;
            }
        }
        
        if (button != null) {
            actionBarView.addView(button);
        }
        return button;
    }

    private ViewGroup findActionBarContainer() {
        return (ViewGroup) mActivity.findViewById(containerId);
    }
    
    /**
     * Adds a button for each visible item flagged to show if room or always, in menu order, then
     * hides the item in the menu so it is not offered twice. Invisible items are skipped even when
     * flagged.
     */
    private void addActionItems(BaseMenu menu) {
        BaseMenuItem item;
        for (int i = 0; i < menu.size(); ++i) {
            item = (BaseMenuItem) menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            if (item.hasActionFlag(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                    || item.hasActionFlag(MenuItem.SHOW_AS_ACTION_ALWAYS)) {
                addMenuItemToActionBar(item, false);
                item.setVisible(false); // it is at it's own
            }
        }
    }
    
    private ViewGroup findActionBarRoot() {
        return (ViewGroup) mActivity.findViewById(rootId);
    }
    
    /**
     * Null when the bar container is not in the layout yet, which makes every title setter do
     * nothing.
     */
    private TextView findTitleView() {
        final ViewGroup container = findActionBarContainer();
        return (container != null) ? (TextView) container.findViewById(titleId) : null;
    }

    @Override
    public MenuInflater getMenuInflater(MenuInflater defaultInflater) {
        // A new wrapper on each call, sharing this helper's action id set, so menus inflated
        // through it record their action items.
        return new MenuInflaterWrapper(mActivity, defaultInflater);
    }

    @Override
    public Context getThemedContext() {
        // Defers to the base class, which returns null.
        return(super.getThemedContext());
    }

    @Override
    public void hide() {
        // Hides both the bar root and its parent view; before the bar exists only the request is
        // stored.
        final View root = findActionBarRoot();
        if (root != null) {
            ((View) root.getParent()).setVisibility(View.GONE);
            root.setVisibility(View.GONE);
        } else {
            actionBarHidden = true;
        }
    }

    @Override
    public boolean isEnabled() {
        // A Theme object has no name, so the name of the application's theme resource is read.
        int theme = mActivity.getApplicationInfo().theme;
        return theme != 0 && mActivity.getResources().getResourceEntryName(theme).equals("AppTheme");
    }

    @Override
    public boolean isShowing() {
        // isShown is false when the root or any ancestor is not visible, so a hidden parent also
        // reports the bar as not showing.
        final View root = findActionBarRoot();
        return (root != null) ? root.isShown() : false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The custom title feature has to be requested before the activity sets its content, so it
        // happens here while the layout itself is installed in onPostCreate. It is requested only
        // if the activity enables the bar and the layout id resolved.
        if (mActivity.actionBarEnabled && actionBarLayout > 0) {
            mActivity.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
            mActivity.setTitle(Application.getCurrent().getName());
        }
        
        // Starts each creation with the bar shown; a hide call before onPostCreate sets the flag
        // again.
        actionBarHidden = false;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu, final com.evradex.ui.menu.Menu applicationMenu) {

        // Hide items with actionFlags. Items will be added (programmatically) to the left side of the action bar.
        if (mActivity.actionBarEnabled) {
            // Ids come from MenuInflaterWrapper; ids not present in this menu are skipped.
            for (Integer id : mActionItemIds) {
                final MenuItem actionItem = menu.findItem(id);
                if (actionItem != null) {
                    actionItem.setVisible(false);
                }
            }
        }

        return (true);
    }

    @Override
    public void onHomeOptionItemSelected(MenuItem homeItemAction) {
        // Same routing as doHomeAction: a recorded left item is dispatched to the activity,
        // otherwise the base handling runs.
        if (leftActionItem != null) {
            mActivity.onOptionsItemSelected(leftActionItem);
        } else {
            super.onHomeOptionItemSelected(homeItemAction);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        
        if (!mActivity.actionBarEnabled) {
            return;
        }
        
        boolean homeItemSet = false;
        
        // Without a resolved layout id nothing is built.
        if (actionBarLayout > 0) {
            mActivity.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, actionBarLayout);
            // A private menu filled through the activity's own create and prepare callbacks, so
            // the bar shows the same items the options menu would, in the same state.
            final BaseMenu defaultMenu = new BaseMenu(mActivity);
            mActivity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, defaultMenu);
            mActivity.onPrepareOptionsMenu(defaultMenu);
            
            try {
                
                for (int i = 0; i < defaultMenu.size(); ++i) {
                    final BaseMenuItem item = (BaseMenuItem)defaultMenu.getItem(i);
                    // the first item flagged as home/up action takes the left slot of the action bar
                    if (item.hasActionFlag(1026)) {
                        // An item without an icon gets the application icon and may show the up
                        // indicator if home-as-up is enabled; an item with its own icon never gets
                        // the indicator.
                        boolean mayUseLogo = homeAsUpEnabled;
                        if (item.getIcon() == null) {
                            item.setIcon(mActivity.getPackageManager().getApplicationIcon(mActivity.getApplication()
                                .getPackageName()));
                        } else {
                            mayUseLogo = false;
                        }
                        
                        // Clearing the title keeps only the icon, because a text label is built
                        // only when the title is non-blank and mayUseLogo is false.
                        item.setTitle(null);
                        
                        addMenuItemToActionBar(item, mayUseLogo);
                        
                        item.setVisible(false); // it is at it's own
                        
                        leftActionItem = item;
                        
                        homeItemSet = true;
                        break;
                    }
                }
            } catch (final PackageManager.NameNotFoundException exc) {
                // If the application icon lookup fails, homeItemSet stays false and the fallback
                // home button below is built instead.
                exc.printStackTrace();
            }
            
            if (!homeItemSet) {
                
                // With no flagged item, a separate home item with the platform home id and an
                // empty title is built; it is not recorded as leftActionItem, so its clicks reach
                // the activity as a home selection.
                final BaseMenuItem homeMenuItem = new BaseMenuItem(new BaseMenu(mActivity),
                        android.R.id.home, 0, "");
                try {
                    homeMenuItem.setIcon(mActivity.getPackageManager().getApplicationIcon(mActivity.getApplication()
                        .getPackageName()));
                } catch (final PackageManager.NameNotFoundException exc) {
                    // the home item stays without icon
                }
                
                addMenuItemToActionBar(homeMenuItem, homeAsUpEnabled);
            }

            // The title is added after the home button and before the action items, and its weight
            // of 1 makes it take the remaining width, so action buttons end up at the right edge.
            final ViewGroup container = findActionBarContainer();
            if (container != null) {
                
                final TextView titleView = new TextView(mActivity, null, titleStyleAttr);
                // Given titleId so findTitleView and setTitleView can locate it later.
                titleView.setId(titleId);
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1.f;
                titleView.setLayoutParams(params);
                titleView.setMinimumWidth(100);
                container.addView(titleView);
                
                // Runs after the title view is in the container, so any findTitleView call it
                // leads to finds the view.
                mActivity.updateTitleProperties();
            }
            
            addActionItems(defaultMenu);
            
            // Applies a hide requested before the bar existed.
            if (actionBarHidden) {
                hide();
            }
        }
    }

    @Override
    public void onResume() {
        // Re-installs the custom title view if one was set; with none, this only leaves titleView
        // null.
        setTitleView(titleView);
    }

    @Override
    public void onTitleChanged(CharSequence title) {
        if (mActivity.actionBarEnabled && (titleView == null)) {
            final TextView titleView = findTitleView();
            if (titleView != null) {
                // Null or whitespace-only titles fall back to the application name, so "  " shows
                // the app name while "Inbox" shows as given.
                titleView.setText((title == null) || "".equals(title.toString().trim())
                    ? Application.getCurrent().getName() : title);
            }
        }
    }

    @Override
    public void onTitleColorChanged(final int color) {
        if (mActivity.actionBarEnabled && (titleView == null)) {
            final TextView title = findTitleView();
            if (title != null) {
                title.setTextColor(color);
            }
        }
    }

    @Override
    public void setBackgroundDrawable(final Drawable drawable) {
        if (mActivity.actionBarEnabled) {
            final View root = findActionBarRoot();
            if (root != null) {
                root.setBackgroundDrawable(drawable);
            }
        }
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        homeAsUpEnabled = showHomeAsUp;
    }

    @Override
    public void setDisplayShowTitleEnabled(boolean showTitle) {
    }

    @Override
    public void setIcon(final Drawable drawable) {
        // unsupported for now
    }

    @Override
    public void setRefreshActionItemState(boolean refreshing) {
        if (mActivity.actionBarEnabled) {
            // Shows either the refresh button or its progress indicator, not both; either view may
            // be absent from the layout.
            final View refreshButton = mActivity.findViewById(refreshItemId);
            final View progressBar = mActivity.findViewById(refreshProgressId);
            if (refreshButton != null) {
                refreshButton.setVisibility(refreshing ? View.GONE : View.VISIBLE);
            }
            if (progressBar != null) {
                progressBar.setVisibility(refreshing ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void setTitle(final CharSequence title) {
        // setTitle is natively handled, not here
    }

    @Override
    public void setTitleColor(final int color) {
        if (mActivity.actionBarEnabled && (titleView == null)) {
            final TextView title = findTitleView();
            if (title != null) {
                title.setTextColor(color);
            }
        }
    }

    @Override
    public void setTitleTextSize(final int size) {
        if (mActivity.actionBarEnabled && (titleView == null)) {
            final TextView title = findTitleView();
            if (title != null) {
                title.setTextSize(size);
            }
        }
    }

    @Override
    public void setTitleTypeface(final Typeface tf) {
        if (mActivity.actionBarEnabled && (titleView == null)) {
            final TextView title = findTitleView();
            if (title != null) {
                title.setTypeface(tf, tf.getStyle());
            }
        }
    }
    
    @Override
    public void setTitleView(View newTitleView) {
        if (mActivity.actionBarEnabled) {
            if (newTitleView == null) {
                View previousTitleView = originalTitleView;
            }
            titleView = newTitleView;
            
            if (newTitleView != null) {
                ViewGroup container = findActionBarContainer();
                if (container != null) {
                    // The view is detached from any previous parent first, since a view can have
                    // only one parent.
                    if (newTitleView.getParent() != null) {
                        ((ViewGroup)newTitleView.getParent()).removeView(newTitleView);
                    }
                    // Taking titleId makes this view the one that the next setTitleView call
                    // replaces.
                    newTitleView.setId(titleId);
                    View oldTitle = container.findViewById(titleId);
                    if (oldTitle != null) {
                        // Keeps only the first removed view, the built-in title, not later custom
                        // ones.
                        if (originalTitleView == null) {
                            originalTitleView = oldTitle;
                        }
                        // Parent and index are recorded so the new view goes into the same slot;
                        // when no view with titleId is found, the slot recorded by an earlier call
                        // is reused.
                        titleParent = (ViewGroup)oldTitle.getParent();
                        titleIndex = titleParent.indexOfChild(oldTitle);
                        titleParent.removeView(oldTitle);
                    }
                    LinearLayout.LayoutParams params = 
                        new LinearLayout.LayoutParams(newTitleView.getLayoutParams());
                    // A view that fills its parent's width gets weight 1, so like the built-in
                    // title it shares the row with the buttons instead of pushing them out.
                    if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                        params.weight = 1;
                    }
                    titleParent.addView(newTitleView, titleIndex, params);
                }
            }
        }
    }
    
    @Override
    public void show() {
        // Mirrors hide: shows root and parent, or before the bar exists only clears the stored
        // hide request.
        final View root = findActionBarRoot();
        if (root != null) {
            ((View) root.getParent()).setVisibility(View.VISIBLE);
            root.setVisibility(View.VISIBLE);
        } else {
            actionBarHidden = false;
        }
    }
    
    /**
     * Menu inflater that reads a menu resource itself before delegating, to record which item ids
     * are declared to show as actions.
     */
    final class MenuInflaterWrapper extends MenuInflater {

        private MenuInflater wrappedInflater;
        /**
         * The owning helper, whose activity resources and action id set are used.
         */
        private ActionBarHelperBase helper = ActionBarHelperBase.this;
        
        public MenuInflaterWrapper(Context context, MenuInflater wrappedInflater) {
            super(context);
            this.wrappedInflater = wrappedInflater;
        }

        @Override
        public void inflate(int menuRes, Menu menu) {
            // Collects the ids of items shown as actions so they can be hidden from the options menu.

            XmlResourceParser parser = null;
            boolean eof = false;
            try {
                final Resources res = helper.mActivity.getResources();
                parser = res.getXml(menuRes);
                
                int eventType = parser.getEventType();
                
                // Walks every pull-parser event until END_DOCUMENT; only item start tags are
                // examined.
                while (!eof) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            if (parser.getName().equals("item")) {
                                int id = parser.getAttributeResourceValue(
                                        "http://schemas.android.com/apk/res/android", 
                                        "id", 0);
                                // Items without an android:id are skipped, since nothing could
                                // later look them up.
                                if (id != 0) {
                                    // showAsAction defaults to -1 when absent; only values exactly
                                    // equal to ifRoom or always are recorded, so an item combining
                                    // either with another flag is not.
                                    int showAsAction = parser.getAttributeIntValue( 
                                            "http://schemas.android.com/apk/res/android", 
                                            "showAsAction", -1);
                                    if ((showAsAction == android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM)
                                            || (showAsAction == android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)) {
                                        helper.mActionItemIds.add(id);
                                    }
                                }
                            }
                            break;
                            
                        case XmlPullParser.END_DOCUMENT:
                            eof = true;
                    }
                    eventType = parser.next();
                }
            } catch (final XmlPullParserException e) {
                // Parse failures are rethrown as InflateException, the exception menu inflation
                // uses for bad XML; the parser is closed in every case.
                throw new InflateException("Error inflating menu XML", e);
            } catch (final IOException e) {
                throw new InflateException("Error inflating menu XML", e);
            } finally {
                if (parser != null) {
                    parser.close();
                }
            }
            
            // The real inflation runs only after the scan, on the same resource and menu.
            wrappedInflater.inflate(menuRes, menu);
        }
    }

}
