package com.evradex.notification;

/**
 * A notification shown on the application's tile.
 */
public abstract class TileNotification {
}
