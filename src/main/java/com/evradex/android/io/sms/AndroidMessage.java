/*
 * Holds one SMS for the MIDP messaging API, serving as both its text and its binary message type.
 * Outgoing messages are built from a type and an address. Incoming ones join the bodies of the
 * received SMS parts into one text.
 */
package com.evradex.android.io.sms;

import android.telephony.gsm.SmsMessage;

import java.util.Date;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.TextMessage;

public class AndroidMessage implements BinaryMessage, TextMessage {
	private byte[] payloadData;

	private String payloadText;

	private Date timestamp;

	private String addres;

	private String type;

	public AndroidMessage(String type, String address) {
		// Only the exact lowercase strings "text" and "binary" are accepted. Any other value, null
		// included, throws IllegalArgumentException.
		if ("text".equals(type) || "binary".equals(type)) {
			this.type = type;
			setAddress(address);
			return;
		} else {
			throw new IllegalArgumentException(
					"Invalid message type (should be TEXT or BINARY) : "
							+ type);
		}
	}

	public AndroidMessage(SmsMessage[] messages) {
		// Bodies are appended in array order, so the text follows the order of the parts. An empty
		// array leaves an empty string.
		payloadText = "";
		for (int i = 0; i < messages.length; i++) {
			payloadText += messages[i].getMessageBody();
		}

	}

	public String getAddress() {
		return addres;
	}

	public byte[] getPayloadData() {
		return payloadData;
	}

	public String getPayloadText() {
		return payloadText;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public String getType() {
		return type;
	}

	public void setAddress(String addr) {
		addres = addr;
	}

	public void setPayloadData(byte[] bytes) {
		payloadData = bytes;
	}

	public void setPayloadText(String text) {
		payloadText = text;
	}

	public void setTimestamp(Date date) {
		timestamp = date;
	}

}
