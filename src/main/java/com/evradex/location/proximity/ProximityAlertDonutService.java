/*
 * Background service that registers stored proximity regions with the platform location manager
 * and passes alerts back to the application. Regions come from ProximityRegionStore. Each
 * registration builds a broadcast PendingIntent aimed at ProximityAlertReceiver that carries the
 * region's JSON. The static pendingIntents list lets removeAllAlerts cancel every registration in
 * one pass. Incoming intents are dispatched by action: register one region, unregister one or all
 * regions, or a proximity change forwarded to the Application together with the last known
 * location. Reboot, package replace or restart, and screen-off events all call
 * reloadProximityRegions.
 */
package com.evradex.location.proximity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;

import com.evradex.app.Application;
import com.evradex.location.Location;
import com.evradex.location.ProximityRegion;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.notification.common.PersistentService;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class ProximityAlertDonutService extends PersistentService implements
	DoNotObfuscate {
	/**
	 * Static, so all service instances share it; addAlert appends each operation it registers, and
	 * removeAllAlerts and UNREGISTER_REGION take entries out again.
	 */
	private static ArrayList pendingIntents = new ArrayList();
	private static ProximityRegionStore regionStore = ProximityRegionStore
		.getInstance();

	public ProximityAlertDonutService() {
		super("ProximityAlertService");
	}

	/**
	 * Returns null when the intent has no extras or the Proximity string cannot be parsed as JSON.
	 */
	private static ProximityRegion parseRegion(Intent intent) {
		ProximityRegion region = null;
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			String strRegion = bundle.getString("Proximity");
			try {
				region = new ProximityRegion(new JSONObject(strRegion));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return region;
	}

	private static void removeAllAlerts(Context context) {
		LocationManager locationManager = (LocationManager) context
			.getSystemService(Context.LOCATION_SERVICE);
		for (int i = 0; i < pendingIntents.size(); i++)
			locationManager.removeProximityAlert((PendingIntent) pendingIntents
				.get(i));
		pendingIntents.clear();
	}

	private static void addAlert(Context context, ProximityRegion region) {
		PendingIntent operation = createOperation(context, region);
		Location center = region.getCenter();
		LocationManager locationManager = (LocationManager) context
			.getSystemService(Context.LOCATION_SERVICE);
		// An expiration of -1 registers the alert without a time limit.
		locationManager.addProximityAlert(center.getLatitude(),
			center.getLongitude(), region.getRadius(), -1L, operation);
		region.setOperation(operation);
		pendingIntents.add(operation);
	}

	private static PendingIntent createOperation(Context context,
		ProximityRegion region) {
		Intent intent = new Intent(context, ProximityAlertReceiver.class);
		String regionAsJson = region.toJSONObject().toString();
		intent.putExtra("Proximity", regionAsJson);
		intent.setAction(com.evradex.location.proximity.ProximityAlertReceiver.PROXIMITY_CHANGED);
		// The request code is the hash of the region's JSON string, so the same region produces a
		// matching PendingIntent again; UNREGISTER_REGION relies on this to rebuild the operation
		// it has to remove.
		PendingIntent operation = PendingIntent.getBroadcast(context,
			regionAsJson.hashCode(), intent, 0x8000000 | Intent.FILL_IN_DATA);
		return operation;
	}

	public synchronized static void reloadProximityRegions(Context context) {
		// Runs only when the store is empty; if regions are already loaded, for example by
		// LocationManager's constructor, the alerts are left as they are. Removing all alerts
		// before adding them again keeps pendingIntents free of duplicates.
		if (regionStore.getProximityRegions() == null
			|| regionStore.getProximityRegions().size() == 0) {
			regionStore.reloadProximityRegions();
			removeAllAlerts(context);
			Vector regions = regionStore.getProximityRegions();
			for (int i = 0; i < regions.size(); i++) {
				ProximityRegion region = (ProximityRegion) regions.get(i);
				addAlert(context, region);
			}
		}
	}

	@Override
	protected final void onReboot(Intent intent) {
		reloadProximityRegions(this);
	}

	@Override
	protected synchronized void onReceiveIntent(Intent intent) {
		String action = intent.getAction();
		if ("com.evradex.location.ACTION_UNREGISTER_ALL".equals(action)) {
			removeAllAlerts(this);
		} else {
			ProximityRegion region = parseRegion(intent);
			if ("com.evradex.location.ACTION_REGISTER_REGION".equals(action)) {
				addAlert(this, region);
			} else if ("com.evradex.location.PROXIMITY_CHANGED"
				.equals(action)) {
				// Entering maps to 1 and leaving to 2; a missing entering extra counts as leaving.
				int proximity = Boolean.valueOf(
					intent.getBooleanExtra("entering", false)).booleanValue() ? 1
					: 2;
				Application application = Application.getCurrent();
				application.doProximityChanged(com.evradex.location.LocationManager.getDefault()
					.getLastKnownLocation(), region, proximity);
			} else if ("com.evradex.location.ACTION_UNREGISTER_REGION"
				.equals(action)) {
				LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
				PendingIntent operation = region.getOperation();
				// A region parsed from the intent never carries an operation, so an equal
				// PendingIntent is rebuilt from the same JSON and request code, and
				// removeProximityAlert and the list removal then match the registered one.
				if (operation == null)
					operation = createOperation(this, region);
				locationManager.removeProximityAlert(operation);
				pendingIntents.remove(operation);
				region.setOperation(null);
			}
		}
	}

	@Override
	protected final void onReplacePackage(Intent intent) {
		reloadProximityRegions(this);
	}

	@Override
	protected final void onRestartPackage(Intent intent) {
		reloadProximityRegions(this);
	}

	@Override
	protected final void onScreenOff(Intent intent) {
		reloadProximityRegions(this);
	}
}
