package com.evradex.android.media;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * Fans each player event out to the registered listeners in registration order.
 */
public class MediaListener implements PlayerListener {

	private List listeners;

	public MediaListener(Player player) {
		this.listeners = new ArrayList();
	}

	public void addPlayerListener(PlayerListener listener) {
		this.listeners.add(listener);
	}

	public void playerUpdate(Player player, String event,
			Object eventData) {
		// The listeners are copied before the loop, so a listener added during dispatch is not called
		// for the current event.
		Object[] snapshot = this.listeners.toArray();
		int i = snapshot.length;

		for (int j = 0;; j++) {

			if (j >= i)
				return;
			PlayerListener listener = (PlayerListener) snapshot[j];
			// Null listeners can be added and are skipped here.
			if (listener != null)
				listener.playerUpdate(player, event,
						eventData);
		}
	}

	public void removePlayerListener(PlayerListener listener) {
		// Removes only the first equal occurrence.
		this.listeners.remove(listener);
	}

}
