package com.evradex.ui;

/**
 * Gives the height of the rows of a list.
 */
public interface RowHeightAdapter {

	/**
	 * Returns the height of the row at the given position.
	 */
    public int getRowHeight(int position, Object item);

}
