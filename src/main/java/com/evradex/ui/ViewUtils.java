package com.evradex.ui;

import android.view.Gravity;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * Turns an alignment made of the anchor bits (1 horizontal centre, 2 vertical centre, 4 left,
     * 8 right, 16 top, 32 bottom) into an Android gravity. -1 (unset) stays -1.
     */
    public static int toGravity(int alignment) {
        if (alignment == -1)
            return -1;
        int gravity = 0;
        if ((alignment & 1) != 0)
            gravity |= Gravity.CENTER_HORIZONTAL;
        if ((alignment & 2) != 0)
            gravity |= Gravity.CENTER_VERTICAL;
        if ((alignment & 4) != 0)
            gravity |= Gravity.LEFT;
        if ((alignment & 8) != 0)
            gravity |= Gravity.RIGHT;
        if ((alignment & 16) != 0)
            gravity |= Gravity.TOP;
        if ((alignment & 32) != 0)
            gravity |= Gravity.BOTTOM;
        return gravity;
    }

    /**
     * Puts newChild in oldChild's place in parent, with oldChild's layout params.
     */
    public static void replaceChild(ViewGroup parent, android.view.View oldChild, android.view.View newChild) {
        int index = parent.indexOfChild(oldChild);
        parent.removeViewAt(index);
        if (newChild.getParent() != null)
            ((ViewGroup) newChild.getParent()).removeView(newChild);
        parent.addView(newChild, index, oldChild.getLayoutParams());
    }
}
