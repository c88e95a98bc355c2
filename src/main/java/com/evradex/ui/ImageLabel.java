package com.evradex.ui;

import android.graphics.drawable.BitmapDrawable;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;

import com.evradex.app.ResManager;
import com.evradex.graphics.Image;

/**
 * This component displays an image that cannot be clicked. You can customize the image shape
 * and size to adapt it to your design needs. Inherits from {@link View}.
 */
public class ImageLabel extends View {

	private ImageView imageView;
	private Image image;
	
	public ImageLabel(){
		this(Theme.style("ImageLabel"));
		
	}
	
	public ImageLabel(Theme theme) {
		// A null theme skips the themed view and falls back to a plain ImageView below.
		if (theme != null){
			imageView = new ImageView(new ContextThemeWrapper(View.currentContext(), theme.getResID()), null, theme.getAttrID());	
		}
		
		if (imageView == null){
			imageView = new ImageView(currentContext());
		}

		androidView = imageView;
		// By default the image is stretched to the view bounds, ignoring its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		this.contentStretchHeight = 2;
		this.contentStretchWidth = 2;
		this.layoutAlignment = 3;

	}

	/**
	 * The constructor.
	 * 
	 * @param imageID
	 *            The image ID
	 */
	public ImageLabel(int imageID) {
		// Runs the themed constructor first so imageView exists before setImage uses it.
		this();
		setImage(imageID);
	}

	/**
	 * Displays the image identified by the specified ID.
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
	 *            The image to display
	 */
	public void setBackgroundImage(Image image) {
		setImage(image);
	}

	/**
	 * Displays the image identified by the specified ID.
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
	 *            The image to display
	 */
	public void setImage(Image image) {
		checkUiThread();
		// The image is also kept in a field. A null image clears the displayed drawable.
		this.image = image;
		BitmapDrawable d = null;
		if (image != null){
			d = image.mAndroidDrawable;
		}
		imageView.setImageDrawable(d);
	}
	
	public void setImageScaleType(int scaleType){
		// 3 crops to fill while keeping the aspect ratio, and 2 fits inside while keeping it. Any
		// other value stretches to fill.
		if (scaleType == 3){
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}else if (scaleType == 2){
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}else{
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		}
	}

}
