package com.evradex.json;

/**
 * Thrown when a JSON text cannot be parsed or a value is missing or of another type.
 */
public class JSONException extends Exception {

    public JSONException(String message) {
        super(message);
    }
}
