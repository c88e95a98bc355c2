/*
 * Maps javax.bluetooth calls onto the Android BluetoothAdapter through one shared instance. It
 * keeps three tables: service records keyed by colon-free address, ":" and UUID text; devices
 * keyed by colon-free address, plus "localhost" for the local device; and fixed property strings.
 * getServiceRecord(String) parses a connection URL into a cached record, open pairs that record
 * with one cached BluetoothConnectionNotifier, and remove and closeAll close those notifiers.
 * getChannelAvailable hands out channels 1 to 30 per address and is called by each new
 * ServiceRecordImpl. The maps are plain HashMaps with no locking.
 */
package com.evradex.android.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.bluetooth.BluetoothStateException;
import javax.bluetooth.LocalDevice;
import javax.bluetooth.RemoteDevice;
import javax.bluetooth.ServiceRecord;
import javax.bluetooth.UUID;
import javax.microedition.io.Connection;

public class BluetoothManager {
	/**
	 * Built when the class loads, so the adapter lookup in the constructor runs once and every
	 * caller of getInstance shares these maps.
	 */
	private static BluetoothManager instance = new BluetoothManager();
	/**
	 * getChannelAvailable and the channel branch of getServiceRecord(String) find the records of
	 * an address by matching the start of these keys.
	 */
	private HashMap<String, ServiceRecordImpl> serviceRecords = new HashMap<String, ServiceRecordImpl>();
	/**
	 * Keys are 12 hex digits without colons, as produced by registerDevice and
	 * Device.getBluetoothAddress, so lookups must use that form.
	 */
	private HashMap<String, Device> devices = new HashMap<String, Device>();
	private HashMap<String, String> properties;
	private LocalDevice localDevice = null;
	
	public BluetoothAdapter adapter;
	
	
	public static final class Config {
		public final static String BLUETOOTH_VERSION = "1.1";
		public final static String OBEX_VERSION = "1.1";
		public static final String MASTER_SWITCH = "false";
		public static final String MAX_RETRIEVABLE = "10";
		public static final String MAX_DEVICES = "7";
		public static final String MAX_TRANS = "5";
		public static final String RECEIVE_MTU = "512";
		public static final String CONNECTED_INQUIRY_SCAN = "false";
		public static final String CONNECTED_PAGE_SCAN = "false";
		public static final String CONNECTED_INQUIRY = "false";
		public static final String CONNECTED_PAGE = "false";
	}
	
	/**
	 * Fills the table that getProperty reads from the Config strings, so
	 * "bluetooth.connected.devices.max" yields "7".
	 */
	private BluetoothManager() {
		adapter = BluetoothAdapter.getDefaultAdapter();
						
		properties = new HashMap<String, String>();
		properties.put("bluetooth.api.version", Config.BLUETOOTH_VERSION);
		properties.put("obex.api.version", Config.OBEX_VERSION);
		properties.put("bluetooth.master.switch", Config.MASTER_SWITCH);
		properties.put("bluetooth.sd.attr.retrievable.max", Config.MAX_RETRIEVABLE);
		properties.put("bluetooth.connected.devices.max", Config.MAX_DEVICES);
		properties.put("bluetooth.l2cap.receiveMTU.max", Config.RECEIVE_MTU);
		properties.put("bluetooth.sd.trans.max", Config.MAX_TRANS);
		properties.put("bluetooth.connected.inquiry.scan", Config.CONNECTED_INQUIRY_SCAN);
		properties.put("bluetooth.connected.page.scan", Config.CONNECTED_PAGE_SCAN);
		properties.put("bluetooth.connected.inquiry", Config.CONNECTED_INQUIRY);
		properties.put("bluetooth.connected.page", Config.CONNECTED_PAGE);		
	}	
	
	private static String extractValue(String str, String begin, String end) {
		String value = null;
		int start = str.indexOf(begin);
		if (start != -1) {
			value = str.substring(start + begin.length());
			int last = value.indexOf(end);
			if (last != -1) {				
				value = value.substring(0, last);
			}
		}
		return value;
	}
	
	public static BluetoothManager getInstance() {
		return instance;
	}
	
	final Device getDevice(String address) {
		// Registers the local device on first use under both its address and "localhost"; a
		// swallowed BluetoothStateException leaves localDevice null, so the next call tries again.
		if (localDevice == null) {
			try {
				localDevice = LocalDevice.getLocalDevice();				
				devices.put(localDevice.getBluetoothAddress(), localDevice);
				devices.put("localhost", localDevice);
			} catch (BluetoothStateException e) {}
		}
		
		Device device = devices.get(address);
		if (device == null) {
			 // Rebuild the colon-separated form expected by Android
			 String macAddress = "";
			 // Puts a colon after each odd index except the last, so "0011AABBCCDD" becomes
			 // "00:11:AA:BB:CC:DD"; an unknown address is then wrapped and registered.
			 for (int i = 0; i < address.length(); i++) {
				 macAddress += address.charAt(i); 
				 if (i%2 == 1 && i != address.length() - 1)
					 macAddress += ":";
			 }
			 device = registerDevice(adapter.getRemoteDevice(macAddress));
		}
		
		return device;
	}
	
	/**
	 * Closes each record's notifier, ignoring errors, then finishes the discovery agent; the
	 * records stay in the map.
	 */
	public void closeAll() {
		for (ServiceRecordImpl r : serviceRecords.values()) {
			try {
				if (r.notifier != null)
					r.notifier.close();
			} catch (Exception ex) {}
		}
		try {
			LocalDevice.getLocalDevice().getDiscoveryAgent().finish();
		} catch (BluetoothStateException e) {}

	}
	
	/**
	 * Returns the lowest channel from 1 to 30 that no record for this address holds, so if
	 * channels 1 and 2 are taken it returns 3; it throws once all 30 are used.
	 */
	public long getChannelAvailable(String address) {
		for (long channel = 1; channel <= 30; channel++) {
			boolean used = false;
			for (String s : serviceRecords.keySet()) {
				if (s.startsWith(address) && serviceRecords.get(s).channel == channel) {
					used = true;
					break;
				}
			}
			if (!used)
				return channel;
		}
		throw new IllegalArgumentException("No channel availables for this bluetooth adress");
	}
	
	public String getProperty(String key) {
		// The key is trimmed first; an unknown key gives null.
		return properties.get(key.trim());
	}
	
	public ServiceRecord getRecord(Connection con) {
		// Any connection that is not a BluetoothConnection throws ClassCastException here.
		return ((BluetoothConnection) con).record;
	}

	
	/**
	 * Finds or creates the record for this device and UUID; a new record takes the next free
	 * channel in its constructor before it is stored.
	 */
	public ServiceRecordImpl getServiceRecord(Device device, UUID uuid) {	
		String deviceName = device.getBluetoothAddress() + ":" + uuid.toString(); 
		ServiceRecordImpl serviceRecord = null;
				
		if (serviceRecords.containsKey(deviceName)) 
			serviceRecord = serviceRecords.get(deviceName);
		else {
			serviceRecord = new ServiceRecordImpl(device, uuid);
			serviceRecords.put(deviceName, serviceRecord);					
		}
		return serviceRecord;
	}
	
	/**
	 * The URL must contain "://" followed by "address:part"; without them split gets null or the
	 * second index is missing, and an exception is thrown.
	 */
	public ServiceRecordImpl getServiceRecord(String url) {
		ServiceRecordImpl serviceRecord = null;					
		String serviceName = extractValue(url, "://", ";");
		String[] splittedUrl = serviceName.split(":");
		String deviceAddress = splittedUrl[0];
		String uuidValue = splittedUrl[1];
		
		if (uuidValue.length() == 1) {
			long channel = new Integer(uuidValue);					
			for (String s : serviceRecords.keySet()) {
				if (s.startsWith(deviceAddress) && serviceRecords.get(s).channel == channel)
					serviceRecord = serviceRecords.get(s);
			}
			if (serviceRecord == null) {
				throw new IllegalArgumentException("Cannot use channel parameter with android devices");
			}
			
		} else {
			if (serviceRecords.containsKey(serviceName)) {
				serviceRecord = serviceRecords.get(serviceName);
			} else {
				
				// Values shorter than 32 characters are passed as short UUIDs.
				boolean shortUuid = uuidValue.length() < 32;
				UUID uuid = new UUID(uuidValue, shortUuid);		
				Device device = getDevice(deviceAddress);
				serviceRecord = new ServiceRecordImpl(device, uuid);
							
				// Options are searched in the whole URL; a missing option leaves name null and the
				// flag false.
				serviceRecord.name = extractValue(url, "name=", ";");
				serviceRecord.isLocal = "localhost".equals(deviceAddress);
				serviceRecord.master = "true".equals(extractValue(url, "master=", ";"));
				serviceRecord.encrypt = "true".equals(extractValue(url, "encrypt=", ";"));
				serviceRecord.authorize = "true".equals(extractValue(url, "authorize=", ";"));
				serviceRecord.authenticate = "true".equals(extractValue(url, "authenticate=", ";"));
				
				// An absent or non-numeric MTU makes parseInt throw NumberFormatException, leaving
				// the field at 0.
				try {
					serviceRecord.receiveMTU = Integer.parseInt(extractValue(url, "receiveMTU=", ";"));
				} catch (NumberFormatException e) {}
				
				try {
					serviceRecord.transmitMTU = Integer.parseInt(extractValue(url, "transmitMTU=", ";"));
				} catch (NumberFormatException e) {}
				
				serviceRecords.put(serviceName, serviceRecord);		
			}
		}

		return serviceRecord;
	}
	
	/**
	 * Creates at most one notifier per record, so opening the same URL again returns the same
	 * server object.
	 */
	public Connection open(String url) throws IOException {
		ServiceRecordImpl serviceRecord = getServiceRecord(url);
		
		if (serviceRecord == null) {
			throw new IOException("Cannot retrieve service record");
		}
	
		BluetoothConnectionNotifier server = null;
		if (serviceRecord.notifier != null) 
			server = serviceRecord.notifier;
		else {
			server = new BluetoothConnectionNotifier(url, serviceRecord);
			serviceRecord.notifier = server;
		}
		return server;
	}
	
	public RemoteDevice registerDevice(BluetoothDevice droidDevice) {
		// Android addresses carry colons; stripping them gives the key form used throughout the
		// maps.
		String deviceName = droidDevice.getAddress().replace(":", "");
		RemoteDevice device = null;
		
		if (!devices.containsKey(deviceName)) {
			device = new RemoteDevice(droidDevice);
			devices.put(deviceName, device);
		} else {
			// An address that is already known is returned from the map through getDevice, which
			// may first register the local device.
			device = (RemoteDevice) getDevice(deviceName);
		}
		
		return device;
	}

	public void remove(Connection serviceRecordConnection) {
		// Only notifiers are matched. The loop stops right after removing the first record that
		// owns this notifier, because iterating the key set further after HashMap.remove would
		// throw ConcurrentModificationException.
		if (serviceRecordConnection instanceof BluetoothConnectionNotifier) {
			Set<String> keys = serviceRecords.keySet();
			for (Iterator<String> i = keys.iterator(); i.hasNext(); ) {
				String key = i.next();
				ServiceRecordImpl serviceRecord = serviceRecords.get(key);								
				if (serviceRecord != null && serviceRecord.notifier == serviceRecordConnection) {
					try {
						serviceRecord.notifier.close();
					} catch (Exception ex) {}
					serviceRecords.remove(key);
					break;
				}
			}
		}
	}
}
