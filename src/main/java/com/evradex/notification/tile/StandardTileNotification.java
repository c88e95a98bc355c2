package com.evradex.notification.tile;

import com.evradex.graphics.Image;
import com.evradex.notification.TileNotification;

/**
 * Tile notification with separate front and back sides: setBackgroundImage targets the front, and
 * the setBack methods target the back side.
 */
public class StandardTileNotification extends TileNotification
{
	/**
	 * Sets background image for the back side
	 * @param image Background image for the back side
	 *  */
	public void setBackBackgroundImage(Image image)
	{
		throw new RuntimeException("Not implemented");
	}
	
	/**
	 * Sets background image for the front side
	 * @param image Background image for the front side
	 *  */
	public void setBackgroundImage(Image image)
	{
		throw new RuntimeException("Not implemented");
	}
	
	/**
	 * Sets text for the back side
	 * @param text Text for the back side
	 *  */
	public void setBackText(String text)
	{
		throw new RuntimeException("Not implemented");
	}
	
	/**
	 * Sets title for the back side
	 * @param title Title for the back side
	 *  */
	public void setBackTitle(String title)
	{
		throw new RuntimeException("Not implemented");
	}
}
