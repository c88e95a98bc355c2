package com.evradex.ui.listeners;

import com.evradex.ui.ScrollView;

public interface ScrollListener {

    public void onScrollChanged(ScrollView scrollView, int oldPositionX, int oldPositionY,
            int positionX, int positionY);

}
