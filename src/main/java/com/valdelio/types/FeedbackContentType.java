package com.valdelio.types;

/**
 * Kind of content that a feedback is about.
 */
public enum FeedbackContentType {
    REVIEW("review");

    private String value;

    FeedbackContentType(String value) {
        this.value = value;
    }

    /**
     * @return the text that the API takes for this value
     */
    public String getTypeString() {
        return value;
    }
}
