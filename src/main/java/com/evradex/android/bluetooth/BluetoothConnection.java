/*
 * Wraps an Android RFCOMM socket as a JSR-82 L2CAP and stream connection. acceptAndOpen either
 * listens with the record's name and UUID and accepts one client, for a local record, or connects
 * once to the record's remote device. The stream methods open the socket lazily through getSocket
 * and cache one data stream per direction. close releases the streams and sockets and clears
 * connected, so a later acceptAndOpen can open again.
 */
package com.evradex.android.bluetooth;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import javax.bluetooth.L2CAPConnection;
import javax.bluetooth.RemoteDevice;
import javax.microedition.io.StreamConnection;

public class BluetoothConnection implements L2CAPConnection, StreamConnection
{
	/**
	 * The shared manager supplies the adapter and the device lookup by address.
	 */
	private static BluetoothManager bluetoothManager = BluetoothManager.getInstance();
	protected BluetoothSocket socket;
	protected BluetoothServerSocket serverSocket;
	protected ServiceRecordImpl record;
	private DataInputStream inputStream;
	private DataOutputStream outputStream;
	protected boolean connected = false;
	protected String url;
	/**
	 * Set while close runs so that an IOException raised during closing does not call close again.
	 */
	private boolean closing = false;

	protected BluetoothConnection()
	{
	}

	protected BluetoothConnection (String url, ServiceRecordImpl record) throws IOException
	{
		this.url = url;
		this.record = record;

		if (url == null || record == null)
			throw new IOException("Invalid url or service record");
	}

	/**
	 * Synchronized so two threads cannot accept on or replace the same socket. For a local record
	 * the listening socket is created if absent and closed after one accept, so the next call
	 * registers the service again. For a remote record it connects only when not yet connected.
	 * Any IOException closes the connection and is rethrown.
	 */
	public synchronized BluetoothConnection acceptAndOpen() throws IOException
	{
		try {
			// The server socket is created for each accept and closed once a client is accepted.
			// Each call blocks in accept and replaces the socket.
			if (record.isLocal)
			{
				UUID uuid = record.uuid.androidUUID;

				if (serverSocket == null)
				{
					serverSocket = bluetoothManager.adapter.listenUsingRfcommWithServiceRecord(record.name, uuid);
				}

				BluetoothServerSocket listening = serverSocket;
				socket = listening.accept();
				listening.close();
				serverSocket = null;
				connected = true;
			}
			else
			{
				if (connected == false)
				{
					BluetoothDevice adevice = (BluetoothDevice) bluetoothManager.getDevice(record.device.getBluetoothAddress());
					socket = adevice.androidDevice.createRfcommSocketToServiceRecord(record.uuid.androidUUID);
					// Discovery is cancelled before connecting so a running scan does not compete
					// with the connection attempt.
					bluetoothManager.adapter.cancelDiscovery();
					socket.connect();
					connected = true;
				}
			}
		}
		catch (IOException e)
		{
			if (closing == false) close();
			throw e;
		}

		return this;
	}

	@Override
	public void close() throws IOException
	{
		closing = true;
		connected = false;

		if (outputStream != null)
		{
			try {
				outputStream.close();
			}
			catch (Exception e) {}

			outputStream = null;
		}

		if (inputStream != null)
		{
			try {
				inputStream.close();
			}
			catch (Exception e) {}

			inputStream = null;
		}

		if (socket != null)
		{
			try {
				socket.close();
			}
			catch (Exception e) {}

			socket = null;
		}

		if (serverSocket != null)
		{
			try {
				serverSocket.close();
			}
			catch (Exception e) {}

			serverSocket = null;
		}

		closing = false;
	}

	public RemoteDevice getHostDevice() throws IOException
	{
		if (socket == null)
			throw new IOException("Bluetooth connection is not opened");
		// Android addresses contain colons; they are stripped, as in "00:11:22:AA:BB:CC" to
		// "001122AABBCC", to match the form used by the manager's lookup.
		return (RemoteDevice) bluetoothManager.getDevice(socket.getRemoteDevice().getAddress().replace(":", ""));
	}

	@Override
	public int getReceiveMTU() throws IOException
	{
		return record.receiveMTU;
	}

	/**
	 * Opens the connection on first use, so opening a stream on an unopened connection blocks in
	 * accept or connect.
	 */
	protected BluetoothSocket getSocket() throws IOException {
		if (socket == null)
		{
			acceptAndOpen();
		}

		return socket;
	}

	@Override
	public int getTransmitMTU() throws IOException
	{
		return record.transmitMTU;
	}

	public boolean isAuthorized() throws IOException
	{
		return record.authorize;
	}

	@Override
	public DataInputStream openDataInputStream() throws IOException
	{
		if (inputStream == null)
		{
			inputStream = new DataInputStream(getSocket().getInputStream());
		}

		return inputStream;
	}

	@Override
	public DataOutputStream openDataOutputStream() throws IOException
	{
		if (outputStream == null)
		{
			outputStream = new DataOutputStream(getSocket().getOutputStream());
		}

		return outputStream;
	}

	@Override
	public InputStream openInputStream() throws IOException
	{
		return openDataInputStream();
	}

	@Override
	public OutputStream openOutputStream() throws IOException
	{
		return openDataOutputStream();
	}

	/**
	 * True once both data streams have been opened; it does not say whether data is waiting.
	 */
	@Override
	public boolean ready() throws IOException {
		return inputStream != null && outputStream != null;
	}

	/**
	 * Reads through the input stream cached by openDataInputStream.
	 */
	@Override
	public int receive(byte[] inBuf) throws IOException
	{
		return inputStream.read(inBuf);
	}

	@Override
	public void send(byte[] outBuf) throws IOException
	{
		outputStream.write(outBuf);
	}
}
