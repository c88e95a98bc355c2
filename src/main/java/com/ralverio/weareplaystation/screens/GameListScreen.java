/*
 * Shows the community game list as a two-column grid, with this screen acting as the grid's list
 * adapter, indexer and row-height adapter. onCreate fills the static filteredGameList from
 * ApplicationPreferences.getCommunities(), sorts it, wires the filter-panel and sort-tab
 * listeners, and places a CommandBarView under the grid. refreshUI later rebuilds the list through
 * the platform and univers filter handlers. Each change of sort or filter ends in
 * GameListItem.clean() and resetGridView(), which swaps in a fresh grid. filter 0 sorts by score,
 * caps the grid at 20 games and pins the psLove game first; filter 1 sorts by title and turns on
 * the indexer.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.app.ScreenParams;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Color;
import com.evradex.ui.GridView;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.ListAdapter;
import com.evradex.ui.ListIndexer;
import com.evradex.ui.RowHeightAdapter;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.model.GameListItem;
import com.ralverio.weareplaystation.model.PlatformsFilterHandler;
import com.ralverio.weareplaystation.model.UniversFilterHandler;
import com.ralverio.weareplaystation.screens.ui.CommandBarView;
import com.ralverio.weareplaystation.util.Comparator;
import com.ralverio.weareplaystation.util.ResolutionHelper;
import com.ralverio.weareplaystation.util.Sorter;

import java.util.Vector;

public final class GameListScreen extends Screen implements ListAdapter, ListIndexer, RowHeightAdapter {
	private HorizontalLayout top20, az;
	private TextLabel consolesLabel, universLabel;
	private ImageLabel consolesArrow, universArrow;
	/**
	 * Static, so the list, psLoveGame, gridView and sController are shared by every instance of
	 * this screen and outlive it. onCreate clears the list and refills it.
	 */
	private static Vector filteredGameList = new Vector();
	/**
	 * Sort mode: 0 is score order (top 20) and 1 is alphabetical. sortGameList and
	 * refreshFilterBar do nothing for any other value.
	 */
	private int filter = 0;
	private static Game psLoveGame;
	/**
	 * Tracks which dropdown panel is open; the two zone listeners always clear the other flag, so
	 * at most one is true.
	 */
	private boolean universVisible = false;
	private boolean platformsVisible = false;
	private static GridView gridView;
	private CommandBarView commandBarView;
	private UniversFilterHandler universFilter;
	private PlatformsFilterHandler platformsFilter;
	private static Controller sController = null;
	protected void onCreate() {
		setFullscreenMode(true);
		setContent(R.layout.abs_screen_gamelist);
		// Stored statically so the static onItemClicked can push screens; it is only available
		// once onCreate has run.
		sController = this.controller;
		ImageLabel etageres = (ImageLabel) findView(R.id.e241_background);
		etageres.setImage(R.drawable.n0008_header_empty_button);

		VerticalLayout rootLayout = (VerticalLayout)this.getContent();
		rootLayout.addView(createNewGridView());	

		HorizontalLayout consoles = (HorizontalLayout) findView(R.id.e11_ptf_zone);
		// On a release that was not cancelled, this zone toggles the univers panel, closes the
		// platforms panel and updates both labels and arrows to match. Returning false leaves the
		// event unconsumed.
		consoles.setTouchListener(new TouchListener() {
			public boolean onTouchEvent(View v, TouchEvent touchEvent) {
				if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
					universVisible = !universVisible;
					platformsVisible = false;
					universLabel.setTextColor(Color.WHITE);
					consolesLabel.setTextColor(universVisible ? Color.rgb(0x9D9D9D) : Color.WHITE);
					consolesArrow.setImage(universVisible ? R.drawable.n0022_arrow_down_grey : R.drawable.n0015_arrow_down_white);
					universArrow.setImage(universVisible ? R.drawable.n0014_arrow_up_white : R.drawable.n0015_arrow_down_white);
					universArrow.setVisible(true);
					refreshPlatformAndUniversContent();
				}
				return false;
			}
		});
		
		HorizontalLayout plateformes = (HorizontalLayout) findView(R.id.e8_ptf_zone);
		// Mirrors the listener above for the platforms panel.
		plateformes.setTouchListener(new TouchListener() {
			public boolean onTouchEvent(View v, TouchEvent touchEvent) {
				if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
					platformsVisible = !platformsVisible;
					universVisible = false;
					consolesLabel.setTextColor(Color.WHITE);
					universLabel.setTextColor(platformsVisible ? Color.rgb(0x9D9D9D) : Color.WHITE);
					universArrow.setImage(platformsVisible ? R.drawable.n0022_arrow_down_grey : R.drawable.n0015_arrow_down_white);
					consolesArrow.setImage(platformsVisible ? R.drawable.n0014_arrow_up_white : R.drawable.n0015_arrow_down_white);
					consolesArrow.setVisible(true);
					refreshPlatformAndUniversContent();
				}
				return false;
			}
		});
		
		// The handlers must exist before refreshPlatformAndUniversContent calls their getUI();
		// both flags are false here, so both panels start hidden.
		universFilter = new UniversFilterHandler(this, findView(R.id.e284_universland));
		platformsFilter = new PlatformsFilterHandler(this, findView(R.id.e283_plateforme_isoland));
		refreshPlatformAndUniversContent();	
		// The first fill takes every community without applying the filters. If several games
		// report isPsLove, the last one wins.
		filteredGameList.removeAllElements();
		for (int i=0; i<ApplicationPreferences.getCommunities().size(); i++) {
			Game game = (Game)ApplicationPreferences.getCommunities().elementAt(i);
			if (game.isPsLove()) psLoveGame = game;
			filteredGameList.addElement(game);
		}
		sortGameList();
		// initUI assigns the labels and arrows that the two zone listeners above update.
		initUI();
		// Created after the grid was added, so the command bar sits below it; resetGridView keeps
		// that order.
		commandBarView = new CommandBarView(controller);
		commandBarView.setParent(rootLayout);
	}

	public void refreshUI() {
		filteredGameList.removeAllElements();
		for (int i=0; i<ApplicationPreferences.getCommunities().size(); i++) {
			Game game = (Game)ApplicationPreferences.getCommunities().elementAt(i);
			// Only games accepted by both the platform and the univers handler are kept.
			if (platformsFilter.match(game) && universFilter.match(game)) {
				filteredGameList.addElement(game);
			}
		}
		sortGameList();		
		// Cached items are cleared before the old grid's views are dropped, and resetGridView then
		// replaces that grid.
		GameListItem.clean();
		gridView.removeAllViews();
		gridView.notifyDataChanged();
		resetGridView();
	}
	
	private void refreshPlatformAndUniversContent() {
		universFilter.getUI().setVisible(universVisible);
		platformsFilter.getUI().setVisible(platformsVisible);
	}

	private GridView createNewGridView() {
		// Overwrites the static gridView as a side effect, so callers must remove the old grid
		// from the layout before calling this.
		gridView = new GridView();
		gridView.setStretchMode(2, 4);
		gridView.setBorderWidth(0);
		gridView.setPaddingTop(ResolutionHelper.getDpWithRatio(4));
		gridView.setPaddingBottom(ResolutionHelper.getDpWithRatio(4));
		gridView.setBackgroundImage(R.drawable.menu_background);
		gridView.setListAdapter(this);
		gridView.setHorizontalSpacing(GameListItem.ITEM_SPACING);
		gridView.setColumnAlignment(0, 8);
		gridView.setColumnAlignment(1, 4);
		gridView.setRowHeightAdapter(this);
		// Two columns: getCount, getView and GameListItem.getRowHeight all count cells across both
		// columns.
		gridView.setNumColumns(2);
		gridView.setWidth(ResolutionHelper.getScreenWidthDP());
		return gridView;
	}

	/**
	 * Removes the grid and the command bar, then re-adds both so the bar stays after the new grid.
	 */
	private void resetGridView() {
		((VerticalLayout)this.getContent()).removeView(gridView);
		((VerticalLayout)this.getContent()).removeView(commandBarView.getUI());
		createNewGridView();
		((VerticalLayout)this.getContent()).addView(gridView);
		((VerticalLayout)this.getContent()).addView(commandBarView.getUI());
		// The indexer is attached only here, so the grid built in onCreate has none until the
		// first reset.
		gridView.setListIndexer(this);
		// Index entries are shown only in A-Z order.
		gridView.setIndexerEnabled(filter == 1);
	}

	private void sortGameList() {
		if (filter == 1) { // A-Z
			filteredGameList = Sorter.sort(filteredGameList, new Comparator() {
				public int compare(Object item1, Object item2) {
					Game g1 = (Game)item1;
					Game g2 = (Game)item2;
					return g1.getTitle().compareTo(g2.getTitle());
				}
			});
		} else if (filter == 0) { // Top 20..
			filteredGameList = Sorter.sort(filteredGameList, new Comparator() {
				public int compare(Object item1, Object item2) {
					Game g1 = (Game)item1;
					Game g2 = (Game)item2;
					// Sorts by descending score. Equal scores compare as 1, so their relative
					// order is left to Sorter.
					return (g1.getScore() > g2.getScore() ? -1 : 1);
				}
			});
			// After sorting, the psLove game moves to position 0 whenever it is still in the
			// filtered list.
			if (filteredGameList.contains(psLoveGame)) {
				filteredGameList.removeElement(psLoveGame);
				filteredGameList.insertElementAt(psLoveGame, 0);
			}
		}
	}

	private void initUI() {
		HorizontalLayout top = (HorizontalLayout) findView(R.id.e12_top);
		top.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);
		consolesLabel = (TextLabel) findView(R.id.e6_platform_label);
		consolesLabel.setFont(ResManager.getFont(2, ResolutionHelper.FONT_SIZE_MEDIUM));
		consolesLabel.setMarginLeft(ResolutionHelper.getDpWithRatio(40));
		universLabel = (TextLabel) findView(R.id.e9_platform_label);
		universLabel.setFont(ResManager.getFont(2, ResolutionHelper.FONT_SIZE_MEDIUM));
		universLabel.setMarginLeft(ResolutionHelper.getDpWithRatio(40));
		consolesArrow = (ImageLabel) findView(R.id.e7_platform_arrow);
		consolesArrow.setPaddingRight(ResolutionHelper.getDpWithRatio(15));
		universArrow = (ImageLabel) findView(R.id.e10_platform_arrow);
		universArrow.setPaddingRight(ResolutionHelper.getDpWithRatio(15));
		HorizontalLayout filterZone = (HorizontalLayout) findView(R.id.e17_filter_zone);
		filterZone.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);
		top20 = ((HorizontalLayout) findView(R.id.e14_top_20));
		top20.setTouchListener(new TouchListener() {
			public boolean onTouchEvent(View paramView, TouchEvent touchEvent) {
				if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
					// Acts only when the mode actually changes; a release is consumed either way.
					if (filter != 0) {
						filter = 0;
						sortGameList();
						refreshFilterBar();
						GameListItem.clean();
						resetGridView();
					}
					return true;
				}
				return false;
			}
		});
		az = ((HorizontalLayout) findView(R.id.e16_ordre_alphabetique));
		az.setTouchListener(new TouchListener() {
			public boolean onTouchEvent(View paramView, TouchEvent touchEvent) {
				if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
					// Same sequence as the top-20 tab, but switching to alphabetical order.
					if (filter != 1) {
						filter = 1;						
						sortGameList();
						refreshFilterBar();
						GameListItem.clean();
						resetGridView();
					}
					return true;
				}
				return false;
			}
		});
		refreshFilterBar();
	}

	private void refreshFilterBar() {
		TextLabel label;
		// The selected tab gets the selected background, a black label and stretch mode 4. The
		// other tab gets a white label and mode 2.
		if (filter == 1) {
			top20.setBackground(R.drawable.filter_left_unselected);
			az.setBackground(R.drawable.filter_right_selected);

			label = (TextLabel) az.findView(R.id.e15_ordre_label);
			label.setTextColor(Color.BLACK);
			label.setFont(ResManager.getFont(2, ResolutionHelper.FONT_SIZE_MEDIUM));
			label = (TextLabel) top20.findView(R.id.e13_ordre_label);
			label.setTextColor(Color.WHITE);
			label.setFont(ResManager.getFont(2, ResolutionHelper.FONT_SIZE_MEDIUM));
			az.setStretchHorizontalMode(4);
			top20.setStretchHorizontalMode(2);
		} else if (filter == 0) {
			top20.setBackground(R.drawable.filter_left_selected);
			az.setBackground(R.drawable.filter_right_unselected);

			label = (TextLabel) az.findView(R.id.e15_ordre_label);
			label.setTextColor(Color.WHITE);
			label.setFont(ResManager.getFont(2, ResolutionHelper.FONT_SIZE_MEDIUM));
			label = (TextLabel) top20.findView(R.id.e13_ordre_label);
			label.setTextColor(Color.BLACK);
			label.setFont(ResManager.getFont(2, ResolutionHelper.FONT_SIZE_MEDIUM));
			top20.setStretchHorizontalMode(4);
			az.setStretchHorizontalMode(2);
		}
	}

	public View getView(int index, View view, View paramView1) {
		Game game = null, nextGame = null;
		// Cells 0 and 1 form a header row. In score mode both show element 0; in A-Z mode both
		// show element 1, or element 0 when only one game exists. Later cells map to element
		// index-2, and nextGame is two positions further on. For example, index 3 gives game 1 and
		// nextGame 3, provided the list holds more than 3 games.
		if (index < 2) {
			if (filter == 0) {
				game = (Game)filteredGameList.elementAt(0);
			} else {
				game = filteredGameList.size() > 1 ? (Game)filteredGameList.elementAt(1) : (Game)filteredGameList.elementAt(0);
			}
		} else {
			game =  (Game)filteredGameList.elementAt(index-2);
			if (index < filteredGameList.size()) {
				nextGame = (Game)filteredGameList.elementAt(index);
			}
		}
		// The boolean tells updateItem whether score mode is on, and the total cell count is
		// passed along with it.
		View row = GameListItem.updateItem(view, index, game, nextGame, controller, (filter == 0 ? true : false), getCount());
		return row;
	}

	public static void onItemClicked(Game game) {
		ScreenParams params = new ScreenParams();
		params.putObject("game", game);
		sController.pushScreen(GameCardScreen.class, params);
	}

	public int getCount() {
		int i;
		// Adds two header cells to the game count. For example, 35 games give min(35,20)+2 = 22
		// cells in score mode and 37 in A-Z mode. An empty list gives 0 cells, so no header is
		// shown either.
		if (filteredGameList.size() == 0) i = 0;
		else {
			if (filter == 0) {
				i =  (filteredGameList.size() < 20 ? (filteredGameList.size()) : 20);
				i = i + 2;
			} else {
				i = filteredGameList.size() + 2;
			}
		}		
		return i;
	}

	@Override
	public String getName(int i) {
		String title = "";
		// The header cells get an empty name. Other cells use the score in score mode and the
		// title in A-Z mode, matching getView's index-2 mapping.
		if (i>=2) {
			if (filter == 0) { // top 
				title = "" + ((Game)filteredGameList.elementAt(i-2)).getScore();
			} else { // A-Z
				title = ((Game)filteredGameList.elementAt(i-2)).getTitle();
			}
		}
		return title;
	}

	public int getRowHeight(int rowIndex, Object orientation) {
		// Row heights depend on the current cell count, so they change whenever filtering or the
		// sort mode changes that count.
		return GameListItem.getRowHeight(rowIndex, getCount());
	}
}
