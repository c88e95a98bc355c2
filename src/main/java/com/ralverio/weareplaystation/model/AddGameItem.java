/*
 * Builds and recycles the grid cells of a game list, where each game can be added to or removed
 * from the user's communities and flagged as top-of-list. updateItem either inflates a new cell or
 * reuses one from the pools, finding the cell and its AddGameItemHolder by the index stored as the
 * view id. It then lays the cell out for its column, wires the touch listeners and starts a
 * background thumbnail download. Adding and removing take two steps that share static fields.
 * requestAddGame or requestRemoveGame records the holder and game and sends an HttpClient request,
 * then addGame or removeGame updates ApplicationPreferences and refreshes the cell on the UI
 * thread.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Image;
import com.evradex.io.http.HttpRequest;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.dialog.AlertDialog;
import com.evradex.ui.dialog.ConfirmDialog;
import com.evradex.ui.dialog.Dialog;
import com.evradex.ui.listeners.DialogClickListener;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.io.InputStream;
import java.util.Vector;

public class AddGameItem {

	/**
	 * These two pools run in parallel: a cell's view id is its index into both, so items and
	 * holders must always grow and shrink together.
	 */
	private static Vector holders = new Vector();
	private static Vector items = new Vector();
	/**
	 * Every updateItem call overwrites this, and both request methods send with whichever listener
	 * was passed last.
	 */
	private static HttpClientListener httpClientListener;
	/**
	 * These are set by requestAddGame and requestRemoveGame and read later by addGame and
	 * removeGame, so only the latest pending add and the latest pending remove are remembered.
	 */
	private static AddGameItemHolder gameToAddHolder;
	private static Game gameToAdd;
	private static boolean gameToAddIsTopOfList;
	private static AddGameItemHolder gameToRemoveHolder;
	private static Game gameToRemove;
	private static Image defaultThumbnail = null;
	/**
	 * These initializers run before the static block below, which needs both sizes to scale the
	 * default thumbnail.
	 */
	static int imageWidth = ResolutionHelper.getImageWidthDP(R.drawable.n0067_game_thumbnail);
	static int imageHeight = ResolutionHelper.getImageHeightDP(R.drawable.n0067_game_thumbnail);
	static boolean addingGame = false;
	private final static void refreshButton(ImageLabel button, boolean added) {
		button.setImage(added ? R.drawable.n0058_remove_game : R.drawable.n0057_add_game);
		button.setImage(!added ? R.drawable.n0057_add_game : R.drawable.n0058_remove_game);
	}
	static{
		// The placeholder is built once and shared by every cell whose thumbnail is missing or
		// still downloading.
		Image thumbnail = ResManager.getImage(R.drawable.n0067_game_thumbnail);
		defaultThumbnail = Image.createScaledImage(thumbnail, imageWidth, imageHeight);
	}

	/**
	 * Binds game to a cell for grid position atIndex and returns the bound view. It reuses item
	 * when its id points into the pools. controller runs UI-thread work and shows the add dialog.
	 */
	public final static View updateItem(View item, int atIndex, final Game game, final Controller controller, final HttpClientListener listener){
		httpClientListener = listener;
		final AddGameItemHolder holder;
		int itemMargin = ResolutionHelper.getDpWithRatio(6);
		// Even positions form the left column and odd ones the right: indices 0 and 2 are left, 1
		// and 3 are right.
		boolean onLeft = (atIndex % 2 == 0);

		// This is computed once per bind; the add button listener checks membership again at touch
		// time.
		boolean added = ApplicationPreferences.getUserCommunities().contains(game);

		// A null view, or an id outside the pools (for example after clean has emptied them),
		// forces a fresh inflate.
		if ((null == item) || (item.getId() < 0) || (item.getId() >= holders.size())) {
			item = View.inflateXML(44);
			item.setMargin(itemMargin);
			// The id is the index this cell will have in items and holders once it is added below.
			item.setId(items.size());
			holder = new AddGameItemHolder();
			// ****** THUMBS
			HorizontalLayout tumbnailContainer = (HorizontalLayout) item.findView(534);
			int thumbSize = ResolutionHelper.getImageWidthDP(R.drawable.n0057_add_game);
			int standard_double_padding = ResolutionHelper.getDpWithRatio(10);
			int linerVertical_padding = ResolutionHelper.getDpWithRatio(6);
			// The width is half of what remains of the screen after two columns' worth of padding,
			// button width and margins. Example with a screen of 360, a button of 40 and
			// getDpWithRatio returning its argument: (360 - (10 + 40 + 12 + 12) * 2) / 2 = 106.
			// The height keeps the image's aspect: imageHeight * 106 / imageWidth.
			int thumbWidth =  (ResolutionHelper.getScreenWidthDP() - (standard_double_padding + thumbSize + 2*linerVertical_padding + 2*itemMargin)*2)/2;
			tumbnailContainer.setSize(thumbWidth,imageHeight*thumbWidth/imageWidth);
			holder.setThumbnail(tumbnailContainer);
			VerticalLayout addedLayout = (VerticalLayout) item.findView(533);
			holder.setAddedLayout(addedLayout);
			ImageLabel topOfList = (ImageLabel) item.findView(532);
			topOfList.setPaddingBottom(ResolutionHelper.getDpWithRatio(20));

			holder.setTopOfList(topOfList);

			// ****** BUTTONS

			ImageLabel rightButton = (ImageLabel) item.findView(535);
			ImageLabel leftButton = (ImageLabel) item.findView(530);

			holder.setRightButton(rightButton);
			holder.setLeftButton(leftButton);

			HorizontalLayout rightButtonContainer = (HorizontalLayout) item.findView(536);
			HorizontalLayout leftButtonContainer = (HorizontalLayout) item.findView(531);

			holder.setRightButtonContainer(rightButtonContainer);
			holder.setLeftButtonContainer(leftButtonContainer);
			items.addElement(item);
			holders.addElement(holder);
		} else {
			// A reused view is replaced by the pooled instance with the same id, and its holder is
			// fetched by that id too.
			item = (View) items.elementAt(item.getId());
			holder = (AddGameItemHolder) holders.elementAt(item.getId());
		}

		// Both branches set every side-dependent margin and padding, because a recycled cell may
		// last have been laid out for the other column.
		if (onLeft) {
			holder.getThumbnail().setMarginLeft(ResolutionHelper.getDpWithRatio(6));
			holder.getTopOfList().setPaddingLeft(ResolutionHelper.getDpWithRatio(20));
			holder.getThumbnail().setMarginRight(0);
			holder.getTopOfList().setPaddingRight(0);
		} else {
			holder.getThumbnail().setMarginRight(ResolutionHelper.getDpWithRatio(6));
			holder.getTopOfList().setPaddingRight(ResolutionHelper.getDpWithRatio(20));
			holder.getThumbnail().setMarginLeft(0);
			holder.getTopOfList().setPaddingLeft(0);
		}
		holder.getTopOfList().setLayoutAlignment((onLeft ? 8 : 4) | 0x10);
		holder.getTopOfList().setTouchListener(new TouchListener() {

			public boolean onTouchEvent(View view, TouchEvent touchEvent) {
				// This acts on release only and toggles the flag in ApplicationPreferences,
				// swapping the icon. A false result from setTopOfList leaves the flag unset and
				// shows the full-list dialog instead.
				if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
					if (ApplicationPreferences.isTopOfList(game)) {
						ApplicationPreferences.removeTopOfList(game);
						holder.getTopOfList().setImage(R.drawable.n0072_add_top_of_list);
					} else {
						if (ApplicationPreferences.setTopOfList(game)) {
							holder.getTopOfList().setImage(R.drawable.n0073_remove_top_of_list);
						} else {
							showTopListFullDialog();
						}
					}
					return true;
				}
				return false;
			}
		});

		holder.getThumbnail().setContentAlignment((onLeft ? 8 : 4) | 0x10);

		// Only one button is shown: the left one for even indices, the right one for odd ones.
		holder.getRightButtonContainer().setVisible(!onLeft);
		holder.getLeftButtonContainer().setVisible(onLeft);

		// A new dialog is built on each bind so that its listener captures this call's holder and
		// game.
		final ConfirmDialog addInTopDialog = new ConfirmDialog();
		addInTopDialog.setTitle(R.string.TXT_ADD_IN_TOP_TITLE);
		addInTopDialog.setMessage(R.string.TXT_ADD_IN_TOP);
		addInTopDialog.setButton1Text(R.string.TXT_NO);
		addInTopDialog.setButton2Text(R.string.TXT_YES);

		// ************** Add Game
		addInTopDialog.setDialogClickListener(new DialogClickListener() {

			public void onDialogClick(Dialog arg0, int arg1) {
				// button 2 is "yes": also put the game in the top of the list
				boolean addToTopOfList = (arg1 == 2);
				// Every click reaches requestAddGame, so "No" still adds the game; only button 2
				// sets the top-of-list flag.
				requestAddGame(holder, game, addToTopOfList);
			}
		});


		TouchListener addButtonListener = new TouchListener() {

			public boolean onTouchEvent(View view, TouchEvent touchEvent) {
				// This reacts on press, not release, and checks membership at touch time, so one
				// listener adds or removes depending on the current state.
				if (touchEvent.isPressed() && !touchEvent.isCancelled()) {
					if (!ApplicationPreferences.getUserCommunities().contains(game)) {
						controller.showDialog(addInTopDialog);
					} else {
						requestRemoveGame(holder, game);
					}
					return true;
				}
				return false;
			}
		};

		holder.getLeftButtonContainer().setTouchListener(addButtonListener);
		holder.getRightButtonContainer().setTouchListener(addButtonListener);

		// There are three cases. No URL shows the placeholder and clears lastURL. A cached image
		// is shown directly. Otherwise the placeholder is shown while a low-priority thread
		// downloads the image.
		if (null != game.getUrlThumbnail()) {
			if ((null == game.getThumnail())) {
				holder.getThumbnail().setBackgroundImage(defaultThumbnail);
				holder.setLastURL(game.getUrlThumbnail());
				Thread t = new Thread(new Runnable() {

					public void run() {
						// up to 4 attempts while the request fails
						int tryNb = 4;
						HttpResponse response;
						// The loop ends after the first successful request even if its code is not
						// 200. Only unsuccessful requests are retried, so at most 4 attempts are
						// made.
						do {
							HttpRequest request = new HttpRequest(game.getUrlThumbnail());
							response = request.execute();
							if (response.isSuccess() && (response.getHttpCode() == 200)){
								InputStream in = response.getDataStream(); 
								if (null != in) {
									try {
										// If scaling throws IllegalArgumentException, the
										// placeholder stays and nothing is cached.
										final Image newThumbnail = Image.createScaledImage(in, imageWidth, imageHeight);
										// lastURL is checked before posting and again on the UI
										// thread, because the holder may be rebound to another
										// game while the download or the post is pending; a stale
										// image is then dropped.
										if (game.getUrlThumbnail().equals(holder.getLastURL())) {
											controller.runOnUiThread(new Runnable() {

												public void run() {
													if (game.getUrlThumbnail().equals(holder.getLastURL())) {
														holder.getThumbnail().setBackgroundImage(newThumbnail);
														holder.setHasBackground(true);
													}
												}
											});
										}
										// The image is cached on the game even if the cell has
										// moved on, so the next bind shows it without downloading.
										game.setThumbnail(newThumbnail);
									} catch (IllegalArgumentException e) {}
								}
							}else {
								tryNb -- ;
							}
						}while(!response.isSuccess() && (tryNb > 0));
					}
				});
				t.setPriority(Thread.MIN_PRIORITY);
				t.start();
			} else {
				holder.getThumbnail().setBackgroundImage(game.getThumnail());
				holder.setLastURL(game.getUrlThumbnail());
			}
		} else {
			holder.getThumbnail().setBackgroundImage(defaultThumbnail);
			holder.setLastURL(null);
		}
		// Both buttons are refreshed though only one is visible, so either one is correct if the
		// cell later moves to the other column.
		refreshButton(holder.getLeftButton(), added);
		refreshButton(holder.getRightButton(), added);
		if (added) {
			holder.getAddedLayout().setVisible(true);
			holder.getTopOfList().setImage((ApplicationPreferences.isTopOfList(game)) ? R.drawable.n0073_remove_top_of_list : R.drawable.n0072_add_top_of_list);
		} else {
			holder.getAddedLayout().setVisible(false);
		}
		return item;
	}

	/**
	 * Returns 71 for every row; rowIndex is not used.
	 */
	public static int getRowHeight(int rowIndex){
		return 71;
	}

	/**
	 * After this, any view passed back to updateItem has an id outside the empty pools and is
	 * inflated again. Cached thumbnails are dropped only for games in
	 * ApplicationPreferences.getCommunities().
	 */
	public static void clean(){
		holders.removeAllElements();
		items.removeAllElements();
		for(int i=0;i<ApplicationPreferences.getCommunities().size();i++) {
			((Game)ApplicationPreferences.getCommunities().elementAt(i)).setThumbnail(null);
		}
		addingGame = false;
	}

	/**
	 * Stores the holder and game for addGame, then sends request 25 with a sending message. A
	 * second call before addGame runs replaces the stored pair.
	 */
	public static void requestAddGame(AddGameItemHolder holder, Game game, boolean isTopOfList){
		gameToAddHolder = holder;
		gameToAdd = game;
		gameToAddIsTopOfList = isTopOfList;
		HttpClient.request(25, true, game, null, ResManager.getString(R.string.TXT_SENDING), httpClientListener, HttpClient.getInstance());
	}

	/**
	 * Uses the fields set by requestAddGame, so that method must have run first. Preferences are
	 * updated on the calling thread and the cell on the UI thread.
	 */
	public static void addGame(){
		boolean topOfList;
		addingGame = true;
		ApplicationPreferences.addUserCommunity(gameToAdd);
		if (gameToAddIsTopOfList) {
			// setTopOfList may refuse, and its result picks the icon and whether the full-list
			// dialog is shown. The game is added to the communities either way.
			topOfList = ApplicationPreferences.setTopOfList(gameToAdd);
		} else {
			topOfList = gameToAddIsTopOfList;
		}
		WeArePlaystationGeneric.getRootController().runOnUiThread(new Runnable() {

			public void run() {
				refreshButton(gameToAddHolder.getRightButton(), true);
				refreshButton(gameToAddHolder.getLeftButton(), true);
				gameToAddHolder.getAddedLayout().setVisible(true);
				if (gameToAddIsTopOfList) {
					if (topOfList) {
						gameToAddHolder.getTopOfList().setImage(R.drawable.n0073_remove_top_of_list);
					} else {
						gameToAddHolder.getTopOfList().setImage(R.drawable.n0072_add_top_of_list);
						showTopListFullDialog();
					}
				} else {
					gameToAddHolder.getTopOfList().setImage(R.drawable.n0072_add_top_of_list);
				}
			}
		});
	}



	/**
	 * Follows the same pattern as requestAddGame, with request 26 and the pending-remove fields.
	 */
	public static void requestRemoveGame(AddGameItemHolder holder, Game game){
		gameToRemoveHolder = holder;
		gameToRemove = game;
		HttpClient.request(26, true, game, null, ResManager.getString(R.string.TXT_SENDING), httpClientListener, HttpClient.getInstance());
	}

	/**
	 * Relies on requestRemoveGame having set gameToRemove and its holder.
	 */
	public static void removeGame(){
		ApplicationPreferences.removeUserCommunity(gameToRemove);
		WeArePlaystationGeneric.getRootController().runOnUiThread(new Runnable() {

			public void run() {
				gameToRemoveHolder.getAddedLayout().setVisible(false);
				refreshButton(gameToRemoveHolder.getRightButton(), false);
				refreshButton(gameToRemoveHolder.getLeftButton(), false);
			}
		});
	}

	/**
	 * The dialog is posted to the root controller's UI thread, so callers need not be on that
	 * thread.
	 */
	public static void showTopListFullDialog() {
		final AlertDialog topListFullDialog = new AlertDialog();
		topListFullDialog.setButtonText(R.string.TXT_CLOSE);
		topListFullDialog.setTitle(R.string.TXT_ADD_IN_TOP_FULL_TITLE);
		topListFullDialog.setMessage(R.string.TXT_ADD_IN_TOP_FULL);
		WeArePlaystationGeneric.getRootController().runOnUiThread(new Runnable() {
			public void run() {
				WeArePlaystationGeneric.getRootController().showDialog(topListFullDialog);
			}
		});
	}
}
