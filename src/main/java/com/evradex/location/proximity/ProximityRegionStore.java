/*
 * Process-wide store of proximity regions, parsed from a JSON array saved under the regions key of
 * the com.evradex.android.regions preferences. Callers receive the live Vector, so a reload clears
 * and refills the same object they may already hold.
 */
package com.evradex.location.proximity;

import com.evradex.location.ProximityRegion;
import com.evradex.preference.Preferences;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProximityRegionStore {
	private static ProximityRegionStore instance = new ProximityRegionStore();

	public static ProximityRegionStore getInstance() {
		return instance;
	}

	@SuppressWarnings("unchecked")
	private Vector regions;

	@SuppressWarnings("unchecked")
	public ProximityRegionStore() {
		regions = new Vector();
	}

	@SuppressWarnings("unchecked")
	public Vector getProximityRegions() {
		return regions;
	}

	@SuppressWarnings("unchecked")
	public void reloadProximityRegions() {
		// The list is cleared first, so a missing preference leaves it empty, and a parse error
		// leaves only the regions read before the bad entry.
		regions.clear();

		// Registered regions
		Preferences regionsPref = Preferences
			.getPreferences("com.evradex.android.regions");
		String json = regionsPref.getString("regions", null);

		if (json != null) {
			try {
				JSONArray regionsAsJson = new JSONArray(json);

				int length = regionsAsJson.length();
				for (int i = 0; i < length; i++) {
					JSONObject regionAsJson = regionsAsJson.getJSONObject(i);
					ProximityRegion region = new ProximityRegion(regionAsJson);
					regions.add(region);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
