package com.evradex.ui;

import android.view.ContextThemeWrapper;

import com.evradex.graphics.Density;
import com.evradex.ui.android.NativeGridView;

/**
 * A grid view is a container of row elements that the user can scroll.
 */
public class GridView extends AbsListView {

	private NativeGridView nativeGridView;

	/**
	 * Creates an empty grid view.
	 */
	public GridView() {
		this(Theme.style("GridView"));
	}

	public GridView(Theme theme) {
		this(theme != null
				? new NativeGridView(new ContextThemeWrapper(View.currentContext(), theme.getResID()), null, theme.getAttrID())
				: new NativeGridView(View.currentContext()));

	}

	private GridView(NativeGridView gridView) {
		super(gridView);
		this.nativeGridView = gridView;
		// Columns stretch to share the grid's full width.
		this.nativeGridView.setStretchMode(android.widget.GridView.STRETCH_COLUMN_WIDTH);
		this.nativeGridView.setAdapter(absListAdapter);
	}

	@Override
	public void notifyDataChanged() {
		super.notifyDataChanged();
		// Every data change scrolls back to the first item, so the scroll position is not kept
		// across updates.
		nativeGridView.setSelection(0);
	}

	/**
	 * Sets the alignment of one column.
	 * 
	 * @param index
	 *            The column index in the grid
	 * @param alignment
	 *            The column horizontal alignment
	 */
	public void setColumnAlignment(int index, int alignment) {
		absListAdapter.setColumnAlignment(index, alignment);
	}

	/**
	 * Set the selection space between two columns
	 * 
	 * @param pixels
	 *            The space size (multi-screen compatible)
	 */
	public void setHorizontalSpacing(int pixels) {
		// The density-independent value is converted to device pixels.
		nativeGridView.setHorizontalSpacing(Density.toPixels(pixels));
	}

	/**
	 * Gives the names that place the items in the alphabetical index.
	 */
	public void setListIndexer(ListIndexer indexer) {
		absListAdapter.listIndexer = indexer;
	}

	/**
	 * Shows or hides the index that the fast scroll thumb gives.
	 */
	public void setIndexerEnabled(boolean enabled) {
		androidAbsListView.setFastScrollEnabled(enabled);
	}

	/**
	 * Sets the number of columns in the grid.
	 * 
	 * @param nb
	 *            The number of columns
	 */
	public void setNumColumns(int nb) {
		checkUiThread();
		// The native grid and the adapter must agree on the column count, so both are updated
		// together.
		nativeGridView.setNumColumns(nb);
		absListAdapter.setNbCols(nb);
	}

	@Override
	protected void updateLayoutParamsChild(View child) {
		// A child with no layout params yet is left untouched.
		android.widget.AbsListView.LayoutParams lp = LayoutParamUtils.toGridViewParams(child);
		if (lp != null) {
			child.androidView.setLayoutParams(lp);
		}
	}

}
