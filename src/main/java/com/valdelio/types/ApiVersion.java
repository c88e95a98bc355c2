package com.valdelio.types;

/**
 * Version of the reviews API.
 */
public enum ApiVersion {
    FIVE_FOUR("5.4");

    private String value;

    ApiVersion(String value) {
        this.value = value;
    }

    /**
     * @return the text that the API takes for this value
     */
    public String getVersionName() {
        return value;
    }
}
