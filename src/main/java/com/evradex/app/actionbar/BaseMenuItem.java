/*
 * Holds the state of one menu item for BaseMenu: title, condensed title, icon, intent, enabled and
 * visible flags, show-as-action flags and an action view. Several MenuItem setters, such as
 * checkable, shortcuts, listeners, action provider and setActionView(int), only return this, and
 * the matching getters report false, null or 0. Enabling or disabling the item also updates the
 * views linked through setViewInActionBar and setActionAsUpView.
 */
package com.evradex.app.actionbar;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class BaseMenuItem implements MenuItem {
	private CharSequence title;
	private CharSequence titleCondensed;
	/**
	 * Either icon or iconResId is the icon source; each setIcon overload clears the other.
	 */
	private int iconResId = 0;
	private Drawable icon;
	private Intent intent;
	private BaseMenu menu;
	/**
	 * Fixed at construction; BaseMenu reads it only when inserting the item.
	 */
	private final int order;
	private View viewInActionBar;
	private View actionAsUpView;
	private boolean enabled = true;
	private boolean visible = true;
	private final int itemId;
	private int showAsActionFlags;
	private View actionView;
	
	public BaseMenuItem(BaseMenu menu, int itemId, int order, CharSequence title) {
		this.menu = menu;
		this.itemId = itemId;
		this.order = order;
		this.title = title;
	}
	
	@Override
	public boolean collapseActionView() {
		return false;
	}

	@Override
	public boolean expandActionView() {
		return false;
	}

	@Override
	public ActionProvider getActionProvider() {
		return null;
	}

	@Override
	public View getActionView() {
		return actionView;
	}

	@Override
	public char getAlphabeticShortcut() {
		return 0;
	}

	@Override
	public int getGroupId() {
		return 0;
	}

	@Override
	public Drawable getIcon() {
		if (icon != null) {
        	return icon;
        } else if (iconResId != 0) {
        	// A resource icon is loaded through the owning menu's Resources on every call and is
        	// not kept.
        	return this.menu.getResources().getDrawable(iconResId);
        }
        return null;
	}

	@Override
	public Intent getIntent() {
		return this.intent;
	}

	@Override
	public int getItemId() {
		return itemId;
	}

	@Override
	public ContextMenu.ContextMenuInfo getMenuInfo() {
		return null;
	}

	@Override
	public char getNumericShortcut() {
		return 0;
	}

	@Override
	public int getOrder() {
		return order;
	}

	@Override
	public SubMenu getSubMenu() {
		return null;
	}

	@Override
	public CharSequence getTitle() {
		return title;
	}

	@Override
	public CharSequence getTitleCondensed() {
		// Falls back to the full title when no condensed title is set.
		return (titleCondensed != null) ? titleCondensed : title;
	}
	
	/**
	 * True only when every bit of flag is set. With flags 6, flag 2 gives true and flag 3 gives
	 * false (6 & 3 = 2); flag 0 always gives true.
	 */
	public boolean hasActionFlag (int flag) {
		return ((showAsActionFlags & flag) == flag);
	}

	@Override
	public boolean hasSubMenu() {
		return false;
	}

	@Override
	public boolean isActionViewExpanded() {
		return false;
	}

	@Override
	public boolean isCheckable() {
		return false;
	}

	@Override
	public boolean isChecked() {
		return false;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	public void setActionAsUpView(View actionAsUpView) {
		this.actionAsUpView = actionAsUpView;
	}

	@Override
	public MenuItem setActionProvider(ActionProvider actionProvider) {
		return this;
	}

	@Override
	public MenuItem setActionView(int resId) {
		return this;	
	}

	@Override
	public MenuItem setActionView(View view) {
		actionView = view;
		return this;		
	}

	@Override
	public MenuItem setAlphabeticShortcut(char alphaChar) {
		return this;
	}

	@Override
	public MenuItem setCheckable(boolean checkable) {
		return this;
	}

	@Override
	public MenuItem setChecked(boolean checked) {
		return this;
	}

	@Override
	public MenuItem setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (viewInActionBar != null) {
			viewInActionBar.setEnabled(enabled);
		}
		if (actionAsUpView != null)
			actionAsUpView.setEnabled(enabled);
		return this;
	}

	@Override
	public MenuItem setIcon(int iconRes) {
        this.icon = null;
        this.iconResId = iconRes;
		return this;
	}

	@Override
	public MenuItem setIcon(Drawable icon) {
        this.iconResId = 0;
        this.icon = icon;
        return this;
	}

	@Override
	public MenuItem setIntent(Intent intent) {
		this.intent = intent;
		return this;
	}

	@Override
	public MenuItem setNumericShortcut(char numericChar) {
		return this;
	}

	@Override
	public MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
		return this;
	}

	@Override
	public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
		return this;
	}

	@Override
	public MenuItem setShortcut(char numericChar, char alphaChar) {
		return this;
	}

	@Override
	public void setShowAsAction(int actionEnum) {
		// Replaces the flags rather than adding to them; setShowAsActionFlags does the same and
		// also returns this.
		showAsActionFlags = actionEnum;
	}

	@Override
	public MenuItem setShowAsActionFlags(int actionEnum) {
		showAsActionFlags = actionEnum;
		return this;
	}

	@Override
	public MenuItem setTitle(int title) {
		// Resolves the string resource through the owning menu's context, then stores it like a
		// plain title.
		return this.setTitle(this.menu.getContext().getString(title));
	}

	@Override
	public MenuItem setTitle(CharSequence title) {
		this.title = title;
		return this;
	}

	@Override
	public MenuItem setTitleCondensed(CharSequence title) {
		this.titleCondensed = title;
		return this;		
	}

	public void setViewInActionBar(View viewInActionBar) {
		this.viewInActionBar = viewInActionBar;
	}
	
	@Override
	public MenuItem setVisible(boolean visible) {
		this.visible = visible;
		return this;		
	}
}
