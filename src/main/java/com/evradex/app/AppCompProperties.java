package com.evradex.app;

import com.evradex.graphics.Background;
import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.ui.View;

/**
 * Read side of a component's display settings. Getters return objects, including boxed Boolean and
 * Integer, so that null can mean "not set". In ComponentProperties an unset value is then looked
 * up on the parent component's properties.
 */
public interface AppCompProperties extends AppCompSetters {
    /**
     * @return the Background of this component
     */
    public Background getBackground();

    /**
     * @return the fullscreen mode
     */
    public Boolean getFullscreenMode();

    /**
     *
     * @return the orientation supported by this screen
     */
    public Integer getSupportedOrientation();

    /**
     * @return the title of this component
     */
    public String getTitle();

    /**
     * @return the Background of the title view of this component
     */
    public Background getTitleBackground();

    /**
     * @return the visibility of the title bar of this component
     */
    public Boolean getTitleBarVisible();

    /**
     * @return the text color within the title bar of this component
     */
    public Color getTitleColor();

    /**
     * @return the text font within the title bar of this component
     */
    public Font getTitleFont();

    /**
     * @return the title's View of this component
     */
    public View getTitleView();
}
