package com.evradex.io.http;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * The answer to an {@link HttpRequest}. isSuccess() tells that the server answered at all;
 * getHttpCode() gives its status code.
 */
public class HttpResponse {

    private final boolean success;
    private final int httpCode;
    private final byte[] data;

    HttpResponse(boolean success, int httpCode, byte[] data) {
        this.success = success;
        this.httpCode = httpCode;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The status code, or -1 when no answer came.
     */
    public int getHttpCode() {
        return httpCode;
    }

    /**
     * The body, or null when no answer came.
     */
    public InputStream getDataStream() {
        return data == null ? null : new ByteArrayInputStream(data);
    }

    /**
     * The body read as UTF-8, or "" when no answer came.
     */
    public String getDataString() {
        if (data == null)
            return "";
        try {
            return new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new String(data);
        }
    }
}
