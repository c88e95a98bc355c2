/*
 * Wraps an Android options menu and a list of MenuItem wrappers, and copies the visible items into
 * another Android menu. populate adds one entry per visible item, styles it and links the item
 * back to this menu, so later enabled changes reach both entries and the action bar helper.
 * getItem with an Android item finds the wrapper for a selected entry.
 */
package com.evradex.ui.menu;

import android.app.Activity;

import com.evradex.app.actionbar.ActionBarHelper;

import java.util.ArrayList;

public class Menu {
    private static int counter = 0;

    private ArrayList<MenuItem> items = new ArrayList<MenuItem>();
    private Activity activity;
    private boolean actionItemsEnabled = true;
    private ActionBarHelper actionBarHelper;

    public android.view.Menu androidMenu;

    public Menu(Activity aActivity, android.view.Menu anAndroidMenu) {
        activity = aActivity;
        androidMenu = anAndroidMenu;
    }

    public ActionBarHelper getActionBarHelper() {
        return actionBarHelper;
    }

    public MenuItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Returns the first wrapper that matches by object or by item id, or null when none does.
     */
    public MenuItem getItem(android.view.MenuItem androidItem) {
        for (MenuItem item : items) {
            if (item.isAndroidMenuItem(androidItem)) {
                return item;
            }
        }
        return null;
    }

    public boolean isEmpty() {
        return items.size() == 0;
    }

    public void populate(android.view.Menu androidMenu) {
        android.view.MenuItem androidAppBarMenuItem;
        for (MenuItem item : items) {
            // Hidden items are skipped here; resetOptions makes every item visible again for the
            // next populate.
            if (item.androidMenuItem.isVisible()) {
                androidAppBarMenuItem = androidMenu.add(item.androidMenuItem.getGroupId(), item.androidMenuItem.getItemId(),
                        item.androidMenuItem.getOrder(), item.androidMenuItem.getTitle());
                androidAppBarMenuItem.setIcon(item.androidMenuItem.getIcon());
                item.populatedMenuItem = androidAppBarMenuItem;
                item.applyStyle(actionItemsEnabled);
                // This link lets a home item reach the action bar helper when it is enabled or
                // disabled.
                item.menu = this;
            }
        }
    }

    public void resetOptions() {
        for (MenuItem item : items) {
            item.androidMenuItem.setVisible(true);
        }
    }

    public void setActionBarHelper(ActionBarHelper aHelper) {
        actionBarHelper = aHelper;
    }

    /**
     * Sets whether menu items may be shown as action items.
     */
    public void setActionItemsEnabled(boolean enabled) {
        actionItemsEnabled = enabled;
    }
}
