package com.evradex.android.bluetooth;

import android.bluetooth.BluetoothDevice;

import javax.bluetooth.DeviceClass;

public class Device {
	protected static BluetoothManager btManager = BluetoothManager.getInstance();
	protected BluetoothDevice androidDevice;
	protected DeviceClass deviceClass;
	
	protected Device() {
		
	}
	
	protected Device(BluetoothDevice androidDevice) {
		this.androidDevice = androidDevice;
	}

	/**
	 * Colons are stripped so the result matches the manager's map keys.
	 */
	public String getBluetoothAddress() {
		return btManager.adapter.getAddress().replace(":", "");
	}
	
	/**
	 * Cached after the first call; this requires androidDevice to be set, which the no-argument
	 * constructor does not do.
	 */
	public DeviceClass getDeviceClass() {
		if (deviceClass == null) {
			int serviceClasses = androidDevice.getBluetoothClass().getDeviceClass();
			deviceClass = new DeviceClass(serviceClasses);
		}
		return deviceClass;
	}
}
