package com.evradex.ui.listeners;

import com.evradex.app.TouchEvent;
import com.evradex.ui.View;

public interface TouchListener {

    /**
     * @return true when the event is consumed
     */
    public boolean onTouchEvent(View view, TouchEvent event);

}
