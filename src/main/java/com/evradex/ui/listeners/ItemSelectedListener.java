/*
 * Receives the index and the text of the selected item.
 */
package com.evradex.ui.listeners;

public interface ItemSelectedListener {

    public void onItemSelected(int index, String text);

}
