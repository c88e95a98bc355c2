/*
 * Lists the stored offers as tappable rows and opens the matching offer card on a tap. When no
 * offers are cached, onCreate (or a later onResume) sends request tag 7 through HttpClient, and
 * onHttpClientResponse builds the rows on the UI thread once it succeeds. The loading flag is
 * shared by onCreate, onResume, the response callback and onCancel, so onResume does not start a
 * second request while one is pending. The header depends on the connection state: connected users
 * get a working disconnect button, others get a back button and an empty command bar.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.app.ScreenParams;
import com.evradex.app.TouchEvent;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.ListView;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.ItemClickedListener;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.S4m.TrackerS4m;
import com.ralverio.googleanalytics.GAEvent;
import com.ralverio.googleanalytics.GATracker;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.data.Offer;
import com.ralverio.weareplaystation.model.OfferListItem;
import com.ralverio.weareplaystation.screens.listener.DeconnectionListener;
import com.ralverio.weareplaystation.screens.ui.CommandBarView;
import com.ralverio.weareplaystation.util.ResolutionHelper;

public class OfferListScreen extends Screen implements HttpClientListener {

    private ListView listView;
    /**
     * Set true when request tag 7 is sent and cleared on a successful response or on cancel;
     * onResume only sends a new request while it is false.
     */
    private boolean loading = false;

    @Override
    protected void onCreate() {

        // Fullscreen mode
        this.setFullscreenMode(true);

        // Set content
        this.setContent(R.layout.offer_list_screen);

        // Disconnect content
        ImageLabel deconnectionButton = (ImageLabel) findView(R.id.deconnexion_button_header);
        final HorizontalLayout titleBar = (HorizontalLayout) findView(R.id.title_bar_layout);
        // Connected: the header button disconnects. Otherwise the button shows an empty image and
        // a CommandBarView is attached to the main container instead.
        if (ApplicationPreferences.getConnected()) {
            deconnectionButton.setTouchListener(new DeconnectionListener(controller));
        } else {
            deconnectionButton.setImage(R.drawable.n0008_header_empty_button);
            VerticalLayout mainContainer = (VerticalLayout) findView(R.id.main_container);
            CommandBarView commandBarEmpty = new CommandBarView(controller);
            commandBarEmpty.setParent(mainContainer);
        }

        // Title bar
        titleBar.setHeight(ResolutionHelper.TITLE_BAR_HEIGHT);
        TextLabel title = (TextLabel) findView(R.id.title_text_label);
        title.setFont(ResolutionHelper.FONT_AGD_MEDIUM);

        // Without a connection the title bar grows to the button height to fit the back button,
        // and the title gets alignment 10 plus a right margin.
        if (!ApplicationPreferences.getConnected()) {
            titleBar.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);
            final View back_layout = (View) findView(R.id.back_layout);
            back_layout.setVisible(true);
            back_layout.setWidth(ResolutionHelper.TITLE_BAR_BUTTON_WIDTH);
            back_layout.setPaddingRight(ResolutionHelper.getDpWithRatio(10));
            back_layout.setTouchListener(new TouchListener() {
                public boolean onTouchEvent(View view, TouchEvent touchEvent) {
                    // Pops only on a completed release, so a touch that ends up cancelled does not
                    // leave the screen.
                    if (touchEvent.isReleased() && !touchEvent.isCancelled())
                        controller.popScreen();
                    return false;
                }
            });

            ImageLabel back_image = (ImageLabel) findView(R.id.back_image_label);
            back_image.setMarginRight(ResolutionHelper.getDpWithRatio(10));
            TextLabel back_text = (TextLabel) findView(R.id.back_text_label);
            back_text.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
            title.setContentAlignment(10);
            title.setMarginRight(ResolutionHelper.getDpWithRatio(30));
        }

        // List view
        listView = new ListView();
        listView.setListIndicatorVisible(false);
        listView.setItemClickedListener(new ItemClickedListener() {
            // The index maps straight onto ApplicationPreferences.getOffers(), because
            // initOfferListView adds exactly one row per offer in the same order; it is handed to
            // OfferCardScreen as "position".
            public void onItemClicked(int index, View view) {
                ScreenParams params = new ScreenParams();
                params.putInt("position", index);
                controller.pushScreen(OfferCardScreen.class, params);
            }
        });

        VerticalLayout container = (VerticalLayout) findView(R.id.offer_list_screen_layout);
        container.addView(listView);

        // Use old data if available
        if (ApplicationPreferences.getOffers().isEmpty()) {
            loading = true;
            HttpClient.request(7, true, null, null, ResManager.getString(R.string.TXT_LOADING), this, HttpClient.getInstance());
        } else {
            initOfferListView(listView);

            // Preload next screen
            OfferCardScreen.preloadCard(controller);
        }

        // For GoogleAnalytics trackers
        GATracker.getInstance().trackEvent(new GAEvent("PromoScreen", "clic", "", null));

        // For S4M trackers
        TrackerS4m.getInstance().trackBrowsing("PromoScreen", "");
    }

    @Override
    protected void onResume() {
        // Retry request in case offers was not loaded in onCreate
        if (ApplicationPreferences.getOffers().isEmpty() && !loading) {
            loading = true;
            HttpClient.request(7, true, null, null, ResManager.getString(R.string.TXT_LOADING), this, HttpClient.getInstance());
        }
    }

    private void initOfferListView(ListView listView) {
        // Appends one HorizontalLayout per offer without clearing the list first, so it runs once
        // per list: from onCreate with cached data or from the response callback. With three
        // offers it adds rows 0, 1 and 2, matching elementAt(0), elementAt(1) and elementAt(2).
        for (int i = 0; i < ApplicationPreferences.getOffers().size(); i++) {
            HorizontalLayout layout = new HorizontalLayout();
            layout.setStretchHorizontalMode(4);
            layout.setStretchVerticalMode(2);
            OfferListItem item = new OfferListItem((Offer) ApplicationPreferences.getOffers().elementAt(i), controller);
            item.setParent(layout);
            listView.addView(layout);
        }
    }

    @Override
    public void onHttpClientResponse(final HttpResponse response, final int requestTag, String error) {
        // Something went wrong
        if (error != null) {
            String errorMsg = error + " - isSuccess: " + response.isSuccess() + " - HttpCode: " + response.getHttpCode();
            System.out.println("onHttpClientResponse : " + errorMsg);
            WeArePlaystationGeneric.showNetworkErrorDialog(ResManager.getString(R.string.TXT_NETWORK_ERROR));
        } else {
            loading = false;

            // Request phase done
            switch (requestTag) {
            case 7:
                // The rows are built through runOnUiThread, so view changes, the card preload and
                // hiding the progress dialog happen on the UI thread whatever thread delivers the
                // response.
                controller.runOnUiThread(new Runnable() {
                    public void run() {
                        initOfferListView(listView);

                        // Preload next screen
                        OfferCardScreen.preloadCard(controller);

                        WeArePlaystationGeneric.hideProgressDialog();
                    }
                });

                break;
            }
        }
    }

    @Override
    public void onRetry(int i) {
    }

    @Override
    public void onCancel(int i) {
        // Clearing the flag lets onResume send the request again.
        loading = false;
    }
}
