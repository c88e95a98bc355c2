/*
 * Holds one circular region read from a JSON object with id, latitude, longitude and radius, and
 * can write it back to JSON. The center is built through Location, so out-of-range coordinates
 * make the constructor throw. The alert service attaches its pending intent here after registering
 * the region.
 */
package com.evradex.location;

import android.app.PendingIntent;

import org.json.JSONException;
import org.json.JSONObject;

public class ProximityRegion {
	private Location center;
	private PendingIntent operation;
	private int regionId;

	private float radius;

	@SuppressWarnings("unused")
	private JSONObject jsonCache;

	public ProximityRegion(JSONObject regionAsJson) {
		this.jsonCache = null;
		this.regionId = -1;
		this.operation = null;

		// A missing or non-numeric id falls back to -1, the same value set just above.
		this.regionId = regionAsJson.optInt("id", -1);
		this.radius = (float) regionAsJson.optDouble("radius");
		double lat = regionAsJson.optDouble("latitude");
		double lon = regionAsJson.optDouble("longitude");

		this.center = new Location(lat, lon);
	}

	public Location getCenter() {
		return this.center;
	}

	public PendingIntent getOperation() {
		return this.operation;
	}

	public float getRadius() {
		return this.radius;
	}

	public ProximityRegion setOperation(PendingIntent operation) {
		this.operation = operation;
		return this;
	}

	public JSONObject toJSONObject() {
		// The JSON is built once and then cached, so later changes to the center's coordinates do
		// not show up in it. If put throws, the cache stays null and null is returned.
		if (this.jsonCache == null) {
			JSONObject regionAsJson = new JSONObject();

			try {
				regionAsJson.put("id", this.regionId);
				regionAsJson.put("latitude", this.center.getLatitude());
				regionAsJson.put("longitude", this.center.getLongitude());
				regionAsJson.put("radius", this.radius);
				this.jsonCache = regionAsJson;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return this.jsonCache;
	}
}
