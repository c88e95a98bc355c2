/*
 * A lazily made singleton holding the images queued for texture upload.
 */
package com.evradex.graphics.utils;

import com.evradex.graphics.Image;

import java.util.Vector;

/**
 * Keeps the images whose textures an OpenGL ES surface is to upload.
 */
public class OGLESTextureManager {

    private static OGLESTextureManager instance;

    private final Vector<Image> pendingUploads = new Vector<Image>();

    /**
     * Synchronized, so concurrent first calls share one instance.
     */
    public static synchronized OGLESTextureManager getInstance() {
        if (instance == null)
            instance = new OGLESTextureManager();
        return instance;
    }

    public void registerTextureForUpload(Image image) {
        // An image already queued, by equals, is not added again.
        if (!pendingUploads.contains(image))
            pendingUploads.addElement(image);
    }
}
