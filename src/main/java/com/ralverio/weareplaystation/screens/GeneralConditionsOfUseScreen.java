/*
 * Builds a full-screen page showing the general conditions of use, read from a raw text resource,
 * with a back button that pops this screen off the controller stack. All of the work happens once
 * in onCreate, in this order: layout, header sizing, padding, loading and decoding the text, then
 * wiring the button. InscriptionScreen pushes this screen when its conditions label is touched.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.ResourceNotFoundException;
import com.evradex.app.Screen;
import com.evradex.ui.Button;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.ClickListener;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.io.UnsupportedEncodingException;

public final class GeneralConditionsOfUseScreen extends Screen {
	protected void onCreate() {
		// Setup fullscreen mode
		setFullscreenMode(true);

		// Set the views layout
		final int contentLayout = 7;
		setContent(contentLayout);

		// Initialize the PlayStationWorld button
		ImageLabel playstationWorld = (ImageLabel) findView(R.id.image_label_top_bar_button);
		playstationWorld.setImage(R.drawable.n0008_header_empty_button);

		// Initialize the top bar layout
		HorizontalLayout topBar = (HorizontalLayout) findView(R.id.horizontal_layout_top_bar);
		topBar.setHeight(ResolutionHelper.TITLE_BAR_HEIGHT);

		// Get the gcu layout
		VerticalLayout gcuLayout = (VerticalLayout)findView(R.id.vertical_layout_gcu);
		gcuLayout.setPadding(ResolutionHelper.getDpWithRatio(30));
		
		// Initialize the gcu title
		TextLabel gcuTitle = (TextLabel)findView(R.id.text_label_gcu_title);
		gcuTitle.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
		
		// Initialize the gcu text
		TextLabel gcuText = (TextLabel) findView(R.id.text_label_gcu);
		gcuText.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
		// The default of "" gives the label a non-null value even when one of the exceptions below
		// is caught. In that case the page shows no text instead of failing.
		String text="";
		try {
			// The resource is read as raw bytes and decoded as UTF-8. The stored file must be
			// UTF-8 encoded for accented characters to display correctly.
			text = new String(ResManager.getRawData(R.raw.gcu), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ResourceNotFoundException e) {
			e.printStackTrace();
		}
		// Runs after both catch blocks, so the label is always set: either to the decoded text or
		// to the empty default.
		gcuText.setText(text);

		// Get the button bar
		HorizontalLayout buttonBar = (HorizontalLayout) findView(R.id.horizontal_layout_button_bar);
		buttonBar.setHeight(ResolutionHelper.getDpWithRatio(30));

		// Get the back button container
		HorizontalLayout backButtonContainer = (HorizontalLayout) findView(R.id.horizontal_layout_button_bar);
		backButtonContainer.setHeight(ResolutionHelper.BUTTON_BAR_HEIGHT);
		backButtonContainer.setPaddingLeft(ResolutionHelper.getDpWithRatio(50));
		backButtonContainer.setPaddingRight(ResolutionHelper.getDpWithRatio(50));
		backButtonContainer.setMarginTop(ResolutionHelper.getDpWithRatio(15));

		// Initialize the back button
		Button backButton = (Button) findView(R.id.button_back);
		backButton.setFont(ResolutionHelper.FONT_AGD_LARGE);
		// Popping returns to whichever screen pushed this one; in the shown code that is
		// InscriptionScreen.
		backButton.setClickListener(new ClickListener() {
			public void onClick(View v) {
				// Handle click event
				controller.popScreen();
			}
		});
	}
}
