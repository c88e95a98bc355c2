package com.evradex.io.http;

/**
 * Receives the answer of a request sent with {@link HttpRequest#executeAsync}, on the request's
 * own thread.
 */
public interface HttpListener {

    public void onHttpResponse(HttpRequest request, HttpResponse response);

}
