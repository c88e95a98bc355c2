package com.evradex.ui;

public class VerticalLayout extends LinearLayout {
	/**
	 * Create an empty instance
	 */
	public VerticalLayout() {
		// This may pass null when no theme named "VerticalLayout" exists.
		this( Theme.style( "VerticalLayout" ) );
	}

	/**
	 * Create a layout
	 * 
	 * @param theme
	 *             The theme to use
	 */
	public VerticalLayout( Theme theme ) {
		super( theme );
		// The orientation is set after the superclass has built the Android layout.
		androidLinearLayout.setOrientation( android.widget.LinearLayout.VERTICAL );
		setContentAlignment( 17 );
		setStretchMode( 4, 2 );
	}
	
}
