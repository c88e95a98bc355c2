/*
 * Receives the index of the clicked item and its view.
 */
package com.evradex.ui.listeners;

import com.evradex.ui.View;

public interface ItemClickedListener {

    public void onItemClicked(int index, View view);

}
