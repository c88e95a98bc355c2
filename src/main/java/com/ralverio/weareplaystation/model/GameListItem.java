package com.ralverio.weareplaystation.model;

import com.evradex.app.ResManager;
import com.evradex.graphics.Image;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.util.Vector;

public class GameListItem {
	
	private static Vector items = new Vector();
	private static Vector holders = new Vector();
	
	public static int ITEM_SPACING = ResolutionHelper.getDpWithRatio(8);
	private static int itemPadding = ResolutionHelper.getDpWithRatio(8);

	/**
	 * Two columns with three spacings. For example, with a 360dp screen and 8dp spacing and
	 * padding: (360 - 24) / 2 = 168 item width, 152 image width, 83 image height.
	 */
	private static int targetedItemWidth = (ResolutionHelper.getScreenWidthDP() - ITEM_SPACING * 3) / 2;
	private static int targetedImageWidth = targetedItemWidth - itemPadding * 2;
	private static int targetedImageHeight = (int)(targetedImageWidth * 0.55);
	
	private static Image defaultThumbnail = null;
	
	public static final int FIRST_ITEM_HEIGHT_SHIFT = ResolutionHelper.NAME_LABEL_HEIGHT;
	
	private static Image starFull = ResManager.getImage(R.drawable.n0025_star_full);
	private static Image starHalf = ResManager.getImage(R.drawable.n0026_star_half);
	private static Image starEmpty = ResManager.getImage(R.drawable.n0024_star_empty);
	public static int ITEM_HEIGHT;
	
	static {
		Image thumbnail = ResManager.getImage(R.drawable.n0067_game_thumbnail);
		defaultThumbnail = Image.createScaledImage(thumbnail, targetedImageWidth, targetedImageHeight);
		// The default thumbnail is enlarged by itemPadding in both dimensions after scaling.
		defaultThumbnail = Image.createImage(defaultThumbnail, 0, 0, defaultThumbnail.getWidth() + itemPadding, defaultThumbnail.getHeight() + itemPadding, 0);
		// Row height adds 1.5 name-label heights, star padding on both sides, the star height, the
		// image height, padding and spacing.
		ITEM_HEIGHT = ResolutionHelper.NAME_LABEL_HEIGHT * 3 / 2 + ResolutionHelper.STAR_CONTAINER_PADDING * 2 + starFull.getHeightDP() + targetedImageHeight + itemPadding + ITEM_SPACING;
	}

	/**
	 * Empties the cached items and holders and sets the thumbnail of every community game to null.
	 */
	public static void clean() {
		holders.removeAllElements();
		items.removeAllElements();
		for (int i=0; i<ApplicationPreferences.getCommunities().size(); i++) {
			((Game) ApplicationPreferences.getCommunities().elementAt(i)).setThumbnail(null);
		}
	}
}
