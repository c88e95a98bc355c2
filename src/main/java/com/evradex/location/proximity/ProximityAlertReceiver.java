/*
 * Broadcast receiver that defines the action strings for proximity requests and hands received
 * broadcasts to a service picked by OS version.
 */
package com.evradex.location.proximity;

import com.evradex.mad.DoNotObfuscate;
import com.evradex.notification.common.WakefulBroadcastReceiver;
import com.evradex.util.DeviceInfo;

public class ProximityAlertReceiver extends WakefulBroadcastReceiver implements
	DoNotObfuscate {
	private static Class<?> boundServiceClass;
	public static final String ACTION_REGISTER_REGION = "com.evradex.location.ACTION_REGISTER_REGION";
	public static final String ACTION_UNREGISTER_ALL = "com.evradex.location.ACTION_UNREGISTER_ALL";
	public static final String ACTION_UNREGISTER_REGION = "com.evradex.location.ACTION_UNREGISTER_REGION";
	public static final String PROXIMITY_CHANGED = "com.evradex.location.PROXIMITY_CHANGED";

	static {
		// OS version 5 and later use ProximityAlertService, which overrides onStartCommand; older
		// versions use the base service.
		if (DeviceInfo.getOSVersion() >= 5) {
			boundServiceClass = ProximityAlertService.class;
		} else {
			boundServiceClass = ProximityAlertDonutService.class;
		}
	}

	@Override
	public Class<?> getBoundServiceClass() {
		return boundServiceClass;
	}
}
