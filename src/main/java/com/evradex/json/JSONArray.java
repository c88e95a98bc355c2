/*
 * Wraps an org.json array and turns its JSONException into this package's checked one.
 */
package com.evradex.json;

/**
 * A JSON array, kept by Android's org.json.
 */
public class JSONArray {

    final org.json.JSONArray array;

    public JSONArray(String json) throws JSONException {
        try {
            array = new org.json.JSONArray(json);
        } catch (org.json.JSONException e) {
            // Only the message is carried into the new exception.
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * Wraps without copying, so JSONObject can hand out nested arrays that share the parsed data.
     */
    JSONArray(org.json.JSONArray array) {
        this.array = array;
    }

    public int length() {
        return array.length();
    }

    public int getInt(int index) throws JSONException {
        try {
            // org.json coerces numeric strings, so "5" reads as 5.
            return array.getInt(index);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public JSONObject getJSONObject(int index) throws JSONException {
        try {
            return new JSONObject(array.getJSONObject(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public String toString() {
        return array.toString();
    }
}
