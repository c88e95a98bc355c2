/*
 * Builds and fills the list views for games in two shapes: a titled row with a horizontal scroll
 * of game cards when a game list is given, or a single stand-alone card for one game. Built views
 * are cached in static holder objects and found again by the identity of the view passed to
 * updateItem, so a recycled view is refilled rather than rebuilt until clean() empties the cache.
 * setDataForItem binds each card. When the game has no cached thumbnail, it downloads one on a
 * background thread, which posts the image to the UI thread through the controller and drops it if
 * the card has since been rebound. getRowHeight gives the matching row heights.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Color;
import com.evradex.graphics.Image;
import com.evradex.io.http.HttpRequest;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.ScrollView;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.screens.GameListScreenV2;
import com.ralverio.weareplaystation.util.Colors;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.io.InputStream;
import java.util.Vector;

public class GameListItemV2 {

	/**
	 * Every size below derives from ITEM_SPACING and the screen width, so these static fields must
	 * keep this order: Java runs static initializers top to bottom, and a field read before its
	 * own initializer is still 0. If ITEM_SPACING were 8 on a 360 dp screen, targetedItemWidth
	 * would be (360 - 24) / 2.9 = 115.
	 */
	public static int ITEM_SPACING = ResolutionHelper.getDpWithRatio(8);
	public static int targetedItemWidth = (int) ((ResolutionHelper.getScreenWidthDP() - (3 * ITEM_SPACING)) / 2.9);

	/**
	 * Height of a stand-alone card row: the half-width card is 3/4 as tall as it is wide, plus one
	 * spacing. In the example, (336 / 2) * 0.75 = 126, plus 8 gives 134. The division by 2 is
	 * integer division and happens before the multiply.
	 */
	public static int ITEM_HEIGHT = (int) (((ResolutionHelper.getScreenWidthDP() - (3 * ITEM_SPACING)) / 2) * 0.75) + ITEM_SPACING;
	/**
	 * Height of a scrolling row: the title label, plus one card of height width * 0.82, plus the
	 * card's top margin (spacing / 3) and bottom margin (spacing), summed as 4 * spacing / 3. In
	 * the example that is the label height + 94 + 10.
	 */
	public static int ITEM_SCROLL_HEIGHT = ResolutionHelper.NAME_LABEL_HEIGHT + (int) (targetedItemWidth * 0.82) + 4 * ITEM_SPACING / 3;

	/**
	 * Cache of scroll-row holders, matched by the identity of their root view; entries stay until
	 * clean(). Element 0 also collects the holders of stand-alone cards (see getHolder).
	 */
	private static Vector holders = new Vector();

	/**
	 * Thumbnail box: half the usable width minus the players column (width * 0.35), with height at
	 * 0.54 of the width. In the example, 168 - 40 = 127 wide by 68 high.
	 */
	static int targetedImageWidth = (int) ((ResolutionHelper.getScreenWidthDP() - (3 * ITEM_SPACING)) / 2 - targetedItemWidth * 0.35);
	static int targetedImageHeight = (int) (targetedImageWidth * 0.54);

	private static Image defaultThumbnail = null;
	static {
		defaultThumbnail = ResManager.getImage(R.drawable.n0067_game_thumbnail);
		defaultThumbnail = Image.createScaledImage(defaultThumbnail, targetedImageWidth, targetedImageHeight);
	}

	private static Vector vector = new Vector();

	/**
	 * Inflates a scrolling row and records its title label, scroll view and a new content layout
	 * in the holder. It then builds one card holder per game, in list order. The cards are added
	 * to the layout here but are only filled later by updateItem.
	 */
	private static View initView(GameListScrollHolderV2 holder, Vector gameList) {
		View itemUI = View.inflateXML(R.xml.item_game_list_scroll_v2);
		holder.setUI(itemUI);

		ImageLabel image = (ImageLabel) itemUI.findView(R.id.navigateImage);
		image.setMarginLeft(ITEM_SPACING);

		TextLabel titleLabel = (TextLabel) itemUI.findView(R.id.titleLabel);
		titleLabel.setPaddingTop(ITEM_SPACING / 2);
		titleLabel.setMarginLeft(ITEM_SPACING / 2);
		titleLabel.setHeight(ResolutionHelper.NAME_LABEL_HEIGHT);
		titleLabel.setFont(ResolutionHelper.FONT_ARIALB_EXTRA_LARGE);
		titleLabel.setContentAlignment(6);
		holder.setNameLabel(titleLabel);

		ScrollView scroll = (ScrollView) itemUI.findView(R.id.horizontal_scroll_content);
		holder.setScrollView(scroll);

		HorizontalLayout contentLayout = new HorizontalLayout();
		contentLayout.setContentAlignment(6);
		contentLayout.setStretchHorizontalMode(2);
		contentLayout.setStretchVerticalMode(4);
		holder.setContentLayout(contentLayout);

		for (int i = 0; i < gameList.size(); i++) {
			GameListItemHolderV2 holderItem = new GameListItemHolderV2();
			View view = buildItemView(holderItem);
			contentLayout.addView(view);
			holder.getListItem().addElement(holderItem);
		}

		scroll.setContent(contentLayout);

		return itemUI;
	}

	/**
	 * Drops every cached row holder, so the next updateItem for any view builds a fresh row, and
	 * getHolder creates a new first holder.
	 */
	public static void clean() {
		holders.removeAllElements();
	}

	/**
	 * Inflates one game card, sizes its parts as fractions of targetedItemWidth, and stores in
	 * holderItem the labels that setDataForItem fills later. The card is not attached to any
	 * layout here.
	 */
	private static View buildItemView(GameListItemHolderV2 holderItem) {
		View item = View.inflateXML(R.xml.item_game_list_v2);
		holderItem.setUI(item);
		item.setSize(targetedItemWidth, (int) (targetedItemWidth * 0.82));
		item.setMarginTop(ITEM_SPACING / 3);
		item.setMarginLeft(ITEM_SPACING);
		item.setMarginBottom(ITEM_SPACING);
		item.setClickable(true);

		HorizontalLayout topContainer = (HorizontalLayout) item.findView(R.id.topContainer);
		topContainer.setHeight((int) (targetedItemWidth * 0.2));

		VerticalLayout numContainer = (VerticalLayout) item.findView(R.id.numContainer);
		numContainer.setWidth((int) (targetedItemWidth * 0.2));

		TextLabel numNotes = (TextLabel) item.findView(R.id.numNotes);
		numNotes.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
		holderItem.setNumNotes(numNotes);

		TextLabel recommendLabel = (TextLabel) item.findView(R.id.recommendTitle);
		recommendLabel.setFont(ResolutionHelper.FONT_ARIAL_SMALL);

		HorizontalLayout thumbnailContainer = (HorizontalLayout) item.findView(R.id.thumbnailContainer);
		holderItem.setGameThumbnail(thumbnailContainer);

		VerticalLayout playersContainer = (VerticalLayout) item.findView(R.id.playersContainer);
		playersContainer.setWidth((int) (targetedItemWidth * 0.35));

		TextLabel numPlayersLabel = (TextLabel) item.findView(R.id.numPlayersTitle);
		numPlayersLabel.setMarginTop(-ITEM_SPACING);
		numPlayersLabel.setFont(ResolutionHelper.FONT_ARIALB_EXTRA_LARGE);

		holderItem.setPlayersLabel(numPlayersLabel);

		TextLabel playersLabel = (TextLabel) item.findView(R.id.playersTitle);
		playersLabel.setMarginTop(-ITEM_SPACING * 2 / 3);
		playersLabel.setFont(ResolutionHelper.FONT_ARIAL_TINY_TINY_BOLD);
		playersLabel.setText("JOUEURS");

		VerticalLayout bottomContainer = (VerticalLayout) item.findView(R.id.bottomContainer);
		bottomContainer.setHeight((int) (targetedItemWidth * 0.17));

		TextLabel nameLabel = (TextLabel) item.findView(R.id.name);
		nameLabel.setPaddingLeft(ITEM_SPACING);
		nameLabel.setPaddingRight(ITEM_SPACING);
		nameLabel.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
		nameLabel.setLines(1);
		holderItem.setNameLabel(nameLabel);

		HorizontalLayout starContainer = (HorizontalLayout) item.findView(R.id.starsGeneralContainer);
		starContainer.setHeight((int) (targetedItemWidth * 0.13));

		ImageLabel[] stars = new ImageLabel[5];
		for (int i = 0; i < 5; i++) {
			// Looks stars up as R.id.star1 + i, which requires the five star ids to be consecutive
			// and in order.
			stars[i] = (ImageLabel) item.findView(R.id.star1 + i);
			if (i == 0) {
				stars[i].setPaddingLeft(ITEM_SPACING);
			}
			stars[i].setPaddingBottom(ITEM_SPACING);
		}
		holderItem.setStarsGeneral(stars);

		return item;

	}

	/**
	 * Returns the cached row holder whose root is exactly this view, or null when the view was not
	 * built here, including when the view is null.
	 */
	private static GameListScrollHolderV2 getScrollHolder(View itemUI) {
		for (int i = 0; i < holders.size(); i++) {
			GameListScrollHolderV2 holder = (GameListScrollHolderV2) holders.elementAt(i);
			if (holder.getItemUI() == itemUI) {
				return holder;
			}
		}

		return null;
	}

	/**
	 * Searches only the first row holder, creating it if the cache is empty, because stand-alone
	 * cards are tracked there. Returns null when no card matches; updateItem then relies on that
	 * first holder now existing.
	 */
	private static GameListItemHolderV2 getHolder(View itemUI) {
		GameListScrollHolderV2 holder;
		if (holders.size() == 0) {
			holder = new GameListScrollHolderV2();
			holders.addElement(holder);
		} else {
			holder = (GameListScrollHolderV2) holders.elementAt(0);
		}

		for (int i = 0; i < holder.getListItem().size(); i++) {
			GameListItemHolderV2 holderItem = (GameListItemHolderV2) holder.getListItem().elementAt(i);
			if (holderItem.getItemUI() == itemUI) {
				return holderItem;
			}
		}

		return null;
	}

	/**
	 * With a non-null gameList, returns a scrolling row for all the games, building it when item
	 * is not in the cache. Otherwise returns one card sized for a two-column grid, or item
	 * unchanged when game is also null. Callers must use the returned view, since it may differ
	 * from item.
	 */
	public static View updateItem(View item, int index, final Game game, final Vector gameList, String title, final Controller controller) {
		if (gameList != null) {
			GameListScrollHolderV2 holder = getScrollHolder(item);
			if (holder == null) {
				holder = new GameListScrollHolderV2();
				item = initView(holder, gameList);
				holders.addElement(holder);
			}
			holder.getItemUI().setBackgroundColor(index % 2 == 0 ? Color.rgb(0xD4D4D4) : Colors.LIGHT_GREY);
			holder.getNameLabel().setText(title);
			holder.getScrollView().setBackgroundColor(index % 2 == 0 ? Color.rgb(0xD4D4D4) : Colors.LIGHT_GREY);
			// Cards are detached and re-added in list order. Cached holders are reused and new
			// ones are built when the list grew; holders beyond the list size stay cached but are
			// not shown.
			holder.getContentLayout().removeAllViews();

			for (int i = 0; i < gameList.size(); i++) {
				GameListItemHolderV2 holderItem;
				if (i < holder.getListItem().size()) {
					holderItem = (GameListItemHolderV2) holder.getListItem().elementAt(i);
				} else {
					holderItem = new GameListItemHolderV2();
					buildItemView(holderItem);
					holder.getListItem().addElement(holderItem);
				}

				Game game1 = (Game) gameList.elementAt(i);
				holder.getContentLayout().addView(holderItem.getItemUI());
				// Passes the position within the list, not index, so each card's rank counts from
				// 1 within its own row.
				setDataForItem(holderItem, i, game1, controller);
			}

			return item;
		} else {
			if (game != null) {
				GameListItemHolderV2 holderItem = getHolder(item);
				if (holderItem == null) {
					holderItem = new GameListItemHolderV2();
					// Stored in the first row holder, which getHolder has just made sure exists.
					buildItemView(holderItem);
					((GameListScrollHolderV2) holders.elementAt(0)).getListItem().addElement(holderItem);
				}
				item = holderItem.getItemUI();
				// Half the screen width after three spacings; the earlier example gives 168 wide
				// by 126 high.
				int width = (ResolutionHelper.getScreenWidthDP() - 3 * ITEM_SPACING) / 2;
				item.setSize(width, (int) (width * 0.75));
				item.setMargin(0);
				setDataForItem(holderItem, index, game, controller);
			}
		}
		return item;
	}

	/**
	 * Binds one game to a card: touch handling, title, recommended count, rank, stars and
	 * thumbnail. A thumbnail already cached on the game is shown at once. Otherwise the
	 * placeholder is shown and a low-priority thread downloads the image and caches it on the
	 * game.
	 */
	private static void setDataForItem(final GameListItemHolderV2 holder, final int index, final Game game, final Controller controller) {
		holder.getItemUI().setTouchListener(new TouchListener() {
			public boolean onTouchEvent(View view, TouchEvent touchEvent) {
				boolean consume = false;
				// Only a release that was not cancelled opens the game and consumes the event;
				// other touch events pass through.
				if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
					GameListScreenV2.onItemClicked(game);
					consume = true;
				}
				return consume;
			}
		});

		// Keeps the placeholder until a download has set a real image on this holder.
		if (!holder.getHasBackground()) {
			holder.getGameThumbnail().setBackgroundImage(defaultThumbnail);
		}

		holder.getNameLabel().setText(game.getTitle());

		holder.getPlayersLabel().setText(game.getRecommendedCount() + "");
		// Shows the 1-based position passed in; for example, index 2 shows 3.
		holder.getNumNotes().setText((index + 1) + "");

		float rating = game.getGeneralRating();

		Image starFull = ResManager.getImage(R.drawable.n0028_star_full2);
		Image starHalf = ResManager.getImage(R.drawable.n0029_star_half2);
		Image starEmpty = ResManager.getImage(R.drawable.n0027_star_empty2);

		// Star i is full while i + 1 does not exceed the rating. For the star holding the fraction,
		// above 0.75 gives full, above 0.25 gives half, else empty; the stars after it are empty.
		for (int i = 0; i < 5; i++) {
			ImageLabel star = holder.getStarsGeneral()[i];
			// For a rating of 3.6, stars 0 to 2 are full since i <= 2.6. Star 3 gets the fraction
			// 0.6, so it is a half star, and star 4 is empty.
			if (i <= rating - 1) {
				star.setImage(starFull);
			} else if (i < rating) {
				star.setImage(rating % 1 > 0.75f ? starFull : (rating % 1 > 0.25f ? starHalf : starEmpty));
			} else {
				star.setImage(starEmpty);
			}
		}

		// Records the URL this card now expects. A download started for an earlier binding
		// compares against it, then stops retrying and discards its image once the card shows
		// another game.
		holder.setLastURL(game.getUrlThumbnail());

		if (game.getThumnail() == null) {
			holder.getGameThumbnail().setBackgroundImage(defaultThumbnail);

			Thread t = new Thread(new Runnable() {

				@Override
				public void run() {
					InputStream in = null;
					HttpResponse response;

					// Up to 4 attempts to get the image.
					int tryNb = 4;
					// Loops again after a failed request, a non-200 code, an empty stream or an
					// image that cannot be decoded. It stops after four attempts, on success, or
					// once the card has been rebound.
					do {
						final HttpRequest request = new HttpRequest(game.getUrlThumbnail());
						response = request.execute();
						if (response.isSuccess()) {
							if (response.getHttpCode() == 200) {
								in = response.getDataStream();
								if (in != null) {
									try {
										final Image newThumbnail = Image.createScaledImage(in, targetedImageWidth, targetedImageHeight);

										// Checked again on the UI thread below, because the card
										// may be rebound between posting the task and running it.
										if (holder.getLastURL().equals(game.getUrlThumbnail())) {
											controller.runOnUiThread(new Runnable() {

												@Override
												public void run() {
													if (holder.getLastURL().equals(game.getUrlThumbnail())) {
														holder.getGameThumbnail().setBackgroundImage(newThumbnail);
														holder.setHasBackground(true);
													}
												}
											});
										}

										// Cached on the game even if the card has moved on, so the
										// next binding of this game takes the else branch and does
										// no download.
										game.setThumbnail(newThumbnail);

									} catch (IllegalArgumentException ex) {
										in = null;
									}
								}
							}
						}
						tryNb--;
					} while ((in == null || !response.isSuccess()) && tryNb > 0 && holder.getLastURL().equals(game.getUrlThumbnail()));
				}
			});

			// Lowest priority, so downloads yield to the UI thread.
			t.setPriority(Thread.MIN_PRIORITY);
			t.start();
		} else {
			Image newThumbnail= game.getThumnail();
			holder.getGameThumbnail().setBackgroundImage(newThumbnail);
		}
	}

	/**
	 * A filtered list shows stand-alone cards of ITEM_HEIGHT; otherwise each row is a scrolling
	 * row of ITEM_SCROLL_HEIGHT.
	 */
	public static int getRowHeight(int rowIndex, boolean filter) {
		return filter ? ITEM_HEIGHT : ITEM_SCROLL_HEIGHT;
	}
}
