/*
 * Looks up named themes and inflates their layouts. style resolves a name to a style resource id
 * and an attribute id once and caches the resulting Theme; inflate builds the layout name from the
 * theme's name and inflates it with a shared inflater rebound to the current context.
 */
package com.evradex.ui;

import android.content.Context;
import android.view.LayoutInflater;

import com.evradex.app.Controller;
import com.evradex.internal.DataResManager;

import java.util.HashMap;

public final class Theme {
	private static LayoutInflater inflater;

	public static Theme style(String name) {
		if (!cache.containsKey(name)) {
			int id = Controller.getThemeResID(name);
			// Unknown names return null and are not cached, so each later call looks them up
			// again.
			if (id == -1) {
				return null;
			}
			int attrId = DataResManager.getRattrID(name);
			cache.put(name, new Theme(name, id, attrId));
		}
		return cache.get(name);
	}
	private String name;
	private int resId;
	private int attrId;
	private Theme(String name, int styleId, int attrId) {
		this.name = name;
		this.resId = styleId;
		this.attrId = attrId;
	}

	public final int getAttrID() {
		return attrId;
	}

	public final int getResID() {
		return resId;
	}

	public final android.view.View inflate() {
		Context context = View.currentContext();

		if (Theme.inflater == null) {
			// The inflater is created from the first context seen and cloned into later contexts.
			Theme.inflater = LayoutInflater.from(context);
		} else {
			// Each call rebinds the shared inflater to the context current at that moment.
			Theme.inflater = Theme.inflater.cloneInContext(context);
		}

		// Layout resources of themes are named "style_<lowercase name>"
		String styleName = "style_" + name.trim().toLowerCase();
		return inflater.inflate(DataResManager.getRSubClassField("layout",
				styleName), null);
	}
	/**
	 * Cache of themes by name
	 */
	private static HashMap<String, Theme> cache = new HashMap<String, Theme>();
}
