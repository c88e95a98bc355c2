/*
 * Implements Menu as a plain list of BaseMenuItem, ordered by each item's order value; items with
 * equal order stay in insertion order. Group ids are accepted but ignored. Submenus, intent
 * options, shortcuts, group operations, close, performIdentifierAction and hasVisibleItems throw
 * UnsupportedOperationException, and clear leaves the list unchanged. Lookups by id scan the list
 * in order and return the first match.
 */
package com.evradex.app.actionbar;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;

public class BaseMenu implements Menu {
	private ArrayList<BaseMenuItem> items;
	private Context context;
	private Resources resources;

	public BaseMenu(Context context) {
		this.context = context;
		this.resources = context.getResources();
		items = new ArrayList<BaseMenuItem>();
	}
	
	/**
	 * Scans from the end for the last item whose order is not greater, and inserts just after it.
	 * For orders [0, 2, 2, 5], adding order 2 stops at index 2 and inserts at 3, after both
	 * existing 2s. If every order is greater, or the list is empty, the item goes to index 0.
	 */
	private MenuItem addItem(int itemId, int order, CharSequence title) {
		BaseMenuItem item = new BaseMenuItem(this, itemId, order, title);
		ArrayList<BaseMenuItem> menuItems = this.items;
		// insert after the last item whose order is not greater
		int index = 0;
		for (int idx = items.size()-1; idx >= 0; idx--) {
			MenuItem i = menuItems.get(idx);
			if (i.getOrder() <= order) {
				index = idx + 1;
				break;
			}
		}
		menuItems.add(index, item);
		return item;
	}

	@Override
	public MenuItem add(int titleResId) {
		// Title-only overloads use item id 0 and order 0, so several such items share id 0 and
		// findItem returns only the first.
		return addItem(0, 0, resources.getString(titleResId));
	}

	@Override
	public MenuItem add(int groupId, int itemId, int order, int titleResId) {
		return addItem(itemId, order, resources.getString(titleResId));
	}

	@Override
	public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
		return addItem(itemId, order, title);
	}

	@Override
	public MenuItem add(CharSequence title) {
		return addItem(0, 0, title);
	}

	@Override
	public int addIntentOptions(int group, int id, int categoryOrder, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
		throw new UnsupportedOperationException("This operation is not supported for BaseMenu");
	}

	@Override
	public SubMenu addSubMenu(int titleResId) {
		throw new UnsupportedOperationException("This operation is not supported for BaseMenu");
	}

	@Override
	public SubMenu addSubMenu(int group, int id, int categoryOrder, int titleRes) {
		throw new UnsupportedOperationException("This operation is not supported for BaseMenu");
	}

	@Override
	public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
		throw new UnsupportedOperationException("This operation is not supported for BaseMenu");
	}

	@Override
	public SubMenu addSubMenu(CharSequence title) {
		throw new UnsupportedOperationException("This operation is not supported for BaseMenu");
	}

	@Override
	public void clear() {
	}

	@Override
	public void close() {
		throw new UnsupportedOperationException("This operation is not supported for BaseMenu");
	}

	@Override
	public MenuItem findItem(int id) {
		int s = this.size();
		BaseMenuItem item = null;
		for(int it = 0; it < s; it++) {
			item = this.items.get(it);
			if (item.getItemId() == id) {
				return item;
			}
		}
		return null;
	}

	public int findItemIndex(int id) {
		int s = this.size();
		for(int it = 0; it < s; it++) {
			BaseMenuItem item = this.items.get(it);
			if (item.getItemId() == id) {
				return it;
			}
		}
		// -1 when no item has the id; removeItem relies on this to ignore unknown ids.
		return -1;
	}
	public Context getContext() {
		return this.context;
	}

	@Override
	public MenuItem getItem(int index) {
		// The index is into the order-sorted list; an index out of range throws
		// IndexOutOfBoundsException from ArrayList.
		return this.items.get(index);
	}

	public Resources getResources() {
		return this.resources;
	}

	@Override
	public boolean hasVisibleItems() {
		throw new UnsupportedOperationException("This operation is not supported for BaseMenu");
	}

	@Override
	public boolean isShortcutKey(int keyCode, KeyEvent event) {
		throw new UnsupportedOperationException("This operation is not supported for BaseMenu");
	}

	@Override
	public boolean performIdentifierAction(int id, int flags) {
		throw new UnsupportedOperationException("This operation is not supported for BaseMenu");
	}

	@Override
	public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
		throw new UnsupportedOperationException("This operation is not supported for BaseMenu");
	}

	@Override
	public void removeGroup(int groupId) {
		throw new UnsupportedOperationException("This operation is not supported for BaseMenu");		
	}

	@Override
	public void removeItem(int id) {
		int index = findItemIndex(id);
		// Only the first item with the id is removed; an unknown id changes nothing.
		if ((index < 0) || (index >= items.size()))
			return;
		items.remove(index);
	}

	@Override
	public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
		throw new UnsupportedOperationException("This operation is not supported for BaseMenu");
	}

	@Override
	public void setGroupEnabled(int group, boolean enabled) {
		throw new UnsupportedOperationException("This operation is not supported for BaseMenu");
	}

	@Override
	public void setGroupVisible(int group, boolean visible) {
		throw new UnsupportedOperationException("This operation is not supported for BaseMenu");
	}

	@Override
	public void setQwertyMode(boolean isQwerty) {
		throw new UnsupportedOperationException("This operation is not supported for BaseMenu");
	}

	@Override
	public int size() {
		return this.items.size();
	}
}
