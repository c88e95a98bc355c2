package com.evradex.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import com.evradex.app.ResManager;
import com.evradex.graphics.Image;
import com.evradex.ui.listeners.ClickListener;

/**
 * This component displays a button image that can be cliked. You can customize the image shape
 * and size to adapt it to your design needs. Inherits from {@link View}.
 */
public class ImageButton extends View implements android.view.View.OnClickListener {

	private ClickListener clickListener = null;
	private android.widget.ImageButton androidImageButton = null;

	private Drawable enabledDrawable;
	private Drawable defaultDrawable;

	private Drawable selectedDrawable;
	private Drawable pressedDrawable;

	/**
	 * The constructor.
	 */
	public ImageButton(){
		if (androidImageButton == null) {
			androidImageButton = new android.widget.ImageButton(currentContext());
		}
		androidView = androidImageButton;
		androidImageButton.setOnClickListener(this);
		androidImageButton.setAdjustViewBounds(true);
		androidImageButton.setScaleType(ImageView.ScaleType.FIT_XY);
		androidImageButton.setPadding(0,0,0,0);
		androidImageButton.setFocusableInTouchMode(false);
		androidImageButton.setFocusable(false);
	}
	
	/**
	 * StateListDrawable uses the first entry that matches, so the selected+focused and pressed
	 * states come before the enabled state and the catch-all. A null drawable adds no entry.
	 * Without an enable drawable, no enabled or fallback entry is added.
	 */
	private static Drawable createStateDrawable(Drawable enable,Drawable def, Drawable select, Drawable pressed){
		StateListDrawable states = new StateListDrawable();
		if (select != null) states.addState(new int[] { android.R.attr.state_selected, android.R.attr.state_focused }, select);
		if (pressed != null) states.addState(new int[] { android.R.attr.state_pressed }, pressed);
		if (enable != null){
			if (def != null){
				states.addState(new int[] { android.R.attr.state_enabled }, enable);
				// An empty state set matches every state, so it must be added last as the
				// fallback.
				states.addState(new int[0], def);
			}else{
				// Without a default drawable, the enabled image is used for every remaining state,
				// disabled included.
				states.addState(new int[0], enable);
			}
		}
		return states;
	}

	public final void onClick(android.view.View enableButton) {
		if (clickListener != null) {
			// The listener receives this wrapper, not the native view that was clicked.
			clickListener.onClick(this);
		}
	}

	/**
	 * Displays the image resource associated to the specified ID.
	 * 
	 * @param resid
	 *            The image resource ID
	 */
	public void setBackgroundImage(int resid) {
		setImage(resid);
	}

	/**
	 * Displays the specified image.
	 * 
	 * @param image
	 *            The image to be displayed
	 */
	public void setBackgroundImage(Image image) {
		setImage(image);
	}

	/**
	 * Sets a click listener to this component.
	 * 
	 * @param listener
	 *            A click listener (see {@link ClickListener})
	 */
	public void setClickListener(ClickListener listener) {
		this.clickListener = listener;
	}

	/**
	 * Displays the image which ID is the specified param.
	 * 
	 * @param imageID
	 *            The image ID
	 */
	public void setImage(int imageID) {
		setImage(ResManager.getImage(imageID));
	}

	/**
	 * Displays the specified image.
	 * 
	 * @param image
	 *            An image (see: {@link Image})
	 */
	public void setImage(Image image) {
		checkUiThread();
		enabledDrawable = null;
		// A null image clears the enabled drawable.
		if (image != null){
			enabledDrawable = image.mAndroidDrawable;
		}
		// The state list is rebuilt from all four drawables on each call. Only the enabled one
		// changes here.
		androidImageButton.setImageDrawable(createStateDrawable(enabledDrawable, defaultDrawable, selectedDrawable, pressedDrawable));
		// The background is cleared so only the state image is drawn.
		androidImageButton.setBackgroundDrawable(null);
	}

}
