/*
 * Adapts a game's review list into a ListView. Each review becomes a row that is built or refilled
 * through GameCardDetailedListItem, and an extra trailing label row shows loading text, a
 * no-reviews notice or a tappable load-more prompt. The adapter owns its ListView and attaches it
 * to whichever layout setParent is given. Tapping load-more asks BazaarClient for the next page of
 * reviews, and either outcome calls notifyDataChanged so the list recounts and redraws its rows.
 * The loading state is pushed in from outside through setLoading.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.app.Controller;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Color;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.Layout;
import com.evradex.ui.ListAdapter;
import com.evradex.ui.ListView;
import com.evradex.ui.TextLabel;
import com.evradex.ui.View;
import com.evradex.ui.ViewPager;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.communication.BazaarClient;
import com.ralverio.weareplaystation.communication.BazaarClientListener;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.data.BazaarReview;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.screens.GameCardScreenV2;
import com.ralverio.weareplaystation.screens.interfaces.FilterableScreen;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.util.Vector;

public class GameCardDetailedList implements ListAdapter, HttpClientListener, FilterableScreen {

    private ListView itemUI;

    private Layout parent;

    private Controller controller;
    Game game;
    /**
     * Holders of the row items created by getView, searched by getHolder to match a recycled view
     * back to its holder. It grows with each new item and is not cleared anywhere here.
     */
    Vector holders;
    private TextLabel loadingLabel;
    /**
     * Changed only through setLoading. It adds the label row in getCount and switches the label to
     * loading text.
     */
    private boolean isLoading;

    public GameCardDetailedList(Game game, ViewPager viewPager, Controller controller) {
        super();

        itemUI = new ListView();

        isLoading = false;

        holders = new Vector();

        this.controller = controller;
        this.game = game;

        System.out.println("game.getBazaarProduct() != null: " + (game.getBazaarProduct() != null));

        itemUI.setStretchVerticalMode(2);
        itemUI.setStretchHorizontalMode(4);

        itemUI.setBackgroundColor(Color.TRANSPARENT);
        // Once registered, the list pulls its rows from getCount and getView, which both read
        // game, so game is assigned before this.
        itemUI.setListAdapter(this);
        itemUI.setSeparatorVisible(false);
        itemUI.setListIndicatorVisible(false);
    }

    /**
     * Detaching from the previous layout first keeps the single ListView from being added to two
     * layouts. The controller is replaced too, so rows created afterwards use the new one.
     */
    public void setParent(Layout l, Controller c) {

        this.controller = c;

        if (this.parent != null) {
            this.parent.removeView(itemUI);
            this.parent = null;
        }

        l.addView(itemUI);
        this.parent = l;
    }

    public View getView(int atIndex, View itemView, View parent) {
        View result;

        // With no reviews, getCount gives exactly one row. A fresh, non-clickable label is built
        // on each call, with loading or no-reviews text.
        if (game.getBazaarProduct().getReviews().size() == 0) {
            loadingLabel = new TextLabel(isLoading ? R.string.TXT_LOADING : R.string.TXT_NO_REVIEWS);
            loadingLabel.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
            loadingLabel.setMarginTop(ResolutionHelper.getDpWithRatio(20));
            loadingLabel.setMarginBottom(ResolutionHelper.getDpWithRatio(20));
            loadingLabel.setStretchMode(4, 4);
            loadingLabel.setContentAlignment(3);
            loadingLabel.setTextColor(Color.rgb(0x9F9F9F));

            result = loadingLabel;
        } else if (atIndex >= game.getBazaarProduct().getReviews().size()) {
            if (loadingLabel == null) {
                if (isLoading) {
                    loadingLabel = new TextLabel(R.string.TXT_LOADING);
                } else {
                    loadingLabel = new TextLabel(R.string.TXT_LOAD_MORE_COMMENTS);
                }
                loadingLabel.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
                loadingLabel.setMarginTop(ResolutionHelper.getDpWithRatio(20));
                loadingLabel.setMarginBottom(ResolutionHelper.getDpWithRatio(20));
                loadingLabel.setStretchMode(4, 4);
                loadingLabel.setContentAlignment(3);
                loadingLabel.setTextColor(Color.rgb(0x9F9F9F));
            }

            // When not loading, the label becomes an underlined, clickable load-more prompt. A new
            // listener is attached on each call.
            if (!isLoading) {
                loadingLabel.setClickable(true);
                loadingLabel.setText(R.string.TXT_LOAD_MORE_COMMENTS);
                loadingLabel.setUnderlineThickness(1);

                loadingLabel.setTouchListener(new TouchListener() {

                    @Override
                    public boolean onTouchEvent(View v, TouchEvent event) {
                        // Taps are ignored while the game reports loading. Only a release that was
                        // not cancelled starts a request, and the label is disabled at once so a
                        // second tap cannot start another request before the list refreshes.
                        if (!game.isLoading()) {

                            if (event.isReleased() && !event.isCancelled()) {
                                loadingLabel.setText(R.string.TXT_LOADING);
                                loadingLabel.setUnderlineThickness(0);
                                loadingLabel.setClickable(false);
                                requestReviews();
                            }
                        }
                        return false;
                    }
                });
            } else {
                loadingLabel.setText(R.string.TXT_LOADING);
                loadingLabel.setUnderlineThickness(0);
                loadingLabel.setClickable(false);
            }

            result = loadingLabel;
        } else {
            GameCardDetailedItemHolder holder = getHolder(itemView);

            BazaarReview detailed = (BazaarReview) game.getBazaarProduct().getReviews().elementAt(atIndex);

            // A new item is built when there is no view to recycle, when the recycled view is not
            // a HorizontalLayout (for example, the old label row) or when no holder matches it.
            // Otherwise the existing holder is refilled with this review.
            if (itemView == null || !(itemView instanceof HorizontalLayout) || holder == null) {
                GameCardDetailedListItem item = new GameCardDetailedListItem(controller, detailed, this);
                holders.addElement(item.getHolder());
                itemView = item.getUI();
            } else {
                GameCardDetailedListItem.updateUI(holder, detailed, controller, this);
            }
            result = itemView;
        }
        return result;
    }

    /**
     * Linear scan comparing views by reference. It returns null when none matches.
     */
    private GameCardDetailedItemHolder getHolder(View itemUI) {

        for (int i = 0; i < holders.size(); i++) {
            GameCardDetailedItemHolder hld = (GameCardDetailedItemHolder) holders.elementAt(i);
            if (hld.getItemUI() == itemUI) {
                return hld;
            }
        }
        return null;
    }

    @Override
    public void onHttpClientResponse(HttpResponse response, int requestType, String errorMessage) {

    }

    // One extra row for the loading / "no reviews" / "load more" label when needed
    public int getCount() {
        // Examples: 0 reviews gives 0 + 1 = 1 row, and 5 reviews with no more to fetch and not
        // loading gives 5 rows.
        return game.getBazaarProduct().getReviews().size() + ((isLoading || game.getBazaarProduct().getReviews().size() == 0 || game.getBazaarProduct().isHasMoreReviews()) ? 1 : 0);
    }

    public void onRetry(int requestCode) {

    }

    public void onCancel(int requestCode) {

    }

    /**
     * The request uses the screen's current notes filter. Success and failure both refresh the
     * list, so getView resets the label from isLoading either way.
     */
    private void requestReviews() {
        BazaarClient.getNextReviewsForProducts(game.getBazaarProduct(), new BazaarClientListener() {
                    @Override
                    public void onSuccess() {
                        notifyDataChanged();
                    }

                    @Override
                    public void onFailure() {
                        notifyDataChanged();
                    }
                },
                GameCardScreenV2.gameCardContentFilter.getNotesFilter());
    }

    public void notifyDataChanged() {
        if (itemUI != null) {
            itemUI.notifyDataChanged();
        }
    }

    public void refreshUI() {
    }

    /**
     * The state is stored before the refresh, so the row count and label text follow it.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyDataChanged();
    }
}
