package com.evradex.ui;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Layout is an abstract class to group different UI components and build your interface. 
 * Inherits from {@link View}.
 */

public abstract class Layout extends View {

	/**
	 * Stays -1 until setContentAlignment is called.
	 */
	protected int contentAlignment = -1;
	protected ViewGroup androidViewGroup;
	
	protected ArrayList<View> children = new ArrayList<View>();
	

	/**
	 * Constructor that remain protected in order to use all specialiszed layout as {@link LinearLayout}, {@link HorizontalLayout}, ...
	 */
	protected Layout(){
		//Do nothing
	}
	
	/**
	 * Adds the specified component to this layout. 
	 * Be aware that a component can only be inserted in one unique layout.
	 * 
	 * @param child The component to be added to this layout
	 */
	public final void addView(View child) {
		checkUiThread();
		// Checks run in this order: null, already attached to any native parent, then self. A
		// rejected child changes nothing.
		if (child == null) {
			throw new NullPointerException();
		}else if (child.androidView.getParent() != null){
				throw new IllegalStateException("The child view already has a parent.");
		}else if (child == this) {
			throw new IllegalStateException("Cannot add the layout to itself.");
		}
		// The child is attached natively before its params are set, because param conversion reads
		// the child's new native parent.
		children.add(child);
		androidViewGroup.addView(child.androidView);
		setChildLayoutParams(child);
	}
	
	/**
	 * Called after the child is attached natively, so implementations can inspect its parent.
	 */
	protected abstract void setChildLayoutParams(View child); 
	
	@Override
	public View findView(int id) {
		// This view is searched first, then the children depth-first in insertion order. The first
		// match wins.
		View view = super.findView(id);
		if (view == null){
			for(View child: children){
				view = child.findView(id);
				if (view != null) break;
			}
		}
		return view;
	}

	/**
	 * Removes all child views from the current layout. 
	 * Be aware that children that are detached from their layout can then be added in a new one.
	 */
	public void removeAllViews() {
		checkUiThread();
		androidViewGroup.removeAllViews();
		children.clear();
	}

	/**
	 * Remove a child view from the container. The component will be removed 
	 * from the parent layout and can be reused og moved to an other parent layout.
	 * 
	 * @param view A component already added to the current layout.
	 */
	public void removeView(View view) {
		checkUiThread();
		if (view == null) {
			throw new NullPointerException();
		}
		// androidView is this layout's native group. A view owned by another parent throws instead
		// of being ignored.
		if (view.androidView.getParent() != androidView) {
			throw new IllegalStateException("The view cannot be removed from it because he has another parent.");
		}
		androidViewGroup.removeView(view.androidView);
		children.remove(view);
	}
	
	/**
	 * Sets the content alignment of the current layout. The content alignment affects all the children as defined in {@link View}.
	 *
	 * @param alignment The alignment of the content
	 */
	public void setContentAlignment(int alignment) {
		checkUiThread();
		this.contentAlignment = alignment;
	}

}
