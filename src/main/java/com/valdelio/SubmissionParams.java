/*
 * Holds the optional fields of a feedback submission and renders them as a form body for
 * BazaarRequest.postSubmission. Each field left null is left out of the body.
 */
package com.valdelio;

import com.valdelio.types.FeedbackContentType;
import com.valdelio.types.FeedbackType;
import com.valdelio.types.FeedbackVoteType;

/**
 * What a feedback submission sends: the content it is about, the kind of feedback, the vote and
 * the user who gives it.
 */
public class SubmissionParams {

    private FeedbackContentType contentType;
    private FeedbackType feedbackType;
    private FeedbackVoteType vote;
    private String contentId;
    private String userId;

    public void setContentType(FeedbackContentType contentType) {
        this.contentType = contentType;
    }

    public void setFeedbackType(FeedbackType feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setVote(FeedbackVoteType vote) {
        this.vote = vote;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The form fields, each as "&amp;Name=value".
     */
    String toQuery() {
        StringBuilder query = new StringBuilder();
        if (contentType != null)
            query.append("&ContentType=").append(contentType.getTypeString());
        if (contentId != null)
            query.append("&ContentId=").append(BazaarRequest.escape(contentId));
        if (feedbackType != null)
            query.append("&FeedbackType=").append(feedbackType.getTypeString());
        if (vote != null)
            query.append("&Vote=").append(vote.getTypeString());
        if (userId != null)
            query.append("&UserId=").append(BazaarRequest.escape(userId));
        // With every field set the body reads
        // "&ContentType=review&ContentId=…&FeedbackType=helpfulness&Vote=…&UserId=…", and with
        // none set it is empty.
        return query.toString();
    }
}
