package com.ralverio.weareplaystation.screens;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.app.ScreenParams;
import com.evradex.app.TouchEvent;
import com.evradex.io.http.HttpResponse;
import com.evradex.graphics.Color;
import com.evradex.ui.GridView;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.ListAdapter;
import com.evradex.ui.RowHeightAdapter;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystation;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.model.GameListItem;
import com.ralverio.weareplaystation.screens.listener.DeconnectionListener;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.util.Vector;

/**
 * The MyGamesScreen shows the list of the user's games.<br>
 * The games are presented in a GridView.
 */
public final class MyGamesScreen extends Screen implements ListAdapter, RowHeightAdapter, HttpClientListener {

    /**
     * List of items to show in the scrolling panel.
     */
    private static Vector listItem = new Vector();

    /**
     * This variable is the controller root.
     */
    private static Controller sController;

    /**
     * This view is used to show games.
     */
    private GridView gridView;

    /**
     * This label is used as our game number text.
     */
    private TextLabel gameNbLabel;

    @Override
    public int getCount() {
        // The two extra items are the leading cells that getView fills from the first game, so
        // three games give five items. No games give zero items, so getView is never asked for
        // element 0 of an empty list.
        return ApplicationPreferences.getUserCommunities().size() == 0 ? 0
            : ApplicationPreferences.getUserCommunities().size() + 2;
    }

    @Override
    public int getRowHeight(int rowIndex, Object object) {
        // Heights depend on the total count, so they change whenever the number of games changes.
        return GameListItem.getRowHeight(rowIndex, getCount());
    }

    /**
     * Use this method to create the gridview and apply unique properties to it.
     */
    private void createGridView() {
        // Create the gridView
        gridView = new GridView();
        gridView.setStretchMode(2, 4);
        gridView.setBorderWidth(0);
        gridView.setPaddingTop(ResolutionHelper.getDpWithRatio(4));
        gridView.setPaddingBottom(ResolutionHelper.getDpWithRatio(4));
        gridView.setBackgroundColor(Color.WHITE);

        // Set the adapter
        gridView.setListAdapter(this);

        gridView.setHorizontalSpacing(GameListItem.ITEM_SPACING);
        gridView.setColumnAlignment(0, 8);
        gridView.setColumnAlignment(1, 4);

        // Set the row height adapter
        gridView.setRowHeightAdapter(this);

        // Set the number of column
        gridView.setNumColumns(2);

        // Set the width
        gridView.setWidth(ResolutionHelper.getScreenWidthDP());

        // Add it in the view hierarchy
        VerticalLayout mainLayout = (VerticalLayout) getContent();
        // The content layout is assumed to be a VerticalLayout. The grid is appended after the
        // views inflated in onCreate.
        mainLayout.addView(gridView);
    }

    /**
     * Use to reset and create the gridView.
     */
    private void resetGridView() {
        // The grid is rebuilt rather than refreshed, so it picks up a new count and new row
        // heights. GameListItem is cleaned here as well.
        clearGridView();
        createGridView();
    }

    /**
     * Use to destroy the gridView.
     */
    private void clearGridView() {
        if (gridView != null) {
            VerticalLayout mainLayout = (VerticalLayout) getContent();
            mainLayout.removeView(gridView);
            gridView = null;
        }

        /* Clean the GameListItem */
        GameListItem.clean();
    }

    @Override
    protected void onCreate() {
        // Inflate the UI
        setContent(R.layout.my_games_screen);
        // Kept static so the static onItemClicked can push screens. It is null until the first
        // onCreate runs.
        sController = controller;

        // Add the deconnection listener
        ImageLabel deconnectionButton = (ImageLabel) findView(R.id.deconnection_button);
        deconnectionButton.setTouchListener(new DeconnectionListener(controller));

        // Set the size of the title bar
        HorizontalLayout titleBar = (HorizontalLayout) findView(R.id.title_bar);
        titleBar.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);

        // Add the touch listener on the add game zone
        HorizontalLayout addGameButton = (HorizontalLayout) findView(R.id.add_game_button);
        addGameButton.setWidth(ResolutionHelper.TITLE_BAR_BUTTON_WIDTH);
        addGameButton.setTouchListener(new TouchListener() {
            @Override
            public boolean onTouchEvent(View v, TouchEvent event) {
                // Only a release that was not cancelled acts. Returning false leaves the event
                // unconsumed.
                if (event.isReleased() && !event.isCancelled()) {
                    // If we don't already have loaded the possible games just do it
                    // to get all the possible games.
                    if (ApplicationPreferences.getCommunities().isEmpty()) {
                        // Request the community list in order to show all the communities.
                        requestCommunityList();
                    } else {
                        MyGamesScreen.this.controller.pushScreen(AddGameScreen.class);
                    }
                }
                return false;
            }
        });

        // Set the margin of the image arrow
        ImageLabel addArrow = (ImageLabel) findView(R.id.add_arrow);
        addArrow.setMarginRight(ResolutionHelper.getDpWithRatio(10));

        // Set the font of the add game label
        TextLabel addGameLabel = (TextLabel) findView(R.id.add_game_label);
        addGameLabel.setFont(ResolutionHelper.FONT_AGD_MEDIUM);

        // Set the font of the game number label
        gameNbLabel = (TextLabel) findView(R.id.game_nb);
        gameNbLabel.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
        gameNbLabel.setPaddingRight(ResolutionHelper.getDpWithRatio(20));

        // Create the game gridView
        createGridView();
    }

    /**
     * An empty user list triggers a server request. The response then calls refreshGameList, so
     * the grid is filled either way.
     */
    @Override
    protected void onResume() {
        // First check if the user has at least one game registered
        if (ApplicationPreferences.getUserCommunities().isEmpty()) {
            // Then if his list of games is empty request it from the server
            requestUserCommunityList();
        } else {
            // Refresh the game list
            refreshGameList();
        }

    }

    @Override
    protected void onPause() {
        // Clean the GameListItem
        GameListItem.clean();
    }

    /**
     * Use to force the gridView to refresh its UI.
     */
    public void refreshUI() {
        // Reset the gridView
        resetGridView();

        // Refresh the label number
        gameNbLabel.setText(ResManager.getString(R.string.TXT_MY_GAME_NB_PART1) + " " + listItem.size() + " "
            + ResManager.getString(R.string.TXT_MY_GAME_NB_PART2));
    }

    /**
     * Use to refresh the game list.
     */
    public void refreshGameList() {
        // If we already have loaded games
        if (listItem.size() > 0) {
            // Build a boolean List that we use as a reference to know if
            // the item with this index has already been setted
            boolean[] itemInList = new boolean[ApplicationPreferences.getUserCommunities().size()];
            for (int i = 0; i < itemInList.length; i++) {
                itemInList[i] = false;
            }

            // The listItem isn't empty so we create a temp game table
            // to add the existing games at the right indexed position
            // after getting their indexes from the globally registered
            // game list.
            Game[] oldList = new Game[listItem.size()];
            // The old order is snapshotted before listItem is resized and overwritten in place.
            listItem.copyInto(oldList);

            // And resize the actual game list for future use
            listItem.setSize(ApplicationPreferences.getUserCommunities().size());

            // We reconstruct the game list by retrieving the game indexes
            // in the new list at the right position.
            // To avoid browsing the new list twice, we start by finding the
            // indexes of elements from the old list.
            for (int i = 0; i < oldList.length; i++) {
                // Get one of the game
                final Game myGameListItem = oldList[i];

                // Get the new position this game in the globally registered list
                final int myGamePosition = ApplicationPreferences.getUserCommunities().indexOf(myGameListItem);

                // Check if the game has been found (-1 means that the game
                // has been deleted already)
                if ((myGamePosition != i) && (myGamePosition != -1)) {
                    // Set the element at its new proper position in the list
                    listItem.setElementAt(myGameListItem, myGamePosition);
                    // Marks slots already holding a moved game so the next loop leaves them alone.
                    // A game whose index is unchanged is not marked. That slot is instead refilled
                    // from the global list with the game at that index.
                    itemInList[myGamePosition] = true;
                }
            }

            // Now we add the new games in our list at the right place
            for (int i = 0; i < itemInList.length; i++) {
                if (!itemInList[i]) {
                    // This also fills the null slots that setSize added when the list grew, so
                    // every index up to the global size holds a game afterwards.
                    listItem.setElementAt((Game) ApplicationPreferences.getUserCommunities().elementAt(i), i);
                }
            }

            // Now remove all the old games stored after the new game list
            for (int i = ApplicationPreferences.getUserCommunities().size(); i < listItem.size();) {
                // There is no increment because each removal shifts later elements down to index
                // i.
                listItem.removeElementAt(i);
            }
        }
        // The game list is empty so just copy the globally registered list
        else {
            for (int i = 0; i < ApplicationPreferences.getUserCommunities().size(); i++) {
                // On the first load listItem mirrors the global list in the same order.
                listItem.addElement((Game) ApplicationPreferences.getUserCommunities().elementAt(i));
            }
        }

        // Refresh the UI to describe the data change
        refreshUI();
    }

    /**
     * Called by the GridView to get a list item.
     * 
     * @param index The index of the item we want to draw.
     * @param reusableView An reusableView used to draw the list item. If it is equal to null a new object must be created.
     */
    @Override
    public View getView(int index, View reusableView, View parent) {
        Game myGameListItem;
        Game nextGameListItem = null;
        // Case of the 2 first empty items
        if (index < 2) {
            // The two leading cells reuse the first game. getCount guarantees at least one game
            // whenever cells exist.
            myGameListItem = (Game) listItem.elementAt(0);
        } else {
            // get the current item game
            myGameListItem = (Game) listItem.elementAt(index - 2);
            // get the next item if existing
            if (index < listItem.size()) {
                // For index i from 2, the cell shows game i-2 and also gets game i, the one two
                // places later. In a two-column grid that is the same column one row down. It is
                // null for the last two games. With three games, index 2 pairs game 0 with game 2,
                // and index 3 gets game 1 with null.
                nextGameListItem = (Game) listItem.elementAt(index);
            }
        }

        // Update and return the reusable item
        return GameListItem.updateItem(reusableView, index, myGameListItem, nextGameListItem, controller, true,
            getCount());
    }

    /**
     * This method is used to push the GameCardScreen and send it the current item that is touched.
     * 
     * @param game Selected game.
     */
    public static void onItemClicked(Game game) {
        // Show the game card
        ScreenParams params = new ScreenParams();
        params.putObject("game", game);
        // The position is the game's index in the global user list, or -1 if it is not there.
        params.putInt("position", ApplicationPreferences.getUserCommunities().indexOf(game));
        sController.pushScreen(GameCardScreen.class, params);
    }

    /**
     * Start a request to get the user's games.
     */
    private void requestUserCommunityList() {
        HttpClient
            .request(21, true, null, null, ResManager.getString(R.string.TXT_LOADING),
                this, HttpClient.getInstance());
    }

    /**
     * Start a request to get all the communities.
     */
    private void requestCommunityList() {
        HttpClient.request(5, true, null, null, ResManager
            .getString(R.string.TXT_LOADING), this, HttpClient.getInstance());
    }

    /**
     * Triggered when the request is fulfilled.
     */
    @Override
    public void onHttpClientResponse(HttpResponse httpResponse, int requestType, String errorMessage) {
        if (errorMessage == null) {
            // The request types match the codes passed in requestCommunityList and
            // requestUserCommunityList. Any other type with no error is ignored.
            if (requestType == 5) {
                // Hide the progress dialog.
                WeArePlaystation.hideProgressDialog();

                // Start the Add game activity
                controller.pushScreen(AddGameScreen.class);
            } else if (requestType == 21) {
                // The refresh rebuilds views, so it is posted to the UI thread. The progress
                // dialog is hidden without waiting for it.
                controller.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        refreshGameList();
                    }
                });

                // Hide the progress dialog.
                WeArePlaystation.hideProgressDialog();
            }
        } else {
            // On any error the details are only logged. The user sees a generic network error
            // dialog.
            String displayMessage =
                errorMessage + " - isSuccess: " + httpResponse.isSuccess() + " - HttpCode: "
                    + httpResponse.getHttpCode();
            System.out.println("onHttpClientResponse : " + displayMessage);
            WeArePlaystation.showNetworkErrorDialog(ResManager.getString(R.string.TXT_NETWORK_ERROR));
        }
    }

    /**
     * Not used.
     */
    @Override
    public void onRetry(int requestType) {
    }

    /**
     * Not used.
     */
    @Override
    public void onCancel(int requestType) {
    }
}
