package com.valdelio.types;

/**
 * Comparison of a display filter.
 */
public enum Equality {
    EQUAL("eq"), NOT_EQUAL("neq"), LESS_THAN("lt"), LESS_THAN_EQUAL("lte"), GREATER_THAN("gt"), GREATER_THAN_EQUAL("gte");

    private String value;

    Equality(String value) {
        this.value = value;
    }

    /**
     * @return the text that the API takes for this value
     */
    public String getEquality() {
        return value;
    }
}
