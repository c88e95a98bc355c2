/*
 * Shows a games screen in one of two modes, chosen by ApplicationPreferences.getConnected() each
 * time a method runs. When connected, the screen shows the user's communities as a two-column grid
 * and offers an add-game button. When not connected, it shows the popular-game tops as a list,
 * plus a filter bar with three drop-down panels (modes, univers, platforms); any active filter
 * switches the view to a grid of matching games. The screen acts as the list and row-height
 * adapter for both views, reading the shared filteredGameList, and as the HTTP listener that
 * refills it after a community request.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.app.ScreenParams;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Color;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.GridView;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.ListAdapter;
import com.evradex.ui.ListView;
import com.evradex.ui.RowHeightAdapter;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.S4m.TrackerS4m;
import com.ralverio.googleanalytics.GAEvent;
import com.ralverio.googleanalytics.GATracker;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.BazaarClient;
import com.ralverio.weareplaystation.communication.BazaarClientListener;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.data.Top;
import com.ralverio.weareplaystation.model.GameListItemV2;
import com.ralverio.weareplaystation.model.ModesFilterHandler;
import com.ralverio.weareplaystation.model.PlatformsFilterHandlerV2;
import com.ralverio.weareplaystation.model.UniversFilterHandlerV2;
import com.ralverio.weareplaystation.screens.interfaces.FilterableScreen;
import com.ralverio.weareplaystation.screens.listener.DeconnectionListener;
import com.ralverio.weareplaystation.screens.ui.CommandBarView;
import com.ralverio.weareplaystation.util.Comparator;
import com.ralverio.weareplaystation.util.ResolutionHelper;
import com.ralverio.weareplaystation.util.Sorter;

import java.util.Vector;

/**
 * Produces the list of games played by a user or list of popular games.
 *
 */
public final class GameListScreenV2 extends Screen implements ListAdapter, RowHeightAdapter, HttpClientListener,
		FilterableScreen {
	/**
	 * Static, so the grid, list and displayed data outlive one screen instance; onCreate resets
	 * them before building a new layout.
	 */
	private static GridView gridView;
	private static ListView listView;
	/**
	 * Holds Game objects when a filter is active or the user is connected, and one Vector of games
	 * per top otherwise; getView and getRowHeight rely on that split.
	 */
	private static Vector<Object> filteredGameList = new Vector<Object>(); // Game or Vector ( commuty list )
	private TextLabel filterTitle;
	/**
	 * Recomputed by sortGameList from the three filter handlers, and it selects which shape
	 * filteredGameList has.
	 */
	private boolean filterVisible = false;
	private boolean universVisible = false;
	private boolean platformsVisible = false;
	private boolean modelsVisible = false;
	private ImageLabel filterArrow;
	private TextLabel modesLabel;
	private ImageLabel modesArrow;
	private ImageLabel consolesArrow;
	private TextLabel universLabel;
	private TextLabel consolesLabel;
	private ImageLabel universArrow;
	private CommandBarView commandBarView;

	private UniversFilterHandlerV2 universFilter;
	private PlatformsFilterHandlerV2 platformsFilter;
	private ModesFilterHandler modesFilter;


	/**
	 * Set in onCreate so that the static onItemClicked can push screens; it is null until a screen
	 * instance has been created.
	 */
	private static Controller sController = null;

	@Override
	protected void onCreate() {
		this.setFullscreenMode(true);
		// Clears the static state left by an earlier instance so that the new views start from an
		// empty list.
		filteredGameList.removeAllElements();
		listView = null;
		gridView = null;
		GameListItemV2.clean();
		this.setContent(R.layout.game_list_screen_v2);
		HorizontalLayout psLayout = (HorizontalLayout) findView(R.id.Header_layout);
		psLayout.setVisible(!ApplicationPreferences.getConnected());
		HorizontalLayout filterLayout = (HorizontalLayout)findView(R.id.filter_bar_layout);
		filterLayout.setVisible(!ApplicationPreferences.getConnected());
		HorizontalLayout filterTitleLayout = (HorizontalLayout)findView(R.id.filter_title_layout);
		filterTitleLayout.setVisible(!ApplicationPreferences.getConnected());

		// Must be assigned before the DeconnectionListener is built on the next lines, because the
		// listener receives this reference.
		sController = this.controller;

		ImageLabel deconnectionButton = (ImageLabel) findView(R.id.deconnection_button);
		deconnectionButton.setVisible(ApplicationPreferences.getConnected());
		deconnectionButton.setTouchListener(new DeconnectionListener(sController));
		VerticalLayout content = (VerticalLayout) this.getContent();
		// The grid is added on every path but starts visible only when connected, so the
		// not-connected list stays in front until a filter is chosen.
		content.addView(createNewGridView());
		listView = (ListView) findView(R.id.game_list);
		// The not-connected branch wires the list and filter bar; the connected branch hides the
		// list and sets up the add-game title bar.
		if (!ApplicationPreferences.getConnected()) {
			listView.setRowHeightAdapter(this);
			listView.setListAdapter(this);

			filterArrow = (ImageLabel) findView(R.id.filter_arrow);
			filterArrow.setMarginLeft(GameListItemV2.ITEM_SPACING);
			filterTitle = (TextLabel) findView(R.id.filter_title);
			filterTitle.setMarginTop(GameListItemV2.ITEM_SPACING/3);
			filterTitle.setMarginBottom(GameListItemV2.ITEM_SPACING/3);
			filterTitle.setMarginLeft(GameListItemV2.ITEM_SPACING/2);
			filterTitle.setFont(ResolutionHelper.FONT_ARIALB_EXTRA_LARGE);
			final HorizontalLayout platforms = (HorizontalLayout) findView(R.id.cons_layout);
			final HorizontalLayout univers = (HorizontalLayout) findView(R.id.univ_layout);
			final HorizontalLayout modes = (HorizontalLayout) findView(R.id.modes_layout);

			// The three tab listeners share one pattern: a tap toggles its own panel, closes the
			// other two, greys the other tabs' labels and arrows while a panel is open, and shows
			// an up arrow on the open tab; they read fields filled in later by initUI.
			modes.setTouchListener(new TouchListener() {
				@Override
				public boolean onTouchEvent(View v, TouchEvent evt) {
					int arrowDownGrey = R.drawable.n0022_arrow_down_grey;
					int arrowDownWhite = R.drawable.n0015_arrow_down_white;
					if (evt.isReleased() && !evt.isCancelled()) {
						modelsVisible = !modelsVisible;
						universVisible = false;
						platformsVisible = false;

						modesLabel.setTextColor(Color.WHITE);
						// Only the open tab gets background 11; every other tab is reset to 0.
						modes.setBackground(modelsVisible ? 11 : 0);
						univers.setBackground(0);
						platforms.setBackground(0);
						universLabel.setTextColor(modelsVisible ? Color.rgb(0x9D9D9D) : Color.WHITE);
						consolesLabel.setTextColor(modelsVisible ? Color.rgb(0x9D9D9D) : Color.WHITE);

						universArrow.setImage(modelsVisible ? arrowDownGrey : arrowDownWhite);
						consolesArrow.setImage(modelsVisible ? arrowDownGrey : arrowDownWhite);
						modesArrow.setImage(modelsVisible ? R.drawable.n0014_arrow_up_white : arrowDownWhite);
						modesArrow.setVisible(true);
						refreshPlatformAndUniversContent();
					}
					return false;
				}

			});
			// Same toggle as the modes tab, with the univers panel as the one that opens.
			univers.setTouchListener(new TouchListener() {
				@Override
				public boolean onTouchEvent(View v, TouchEvent evt) {
					int arrowDownGrey = R.drawable.n0022_arrow_down_grey;
					int arrowDownWhite = R.drawable.n0015_arrow_down_white;
					if (evt.isReleased() && !evt.isCancelled()) {
						universVisible = !universVisible;
						modelsVisible = false;
						platformsVisible = false;

						universLabel.setTextColor(Color.WHITE);
						univers.setBackground(universVisible ? 11 : 0);
						modes.setBackground(0);
						platforms.setBackground(0);
						modesLabel.setTextColor(universVisible ? Color.rgb(0x9D9D9D) : Color.WHITE);
						consolesLabel.setTextColor(universVisible ? Color.rgb(0x9D9D9D) : Color.WHITE);

						modesArrow.setImage(universVisible ? arrowDownGrey : arrowDownWhite);
						consolesArrow.setImage(universVisible ? arrowDownGrey : arrowDownWhite);
						universArrow.setImage(universVisible ? R.drawable.n0014_arrow_up_white : arrowDownWhite);
						universArrow.setVisible(true);
						refreshPlatformAndUniversContent();
					}
					return false;
				}
			});
			// Same toggle as the other tabs, with the platforms panel as the one that opens.
			platforms.setTouchListener(new TouchListener() {
				@Override
				public boolean onTouchEvent(View v, TouchEvent evt) {
					int arrowDownGrey = R.drawable.n0022_arrow_down_grey;
					int arrowDownWhite = R.drawable.n0015_arrow_down_white;
					if (evt.isReleased() && !evt.isCancelled()) {
						platformsVisible = !platformsVisible;
						modelsVisible = false;
						universVisible = false;


						platforms.setBackground(platformsVisible ? 11 : 0);
						univers.setBackground(0);
						modes.setBackground(0);
						consolesLabel.setTextColor(Color.WHITE);
						modesLabel.setTextColor(platformsVisible ? Color.rgb(0x9D9D9D) : Color.WHITE);
						universLabel.setTextColor(platformsVisible ? Color.rgb(0x9D9D9D) : Color.WHITE);

						modesArrow.setImage(platformsVisible ? arrowDownGrey : arrowDownWhite);
						universArrow.setImage(platformsVisible ? arrowDownGrey : arrowDownWhite);
						consolesArrow.setImage(platformsVisible ? R.drawable.n0014_arrow_up_white : arrowDownWhite);
						consolesArrow.setVisible(true);
						refreshPlatformAndUniversContent();
					}
					return false;
				}
			});

			// Each handler drives its own container view and gets this screen, the
			// FilterableScreen, as its owner.
			universFilter = new UniversFilterHandlerV2(this, findView(R.id.univers_container));
			platformsFilter = new PlatformsFilterHandlerV2(this, findView(R.id.platforms_container));
			modesFilter = new ModesFilterHandler(this, findView(R.id.modes_container));
			// Hides all three panels at start, since the visibility flags are all false;
			// sortGameList then needs the handlers created just above.
			refreshPlatformAndUniversContent();
			sortGameList();
			initUI();
			commandBarView = new CommandBarView(controller);
			commandBarView.setParent(content);
		} else {
			listView.setVisible(false);
			HorizontalLayout titleBar = (HorizontalLayout)findView(R.id.game_list_title_bar_layout);
			titleBar.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);
			titleBar.setVisible(true);
			HorizontalLayout addGameButton = (HorizontalLayout)findView(R.id.add_game_button);
			addGameButton.setWidth(ResolutionHelper.TITLE_BAR_BUTTON_WIDTH);
			addGameButton.setTouchListener(new TouchListener(){

				@Override
				public boolean onTouchEvent(View v, TouchEvent evt) {
					if (evt.isReleased() && !evt.isCancelled()) {
						// If the community catalogue has not been loaded yet, it is fetched first;
						// onHttpClientResponse pushes AddGameScreen when request 5 succeeds.
						if(ApplicationPreferences.getCommunities().isEmpty()){
							requestCommunityList();
						}else{
							controller.pushScreen(AddGameScreen.class);
						}
					}
					return false;
				}});
			ImageLabel addArrow = (ImageLabel)findView(R.id.add_game_button_arrow);
			addArrow.setMarginRight(ResolutionHelper.getDpWithRatio(10));
			TextLabel addGameLabel = (TextLabel)findView(R.id.add_game_button_label);
			addGameLabel.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
			TextLabel gameNbLabel = (TextLabel)findView(R.id.game_list_header_text);
			gameNbLabel.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
			gameNbLabel.setPaddingRight(ResolutionHelper.getDpWithRatio(20));
		}


       // Logs one screen-view event on creation, both to Google Analytics and to the S4m tracker.
       GATracker.getInstance().trackEvent(new GAEvent("AccueilScreen", "clic", "", null));
       TrackerS4m.getInstance().trackBrowsing("AccueilScreen", "");

	}

	/**
	 * Connected mode rebuilds the grid from the user's communities; otherwise the data is resorted
	 * under the current filters and exactly one of the grid and the list is shown.
	 */
	@Override
	public void refreshUI() {
		if (ApplicationPreferences.getConnected()) {
			refreshGameList();
		}else{
			this.sortGameList();
			filterArrow.setVisible(filterVisible);
			filterTitle.setVisible(filterVisible);
			filterTitle.setText(getFilterTitle());
			// Drops the grid's child views before notifyDataChanged so that they are rebuilt
			// through getView for the new data.
			gridView.removeAllViews();

			gridView.setVisible(this.filterVisible);
			listView.setVisible(!this.filterVisible);
			if (this.filterVisible) {
				gridView.notifyDataChanged();
			} else {
				listView.notifyDataChanged();
			}
		}
	}

	/**
	 * Only connected mode reloads here: an empty user-community cache triggers request 21,
	 * otherwise the grid is refreshed from the cache.
	 */
	@Override
	protected void onResume() {
		if (ApplicationPreferences.getConnected()) {
			if(ApplicationPreferences.getUserCommunities().isEmpty()){
				requestUserCommunityList();
			}else{
				refreshUI();
			}
		}
	}

	/**
	 * Builds a two-column grid that uses this screen as its adapter and is as wide as the screen;
	 * it is assigned to the static field and returned for insertion into the layout.
	 */
	private GridView createNewGridView(){
		gridView = new GridView();
		gridView.setVisible(ApplicationPreferences.getConnected());
		gridView.setStretchMode(2, 4);
		gridView.setBorderWidth(0);
		gridView.setPaddingTop(ResolutionHelper.getDpWithRatio(4));
		gridView.setPaddingBottom(ResolutionHelper.getDpWithRatio(4));
		gridView.setBackground(14);
		gridView.setListAdapter(this);
		gridView.setHorizontalSpacing(GameListItemV2.ITEM_SPACING);
		gridView.setColumnAlignment(0, 8);
		gridView.setColumnAlignment(1, 4);
		gridView.setRowHeightAdapter(this);
		gridView.setNumColumns(2);
		gridView.setWidth(ResolutionHelper.getScreenWidthDP());
		return gridView;
	}


	/**
	 * Request id 5 is matched in onHttpClientResponse, which opens AddGameScreen on success.
	 */
	private void requestCommunityList() {
		HttpClient.request(
				5,
				true, 
				null,
				null,
				ResManager.getString(R.string.TXT_LOADING),
				this, 
				HttpClient.getInstance());
	}
	
	/**
	 * Joins the active filter values in the order modes, univers, platforms, prefixing the first
	 * with "Le Top " and separating the rest with " / "; e.g. one mode "Solo" and one platform
	 * "PS4" give "Le Top Solo / PS4", and no filters give "".
	 */
	private String getFilterTitle() {
		String title = "";
		for (int i = 0; i < modesFilter.getFilter().size(); i++) {
			// title is empty only before the first value is appended, which is how the prefix goes
			// on the first entry alone.
			title += (title.equals("") ? "Le Top " : " / ") + modesFilter.getFilter().elementAt(i);
		}
		
		for (int i = 0; i < universFilter.getFilter().size(); i++) {
			title += (title.equals("") ? "Le Top " : " / ") + universFilter.getFilter().elementAt(i);
		}
		
		for (int i = 0; i < platformsFilter.getFilter().size(); i++) {
			title += (title.equals("") ? "Le Top " : " / ") + platformsFilter.getFilter().elementAt(i);
		}
		return title;
	}

	/**
	 * Syncs each panel's visibility with its flag; the tab listeners keep at most one flag true.
	 */
	private void refreshPlatformAndUniversContent() {
		modesFilter.getUI().setVisible(modelsVisible);
		universFilter.getUI().setVisible(universVisible);
		platformsFilter.getUI().setVisible(platformsVisible);
	}
	/**
	 * Rebuilds the displayed list: with an active filter, the matching games sorted by
	 * recommendation count; otherwise one vector of games per top, in the top's order.
	 */
	@SuppressWarnings("unchecked")
	private void sortGameList() {
		// Called from onCreate and refreshUI; both rebuild the shared list in place, and the
		// filtered branch then replaces it with the vector returned by Sorter.
		int i;
		filteredGameList.removeAllElements();

		// FILTER SECTION
		filterVisible = modesFilter.getFilter().size() > 0 || universFilter.getFilter().size() > 0 || platformsFilter .getFilter().size() > 0;
		if (filterVisible) {
			for (i = 0; i < ApplicationPreferences.getCommunities().size(); i++) {
				Game game = (Game) ApplicationPreferences.getCommunities().elementAt(i);
				// A game is kept only when all three handlers accept it.
				if (modesFilter.match(game) && universFilter.match(game) && platformsFilter.match(game)) {
					filteredGameList.addElement(game);
				}
			}

			// Returns 0 when g1 has more recommendations than g2 and 1 otherwise, including ties;
			// Sorter builds the order from these answers.
			final Comparator c = new Comparator() {
				@Override
				public int compare(Object g1, Object g2) {
					return ((Game) g1).getRecommendedCount() > ((Game) g2).getRecommendedCount() ? 0 : 1;
				}
			};
			// Replaces the static reference, so anything that kept the old vector no longer sees
			// the displayed data.
			filteredGameList = Sorter.sort(filteredGameList, c);

		} else {
			// DEFAULT SECTION
			for (i = 0; i < ApplicationPreferences.getTopList().size(); i++) {
				Top top = (Top) ApplicationPreferences.getTopList().elementAt(i);
				// Each top gets a vector pre-sized to its id count, so games can be placed by
				// index; slots with no matching game stay null.
				Vector<Object> vector = new Vector<Object>();
				vector.setSize(top.getCommunitiesId().length);
				filteredGameList.addElement(vector);
			}

			// Every game is checked against every top; a game listed in several tops is placed in
			// each. E.g. top ids {7, 3} with only game 3 loaded gives [null, game3].
			for (i = 0; i < ApplicationPreferences.getCommunities().size(); i++) {
				Game game = (Game) ApplicationPreferences.getCommunities().elementAt(i);
				for (int j = 0; j < ApplicationPreferences.getTopList().size(); j++) {
					Top top = (Top) ApplicationPreferences.getTopList().elementAt(j);
					Vector<Object> vector = (Vector<Object>) filteredGameList.elementAt(j);
					for (int k = 0; k < top.getCommunitiesId().length; k++) {
						// Ids are compared with ==, so this assumes the id type is a primitive;
						// break stops at the first matching slot in this top.
						if (game.getId() == top.getCommunitiesId()[k]) {
							vector.setElementAt(game, k);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Request id 21 is matched in onHttpClientResponse, which refreshes the grid on the UI thread.
	 */
	private void requestUserCommunityList() {
		HttpClient.request(
				21,
				true, 
				null,
				null,
				ResManager.getString(R.string.TXT_LOADING),
				this, 
				HttpClient.getInstance());
	}
	
	/**
	 * Dispatches on the request id passed to HttpClient.request: 5 opens AddGameScreen, 21
	 * refreshes the grid; any non-null errorMsg shows the network error dialog instead, whatever
	 * the id.
	 */
	@Override
	public void onHttpClientResponse(HttpResponse response, int requestId, String errorMsg) {
		// Error has occurred, show error dialog
		if (errorMsg != null) {
			// The log text is built from response, so this branch dereferences it.
			String displayMessage = errorMsg + " - isSuccess: " + response.isSuccess() + " - HttpCode: " + response.getHttpCode();
			System.out.println("onHttpClientResponse : "+displayMessage);
			WeArePlaystationGeneric.showNetworkErrorDialog(ResManager.getString(R.string.TXT_NETWORK_ERROR));
		} else if (requestId == 5) {
			WeArePlaystationGeneric.hideProgressDialog();
			controller.pushScreen(AddGameScreen.class);
		} else if (requestId == 21) {
			// The grid refresh is posted to the UI thread because this callback may come from the
			// network thread, while the progress dialog is hidden right away.
			controller.runOnUiThread(new Runnable() {
				public void run() {
					refreshGameList();
				}
			});
			WeArePlaystationGeneric.hideProgressDialog();
		}
	}

	/**
	* Rebuilds the displayed game list from the user's communities,
	* moving games already in the list to their new position.
	*/
	public void refreshGameList() {
		// Reconciles the current grid with the user-community order; with an empty list it simply
		// appends every community.
		if (filteredGameList.size() > 0) {
			int i;
			// Marks target slots already filled by a moved game, so the fill pass below does not
			// overwrite them.
			boolean[] itemInList = new boolean[ApplicationPreferences.getUserCommunities().size()];
			for (i = 0; i < itemInList.length; i++)
				itemInList[i] = false;

			Game[] oldList = new Game[filteredGameList.size()];
			filteredGameList.copyInto(oldList);
			// Sizes the list to the new community count before placing games; this and copyInto
			// into Game[] require the list to hold only Game objects.
			filteredGameList.setSize( ApplicationPreferences.getUserCommunities().size());

			// Games whose index changed are moved to their new slot and marked; games no longer in
			// the communities (-1) are not placed. E.g. old [A, B], new [B, A, C]: A goes to slot
			// 1, B to slot 0, both marked.
			for (i = 0; i < oldList.length; i++) {
				final Game myGameListItem = oldList[i];
				final int myGamePosition = ApplicationPreferences.getUserCommunities().indexOf(myGameListItem);
				if (myGamePosition != i && myGamePosition != -1) {
					filteredGameList.setElementAt(myGameListItem, myGamePosition);
					itemInList[myGamePosition] = true;
				}
			}

			// Every unmarked slot, including one whose game kept its index, is filled with the
			// community at that index; in the example, slot 2 gets C.
			for (i = 0; i < itemInList.length; i++) {
				if (!itemInList[i]) {
					filteredGameList.setElementAt((Game) ApplicationPreferences.getUserCommunities().elementAt(i), i);
				}
			}

			// Removes entries past the community count, so the list length equals it.
			i = ApplicationPreferences.getUserCommunities().size();
			while (i < filteredGameList.size()) {
				filteredGameList.removeElementAt(i);
			}
		} else {
			for (int i = 0; i < ApplicationPreferences.getUserCommunities().size(); i++) {
				filteredGameList.addElement((Game) ApplicationPreferences.getUserCommunities().elementAt(i));
			}
		}
		
		// Only the grid is notified, as it is the view shown in connected mode.
		gridView.notifyDataChanged();
	}

	@Override
	public void onRetry(int requestId) {
	}

	@Override
	public void onCancel(int requestId) {
	}

	/**
	 * Fills the arrow and label fields that the tab listeners use; called from onCreate only in
	 * not-connected mode, after the listeners are attached and before any tap can arrive.
	 */
	private void initUI() {
		HorizontalLayout filterLayout = (HorizontalLayout)findView(R.id.filter_bar_layout);
		filterLayout.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);

		ImageLabel titleLabel = (ImageLabel)findView(R.id.filter_title_icon);
		titleLabel.setStretchHorizontalMode(4);
		titleLabel.setStretchVerticalMode(2);
		titleLabel.setImageScaleType(2);
		titleLabel.setMargin(ResolutionHelper.getDpWithRatio(20));

		modesArrow = (ImageLabel)findView(R.id.modes_arrow);
		modesArrow.setPaddingRight(ResolutionHelper.getDpWithRatio(10));
		modesArrow.setPaddingLeft(ResolutionHelper.getDpWithRatio(10));

		consolesArrow = (ImageLabel)findView(R.id.cons_arrow);
		consolesArrow.setPaddingRight(ResolutionHelper.getDpWithRatio(10));
		consolesArrow.setPaddingLeft(ResolutionHelper.getDpWithRatio(10));

		universArrow = (ImageLabel)findView(R.id.univ_arrow);
		universArrow.setPaddingRight(ResolutionHelper.getDpWithRatio(10));
		universArrow.setPaddingLeft(ResolutionHelper.getDpWithRatio(10));

		modesLabel = (TextLabel)findView(R.id.modes_label);
		modesLabel.setFont(ResolutionHelper.FONT_AGD_MEDIUM);

		consolesLabel = (TextLabel)findView(R.id.cons_label);
		consolesLabel.setFont(ResolutionHelper.FONT_AGD_MEDIUM);

		universLabel = (TextLabel)findView(R.id.univ_label);
		universLabel.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
	}

	/**
	 * Grid mode gets one Game per position; list mode gets a whole top vector and its title. Both
	 * are rendered by GameListItemV2.updateItem.
	 */
	@Override
	public View getView(int position, View convertView, View parent) {
		View view;

		// Matches the cases in which sortGameList or refreshGameList filled the list with Game
		// objects.
		if (filterVisible || ApplicationPreferences.getConnected()) {
			Game g = (Game) filteredGameList.elementAt(position);
			view = GameListItemV2.updateItem(convertView, position, g, null, null, controller);
		} else {
			@SuppressWarnings("unchecked")
			Vector<Object> top = (Vector<Object>) filteredGameList.elementAt(getCount() - position - 1);
			String title = ((Top) ApplicationPreferences.getTopList().elementAt(getCount() - position - 1)).getTitle();
			view = GameListItemV2.updateItem(convertView, position, null, top, title, controller);
		}

		return view;
	}

	/**
	 * Counts games in grid mode and tops in list mode.
	 */
	@Override
	public int getCount() {
		return filteredGameList.size();
	}

	/**
	 * Static, so item views can call it without a screen reference; it relies on sController set
	 * by onCreate. The game card opens only after the Bazaar product lookup succeeds, and a
	 * failure shows an info dialog.
	 */
	public static void onItemClicked(final Game g) {
		final ScreenParams params = new ScreenParams();
		WeArePlaystationGeneric.showWaitDialog(ResManager.getString(R.string.TXT_CARD_INFOS));
		// Both callbacks close the wait dialog opened just above before doing anything else.
		BazaarClient.getBazaarProductForGame(g, new BazaarClientListener() {
			@Override
			public void onSuccess() {
				WeArePlaystationGeneric.hideWaitDialog();
				params.putObject("game", g);
				sController.pushScreen(GameCardScreenV2.class, params);
				GATracker.getInstance().trackEvent(new GAEvent("JeuResumeScreen", "clic", g.getTitle(), null));
				TrackerS4m.getInstance().trackBrowsing("JeuResumeScreen", g.getTitle());
			}

			@Override
			public void onFailure() {
				WeArePlaystationGeneric.hideWaitDialog();
				WeArePlaystationGeneric.showInfoDialog(ResManager.getString(R.string.TXT_CARD_INFOS_ERROR));
			}
		});
	}


	/**
	 * The flag tells GameListItemV2 whether a row holds single games or a whole top, using the
	 * same test as getView.
	 */
	@Override
	public int getRowHeight(int rowPosition, Object data) {
		return GameListItemV2.getRowHeight(rowPosition, filterVisible || ApplicationPreferences.getConnected());
	}
}
