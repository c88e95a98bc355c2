package com.evradex.ui;

/**
 * Serves the items of a list or grid view.
 */
public interface ListAdapter {

    public int getCount();

    /**
     * @param convertView the view given for this row earlier, to be reused, or null
     * @param parent the list or grid view
     */
    public View getView(int index, View convertView, View parent);

}
