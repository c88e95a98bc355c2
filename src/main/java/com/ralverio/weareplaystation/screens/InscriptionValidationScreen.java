/*
 * Shows the confirmation page after a successful registration. It first records a view event with
 * both analytics trackers, then lays out a title, a success heading, three information lines and a
 * back button. All of the work happens in onCreate; the screen holds no fields and sends no
 * requests. InscriptionScreen opens it with replaceCurrentScreen once the server accepts the
 * account.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.Screen;
import com.evradex.graphics.Font;
import com.evradex.ui.Button;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.ClickListener;
import com.ralverio.S4m.TrackerS4m;
import com.ralverio.googleanalytics.GAEvent;
import com.ralverio.googleanalytics.GATracker;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.util.ResolutionHelper;

public final class InscriptionValidationScreen extends Screen {
	
	protected void onCreate() {
		
		// Tracking is done before any layout work, so an event is recorded every time onCreate
		// runs, even if a later view lookup fails.
		GATracker tracker = GATracker.getInstance();
		tracker.trackEvent(new GAEvent("InscriptionValidationScreen", "clic", "", null));
		TrackerS4m s4m=TrackerS4m.getInstance();
		// Adding the char ' ' in front of the string yields " InscriptionValidationScreen" with a
		// leading space. That exact name, and an empty second argument, is what the tracker
		// receives.
		s4m.trackBrowsing(' '+"InscriptionValidationScreen", "");

		// Setup fullscreen mode
		setFullscreenMode(true);

		// Set the views layout
		final int contentLayout = 8;
		setContent(contentLayout);
		
		// Initialize the top bar button
		ImageLabel playstationWorld = (ImageLabel) findView(R.id.image_label_top_bar_button); playstationWorld.setImage(R.drawable.n0008_header_empty_button);

		// Initialize the top bar layout
		HorizontalLayout topBar = (HorizontalLayout) findView(R.id.horizontal_layout_top_bar);
		topBar.setHeight(ResolutionHelper.TITLE_BAR_HEIGHT);

		// Get the validation layout
		VerticalLayout validationLayout=(VerticalLayout)findView(R.id.vertical_layout_validation);
		validationLayout.setPaddingLeft(ResolutionHelper.getDpWithRatio(60));
		validationLayout.setPaddingRight(ResolutionHelper.getDpWithRatio(60));
		validationLayout.setPaddingBottom(ResolutionHelper.getDpWithRatio(60));

		// Initialize the title of validation
		TextLabel validationTitle = (TextLabel)findView(R.id.text_label_subscription_title);
		validationTitle.setFont(ResolutionHelper.FONT_AGD_MEDIUM);

		//Initialize the title of success inscription
		TextLabel successInscription=(TextLabel)findView(R.id.text_label_successful_subscription);
		successInscription.setFont(ResolutionHelper.FONT_AGB_ULTRA_LARGE);
		successInscription.setPaddingBottom(ResolutionHelper.getDpWithRatio(15));

		// Initialize the inscription infos
		final Font arialBDLarge = ResolutionHelper.FONT_ARIALB_MEDIUM;

		final TextLabel validationInfoLine1 = (TextLabel)findView(R.id.text_label_inscription_validation_info_1);
		validationInfoLine1.setPaddingBottom(ResolutionHelper.getDpWithRatio(10));
		validationInfoLine1.setFont(arialBDLarge);

		final TextLabel validationInfoLine2 = (TextLabel)findView(R.id.text_label_inscription_validation_info_2);
		validationInfoLine2.setPaddingBottom(ResolutionHelper.getDpWithRatio(10));
		validationInfoLine2.setFont(arialBDLarge);

		final TextLabel validationInfoLine3 = (TextLabel)findView(R.id.text_label_inscription_validation_info_3);
		validationInfoLine3.setFont(arialBDLarge);
		validationInfoLine3.setPaddingBottom(ResolutionHelper.getDpWithRatio(15));

		// Get the back button container
		HorizontalLayout backButtonContainer = (HorizontalLayout) findView(R.id.horizontal_layout_empty);
		backButtonContainer.setHeight(ResolutionHelper.BUTTON_BAR_HEIGHT);
		backButtonContainer.setPaddingLeft(ResolutionHelper.getDpWithRatio(50));
		backButtonContainer.setPaddingRight(ResolutionHelper.getDpWithRatio(50));
		backButtonContainer.setMarginTop(ResolutionHelper.getDpWithRatio(15));

		// Initialize the back button
		Button backButton = (Button) findView(R.id.button_back);
		backButton.setFont(ResolutionHelper.FONT_AGD_LARGE);
		// InscriptionScreen opened this screen with replaceCurrentScreen rather than pushScreen,
		// so this pop acts on the stack left after that replacement.
		backButton.setClickListener(new ClickListener() {
			public void onClick(View v) {
				// Handle click event
				controller.popScreen();
			}
		});
	}
}
