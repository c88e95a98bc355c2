package com.evradex.media;

import java.io.InputStream;

/**
 * Receives the result of {@link Camera#takePicture} or {@link Camera#takeVideo}.
 */
public interface CameraListener {

	public void onMediaCaptured(InputStream data);

	public void onMediaCaptureCancelled();

}
