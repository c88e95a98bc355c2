package com.evradex.io.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * An HTTP request over HttpURLConnection, so the JVM's proxy settings apply. GET unless
 * setMethodPost is called; a POST sends either its raw content or its form parameters.
 */
public class HttpRequest {

    private final String url;
    private boolean post = false;
    private byte[] postContent;
    private final StringBuilder postParameters = new StringBuilder();
    private HttpProgressListener uploadListener;
    private HttpProgressListener downloadListener;
    private volatile HttpURLConnection connection;
    private volatile boolean cancelled = false;

    public HttpRequest(String url) {
        this.url = url;
    }

    public HttpRequest setMethodGet() {
        post = false;
        return this;
    }

    public HttpRequest setMethodPost() {
        post = true;
        return this;
    }

    /**
     * Adds a form parameter, sent url-encoded in a POST body.
     */
    public HttpRequest setPostParameter(String name, String value) {
        try {
            if (postParameters.length() > 0)
                postParameters.append('&');
            postParameters.append(URLEncoder.encode(name, "UTF-8")).append('=')
                    .append(URLEncoder.encode(value, "UTF-8"));
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /**
     * The raw body of a POST; it takes the place of the form parameters.
     */
    public HttpRequest setPostContent(byte[] content) {
        postContent = content;
        return this;
    }

    public HttpRequest setUploadProgressListener(HttpProgressListener listener) {
        uploadListener = listener;
        return this;
    }

    public HttpRequest setDownloadProgressListener(HttpProgressListener listener) {
        downloadListener = listener;
        return this;
    }

    /**
     * Stops the request under way; its answer is then a failed one.
     */
    public void cancel() {
        cancelled = true;
        HttpURLConnection c = connection;
        if (c != null)
            c.disconnect();
    }

    /**
     * Sends the request on a new thread and hands its answer to the listener on that thread.
     */
    public void executeAsync(final HttpListener listener) {
        new Thread(new Runnable() {
            public void run() {
                HttpResponse response = execute();
                if (listener != null)
                    listener.onHttpResponse(HttpRequest.this, response);
            }
        }, "HttpRequest").start();
    }

    /**
     * Sends the request and waits for its answer. A request that gets no answer gives a response
     * whose isSuccess() is false.
     */
    public HttpResponse execute() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            connection = c;
            if (cancelled)
                return new HttpResponse(false, -1, null);
            c.setConnectTimeout(30000);
            c.setReadTimeout(60000);
            if (post) {
                byte[] body = postContent != null ? postContent : postParameters.toString().getBytes("UTF-8");
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", postContent != null
                        ? "application/octet-stream" : "application/x-www-form-urlencoded");
                c.setFixedLengthStreamingMode(body.length);
                OutputStream out = c.getOutputStream();
                try {
                    int sent = 0;
                    while (sent < body.length) {
                        int n = Math.min(8192, body.length - sent);
                        out.write(body, sent, n);
                        sent += n;
                        if (uploadListener != null)
                            uploadListener.onProgressUpdate(sent, body.length);
                    }
                } finally {
                    out.close();
                }
            }
            int code = c.getResponseCode();
            long total = c.getContentLength();
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if (in != null) {
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        data.write(buffer, 0, n);
                        if (downloadListener != null)
                            downloadListener.onProgressUpdate(data.size(), total);
                    }
                } finally {
                    in.close();
                }
            }
            return new HttpResponse(true, code, data.toByteArray());
        } catch (IOException e) {
            return new HttpResponse(false, -1, null);
        } finally {
            connection = null;
        }
    }
}
