/*
 * Loads each generated inflater by reflection on first use and caches it in a static field, so
 * later calls skip the lookup.
 */
package com.evradex.internal;

import com.evradex.app.Application;
import com.evradex.app.ResourceNotFoundException;
import com.evradex.graphics.Background;
import com.evradex.ui.View;

/**
 * Inflates layouts and backgrounds through the inflaters generated with the application, found
 * by name in its package: &lt;package&gt;.generated.LayoutInflater and BackgroundInflater.
 */
public class ResInflater {

    private static ILayoutInflater layoutInflater;
    private static IBackgroundInflater backgroundInflater;

    public static View inflateXML(int layoutId) throws ResourceNotFoundException {
        if (layoutInflater == null)
            layoutInflater = (ILayoutInflater) generated("LayoutInflater");
        return layoutInflater.inflateLayout(layoutId);
    }

    public static Background inflateBackground(int backgroundId) throws ResourceNotFoundException {
        if (backgroundInflater == null)
            backgroundInflater = (IBackgroundInflater) generated("BackgroundInflater");
        return backgroundInflater.inflateBackground(backgroundId);
    }

    /**
     * For package app.demo and LayoutInflater this loads app.demo.generated.LayoutInflater through
     * its no-argument constructor; any load failure becomes ResourceNotFoundException, while a
     * class of the wrong type fails later at the caller's cast.
     */
    private static Object generated(String simpleName) {
        String name = Application.getCurrent().getPackageName() + ".generated." + simpleName;
        try {
            return Class.forName(name).newInstance();
        } catch (Exception e) {
            throw new ResourceNotFoundException("no " + name);
        }
    }
}
