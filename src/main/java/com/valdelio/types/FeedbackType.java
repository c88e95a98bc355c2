package com.valdelio.types;

/**
 * Kind of feedback.
 */
public enum FeedbackType {
    HELPFULNESS("helpfulness");

    private String value;

    FeedbackType(String value) {
        this.value = value;
    }

    /**
     * @return the text that the API takes for this value
     */
    public String getTypeString() {
        return value;
    }
}
