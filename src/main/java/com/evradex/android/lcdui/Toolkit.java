/*
 * Declares what the UI layer asks of Android: a Handler, resource ids, screen size, layout
 * inflation and running a Runnable.
 */
package com.evradex.android.lcdui;

import android.os.Handler;
import android.view.View;

public interface Toolkit {

    Handler getHandler();

    int getResourceId(String resource);

    int getScreenHeight();

    int getScreenWidth();

    View inflate(int layoutId);

    void invokeAndWait(Runnable runnable);

}
