package com.evradex.ui;

/**
 * Gives the name that places an item in the alphabetical index of a list.
 */
public interface ListIndexer {

    public String getName(int index);

}
