/*
 * Server-side notifier. For a local record, each acceptAndOpen returns a new BluetoothConnection
 * that listens and accepts one client, so several clients can be accepted in turn. For a remote
 * record it reuses one lazily created connection. The stream, MTU and send/receive methods
 * delegate to that cached connection, and close closes only it.
 */
package com.evradex.android.bluetooth;

import android.bluetooth.BluetoothSocket;

import com.evradex.android.NeoMADMIDletActivity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.bluetooth.L2CAPConnectionNotifier;
import javax.bluetooth.RemoteDevice;
import javax.microedition.io.StreamConnectionNotifier;

public class BluetoothConnectionNotifier extends BluetoothConnection implements L2CAPConnectionNotifier, StreamConnectionNotifier
{
	protected BluetoothConnection connection;

	/**
	 * Assigns the fields directly and skips the parent's check for a null url or record.
	 */
	public BluetoothConnectionNotifier(String url, ServiceRecordImpl record)  throws IOException
	{
		this.url = url;
		this.record = record;
	}

	@Override
	public synchronized BluetoothConnection acceptAndOpen() throws IOException
	{
		// Returns null once the activity has been destroyed, so no socket is opened after that.
		if (NeoMADMIDletActivity.DEFAULT_ACTIVITY.alive == false) return null;
		return record.isLocal ?
			new BluetoothConnection(url, record).acceptAndOpen() :
			getConnection().acceptAndOpen();
	}

	/**
	 * Connections returned for local records are not tracked here and remain open after this
	 * close.
	 */
	@Override
	public void close() throws IOException
	{
		if (connection != null)
			connection.close();
	}

	/**
	 * Created on first use and then reused by every delegating method.
	 */
	public BluetoothConnection getConnection() throws IOException
	{
		if (connection == null)
		{
			connection = new BluetoothConnection(url, record);
		}

		return connection;
	}

	@Override
	public RemoteDevice getHostDevice() throws IOException
	{
		return getConnection().getHostDevice();
	}

	@Override
	public int getReceiveMTU() throws IOException {
		return getConnection().getReceiveMTU();
	}

	@Override
	protected BluetoothSocket getSocket() throws IOException {
		return getConnection().getSocket();
	}

	@Override
	public int getTransmitMTU() throws IOException
	{
		return getConnection().getTransmitMTU();
	}

	@Override
	public synchronized DataInputStream openDataInputStream() throws IOException
	{
		return getConnection().openDataInputStream();
	}

	@Override
	public synchronized DataOutputStream openDataOutputStream() throws IOException
	{
		return getConnection().openDataOutputStream();
	}

	@Override
	public synchronized InputStream openInputStream() throws IOException
	{
		return getConnection().openInputStream();
	}

	@Override
	public synchronized OutputStream openOutputStream() throws IOException
	{
		return getConnection().openOutputStream();
	}

	@Override
	public boolean ready() throws IOException {
		return getConnection().ready();
	}

	@Override
	public int receive(byte[] inBuf) throws IOException
	{
		return getConnection().receive(inBuf);
	}

	@Override
	public void send(byte[] outBuf) throws IOException
	{
		getConnection().send(outBuf);
	}
}
