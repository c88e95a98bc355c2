package com.evradex.location;

import android.content.Context;

import com.evradex.app.Controller;
import com.evradex.location.proximity.ProximityRegionStore;

import java.util.HashMap;

public class LocationManager {
	/**
	 * Built eagerly when the class loads, so Controller.sharedInstance must already hold a context
	 * by then.
	 */
	private static LocationManager instance = new LocationManager();

	/**
	 * Returns the default device location manager.
	 */
	public static LocationManager getDefault() {
		return instance;
	}

	@SuppressWarnings("unchecked")
	private HashMap cache;
	private ProximityRegionStore regionStore;

	private android.location.LocationManager systemLocationManager;

	private LocationManager() {
		cache = new HashMap();
		regionStore = ProximityRegionStore.getInstance();

		systemLocationManager =
			(android.location.LocationManager) Controller.sharedInstance
				.getContext().getSystemService(Context.LOCATION_SERVICE);

		// Loads the stored regions once, when this class is first used.
		regionStore.reloadProximityRegions();
	}

	/**
	 * Retrieves the last known position obtained by this application.
	 * @return the last known position, or an empty one if none is known
	 */
	public Location getLastKnownLocation() {
		// A GPS fix is preferred and a network fix is the fallback. The result is never null; with
		// neither fix it is a Location with an empty provider and no fix.
		android.location.Location platformLocation =
			systemLocationManager
				.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);

		if (platformLocation == null) {
			platformLocation =
				systemLocationManager
					.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
			if (platformLocation == null) {
				platformLocation = new android.location.Location("");
			}
		}
		return new Location(platformLocation);
	}
}
