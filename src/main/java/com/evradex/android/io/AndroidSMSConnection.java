package com.evradex.android.io;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.gsm.SmsManager;
import android.telephony.gsm.SmsMessage;

import com.evradex.android.io.sms.AndroidMessage;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Date;

import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

/**
 * SMS message connection backed by the Android SMS manager.
 */
public class AndroidSMSConnection extends BroadcastReceiver implements
		MessageConnection 
{
	private Message incomingMessage;
	private MessageListener listener;
	private String url;
	
	/**
	 * Constructor.
	 * @param url URL
	 */
	public AndroidSMSConnection(String url)
	{
		this.url=url;
	}
	
	/* (non-Javadoc)
	 * @see javax.wireless.messaging.MessageConnection#close()
	 */
	public void close() throws IOException 
	{		
	}
	
	/* (non-Javadoc)
	 * @see javax.wireless.messaging.MessageConnection#newMessage(java.lang.String)
	 */
	public Message newMessage(String messageType) 
	{
		return newMessage( messageType,url.substring("sms://".length()));
	}

	/* (non-Javadoc)
	 * @see javax.wireless.messaging.MessageConnection#newMessage(java.lang.String, java.lang.String)
	 */
	public Message newMessage(String messageType,String address) 
	{
		AndroidMessage message=new AndroidMessage(messageType, address);
		return message;
	}

	/* (non-Javadoc)
	 * @see javax.wireless.messaging.MessageConnection#numberOfSegments(javax.wireless.messaging.Message)
	 */
	public int numberOfSegments(Message msg) 
	{
		AndroidMessage message=(AndroidMessage)msg;
		// A started segment counts: 1 to 160 characters take one, 161 take two.
		return (message.getPayloadText().length() + 159)/160;
	}
	
	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		Object[] pdus = (Object[]) intent.getExtras().get("pdus");
		SmsMessage[] messages = new SmsMessage[pdus.length];
		for (int i = 0; i < pdus.length; i++)
			messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
		
		// Only the latest message is kept, so one arriving before receive() replaces the previous
		// one; all PDUs of one broadcast become a single message. A blocked receive() wakes up.
		synchronized (this) {
			incomingMessage = new AndroidMessage(messages);
			notifyAll();
		}
		// The message is stored before the listener runs, so receive() called from the callback
		// returns it.
		if (listener != null) listener.notifyIncomingMessage(this);
	}

	/* (non-Javadoc)
	 * @see javax.wireless.messaging.MessageConnection#receive()
	 */
	public synchronized Message receive() throws IOException,InterruptedIOException 
	{
		// Blocks until a message arrives that no earlier receive() has returned.
		while (incomingMessage == null) {
			try {
				wait();
			} catch (InterruptedException e) {
				throw new InterruptedIOException();
			}
		}
		Message message = incomingMessage;
		incomingMessage = null;
		return message;
	}

	/* (non-Javadoc)
	 * @see javax.wireless.messaging.MessageConnection#send(javax.wireless.messaging.Message)
	 */
	public void send(Message msg) throws IOException, InterruptedIOException 
	{
		SmsManager smsManager = SmsManager.getDefault();
		// Request code 0 and the fixed "SMS_SENT" action give every send the same PendingIntent;
		// no delivery intent is passed.
		PendingIntent sentIntent = PendingIntent.getBroadcast(MIDlet.DEFAULT_ACTIVITY.getBaseContext(), 0, new Intent("SMS_SENT"), 0);
		AndroidMessage smsMsg=(AndroidMessage)msg;
		if ( smsMsg.getType().equals("binary"))
		{
			smsManager.sendDataMessage(smsMsg.getAddress(), null, (short) 16001,smsMsg.getPayloadData(), sentIntent, null);
		}
		else if ( smsMsg.getType().equals("text"))
		{
			smsManager.sendTextMessage(smsMsg.getAddress(), null, smsMsg.getPayloadText(), sentIntent, null);
		}
		// Runs even when the type is neither "binary" nor "text" and nothing was sent.
		smsMsg.setTimestamp(new Date());	
	}
	
	/* (non-Javadoc)
	 * @see javax.wireless.messaging.MessageConnection#setMessageListener(javax.wireless.messaging.MessageListener)
	 */
	public void setMessageListener(MessageListener l) throws IOException 
	{
		listener=l;
	}
}
