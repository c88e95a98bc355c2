package com.valdelio.types;

/**
 * Type of a feedback vote: positive or negative.
 */
public enum FeedbackVoteType {
    /**
     * Each constant carries the lowercase string that getTypeString returns, for example NEGATIVE
     * gives "negative".
     */
    POSITIVE("positive"), NEGATIVE("negative");

    private String feedbackVoteType;

    /**
     * Constructor for the enum
     *
     * @param feedbackType the type String to use for enumeration.  Expects positive/negative
     */
    FeedbackVoteType(String feedbackType) {
        this.feedbackVoteType = feedbackType;
    }

    /**
     * Method to get the type of enum as a string.
     *
     * @return the Type of enum as a string
     */
    public String getTypeString() {
        return feedbackVoteType;
    }
}
