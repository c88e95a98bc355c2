/*
 * Wraps an Android BluetoothDevice for the javax.bluetooth layer; an instance made with no wrapped
 * device reports the local adapter's address instead. The device class is computed on first
 * request and cached in deviceClass.
 */
package com.evradex.android.bluetooth;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import javax.bluetooth.DeviceClass;

public class Device {
	/**
	 * Read when the class loads, so getBluetoothAddress can reach the adapter for the local-device
	 * case.
	 */
	protected static BluetoothManager btManager = BluetoothManager.getInstance();
	protected BluetoothDevice androidDevice;
	protected DeviceClass deviceClass;
	
	protected Device() {
		
	}
	
	protected Device(BluetoothDevice androidDevice) {
		this.androidDevice = androidDevice;
	}

	/**
	 * Colons are stripped so the result matches the manager's map keys. A device made with the
	 * no-argument constructor, the local one, gives the adapter's address.
	 */
	public String getBluetoothAddress() {
		return (androidDevice != null ? androidDevice.getAddress() : btManager.adapter.getAddress()).replace(":", "");
	}
	
	/**
	 * Combines the Android class value with the bit of each listed Service the device reports into
	 * one int, then caches the result. This needs a wrapped device.
	 */
	public DeviceClass getDeviceClass() {
		if (deviceClass == null) {
			BluetoothClass btClass = androidDevice.getBluetoothClass();
			int serviceClasses = btClass.getDeviceClass();
			for (int service : new int[] { BluetoothClass.Service.LIMITED_DISCOVERABILITY,
					BluetoothClass.Service.POSITIONING, BluetoothClass.Service.NETWORKING,
					BluetoothClass.Service.RENDER, BluetoothClass.Service.CAPTURE,
					BluetoothClass.Service.OBJECT_TRANSFER, BluetoothClass.Service.AUDIO,
					BluetoothClass.Service.TELEPHONY, BluetoothClass.Service.INFORMATION }) {
				if (btClass.hasService(service)) {
					serviceClasses |= service;
				}
			}
			deviceClass = new DeviceClass(serviceClasses);
		}
		return deviceClass;
	}
}
