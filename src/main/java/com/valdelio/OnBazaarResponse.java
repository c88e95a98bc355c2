package com.valdelio;

import org.json.JSONObject;

/**
 * Receives the answer of a BazaarRequest, on the thread that sent it.
 */
public interface OnBazaarResponse {

    public void onResponse(JSONObject response);

    public void onException(String requestUrl, Throwable ex);
}
