package com.valdelio.types;

/**
 * Endpoint of a request: products and reviews to display, feedback to submit.
 */
public enum RequestType {
    PRODUCTS("products"), REVIEWS("reviews"), FEEDBACK("submitfeedback");

    private String value;

    RequestType(String value) {
        this.value = value;
    }

    /**
     * @return the text that the API takes for this value
     */
    public String getTypeString() {
        return value;
    }
}
