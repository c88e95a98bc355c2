/*
 * Caches the display's pixel size from the current Application's resources on first use and
 * derives dp sizes through Density. Zero means unread, so a zero reading is fetched again on the
 * next call; once read, the values stay even if the display metrics change later.
 */
package com.evradex.graphics;

import com.evradex.app.Application;

/** Gets the width and height of the device display in pixels and dp.
 */
public class Display {

    private static int cachedWidth = 0;
    private static int cachedHeight = 0;

    
    public static int getWidth() {
        if (cachedWidth == 0) {
            cachedWidth = (int)Application.getCurrent().getResources().getDisplayMetrics().widthPixels;
        }
        return cachedWidth;
    }
    
    
    public static int getHeight() {
        if (cachedHeight == 0) {
            cachedHeight = (int)Application.getCurrent().getResources().getDisplayMetrics().heightPixels;
        }
        return cachedHeight;
    }
    

    public static int getWidthDP(){
    	return Density.toDP(getWidth());
    }
    
    
    public static int getHeightDP(){
    	return Density.toDP(getHeight());
    }

}
