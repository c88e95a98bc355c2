package com.evradex.app;

import com.evradex.graphics.Background;
import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.graphics.Image;
import com.evradex.ui.View;

/**
 * Write side of a component's display settings, shared by Application and ComponentProperties.
 * Application forwards every call to its ComponentProperties. There the color and image overloads
 * build a Background and pass it to the Background setter, so they replace whatever background was
 * set before. The back button text, title bar style and translucency setters store nothing there.
 */
public interface AppCompSetters {
    /**
     * Set the text displayed for the back button in the title bar.
     *
     * @param text the new displayed text
     */
    public void setBackButtonText(String text);

    /**
     * Sets the background of this component.
     *
     * @param background the background to set for this component.
     */
    public void setBackground(Background background);

    /**
     * Sets the background of this component from a color.
     *
     * @param color the color used to build the Background.
     * @see #setBackground(Background)
     */
    public void setBackgroundColor(Color color);

    /**
     * Sets the background image of this component from an image resource.
     *
     * @param resourceId the Image resource ID used to build the Background.
     * @see #setBackground(Background)
     */
    public void setBackgroundImage(int resourceId);

    /**
     * Sets the background image of this component.
     *
     * @param image the Image used to build the Background.
     * @see #setBackground(Background)
     */
    public void setBackgroundImage(Image image);

    /**
     * <p>
     * Set the fullscreen mode for this component.
     * <p>
     *
     * @param fullscreenMode the fullscreen mode
     */
    public void setFullscreenMode(boolean fullscreenMode);

    /**
     * Set the orientation supported by this component.
     *
     * @param orientation The orientation supported by this component.
     */
    public void setSupportedOrientation(int orientation);

    /**
     * Sets the title of this component.
     *
     * @param title The title of this component.
     */
    public void setTitle(String title);

    /**
     * Sets the title background of this component.
     *
     * @param titleBackground the Background used to build the title's background.
     */
    public void setTitleBackground(Background titleBackground);

    /**
     * Sets the title background color of this component.
     *
     * @param titleBackgroundColor the Color used to build the title's background.
     */
    public void setTitleBackgroundColor(Color titleBackgroundColor);

    /**
     * Sets the title background image of this component.
     *
     * @param resourceId the Image resource ID used to build the title's background.
     */
    public void setTitleBackgroundImage(int resourceId);

    /**
     * Sets the title background image of this component.
     *
     * @param titleBackgroundImage the Image used to build the title's background.
     */
    public void setTitleBackgroundImage(Image titleBackgroundImage);

    /**
     * <p>
     * Set the style of the title bar. This is not implemented for application.
     * <p>
     * @param androidTitleBarStyle the title bar style
     */
    public void setTitleBarStyle(int androidTitleBarStyle);

    /**
     * <p>
     * This is not implemented for the application.
     * @param translucent true to set the title bar translucent
     */
    public void setTitleBarTranslucent(boolean translucent);

    /**
     * Show or hide the title bar of this screen.
     * <p>
     * @param visible The new visibility of the title bar
     */
    public void setTitleBarVisible(boolean visible);

    /**
     * Sets the title text color of this component.
     *
     * @param titleColor The title text color of this component.
     */
    public void setTitleColor(Color titleColor);

    /**
     * Sets the title text font of this component.
     * <p>
     *
     * @param titleFont The title text font of this component.
     */
    public void setTitleFont(Font titleFont);

    /**
     * Sets the title view of this component.
     *
     * @param titleView The title view of this component.
     */
    public void setTitleView(View titleView);
}
