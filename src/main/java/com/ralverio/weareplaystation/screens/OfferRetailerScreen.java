/*
 * Shows an offer's retailer page in a web view below a header that gives the offer code. The Offer
 * comes from the "offer" screen parameter and must be set, because its codes and link are read
 * without a null check. The page load drives the shared progress dialog: onCreate shows it, and
 * MyWebView updates it and hides it when progress reaches 100.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.app.TouchEvent;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.WebView;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.data.Offer;
import com.ralverio.weareplaystation.screens.listener.DeconnectionListener;
import com.ralverio.weareplaystation.screens.ui.CommandBarView;
import com.ralverio.weareplaystation.util.ResolutionHelper;

public class OfferRetailerScreen extends Screen {

    /**
     * Read once in onCreate from the screen parameters.
     */
    private Offer offer;

    @Override
    protected void onCreate() {

        // Fullscreen mode
        this.setFullscreenMode(true);

        // Set content
        this.setContent(R.layout.offer_retailer_screen);

        // Get screen params
        offer = (Offer) getScreenParams().getObject("offer");

        // Disconnect content
        ImageLabel deconnectionButton = (ImageLabel) findView(R.id.deconnexion_button_header);
        HorizontalLayout titleBar = (HorizontalLayout) findView(R.id.title_bar_layout);
        // Same header rule as the offer list: disconnect button when connected, otherwise an empty
        // button image plus a CommandBarView.
        if (ApplicationPreferences.getConnected()) {
            deconnectionButton.setTouchListener(new DeconnectionListener(controller));
        } else {
            deconnectionButton.setImage(R.drawable.n0008_header_empty_button);
            VerticalLayout mainContainer = (VerticalLayout) findView(R.id.main_container);
            CommandBarView commandBarEmpty = new CommandBarView(controller);
            commandBarEmpty.setParent(mainContainer);
        }

        // Title bar
        titleBar.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);
        // Unlike the offer list, the back button is set up whatever the connection state; it pops
        // only on a release that was not cancelled.
        final View back_button = (View) findView(R.id.back_layout);
        back_button.setWidth(ResolutionHelper.TITLE_BAR_BUTTON_WIDTH);
        back_button.setPaddingRight(ResolutionHelper.getDpWithRatio(10));
        back_button.setTouchListener(new TouchListener() {
            public boolean onTouchEvent(View view, TouchEvent touchEvent) {
                if (touchEvent.isReleased() && !touchEvent.isCancelled())
                    controller.popScreen();
                return false;
            }
        });

        ImageLabel back_image = (ImageLabel) findView(R.id.back_image_label);
        back_image.setMarginRight(ResolutionHelper.getDpWithRatio(10));
        TextLabel back_text = (TextLabel) findView(R.id.back_text_label);
        back_text.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
        TextLabel code_text = (TextLabel) findView(R.id.code_text_label);
        code_text.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
        // Start with "-", take the non-connected code if present, then let the connected code win
        // when the user is connected. For example, connected with only a non-connected code "A"
        // shows "A"; not connected with neither code shows "-".
        String codes = "-";
        if (offer.getCodeNotConnected() != null) codes = offer.getCodeNotConnected();
        if (ApplicationPreferences.getConnected() && offer.getCodeConnected() != null) codes = offer.getCodeConnected();
        code_text.setText(ResManager.getString(R.string.TXT_OFFER_CODE) + " : " + codes);
        code_text.setMarginRight(ResolutionHelper.getDpWithRatio(30));

        // Web view
        MyWebView webView = new MyWebView();
        webView.setStretchMode(4, 4);
        // Shown before loadURL so the dialog is up when progress callbacks begin.
        WeArePlaystationGeneric.showProgressDialog(ResManager.getString(R.string.TXT_LOADING));
        webView.loadURL(offer.getLink());

        VerticalLayout container = (VerticalLayout) findView(R.id.offer_retailer_screen_layout);
        container.addView(webView);
    }

    class MyWebView extends WebView {

        @Override
        protected void onProgressChanged(com.evradex.ui.WebView webView, int progress) {
            // Forwards each progress value to the dialog and hides it only at exactly 100.
            WeArePlaystationGeneric.setProgressDialogProgress(progress);
            if (progress == 100) WeArePlaystationGeneric.hideProgressDialog();
        }
    }
}
