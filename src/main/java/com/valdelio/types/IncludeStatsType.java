package com.valdelio.types;

/**
 * Statistics that a display request asks for.
 */
public enum IncludeStatsType {
    REVIEWS("Reviews");

    private String value;

    IncludeStatsType(String value) {
        this.value = value;
    }

    /**
     * @return the text that the API takes for this value
     */
    public String getTypeString() {
        return value;
    }
}
