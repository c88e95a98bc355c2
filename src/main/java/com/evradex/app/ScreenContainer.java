/*
 * Declares what a Screen needs from its host: finishing, setting the title and the content view,
 * and update methods that apply title, background, fullscreen and orientation values to the
 * window, where ScreenActivity ignores null arguments.
 */
package com.evradex.app;

import android.view.View;

import com.evradex.graphics.Background;
import com.evradex.graphics.Color;
import com.evradex.graphics.Font;

public interface ScreenContainer extends AppComponent 
{
	public void finish();

	public ScreenActivity getScreenActivity();
	
	/*
	 * Sets the title
	 * 
	 * @param title The title.
	 */
	public void setTitle(String title);

	public void setContentView(View view);

	public void updateBackground(Background background);

	public void updateFullscreenMode(Boolean fullscreen);

	public void updateOrientation(Integer orientation);

	public void updateTitle(String string);

	public void updateTitleBackground(Background titleBackground);

	public void updateTitleBarVisible(Boolean titleBarVisible);

	public void updateTitleColor(Color titleColor);

	public void updateTitleFont(Font titleFont);

	public void updateTitleView(com.evradex.ui.View theView);
}
