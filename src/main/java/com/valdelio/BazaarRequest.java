/*
 * Builds reviews API calls and runs each on a new thread. A display request puts the API version,
 * the escaped pass key and the DisplayParams query in the URL; a submission sends the same common
 * part plus the SubmissionParams fields as a form body. The answer is read in full, parsed as JSON
 * and posted to the main looper. There it reaches the listener's onResponse, or onException for
 * any failure, including a status other than 200 or a body that is not JSON.
 */
package com.valdelio;

import com.valdelio.types.ApiVersion;
import com.valdelio.types.RequestType;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends display requests (GET http://&lt;domain&gt;/data/&lt;type&gt;.json) and submissions (POST
 * to the same form of URL) to the reviews API, each on a thread of its own, and hands the JSON
 * answer to the listener on the main thread, where the app's callbacks change views.
 */
public class BazaarRequest {

    private final String domain;
    private final String apiKey;
    private final ApiVersion apiVersion;

    public BazaarRequest(String domain, String apiKey, ApiVersion apiVersion) {
        this.domain = domain;
        this.apiKey = apiKey;
        this.apiVersion = apiVersion;
    }

    public void sendDisplayRequest(RequestType type, DisplayParams params, OnBazaarResponse listener) {
        // common() has no leading '&' and toQuery() starts each parameter with '&', so the parts
        // join into one query, as in "?apiversion=5.4&passkey=k&Limit=10".
        send(url(type) + "?" + common() + params.toQuery(), null, listener);
    }

    public void postSubmission(RequestType type, SubmissionParams params, OnBazaarResponse listener) {
        // A non-null form makes send use POST; the URL then carries no query string.
        send(url(type), common() + params.toQuery(), listener);
    }

    private String url(RequestType type) {
        return "http://" + domain + "/data/" + type.getTypeString() + ".json";
    }

    private String common() {
        return "apiversion=" + apiVersion.getVersionName() + "&passkey=" + escape(apiKey);
    }

    /**
     * Percent-encodes what a URL cannot carry as is. Letters, digits, "-_.~", the ':' and ','
     * separators and the caller's own %XX escapes are kept.
     */
    static String escape(String value) {
        StringBuilder s = new StringBuilder();
        try {
            for (byte b : value.getBytes("UTF-8")) {
                char c = (char) (b & 0xff);
                // Work happens on UTF-8 bytes, so multibyte characters are escaped byte by byte:
                // "é" becomes "%C3%A9" and a space becomes "%20". Bytes from 0x80 up are never in
                // the kept ranges, so every one of them is escaped.
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-_.~:,%".indexOf(c) >= 0)
                    s.append(c);
                else
                    s.append('%').append(String.format("%02X", b & 0xff));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return s.toString();
    }

    private void send(final String url, final String form, final OnBazaarResponse listener) {
        // The handler is bound to the main looper rather than the caller's thread, so callbacks
        // always run on the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                JSONObject response;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    // Each of the connect and read phases gives up after 30 seconds with an
                    // exception, which reaches onException.
                    c.setConnectTimeout(30000);
                    c.setReadTimeout(30000);
                    if (form != null) {
                        // The body is turned into bytes first because setFixedLengthStreamingMode
                        // needs the length in bytes, not in characters.
                        byte[] body = form.getBytes("UTF-8");
                        c.setRequestMethod("POST");
                        c.setDoOutput(true);
                        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        c.setFixedLengthStreamingMode(body.length);
                        OutputStream out = c.getOutputStream();
                        out.write(body);
                        out.close();
                    }
                    int code = c.getResponseCode();
                    // For statuses from 400 up the body comes from the error stream, which can be
                    // null; the loop's null check then leaves the data empty.
                    InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
                    ByteArrayOutputStream data = new ByteArrayOutputStream();
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while (in != null && (n = in.read(buffer)) != -1)
                            data.write(buffer, 0, n);
                    } finally {
                        if (in != null)
                            in.close();
                        // Disconnecting in finally releases the connection even when reading
                        // fails.
                        c.disconnect();
                    }
                    // Only 200 counts as success; a 201 or 304 also goes to onException, with the
                    // status and body in the message.
                    if (code != 200)
                        throw new BazaarException("HTTP " + code + " " + data.toString("UTF-8"));
                    response = new JSONObject(data.toString("UTF-8"));
                } catch (final Throwable ex) {
                    main.post(new Runnable() {
                        public void run() {
                            listener.onException(url, ex);
                        }
                    });
                    return;
                }
                final JSONObject answer = response;
                main.post(new Runnable() {
                    public void run() {
                        listener.onResponse(answer);
                    }
                });
            }
        }, "BazaarRequest").start();
    }
}
