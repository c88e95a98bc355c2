package com.evradex.ui;

/**
 * Gives the view type of each item of a list.
 */
public interface ItemTypeAdapter {

    public boolean areAllItemsEnabled();

    public int getItemViewType(int position);

    public int getViewTypeCount();

    public boolean isEnabled(int position);

}
