package com.evradex.internal;

import com.evradex.graphics.Background;

/**
 * Builds the backgrounds of an application, by background id; generated with the application.
 */
public interface IBackgroundInflater {

    public Background inflateBackground(int backgroundId);

}
