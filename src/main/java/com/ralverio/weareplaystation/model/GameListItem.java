/*
 * Builds and recycles the cells of a two-column game list through static methods and shared static
 * state. The items and holders vectors record every view this class inflated, each with the holder
 * of its sub-views. updateItem reuses the holder when the given view is one of those, and
 * otherwise inflates a new cell. It then fills the cell from a game and the game in the cell
 * below. A static block scales the default thumbnail and computes ITEM_HEIGHT from the same size
 * constants. clean() forgets every recorded cell and drops the thumbnails of the community games.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.app.ScreenParams;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Image;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.Res;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.screens.GameCardScreen;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.util.Vector;

public class GameListItem {
	
	/**
	 * items and holders are parallel: entry i of each belongs together, updateItem appends to both
	 * at once, and clean empties both.
	 */
	private static Vector items = new Vector();
	private static Vector holders = new Vector();
	
	public static int ITEM_SPACING = ResolutionHelper.getDpWithRatio(8);
	private static int itemPadding = ResolutionHelper.getDpWithRatio(8);

	/**
	 * Takes three spacings from the screen width (two outer edges and the gap) and splits the rest
	 * into two columns. On a 360 dp screen with spacing 8: (360-24)/2 = 168, image width 168-16 =
	 * 152, and image height (int)(152*0.55) = 83.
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
		defaultThumbnail = Image.createImage(defaultThumbnail, 0, 0, defaultThumbnail.getWidth() + itemPadding, defaultThumbnail.getHeight() + itemPadding, 0);
		// Sums the two name-label rows, the star strip with its padding, the thumbnail, the
		// padding and one spacing.
		ITEM_HEIGHT = ResolutionHelper.NAME_LABEL_HEIGHT * 3 / 2 + ResolutionHelper.STAR_CONTAINER_PADDING * 2 + starFull.getHeightDP() + targetedImageHeight + itemPadding + ITEM_SPACING;
	}

	public static void clean() {
		holders.removeAllElements();
		items.removeAllElements();
		// Drops each community game's thumbnail, so the cells fall back to defaultThumbnail until
		// a new one is set.
		for (int i=0; i<ApplicationPreferences.getCommunities().size(); i++) {
			((Game) ApplicationPreferences.getCommunities().elementAt(i)).setThumbnail(null);
		}
	}

	/**
	 * The first row is the notes strip of the first cards; the others are whole cards.
	 */
	public static int getRowHeight(int rowIndex, int count) {
		return rowIndex == 0 ? FIRST_ITEM_HEIGHT_SHIFT : ITEM_HEIGHT;
	}

	/**
	 * A cell of the two-column list. Each cell shows its game's card above the notes of the game
	 * in the cell below (nextGame); the two leading cells show only the notes of the first cards.
	 * In the top mode the notes give the game's score.
	 */
	public static View updateItem(View view, int index, final Game game, Game nextGame, final Controller controller, boolean top, int count) {
		GameListItemHolder holder = null;
		// Matches by identity without stopping early. Each view is added at most once, so at most
		// one entry matches.
		for (int i = 0; i < items.size(); i++) {
			if (items.elementAt(i) == view) {
				holder = (GameListItemHolder) holders.elementAt(i);
			}
		}
		// A null view, or one not inflated here, gets a new cell, and its sub-views are looked up
		// once and cached in the holder.
		if (holder == null) {
			holder = new GameListItemHolder();
			view = View.inflateXML(Res.layout.GAME_LIST_ITEM);
			holder.setMiddlePart((VerticalLayout) view.findView(Res.id.CARD_MIDDLE));
			holder.setNameLabel((TextLabel) view.findView(Res.id.NAME));
			holder.setUniversLabel((TextLabel) view.findView(Res.id.UNIVERS));
			holder.setStarContainer((HorizontalLayout) view.findView(Res.id.ID_STAR_CONTAINER));
			ImageLabel[] stars = new ImageLabel[5];
			for (int i = 0; i < 5; i++) {
				stars[i] = (ImageLabel) view.findView(Res.id.STAR1 + i);
			}
			holder.setStars(stars);
			holder.setGameThumbnail((HorizontalLayout) view.findView(Res.id.ID_GAME_THUMBNAIL));
			holder.setPSLove((ImageLabel) view.findView(Res.id.ID_PS_LOVE));
			holder.setNextNotes((TextLabel) view.findView(Res.id.NAME_N));
			items.addElement(view);
			holders.addElement(holder);
		}
		// Cells 0 and 1 hide the card and show the notes of their own game. From index 2 on, a
		// cell shows its game's card and the notes of nextGame, and the notes are hidden when
		// nextGame is null.
		boolean leading = index < 2;
		holder.getMiddlePart().setVisible(!leading);
		Game noted = leading ? game : nextGame;
		holder.getNextNotes().setVisible(noted != null);
		if (noted != null) {
			// The top mode shows, for example, "4.5 / 5". Otherwise it shows the ratings count
			// followed by the localized notes word.
			holder.getNextNotes().setText(top ? noted.getScore() + " / 5"
					: noted.getRatings_count() + " " + ResManager.getString(R.string.TXT_NOTES));
		}
		if (!leading) {
			holder.getNameLabel().setText(game.getTitle());
			holder.getUniversLabel().setText(game.getUnivers());
			float score = game.getScore();
			for (int i = 0; i < 5; i++) {
				// With a score of 3.5, stars 0 to 2 are full (3.5 >= i+1), star 3 is half (3.5 >
				// 3) and star 4 is empty.
				holder.getStars()[i].setImage(score >= i + 1 ? starFull : score > i ? starHalf : starEmpty);
			}
			holder.getGameThumbnail().setBackgroundImage(game.getThumnail() != null ? game.getThumnail() : defaultThumbnail);
			holder.getPSLove().setVisible(game.isPsLove());
			// The listener is replaced on every update, so a recycled cell opens the game it
			// currently shows.
			holder.getMiddlePart().setTouchListener(new TouchListener() {
				public boolean onTouchEvent(View v, TouchEvent touchEvent) {
					if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
						ScreenParams params = new ScreenParams();
						params.putObject("game", game);
						controller.pushScreen(GameCardScreen.class, params);
					}
					return false;
				}
			});
		}
		return view;
	}
}
