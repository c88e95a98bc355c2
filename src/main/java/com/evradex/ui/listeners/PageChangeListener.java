/*
 * Receives the number of the page that is now current.
 */
package com.evradex.ui.listeners;

public interface PageChangeListener {

    public void onPageChanged(int page);

}
