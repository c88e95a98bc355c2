/*
 * Wraps an Android menu item together with the copy that Menu.populate creates in another menu,
 * and keeps title, enabled state, icon and action display consistent across both. populate calls
 * applyStyle after the copy is linked. applyStyle reapplies the stored title and enabled state,
 * dims the icon when the item is disabled, sets show-as-action flags, and installs an icon or a
 * custom action view. setEnabled updates both Android items and, for the home item, the action
 * bar's home button.
 */
package com.evradex.ui.menu;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.MenuItemCompat;
import android.widget.ImageView;

import com.evradex.app.actionbar.ActionBarHelper;
import com.evradex.graphics.Image;
import com.evradex.ui.View;
import com.evradex.util.DeviceInfo;

public class MenuItem {

    public android.view.MenuItem androidMenuItem;
    /**
     * The entry that Menu.populate added to the other menu; it stays null until populate runs.
     */
    android.view.MenuItem populatedMenuItem;

    String title;
    public boolean isHome;
    Menu menu;

    private boolean enabled = true;
    private Image icon;
    private View actionView;

    private boolean iconActionView;
    private boolean showAsAction;
    public boolean leftAction;

    public boolean asUpEnabled;

    final void applyStyle(boolean actionItemsEnabled) {
        if (androidMenuItem != null) {
            androidMenuItem.setTitle(title);
            setEnabled(enabled);

            BitmapDrawable iconDrawable = null;
            if (icon != null) {
                // Alpha 70 out of 255 dims a disabled item's icon; mutate keeps the change off
                // other drawables that share the same state.
                if (!androidMenuItem.isEnabled()) {
                    icon.mAndroidDrawable.mutate().setAlpha(70);
                } else {
                    icon.mAndroidDrawable.mutate().setAlpha(255);
                }
                iconDrawable = icon.mAndroidDrawable;
            }

            // leftAction items always go on the action bar, while other items need showAsAction;
            // both cases also need the menu to allow action items.
            if (actionItemsEnabled) {
                if (leftAction) {
                    MenuItemCompat.setShowAsAction(androidMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT);
                    if (populatedMenuItem != null)
                        MenuItemCompat.setShowAsAction(populatedMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT);
                } else {
                    if (showAsAction) {
                        MenuItemCompat.setShowAsAction(androidMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT);
                        if (populatedMenuItem != null) {
                            MenuItemCompat.setShowAsAction(populatedMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT);
                        }
                    }
                }
            }

            if (iconDrawable != null) {
                // From Ice Cream Sandwich on, an action item that asks for it gets a clickable
                // ImageView with the icon, with matching enabled state and dimming.
                if (DeviceInfo.getOSVersion() >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH && showAsAction && iconActionView) {
                    ImageView androidImageView = new ImageView(View.currentContext());
                    androidImageView.setImageDrawable(icon.mAndroidDrawable);
                    androidImageView.setBackgroundResource(android.R.drawable.menuitem_background);
                    androidImageView.setClickable(true);
                    androidImageView.setEnabled(androidMenuItem.isEnabled());
                    MenuItemCompat.setActionView(androidMenuItem, androidImageView);
                    if (!androidMenuItem.isEnabled()) {
                        androidImageView.getDrawable().mutate().setAlpha(70);
                        androidImageView.invalidate();
                    } else {
                        androidImageView.getDrawable().mutate().setAlpha(255);
                        androidImageView.invalidate();
                    }
                }

                // From Honeycomb on, a custom action view replaces the icon on both entries;
                // otherwise the icon is set directly. This branch runs only when an icon exists.
                if (actionView != null && DeviceInfo.getOSVersion() >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    MenuItemCompat.setActionView(androidMenuItem, actionView.getUI());
                    MenuItemCompat.setActionView(populatedMenuItem, actionView.getUI());
                } else {
                    androidMenuItem.setIcon(iconDrawable);
                }
            }
        }
    }

    public boolean isAndroidMenuItem(android.view.MenuItem item) {
        // Matches by identity with either entry, or by equal item id, so a selection made in the
        // populated copy still finds this wrapper.
        if (androidMenuItem == item || populatedMenuItem == item || androidMenuItem.getItemId() == item.getItemId()) {
            return true;
        }
        return false;
    }

    public MenuItem setEnabled(boolean isEnabled) {
        // The state is stored even when no Android item exists yet, so applyStyle can apply it
        // later; the method returns this so calls can be chained.
        enabled = isEnabled;
        if (androidMenuItem != null) {
            androidMenuItem.setEnabled(isEnabled);
            if (androidMenuItem.getIcon() != null) {
                if (!isEnabled)
                    androidMenuItem.getIcon().mutate().setAlpha(70);
                else
                    androidMenuItem.getIcon().mutate().setAlpha(255);
            }
        }

        if (populatedMenuItem != null) {
            populatedMenuItem.setEnabled(isEnabled);
            if (populatedMenuItem.getIcon() != null) {
                if (!isEnabled)
                    populatedMenuItem.getIcon().mutate().setAlpha(70);
                else
                    populatedMenuItem.getIcon().mutate().setAlpha(255);
            }
        }

        // Only the home item mirrors its state onto the action bar, and only after populate has
        // set menu.
        if (isHome && menu != null) {
            ActionBarHelper bar = menu.getActionBarHelper();
            if (bar != null)
                bar.setHomeButtonEnabled(isEnabled);
        }
        return this;
    }
}
