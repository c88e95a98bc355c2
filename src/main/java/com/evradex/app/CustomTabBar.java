/*
 * Collects tab bar styling: a background drawable taken from an Image, and a TabSpec, created on
 * first use, that gathers the fonts and colors for normal and selected items. getCustomTabSpec
 * returns null until a font or color setter has run. Nothing here assigns background or
 * backgroundColor, so their getters return null.
 */
package com.evradex.app;

import android.graphics.drawable.Drawable;

import com.evradex.graphics.Background;
import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.graphics.Image;

public class CustomTabBar {

    private Background background;
    private Color backgroundColor;
    private Drawable backgroundImage;

    private TabSpec tabSpec;

    public Background getBackground() {
        return background;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public Drawable getBackgroundImage() {
        return backgroundImage;
    }

    public TabSpec getCustomTabSpec(){
    	return tabSpec;
    }

    /**
     * Loads the image through ResManager and keeps only its Android drawable.
     */
    public void setBackgroundImage(int imageID) {
        setBackgroundImage(ResManager.getImage(imageID));
    }

    public void setBackgroundImage(Image image) {
        backgroundImage = image.mAndroidDrawable;
    }

    public void setItemsFont(Font font) {
        if(tabSpec == null)
            tabSpec = TabSpec.newTabSpec();
        
        tabSpec.setFont(font);
    }

    public void setItemsTextColor(Color color) {
        if(tabSpec == null)
            tabSpec = TabSpec.newTabSpec();
        
        tabSpec.setFontColor(color);
    }

    public void setSelectedItemFont(Font font) {
        if(tabSpec == null)
            tabSpec = TabSpec.newTabSpec();
        
        tabSpec.setSelectedFont(font);
    }

    public void setSelectedItemTextColor(Color color) {
        if(tabSpec == null)
            tabSpec = TabSpec.newTabSpec();
        
        tabSpec.setSelectedFontColor(color);
    }
}
