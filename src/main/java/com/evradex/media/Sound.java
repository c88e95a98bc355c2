/*
 * Wraps raw sound bytes; getPath always returns null.
 */
package com.evradex.media;

public final class Sound {
	@SuppressWarnings("unused")
	private byte[] data;

	public Sound(byte[] data) {
		this.data = data;
	}

	public final String getPath() {
		return null;
	}
}
