package com.evradex.ui.listeners;

import com.evradex.ui.ScrollView;

public interface ScrollListener {

    /**
     * The new scroll position first, then the previous one, as Android's onScrollChanged gives
     * them.
     */
    public void onScrollChanged(ScrollView scrollView, int positionX, int positionY,
            int oldPositionX, int oldPositionY);

}
