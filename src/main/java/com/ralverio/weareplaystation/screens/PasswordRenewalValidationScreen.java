/*
 * Confirms that a password reset was requested, reusing the renewal screen's header, container and
 * button bar styling, with two confirmation labels in place of the input field. The single back
 * button pops this screen; since PasswordRenewalScreen reaches it through replaceCurrentScreen,
 * popping returns to whatever screen opened the renewal form.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.graphics.Font;
import com.evradex.ui.Button;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.ClickListener;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.util.ResolutionHelper;

public final class PasswordRenewalValidationScreen extends Screen {

    @Override
    protected void onCreate() {

        // Fullscreen Mode
        this.setFullscreenMode(true);

        // Set content
        this.setContent(R.layout.password_renewal_validation_screen);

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
        TextLabel passwordForgottenText = (TextLabel) findView(R.id.password_forgotten_text);
        passwordForgottenText.setFont(ResolutionHelper.FONT_AGB_ULTRA_LARGE);
        passwordForgottenText.setPaddingBottom(ResolutionHelper.getDpWithRatio(15));
        passwordForgottenText.setPaddingRight(ResolutionHelper.getDpWithRatio(50));

        // Connection container
        VerticalLayout connectionContainer = (VerticalLayout) findView(R.id.connexion_container);
        connectionContainer.setHeight(ResolutionHelper.CONNECTION_CONTAINER_HEIGHT);

        // Confirmation layout
        TextLabel confirmationLabel1 = (TextLabel) findView(R.id.password_change_validation_text1);
        confirmationLabel1.setFont(ResolutionHelper.FONT_ARIALB_SMALL);
        confirmationLabel1.setPaddingTop(ResolutionHelper.getDpWithRatio(25));
        confirmationLabel1.setPaddingBottom(ResolutionHelper.getDpWithRatio(20));
        confirmationLabel1.setPaddingLeft(ResolutionHelper.getDpWithRatio(10));
        confirmationLabel1.setPaddingRight(ResolutionHelper.getDpWithRatio(10));
        TextLabel confirmationLabel2 = (TextLabel) findView(R.id.password_change_validation_text2);
        confirmationLabel2.setFont(ResolutionHelper.FONT_ARIALB_SMALL);

        // Button bar
        HorizontalLayout buttonLayout = (HorizontalLayout) findView(R.id.button_bar);
        buttonLayout.setHeight(ResolutionHelper.BUTTON_BAR_HEIGHT);
        buttonLayout.setMarginTop(ResolutionHelper.getDpWithRatio(30));

        // Back button
        Button back_button = (Button) findView(R.id.back_layout);
        back_button.setFont(ResolutionHelper.FONT_AGB_LARGE);
        back_button.setClickListener(new ClickListener() {
            @Override
            public void onClick(View button) {
                // Pops with no request sent and no state to reset.
                controller.popScreen();
            }
        });
    }    

}
