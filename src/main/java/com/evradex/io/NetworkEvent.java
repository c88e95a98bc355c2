package com.evradex.io;

/**
 * Sent to Application.onNetworkStateChanged when the device's network state changes.
 */
public class NetworkEvent {
}
