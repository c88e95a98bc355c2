/*
 * Holds a component's appearance settings with inheritance: each getter returns the local value,
 * or, when that is null and the owner's parent or root has a different store, that store's value,
 * so a screen without a title shows the application's. Setters store the value and, when a
 * ScreenContainer was given, push the resolved value to it so the display follows each change. The
 * application constructor leaves container null, and its getters never delegate because its owner
 * returns itself.
 */
package com.evradex.app;

import com.evradex.graphics.Background;
import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.graphics.Image;
import com.evradex.ui.View;

/**
 * A null field means unset; the Boolean and Integer wrapper types let fullscreen, title bar
 * visibility and orientation be unset too.
 */
public class ComponentProperties implements AppCompProperties {
    private AppComponent owner;
    /**
     * Receives the update calls; it is null for the root application store, so setters there only
     * store.
     */
    private ScreenContainer container;

    private Background background = null;
    private Color titleColor = null;
    private Font titleFont = null;
    private Background titleBackground = null;

    private Integer supportedOrientation = null;
    private String title = null;
    private Boolean titleBarVisible = null;
    private Boolean fullscreenMode = null;
    private View titleView;

    /**
     * For components bound to a display container that must reflect each change.
     */
    public ComponentProperties(AppComponent owner, ScreenContainer container) {
        this.owner = owner;
        this.container = container;
    }

    public ComponentProperties(Application owner) {
        this.owner = owner;
    }

    /**
     * Compares by identity. It is false for the root store, whose owner returns this same object,
     * and that stops the recursion.
     */
    private boolean hasParentProperties() {
        return this != parentProperties();
    }

    /**
     * Resolved on every call, so a new parent or changed parent values are seen at once.
     */
    private AppCompProperties parentProperties() {
        return owner.getParentOrRootComponent().getProperties();
    }

    /**
     * Example: a screen store with a null background under an application background B returns B,
     * and after setBackground(null) on the screen it returns B again.
     */
    public Background getBackground() {
        if(background == null && hasParentProperties())
            return parentProperties().getBackground();
        return background;
    }

    public Boolean getFullscreenMode() {
        if(fullscreenMode == null && hasParentProperties())
            return parentProperties().getFullscreenMode();
        return fullscreenMode;
    }

    public Integer getSupportedOrientation() {
        if(supportedOrientation == null && hasParentProperties())
            return parentProperties().getSupportedOrientation();
        return supportedOrientation;
    }

    public String getTitle() {
        if(title == null && hasParentProperties())
            return parentProperties().getTitle();
        return title;
    }

    public Background getTitleBackground() {
        if(titleBackground == null && hasParentProperties())
            return parentProperties().getTitleBackground();
        return titleBackground;
    }

    public Boolean getTitleBarVisible() {
        if(titleBarVisible == null && hasParentProperties())
            return parentProperties().getTitleBarVisible();
        return titleBarVisible;
    }

    public Color getTitleColor() {
        if(titleColor == null && hasParentProperties())
            return parentProperties().getTitleColor();
        return titleColor;
    }

    public Font getTitleFont() {
        if(titleFont == null && hasParentProperties())
            return parentProperties().getTitleFont();
        return titleFont;
    }

    public View getTitleView() {
        if(titleView == null && hasParentProperties())
            return parentProperties().getTitleView();
        return titleView;
    }

    public void setBackButtonText(String text) {
    }

    /**
     * Pushes the resolved value, so clearing with null shows the inherited background.
     */
    public void setBackground(Background background) {
        this.background = background;
        if(container != null)
            container.updateBackground(getBackground());
    }

    public void setBackgroundColor(Color color) {
        setBackground(Background.createWithColor(color));
    }

    public void setBackgroundImage(int resourceId) {
        // The image is loaded through ResManager before it is wrapped.
        setBackground(Background.createWithImage(ResManager.getImage(resourceId)));
    }

    public void setBackgroundImage(Image image) {
        setBackground(Background.createWithImage(image));
    }

    public void setFullscreenMode(boolean fullscreenMode) {
        // The field becomes a non-null wrapper and stops inheriting; this setter cannot return it
        // to unset.
        this.fullscreenMode = fullscreenMode ? Boolean.TRUE : Boolean.FALSE;
        if(container != null)
            container.updateFullscreenMode(this.getFullscreenMode());
    }

    public void setSupportedOrientation(int orientation) {
        // Only 0 through 3 are accepted; anything else throws before any state changes.
        if(orientation < 0 || orientation > 3)
            throw new IllegalArgumentException("The orientation parameter is invalid");
        this.supportedOrientation = orientation;
        if(container != null)
            container.updateOrientation(this.getSupportedOrientation());
    }

    public void setTitle(String title) {
        this.title = title;
        if(container != null)
            container.updateTitle(this.getTitle());
    }

    public void setTitleBackground(Background background) {
        this.titleBackground = background;
        if(container != null)
            container.updateTitleBackground(this.getTitleBackground());
    }

    public void setTitleBackgroundColor(Color color) {
        // A null color is ignored and keeps the current title background, whereas
        // setBackgroundColor always builds a new Background.
        if (color != null) {
            setTitleBackground(Background.createWithColor(color));
        }
    }

    public void setTitleBackgroundImage(int resourceId) {
        setTitleBackground(Background.createWithImage(ResManager.getImage(resourceId)));
    }

    public void setTitleBackgroundImage(Image image) {
        // A null image is ignored, as in setTitleBackgroundColor.
        if (image != null) {
            setTitleBackground(Background.createWithImage(image));
        }
    }

    /**
     * Accepted and discarded; no state changes.
     */
    public void setTitleBarStyle(int style) {
    }

    public void setTitleBarTranslucent(boolean translucent) {
    }

    public void setTitleBarVisible(boolean titleBarVisible) {
        // Like fullscreen mode, this stops inheriting once set.
        this.titleBarVisible = titleBarVisible ? Boolean.TRUE : Boolean.FALSE;
        if(container != null)
            container.updateTitleBarVisible(this.getTitleBarVisible());
    }

    public void setTitleColor(Color color) {
        this.titleColor = color;
        if(container != null)
            container.updateTitleColor(this.getTitleColor());
    }

    public void setTitleFont(Font font) {
        this.titleFont = font;
        if(container != null)
            container.updateTitleFont(this.getTitleFont());
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
        if(container != null)
            container.updateTitleView(this.getTitleView());
    }
}
