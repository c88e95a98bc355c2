/*
 * Builds one scrollable page of a game card as a ListView that uses this object as its adapter.
 * Row 0 is the game header, the middle rows are the loaded comments, and the last row is a "load
 * more" or loading label. The header is inflated only when row 0 is first asked for. Its image is
 * downloaded on a background thread and applied on the controller's UI thread, and comments are
 * fetched through HttpClient with this object as listener. The game's loading flag is the shared
 * state: the request sets it, the callbacks clear it and redraw, and getView reads it for the
 * footer.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.app.ScreenParams;
import com.evradex.app.ScreenResultListener;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Color;
import com.evradex.graphics.Image;
import com.evradex.io.http.HttpRequest;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.ListAdapter;
import com.evradex.ui.ListView;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.ViewPager;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.googleanalytics.GAEvent;
import com.ralverio.googleanalytics.GATracker;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.data.Comment;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.screens.GameCardScreen;
import com.ralverio.weareplaystation.screens.SendCommentScreen;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.io.InputStream;
import java.util.Vector;

/**
 * Row layout: for N comments getCount returns N+2, so with 3 comments the rows are 0 (header), 1
 * to 3 (comment at index row-1) and 4 (footer).
 */
public class GameCard implements ListAdapter, HttpClientListener {
	private static final Image GAME_CARD_STAR_FULL = ResManager.getImage(R.drawable.n0053_game_card_star_full);

	private static final Image GAME_CARD_STAR_EMPTY = ResManager.getImage(R.drawable.n0052_game_card_star_empty);

	private static final Image GAME_CARD_STAR_HALF = ResManager.getImage(R.drawable.n0054_game_card_star_half);

	/**
	 * Width available to content: the screen width less two navigation arrows and the spacing on
	 * both sides, computed once when the class loads and shared by all cards.
	 */
	private static int targetedWidth = ResolutionHelper.getScreenWidthDP() - GameCardScreen.arrowWidth * 2
			- GameCardScreen.navigationArrowSpacing * 2;

	private static Image defaultImage = ResManager.getImage(R.drawable.n0068_game_image);

	private VerticalLayout gameCard;

	/**
	 * Zero-based index of this game in the user's communities, set only when connected and shown
	 * as position+1 out of the total.
	 */
	private int gamePosition = 0;// only use for back connected (community)

	/**
	 * CommentItemHolder for each comment row view created so far; getHolder searches it by view
	 * identity to decide whether a recycled view can be rebound.
	 */
	Vector holders;

	/**
	 * Counter for view ids: createItemId pre-increments, so the first header inflated gets 10001
	 * and each later one the next number.
	 */
	private static int itemId = 10000;

	private Game game;

	private ListView itemUI;

	private TextLabel loadingLabel;

	private Controller controller;

	private int scrollViewPadding;

	private static int createItemId() {
		return ++itemId;
	}

	/**
	 * Only prepares the ListView; the header is built when the list first asks for row 0. Side
	 * padding equals the arrow spacing, and the header's top padding, applied later, is twice that
	 * spacing.
	 */
	public GameCard(Game game, ViewPager pager, Controller controller) {
		super();
		scrollViewPadding = GameCardScreen.navigationArrowSpacing * 2;
		holders = new Vector();
		itemUI = new ListView();
		this.controller = controller;
		this.game = game;
		itemUI.setStretchHorizontalMode(2);
		itemUI.setPaddingLeft(GameCardScreen.navigationArrowSpacing);
		itemUI.setPaddingRight(GameCardScreen.navigationArrowSpacing);
		itemUI.setListAdapter(this);
		itemUI.setListIndicatorVisible(false);
	}

	/**
	 * Delegates per-game cleanup to CommentListItem and needs no GameCard instance.
	 */
	public static void clean(Game game) {
		CommentListItem.clean(game);
	}

	/**
	 * Inflates and styles the header once, removing the views the other connection mode uses, so
	 * the template must contain both sets; then fills it with game data.
	 */
	private void init() {
		if (gameCard == null) {
			gameCard = (VerticalLayout) View.inflateXML(R.layout.l0020_game_card_template);
			gameCard.setPaddingTop(scrollViewPadding);
			gameCard.setId(createItemId());

			TextLabel tmp = (TextLabel) gameCard.findView(R.id.gameHeader_scoreNumber);
			tmp.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
			tmp.setMarginLeft(ResolutionHelper.getDpWithRatio(10));

			tmp = (TextLabel) gameCard.findView(R.id.gameHeader_playersNumber);
			tmp.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
			tmp.setMarginLeft(ResolutionHelper.getDpWithRatio(15));

			TextLabel gameTitle = (TextLabel) gameCard.findView(R.id.gameBody_title);
			gameTitle.setFont(ResolutionHelper.FONT_ARIALB_ULTRA_LARGE);

			if (ApplicationPreferences.getConnected()) {
				TextLabel abstractLabel = (TextLabel) gameCard.findView(R.id.gameBody_commentButton);
				abstractLabel.setFont(ResolutionHelper.FONT_ARIALB_LARGE);
				abstractLabel.setHeight(ResolutionHelper.BUTTON_BAR_HEIGHT);

				TextLabel textLabel = (TextLabel) gameCard.findView(R.id.gameBody_commentButton);
				textLabel.setMarginBottom(ResolutionHelper.getDpWithRatio(20));
				textLabel.setTouchListener(new TouchListener() {

					@Override
					public boolean onTouchEvent(View view, TouchEvent evt) {
						// Acts only on a completed, uncancelled touch; returning false leaves the
						// event unconsumed.
						if (evt.isReleased() && !evt.isCancelled()) {
							ScreenParams params = new ScreenParams();
							params.putObject("community", game);
							params.putString("answerComment", "");
							GATracker.getInstance().trackEvent(
									new GAEvent("commentaires", game.getTitle(), "commente", null));
							// When the comment screen returns, comments are requested again with a
							// non-refresh request and the list is redrawn.
							controller.pushScreen(SendCommentScreen.class, params, new ScreenResultListener() {

								@Override
								public void onScreenResult(ScreenParams result) {
									requestCommunityComments(false);
									itemUI.notifyDataChanged();
								}
							});
						}
						return false;
					}
				});

				tmp = (TextLabel) gameCard.findView(R.id.gameHeader_scorePlayer);
				tmp.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
				tmp.setMarginBottom(ResolutionHelper.getDpWithRatio(10));

				VerticalLayout gameTitleLayout = (VerticalLayout) gameCard.findView(R.id.gameBody_gameInfo);
				TextLabel gameAbstract = (TextLabel) gameCard.findView(R.id.gameBody_abstract);
				// Connected mode drops the description text; the comment button and player counter
				// stay.
				gameTitleLayout.removeView(gameAbstract);
			} else {
				TextLabel abstractLabel = (TextLabel) gameCard.findView(R.id.gameBody_abstract);
				abstractLabel.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
				abstractLabel.setMarginTop(ResolutionHelper.getDpWithRatio(5));
				abstractLabel.setMarginBottom(ResolutionHelper.getDpWithRatio(10));
				TextLabel playerScore = (TextLabel) gameCard.findView(R.id.gameHeader_scorePlayer);
				// Disconnected mode keeps the description but removes the player counter and the
				// comment button.
				HorizontalLayout layoutParams = (HorizontalLayout) gameCard.findView(R.id.gameBody_playerScoreContainer);
				layoutParams.removeView(playerScore);
				VerticalLayout gameTitleLayout = (VerticalLayout) gameCard.findView(R.id.gameBody_gameInfo);
				View commentButton = gameCard.findView(R.id.gameBody_commentButton);
				gameTitleLayout.removeView(commentButton);
			}

		}
		refreshGameCard();
	}

	/**
	 * Fills the header: a placeholder image followed by a background download, the stars, the
	 * counts, and either the games counter or the description. It also starts the first comment
	 * fetch when none are held and none are loading.
	 */
	private void refreshGameCard() {
		ImageLabel gameImage = (ImageLabel) gameCard.findView(R.id.gameBody_gameImage);
		gameImage.setStretchVerticalMode(2);
		
		TextLabel tmp = (TextLabel) gameCard.findView(R.id.gameBody_title);
		tmp.setText(game.getTitle());
		// When connected, the title width leaves room for the games counter, measured with a
		// sample string in the medium font.
		tmp.setWidth(ApplicationPreferences.getConnected() ? targetedWidth
				- ResolutionHelper.FONT_ARIALB_MEDIUM.stringWidth("100/100 JEUX") : targetedWidth);
		gameImage.setImage(defaultImage);
		gameImage.setWidth(targetedWidth);
		// The placeholder keeps its aspect ratio at the target width, and its height is rounded
		// down to an even value, so 301 becomes 300.
		int targetedHeight = (defaultImage.getHeightDP() * targetedWidth / defaultImage.getWidthDP());
		gameImage.setHeight(targetedHeight - targetedHeight % 2);
		// download the game image in the background, giving up after a few failed attempts
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Makes up to four attempts, with tryNb counting down from 4. The loop stops once
				// a successful 200 response gave a stream that decoded. A stream that throws
				// IllegalArgumentException is reset to null so another attempt follows. The
				// decoded image is set on the UI thread with its height scaled to the target
				// width.
				InputStream in = null;
				int tryNb = 4;
				HttpResponse response;
				do {
					HttpRequest request = new HttpRequest(game.getUrlImage());
					response = request.execute();
					if (response.isSuccess() && response.getHttpCode() == 200) {
						in = response.getDataStream();
						if (in != null) {
							try {
								final Image img = Image.createImage(in);
								controller.runOnUiThread(new Runnable() {
									public void run() {
										gameImage.setImage(img);
										gameImage.setWidth(targetedWidth);
										gameImage.setHeight((img.getHeightDP() * targetedWidth / img.getWidthDP()));
										itemUI.notifyDataChanged();
									}
								});
							} catch (IllegalArgumentException ex) {
								in = null;
							}
						}
					}
					tryNb--;
				} while ((in == null || response.isSuccess() == false) && tryNb > 0);

			}
		}).start();

		// stars

		float note = game.getScore();
		// Sets full stars while the index is at least one below the score, then sets one star from
		// the fractional part and stops, leaving later stars as the template had them. A score of
		// 3.6 gives stars 0 to 2 full and star 3 half (0.6 lies between 0.25 and 0.75). A score of
		// 3.8 makes star 3 full, and 3.0 makes it empty.
		for (int i = 0; i < 5; i++) {
			ImageLabel star = (ImageLabel) gameCard.findView(R.id.gameHeader_starOne + i);
			if (i <= note - 1)
				star.setImage(GAME_CARD_STAR_FULL);
			else {
				star.setImage(note % 1 > 0.75 ? GAME_CARD_STAR_FULL : note % 1 > 0.25 ? GAME_CARD_STAR_HALF
						: GAME_CARD_STAR_EMPTY);
				break;
			}
		}

		TextLabel tmp2 = (TextLabel) gameCard.findView(R.id.gameHeader_scoreNumber);
		tmp2.setText(game.getRatings_count() + " " + ResManager.getString(R.string.TXT_NOTES));
		tmp2 = (TextLabel) gameCard.findView(R.id.gameHeader_playersNumber);
		tmp2.setText(game.getUsers_count() + " " + ResManager.getString(R.string.TXT_PLAYERS));
		// Connected mode shows the game's 1-based position among the user's communities, for
		// example "2/5" followed by the games label.
		if (ApplicationPreferences.getConnected()) {// number player in the game
			// (back connected)
			gamePosition = ApplicationPreferences.getUserCommunities().indexOf(game);
			tmp = (TextLabel) gameCard.findView(R.id.gameHeader_scorePlayer);
			int nbGames = ApplicationPreferences.getUserCommunities().size();
			tmp.setText((gamePosition + 1) + "/" + nbGames + " " + ResManager.getString(R.string.TXT_GAMES));
		} else {// abstract game
			tmp = (TextLabel) gameCard.findView(R.id.gameBody_abstract);
			tmp.setText(game.getDescription());
		}

		// Fetches only when no comments are held and no request is running; the list is empty
		// here, so the argument is false and request type 22 is used.
		if (game.getComments().isEmpty() && !game.isLoading()) {

			requestCommunityComments(game.getComments().size() > 0);
		}
	}

	/**
	 * Returns the ListView to place in the pager.
	 */
	public View getUI() {
		return itemUI;
	}

	@Override
	public View getView(int atIndex, View itemView, View container) {
		// Row 0 is the header, built on first use.
		if (atIndex == 0) {
			if (gameCard == null)
				init();
			return gameCard;
		} else if (atIndex == getCount() - 1) {

			// The footer label is created once and reused; on every call its text, underline and
			// clickability are reset from the loading flag.
			if (loadingLabel == null) {
				if (game.isLoading()) {
					loadingLabel = new TextLabel(R.string.TXT_LOADING);
				} else {
					loadingLabel = new TextLabel(R.string.TXT_LOAD_MORE_COMMENTS);
				}
				loadingLabel.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
				loadingLabel.setPaddingTop(ResolutionHelper.getDpWithRatio(20));
				loadingLabel.setPaddingBottom(ResolutionHelper.getDpWithRatio(20));
				loadingLabel.setStretchMode(4, 4);
				loadingLabel.setContentAlignment(3);
				loadingLabel.setTextColor(Color.rgb(10461087));

			}
			if (!game.isLoading()) {
				loadingLabel.setClickable(true);
				loadingLabel.setText(R.string.TXT_LOAD_MORE_COMMENTS);
				loadingLabel.setUnderlineThickness(1);
				loadingLabel.setTouchListener(new TouchListener() {

					@Override
					public boolean onTouchEvent(View view, TouchEvent event) {
						// Re-checks the loading flag so a tap during a running request starts no
						// second one. The label switches to its loading state before the request
						// is sent.
						if (!game.isLoading() && event.isReleased() && !event.isCancelled()) {
							loadingLabel.setText(R.string.TXT_LOADING);
							loadingLabel.setUnderlineThickness(0);
							loadingLabel.setClickable(false);
							requestCommunityComments(false);
						}
						return false;
					}
				});
			} else {
				loadingLabel.setText(R.string.TXT_LOADING);
				loadingLabel.setUnderlineThickness(0);
				loadingLabel.setClickable(false);
			}

			return loadingLabel;
		} else {
			// A recycled view is rebound only if it is a HorizontalLayout owned by a recorded
			// holder. Otherwise a new CommentListItem is built and its holder recorded.
			CommentItemHolder holder = getHolder(itemView);

			if (itemView != null && itemView instanceof HorizontalLayout && holder != null) {
				CommentListItem.updateUI(holder, (Comment) game.getComments().elementAt(atIndex - 1), controller, this);
			} else {
				CommentListItem item = new CommentListItem(controller, (Comment) game.getComments()
						.elementAt(atIndex - 1), this);
				holders.addElement(item.getHolder());
				itemView = item.getUI();
			}
			return itemView;
		}
	}

	/**
	 * Compares by reference and returns null when no recorded holder owns the view, as happens for
	 * every view right after requestCommunityComments clears the holders.
	 */
	private CommentItemHolder getHolder(View itemUI) {
		for (int i = 0; i < holders.size(); i++) {
			CommentItemHolder holder = (CommentItemHolder) holders.elementAt(i);
			if (holder.getItemUI() == itemUI)
				return holder;
		}
		return null;
	}

	@Override
	public int getCount() {
		return game.getComments().size() + 2;
	}

	/**
	 * Marks the game as loading and forgets every recorded holder, so comment rows drawn
	 * afterwards are built new. Uses request type 23 when refresh is true and 22 otherwise; the
	 * result arrives in onHttpClientResponse or onCancel.
	 */
	public void requestCommunityComments(boolean refresh) {
		game.setLoading(true);
		holders.removeAllElements();
		HttpClient.request(refresh ? 23 : 22, false, game, null,
				null, this, null);
	}

	@Override
	public void onHttpClientResponse(HttpResponse response, int requestId, String errorMessage) {
		// On error, logs the message with the response status and shows a network error dialog;
		// response is read here, so it must be non-null.
		if (errorMessage != null) {
			String details = errorMessage + " - isSuccess: " + response.isSuccess() + " - HttpCode: "
					+ response.getHttpCode();
			System.out.println("onHttpClientResponse : " + details);
			WeArePlaystationGeneric.showNetworkErrorDialog(ResManager.getString(R.string.TXT_NETWORK_ERROR));
		} else {
			// Only comment requests (22 or 23) clear the loading flag; the redraw goes through the
			// controller's UI thread, as the image update does.
			if (requestId == 22 || requestId == 23) {
				game.setLoading(false);
				controller.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						itemUI.notifyDataChanged();
					}
				});
			}
		}
	}

	@Override
	public void onRetry(int requestType) {
	}

	@Override
	public void onCancel(int requestType) {
		// A cancelled request clears the loading flag, so the footer becomes clickable again on
		// the next redraw.
		game.setLoading(false);
		controller.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				itemUI.notifyDataChanged();
			}
		});
	}

	/**
	 * Lets owners ask for a redraw of every row, header included.
	 */
	public void notifyDataChanged() {
		if (itemUI != null)
			itemUI.notifyDataChanged();
	}

}
