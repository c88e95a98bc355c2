/*
 * Frees an image's resources through its own recycle method.
 */
package com.ralverio.weareplaystation;

import com.evradex.graphics.Image;

public class ImageUtils {
    public static void recycle(Image image) {
        image.recycle();
    }
}
