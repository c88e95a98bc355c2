package com.evradex.ui;

/**
 * This component enables contained components to be arranged horizontally or vertically depending on
 * content alignment. Inherits from {@link Layout}.
 */
public abstract class LinearLayout extends Layout {

	protected android.widget.LinearLayout androidLinearLayout;

	/**
	 * The constructor. 
	 * @param theme The theme used to inflate the native layout, or null
	 */
	public LinearLayout(Theme theme) {
		if (theme != null){
			try{
				// If the theme does not inflate to a LinearLayout, it is ignored and a plain one
				// is created below.
				androidLinearLayout = (android.widget.LinearLayout) theme.inflate();
			}catch(ClassCastException e){
				//Do nothing
			}
		}
		if (androidLinearLayout == null){
			androidLinearLayout = new android.widget.LinearLayout(currentContext());
		}
		// Baseline alignment is off, so children are not shifted to line up their text baselines.
		androidLinearLayout.setBaselineAligned(false);
		
		this.androidView = androidViewGroup = androidLinearLayout;
	}

	@Override
	protected void setChildLayoutParams(View child) {
		child.androidView.setLayoutParams(LayoutParamUtils.toLinearLayoutParams(child));
	}
	
	public void setContentAlignment(int alignment) {
		checkUiThread();
		super.setContentAlignment(alignment);
		// The stored field is converted to gravity, which keeps the native gravity in step with
		// contentAlignment.
		androidLinearLayout.setGravity(toGravity(contentAlignment));
	}

}
