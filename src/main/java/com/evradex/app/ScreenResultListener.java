package com.evradex.app;

/**
 * Receives the result that a screen pushed with Controller.pushScreen sends back when it closes.
 */
public interface ScreenResultListener {

    public void onScreenResult(ScreenParams result);

}
