/*
 * Wraps an org.json object: the get methods rethrow its errors as this package's checked
 * JSONException, and the opt methods return a fallback instead.
 */
package com.evradex.json;

/**
 * A JSON object, kept by Android's org.json.
 */
public class JSONObject {

    final org.json.JSONObject object;

    public JSONObject() {
        object = new org.json.JSONObject();
    }

    public JSONObject(String json) throws JSONException {
        try {
            object = new org.json.JSONObject(json);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * Wraps without copying; a change made through either reference shows in both.
     */
    JSONObject(org.json.JSONObject object) {
        this.object = object;
    }

    public JSONObject put(String name, Object value) throws JSONException {
        try {
            // org.json removes the key when value is null, and rejects NaN or infinite numbers
            // with an exception.
            object.put(name, value);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
        // Returning this lets puts be chained.
        return this;
    }

    public boolean getBoolean(String name) throws JSONException {
        try {
            // org.json also accepts the strings "true" and "false", in any case.
            return object.getBoolean(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public double getDouble(String name) throws JSONException {
        try {
            return object.getDouble(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public int getInt(String name) throws JSONException {
        try {
            return object.getInt(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public String getString(String name) throws JSONException {
        try {
            // A value that is not a string is returned in its string form.
            return object.getString(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public JSONObject getJSONObject(String name) throws JSONException {
        try {
            return new JSONObject(object.getJSONObject(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public JSONArray getJSONArray(String name) throws JSONException {
        try {
            return new JSONArray(object.getJSONArray(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public boolean optBoolean(String name, boolean fallback) {
        // The fallback is returned when the key is missing or its value cannot be coerced.
        return object.optBoolean(name, fallback);
    }

    public int optInt(String name, int fallback) {
        return object.optInt(name, fallback);
    }

    public JSONObject optJSONObject(String name) {
        org.json.JSONObject value = object.optJSONObject(name);
        // Null when the key is missing or its value is not an object; only a found object is
        // wrapped.
        return value == null ? null : new JSONObject(value);
    }

    public JSONArray optJSONArray(String name) {
        org.json.JSONArray value = object.optJSONArray(name);
        return value == null ? null : new JSONArray(value);
    }

    public String toString() {
        return object.toString();
    }
}
