/*
 * Receives a filter's new checked state and its name.
 */
package com.ralverio.weareplaystation.model;

public interface FilterItemListener {

	void onChecked(boolean check, String elementName) ;
	
}
