package com.valdelio.types;

/**
 * Related content that a display request includes.
 */
public enum IncludeType {
    PRODUCTS("Products");

    private String value;

    IncludeType(String value) {
        this.value = value;
    }

    /**
     * @return the text that the API takes for this value
     */
    public String getTypeString() {
        return value;
    }
}
