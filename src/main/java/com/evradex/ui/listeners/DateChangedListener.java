/*
 * Receives a view and its new date as day, month, year.
 */
package com.evradex.ui.listeners;

import com.evradex.ui.View;

public interface DateChangedListener {

    /**
     * month runs from 1 to 12.
     */
    public void onDateChanged(View view, int day, int month, int year);

}
