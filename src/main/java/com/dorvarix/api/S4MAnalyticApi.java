/*
 * Builds the tracking server's URLs from the HTTPS flag and environment, then makes two blocking
 * HTTP calls over HttpURLConnection. A GET of the status endpoint has its JSON reply read by read
 * and mapped to a ServiceStatus. A form-encoded POST sends one event or user update and reports
 * only the response code. Both turn network failure into a logged null, which callers must treat
 * as unreachable.
 */
package com.dorvarix.api;

import com.dorvarix.model.ServiceStatus;
import com.dorvarix.sevices.S4MAnalyticConstants;
import com.dorvarix.sevices.S4MAnalyticConstants.Events;
import com.dorvarix.sevices.S4MAnalyticConstants.LocalEnv;
import com.dorvarix.sevices.S4MAnalyticConstants.RequestType;
import com.dorvarix.utils.Logr;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Talks to the tracking server of the chosen environment: the status check
 * (GET &lt;env&gt;.track.dorvarix.example/status) and the events and user updates
 * (POST .../event and .../user, form-encoded).
 */
public class S4MAnalyticApi {

	private static String baseUrl(boolean enableHttps, LocalEnv env) {
		S4MAnalyticConstants.Protocol protocol = enableHttps ? S4MAnalyticConstants.Protocol.HTTPS : S4MAnalyticConstants.Protocol.HTTP;
		// The host starts with the environment's enum name in lower case; the scheme is Protocol's
		// string form.
		return protocol + "://" + env.name().toLowerCase() + ".track.dorvarix.example/";
	}

	/**
	 * The server's status, or null when it cannot be reached.
	 */
	public ServiceStatus getServiceStatus(boolean enableHttps, String trackId, LocalEnv env) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(baseUrl(enableHttps, env) + "status?"
					+ S4MAnalyticConstants.TRACK_ID + "=" + URLEncoder.encode(trackId, "UTF-8")).openConnection();
			c.setConnectTimeout(S4MAnalyticConstants.TIME_OUT);
			c.setReadTimeout(S4MAnalyticConstants.TIME_OUT);
			// Any non-200 reply reports a failed check but keeps tracking alive, with no next
			// check date.
			if (c.getResponseCode() != 200)
				return new ServiceStatus(false, true, null);
			JSONObject json = new JSONObject(read(c.getInputStream()));
			// Success needs the reply's status field to equal SUCCESS; a missing alive flag counts
			// as alive, and a missing next date stays null.
			return new ServiceStatus(S4MAnalyticConstants.SUCCESS.equals(json.optString("status")),
					json.optBoolean("alive", true), json.optString(S4MAnalyticConstants.SERVICE_NEXT_DATE_VALUE, null));
		} catch (Exception e) {
			// Every failure, malformed JSON included, is logged and gives null.
			Logr.e("Status not available: " + e);
			return null;
		}
	}

	/**
	 * Sends one event or user update with its parameters.
	 *
	 * @return the HTTP status code, or null when the server cannot be reached
	 */
	public Integer getTrackingEvent(boolean enableHttps, RequestType requestType, Events eventType, String trackId,
			LocalEnv env, Map<String, String> params) {
		try {
			StringBuilder body = new StringBuilder();
			// The track id leads the body; the event, when given, follows as its enum string form.
			body.append(S4MAnalyticConstants.TRACK_ID).append('=').append(URLEncoder.encode(trackId, "UTF-8"));
			if (eventType != null)
				body.append('&').append(S4MAnalyticConstants.EVENT).append('=').append(eventType);
			if (params != null) {
				for (Map.Entry<String, String> p : params.entrySet()) {
					// Null values are left out rather than sent empty; keys and values are
					// URL-encoded as UTF-8.
					if (p.getValue() != null)
						body.append('&').append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
								.append(URLEncoder.encode(p.getValue(), "UTF-8"));
				}
			}
			byte[] data = body.toString().getBytes("UTF-8");
			String path = requestType == RequestType.USER_UPDATE ? "user" : "event";
			HttpURLConnection c = (HttpURLConnection) new URL(baseUrl(enableHttps, env) + path).openConnection();
			c.setConnectTimeout(S4MAnalyticConstants.TIME_OUT);
			c.setReadTimeout(S4MAnalyticConstants.TIME_OUT);
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// Fixed-length mode sends this as Content-Length, so it must be the byte count
			// written, not the character count.
			c.setFixedLengthStreamingMode(data.length);
			OutputStream out = c.getOutputStream();
			out.write(data);
			out.close();
			// Reading the code completes the exchange; only I/O failures become null, other
			// runtime exceptions reach the caller.
			int code = c.getResponseCode();
			c.disconnect();
			return code;
		} catch (IOException e) {
			Logr.e("Request not sent: " + e);
			return null;
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1)
			out.write(buffer, 0, n);
		in.close();
		// Decoding after all chunks are collected keeps a multi-byte UTF-8 character from being
		// split across two buffer reads.
		return out.toString("UTF-8");
	}
}
