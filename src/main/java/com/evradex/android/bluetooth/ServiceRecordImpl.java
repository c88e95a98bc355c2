/*
 * Implements a javax.bluetooth ServiceRecord for one device and UUID. It holds a channel taken
 * from BluetoothManager at construction, the URL options the manager parses, and a notifier that
 * BluetoothManager.open or tryConnecting sets. Attributes live in a map, filled either on demand
 * by populateRecord with fixed values for a small set of IDs or by setAttributeValue.
 * getConnectionURL builds a btspp URL from the device address and channel.
 */
package com.evradex.android.bluetooth;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.bluetooth.DataElement;
import javax.bluetooth.RemoteDevice;
import javax.bluetooth.ServiceRecord;
import javax.bluetooth.UUID;

public class ServiceRecordImpl implements ServiceRecord {
	BluetoothConnectionNotifier notifier;
	private static BluetoothManager btManager;
	private Map<Integer, DataElement> attributes = new HashMap<Integer, DataElement>();
	Device device;
	UUID uuid;
	long channel;
	
	String name;
	boolean encrypt;
	boolean authorize;
	boolean master;
	boolean authenticate;
	int receiveMTU;
	int transmitMTU;
	boolean isLocal;
	
	/**
	 * Parsed from the Config strings, giving 10 and 5.
	 */
	final static int maxRetrievable = Integer.valueOf(BluetoothManager.Config.MAX_RETRIEVABLE); 
	final static int maxTrans = Integer.valueOf(BluetoothManager.Config.MAX_TRANS);
	
	static {
		// The manager must be set before any constructor calls getChannelAvailable.
		btManager = BluetoothManager.getInstance();
	}
		
	public ServiceRecordImpl(Device device, UUID uuid) {
		this.device = device;
		this.uuid = uuid;
		this.channel = btManager.getChannelAvailable(device.getBluetoothAddress());
	}
	
	@Override
	public int[] getAttributeIDs() {
		// IDs come out in HashMap iteration order, not sorted.
		Set<Integer> keySet = attributes.keySet();
		int[] keys = new int[keySet.size()];
		
		int i = 0;
		for (Iterator<Integer> it = keySet.iterator() ; it.hasNext(); ) {
			keys[i] = it.next();	
			i++;
		}
		return keys;
	}
	
	/**
	 * Retourne la donnée liée à un attribut
	 * Si la donnée n'est pas placé dans les attributes, il se charge de le créer, le populate, et de le retourner
	 * Peu importe le type de donnée INT, TEXT, etc....
	 */
	@Override
	public DataElement getAttributeValue(int attrID) {
		// Le cas ou l'utilisateur lain un int en 16, 32, 64... on previent
		if ((attrID & 0xFFFF0000) != 0)
			throw new IllegalArgumentException("attrID isn't a 16-bit unsigned integer");
		
		// A missing attribute is populated and read again; IDs that populateRecord does not handle
		// still give null.
		DataElement element = attributes.get(attrID);
		if (element == null) {
			populateRecord(new int[] { attrID });
			element = attributes.get(attrID);
		}
		return element;
	}

	@Override
	public String getConnectionURL(int protocol, boolean master) {
		String connectionURL = ""; 
		switch (protocol) {
		case 0:
			connectionURL += "btspp://";
			break;
			
		case 1:
			connectionURL += "btspp://";
			break;
			
		case 2:
			connectionURL += "btspp://";
			break;
			
		default:
			System.err.println("Error: wrong protocol list");
			return null;
		}
		
		connectionURL += (master ? "localhost" : this.device.getBluetoothAddress()) + ":" + channel; 
		connectionURL += ";master=" + master;			
		switch (protocol) {
		case 0:
			connectionURL += ";encrypt=false;authenticate=false";
			break;
			
		// Authenticate forcé: true
		case 1:
			connectionURL += ";encrypt=false;authenticate=true";
			break;
			
		// Encrypt et authenticate forcé: true
		case 2:
			connectionURL += ";encrypt=true;authenticate=true";
			break;
			
		default:
			throw new IllegalArgumentException("unsupported security type: " + protocol);
		}
		
		return connectionURL;
	}
	
	public int getDeviceServiceClasses() {
		// Only records whose URL address was "localhost" can answer this.
		if (!isLocal)
			throw new RuntimeException("This ServiceRecord was created by a call to DiscoveryAgent.searchServices()");
		else {
			return device.getDeviceClass().getServiceClasses();
		}
	}
		
	@Override
	public RemoteDevice getHostDevice() {
		return (RemoteDevice) device;
	}

	@Override
	public boolean populateRecord(int[] attrIDs) {
		// Data element types: 11 = U_INT_8, 12 = U_INT_16, 18 = INT_4, 24 = UUID, 48 = DATSEQ
		for (int i : attrIDs) {
			switch (i) {
			case 0:					
				attributes.put(i, new DataElement(12, unsignedBytes(16, 8)));
				break;
			case 1:
				DataElement seq1 = new DataElement(48);
				seq1.addElement(new DataElement(24, uuid));
				attributes.put(i, seq1);
				break;
				
			case 2:
				attributes.put(i, new DataElement(12, unsignedBytes(16, 8)));
				break;
				
			case 3:
				attributes.put(i, new DataElement(24, uuid));
				break;

			case 4:					
				DataElement element = new DataElement(48);
				DataElement el2 = new DataElement(48);
				el2.addElement(new DataElement(18, channel));
				el2.addElement(new DataElement(18, channel));
				element.addElement(el2);
				element.addElement(el2);
				attributes.put(i, element);
				break;
				
			case 7:
				attributes.put(i, new DataElement(12, unsignedBytes(16, 8)));					
				break;
				
			case 8:
				attributes.put(i, new DataElement(11, unsignedBytes(8, 8)));
				break;
				
			case 513:
				attributes.put(i, new DataElement(12, unsignedBytes(16, 8)));
				break;
					
			default:
				break;
			}
		}		
		return true;
	}

	/**
	 * Returns a zero-filled array of size bytes with value in the last byte only, so (16, 8) gives
	 * fifteen zeros followed by 8.
	 */
	private static byte[] unsignedBytes(int size, int value) {
		byte[] bytes = new byte[size];
		bytes[size - 1] = (byte) value;
		return bytes;
	}

	@Override
	public boolean setAttributeValue(int attrID, DataElement attrValue) {

		// If the user lain a int we want in 16 bits, 32, 64 we warn him
		if ((attrID & 0xFFFF0000) != 0)
			throw new IllegalArgumentException("attrID does not represent a 16-bit unsigned integer");
		// ID 0 is rejected because it holds the ServiceRecordHandle.
		if (attrID == 0) 
			throw new IllegalArgumentException("attrID is the value of ServiceRecordHandle (0x0000)");
		
		attributes.put(attrID, attrValue);
		
		return true;
	}

	@Override
	public void setDeviceServiceClasses(int classes) {
		// Bits outside 0xFFC000 are rejected, and valid values still end in a RuntimeException.
		if ((classes & ~0xFFC000) != 0)
			throw new IllegalArgumentException("attempt to set incorrect bits");
		
		throw new RuntimeException("Cannot set Device services classes into android device (classes=" + (classes & 0xFFFF0000) + ")");
	}
	
	public void tryConnecting() throws IOException {
		// A notifier is created with an empty URL if there is none; an IOException from getSocket
		// propagates before close is called, and the notifier stays attached to the record
		// afterwards.
		if (notifier == null) 
			notifier = new BluetoothConnectionNotifier("", this);
		notifier.getSocket();
		notifier.close();
	}

}
