/*
 * Lets a user ask for a password reset by entering their pseudo and tapping validate. The click
 * handler passes the field text to requestPasswordRenewal, which sends request tag 12 through
 * HttpClient with a sending message; onHttpClientResponse then either shows a network error or
 * replaces this screen with PasswordRenewalValidationScreen on the UI thread. The cancel button
 * pops this screen.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.graphics.Font;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.Button;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextField;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.ClickListener;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.util.ResolutionHelper;

public final class PasswordRenewalScreen extends Screen implements HttpClientListener {

    @Override
    protected void onCreate() {

        // Fullscreen Mode
        this.setFullscreenMode(true);

        // Set content
        this.setContent(R.layout.password_renewal_screen);

        // Background if needed
        if (ResolutionHelper.isWideScreen()) getContent().setBackgroundImage(R.drawable.n0000_background_iphone5);

        // Header
        ImageLabel logoImage = (ImageLabel) findView(R.id.logo_image_label);
        logoImage.setMarginTop(ResolutionHelper.LOGO_MARGIN_TOP);
        TextLabel logoText1 = (TextLabel) findView(R.id.logo_text_1);
        logoText1.setFont(Font.createFont(ResManager.getFont(1), 0, ResolutionHelper.FONT_SIZE_LOGO_TEXT_1));
        logoText1.setText(R.string.TXT_LOGO_1);
        TextLabel logoText2 = (TextLabel) findView(R.id.logo_text_2);
        logoText2.setFont(Font.createFont(ResManager.getFont(1), 0, ResolutionHelper.FONT_SIZE_LOGO_TEXT_1));
        logoText2.setText(R.string.TXT_LOGO_2);

        // Content layout
        VerticalLayout mainContainer = (VerticalLayout) findView(R.id.main_container);
        mainContainer.setPadding(ResolutionHelper.MAIN_CONTAINER_PADDING);

        // Password forgotten layout
        final TextLabel passwordForgottenText = (TextLabel) findView(R.id.password_forgotten_text);
        passwordForgottenText.setFont(ResolutionHelper.FONT_AGB_ULTRA_LARGE);
        passwordForgottenText.setPaddingBottom(ResolutionHelper.getDpWithRatio(15));
        passwordForgottenText.setPaddingRight(ResolutionHelper.getDpWithRatio(60));

        // Connection container
        VerticalLayout connectionContainer = (VerticalLayout) findView(R.id.connexion_container);
        connectionContainer.setHeight(ResolutionHelper.CONNECTION_CONTAINER_HEIGHT);

        // Pseudo layout
        TextLabel pseudoText = (TextLabel) findView(R.id.pseudo_text);
        pseudoText.setFont(ResolutionHelper.FONT_ARIALB_LARGE);
        pseudoText.setPaddingBottom(ResolutionHelper.getDpWithRatio(5));
        pseudoText.setPaddingTop(ResolutionHelper.getDpWithRatio(15));
        // Final so the validate click handler can read its text at tap time.
        final TextField pseudoField = (TextField) findView(R.id.pseudo_field);
        pseudoField.setEditMode(4);

        // Button bar
        HorizontalLayout buttonLayout = (HorizontalLayout) findView(R.id.button_bar);
        buttonLayout.setHeight(ResolutionHelper.BUTTON_BAR_HEIGHT);
        buttonLayout.setMarginTop(ResolutionHelper.getDpWithRatio(20));

        // Button 1
        Button password_renewal_button = (Button) findView(R.id.button_1);
        password_renewal_button.setText(R.string.TXT_VALIDATE);
        password_renewal_button.setFont(ResolutionHelper.FONT_AGB_LARGE);
        password_renewal_button.setClickListener(new ClickListener() {
            @Override
            public void onClick(View button) {
                // Sends whatever text the field holds when tapped, an empty string included, since
                // nothing is checked here; each tap sends a new request.
                requestPasswordRenewal(pseudoField.getText());
            }
        });

        // Button 2
        Button cancel_button = (Button) findView(R.id.button_2);
        cancel_button.setText(R.string.TXT_CANCEL);
        cancel_button.setFont(ResolutionHelper.FONT_AGB_LARGE);
        cancel_button.setClickListener(new ClickListener() {
            @Override
            public void onClick(View button) {
                controller.popScreen();
            }
        });
    }    

    private void requestPasswordRenewal(String username) {
        // Request for password renewal
        HttpClient.request(12, true, username, null, ResManager.getString(R.string.TXT_SENDING), this, HttpClient.getInstance());
    }

    @Override
    public void onHttpClientResponse(final HttpResponse response, final int requestTag, String error) {
        // Something went wrong
        if (error != null) {
            String errorMsg = error + " - isSuccess :" + response.isSuccess() + " - HttpCode :" + response.getHttpCode();
            System.out.println("onHttpClientResponse : " + errorMsg);
            WeArePlaystationGeneric.showNetworkErrorDialog(ResManager.getString(R.string.TXT_NETWORK_ERROR));
        } else {
            // Request phase done
            switch (requestTag) {
            case 12:
                // The progress dialog is hidden first, then replaceCurrentScreen swaps the form
                // out instead of pushing on top of it, so the form is not kept under the
                // confirmation.
                WeArePlaystationGeneric.hideProgressDialog();
                controller.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Show password renewal validation screen
                        controller.replaceCurrentScreen(PasswordRenewalValidationScreen.class);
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
    }
}
