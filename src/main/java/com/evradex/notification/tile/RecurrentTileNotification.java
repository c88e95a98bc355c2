package com.evradex.notification.tile;

import com.evradex.graphics.Image;
import com.evradex.notification.TileNotification;

/**
 * Tile notification with a recurrence setting, chosen from the RECURRENCE_ constants below.
 */
public class RecurrentTileNotification extends TileNotification
{
	/**
	 * NONE stands apart at -1, while the recurring frequencies run 0 to 3 in order from hour to
	 * month.
	 */
	public static final int RECURRENCE_NONE=-1;
	public static final int RECURRENCE_EVERY_HOUR=0;
	public static final int RECURRENCE_EVERY_DAY=1;
	public static final int RECURRENCE_EVERY_WEEK=2;
	public static final int RECURRENCE_EVERY_MONTH=3;
	
	/**
	 * Sets image for the scheduled notification
	 *  */
	public void setScheduledImage(Image image)
	{
		throw new RuntimeException("Not implemented");
	}
	
	/**
	 * Sets image for the scheduled notification.
	 * @param path Path to the image
	 *  */
	public void setScheduledImage(String path)
	{
		throw new RuntimeException("Not implemented");
	}

	/**
	 * Sets recurrence frequency for the scheduled notification.
	 * @param recurrence One of the RECURRENCE_ constants
	 *  */
	public void setScheduledRecurrence(int recurrence)
	{
		throw new RuntimeException("Not implemented");
	}
}
