package com.evradex.io.http;

/**
 * Follows the bytes of a request's body sent, or of its answer received.
 */
public interface HttpProgressListener {

    /**
     * @param totalLength -1 when the length is not known
     */
    public void onProgressUpdate(long currentLength, long totalLength);

}
