package com.evradex.ui;

/**
 * <p>
 * Inherits from {@link LinearLayout}.
 * </p>
 */
public class HorizontalLayout extends LinearLayout {

	/**
	 * Creates empty horizontal layout.
	 */
	public HorizontalLayout() {
		this(Theme.style("HorizontalLayout"));
	}

	public HorizontalLayout(Theme theme) {
		super(theme);
		// Set after LinearLayout's constructor, so this overrides any orientation the inflated
		// theme declared.
		androidLinearLayout.setOrientation(android.widget.LinearLayout.HORIZONTAL);
		setContentAlignment(6);
		setStretchMode(2, 4);

	}

}
