/*
 * Builds the login screen tree: a background image that holds a logo, a title label, and a form
 * column with a clickable image above a login block. The login block runs top to bottom through a
 * separator line one unit high, name and password labels with their text fields, a clickable
 * forgotten-password label, and a row with validate and cancel buttons split by a white spacer.
 * Label and button texts come from string resources, while the title (id 67) gets no text here.
 * Views that other code can look up carry ids, such as 46 and 89 for the two fields and 502 and
 * 503 for the buttons.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.Button;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextField;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.R;

public class CONNECTION_SCREEN implements DoNotObfuscate {
	public static View inflateLayout() {
		VerticalLayout root = new VerticalLayout();
		root.setBackgroundImage(R.drawable.n0003_background);
		root.setStretchHorizontalMode(4);
		root.setStretchVerticalMode(4);
		ImageLabel logoImage = new ImageLabel();
		logoImage.setId(66);
		logoImage.setImage(R.drawable.n0004_logo);
		logoImage.setStretchHorizontalMode(2);
		logoImage.setStretchVerticalMode(2);
		root.addView(logoImage);
		TextLabel titleLabel = new TextLabel();
		titleLabel.setId(67);
		titleLabel.setStretchHorizontalMode(2);
		titleLabel.setStretchVerticalMode(2);
		titleLabel.setTextColor(Color.rgb(0xffffff));
		root.addView(titleLabel);
		// Holds the clickable image first and then the login block, in the order they are added
		// below.
		VerticalLayout formContainer = new VerticalLayout();
		formContainer.setContentAlignment(33);
		formContainer.setId(594);
		formContainer.setStretchHorizontalMode(4);
		formContainer.setStretchVerticalMode(4);
		root.addView(formContainer);
		ImageLabel facebookImage = new ImageLabel();
		facebookImage.setClickable(true);
		facebookImage.setId(44);
		facebookImage.setImage(R.drawable.n0009_facebook_connect);
		facebookImage.setStretchHorizontalMode(2);
		facebookImage.setStretchVerticalMode(2);
		formContainer.addView(facebookImage);
		// Sets only a horizontal stretch mode and leaves the vertical one at its default, unlike
		// most containers on this screen.
		VerticalLayout loginLayout = new VerticalLayout();
		loginLayout.setContentAlignment(20);
		loginLayout.setId(74);
		loginLayout.setStretchHorizontalMode(4);
		formContainer.addView(loginLayout);
		HorizontalLayout separatorLine = new HorizontalLayout();
		// argb 0x33ffffff is white with a low alpha, so the line shows as a faint rule one unit
		// high above the name label.
		separatorLine.setBackgroundColor(Color.argb(0x33ffffff));
		separatorLine.setHeight(1);
		separatorLine.setStretchHorizontalMode(4);
		loginLayout.addView(separatorLine);
		TextLabel pseudoLabel = new TextLabel();
		pseudoLabel.setId(324);
		pseudoLabel.setLayoutAlignment(20);
		pseudoLabel.setStretchHorizontalMode(2);
		pseudoLabel.setStretchVerticalMode(2);
		pseudoLabel.setText(R.string.TXT_PSEUDO);
		pseudoLabel.setTextColor(Color.rgb(0xa2a5aa));
		loginLayout.addView(pseudoLabel);
		// Sets no edit mode, so it keeps the TextField default, while the password field below
		// sets edit mode 0.
		TextField pseudoField = new TextField();
		pseudoField.setBackgroundColor(Color.rgb(0xffffff));
		pseudoField.setBorderColor(Color.rgb(0xe7e7e7));
		pseudoField.setBorderWidth(2);
		pseudoField.setId(46);
		loginLayout.addView(pseudoField);
		TextLabel passwordLabel = new TextLabel();
		passwordLabel.setId(88);
		passwordLabel.setLayoutAlignment(20);
		passwordLabel.setStretchHorizontalMode(2);
		passwordLabel.setStretchVerticalMode(2);
		passwordLabel.setText(R.string.TXT_PASSWORD);
		passwordLabel.setTextColor(Color.rgb(0xa2a5aa));
		loginLayout.addView(passwordLabel);
		TextField passwordField = new TextField();
		passwordField.setBackgroundColor(Color.rgb(0xffffff));
		passwordField.setBorderColor(Color.rgb(0xe7e7e7));
		passwordField.setBorderWidth(2);
		// Apart from the id, this is the only setting that differs from the name field.
		passwordField.setEditMode(0);
		passwordField.setId(89);
		loginLayout.addView(passwordField);
		TextLabel forgottenPasswordLabel = new TextLabel();
		forgottenPasswordLabel.setClickable(true);
		forgottenPasswordLabel.setContentAlignment(24);
		forgottenPasswordLabel.setId(49);
		forgottenPasswordLabel.setStretchHorizontalMode(4);
		forgottenPasswordLabel.setStretchVerticalMode(2);
		forgottenPasswordLabel.setText(R.string.TXT_PASSWORD_FORGOTTEN);
		forgottenPasswordLabel.setTextColor(Color.rgb(0xa2a5aa));
		loginLayout.addView(forgottenPasswordLabel);
		HorizontalLayout buttonsLayout = new HorizontalLayout();
		buttonsLayout.setId(504);
		buttonsLayout.setLayoutAlignment(36);
		buttonsLayout.setStretchHorizontalMode(4);
		buttonsLayout.setStretchVerticalMode(2);
		loginLayout.addView(buttonsLayout);
		// The two buttons differ in background (5 and 6) and layout alignment (20 and 24), but
		// otherwise they match, including the explicit setVisible(true).
		Button validateButton = new Button();
		validateButton.setBackground(5);
		validateButton.setContentAlignment(3);
		validateButton.setId(502);
		validateButton.setLayoutAlignment(20);
		validateButton.setStretchHorizontalMode(4);
		validateButton.setStretchVerticalMode(4);
		validateButton.setText(R.string.TXT_VALIDATE);
		validateButton.setTextColor(Color.rgb(0xffffff));
		validateButton.setVisible(true);
		buttonsLayout.addView(validateButton);
		// Six units wide and white, it keeps the two buttons apart inside buttonsLayout.
		VerticalLayout buttonsSpacer = new VerticalLayout();
		buttonsSpacer.setBackgroundColor(Color.rgb(0xffffff));
		buttonsSpacer.setWidth(6);
		buttonsLayout.addView(buttonsSpacer);
		Button cancelButton = new Button();
		cancelButton.setBackground(6);
		cancelButton.setContentAlignment(3);
		cancelButton.setId(503);
		cancelButton.setLayoutAlignment(24);
		cancelButton.setStretchHorizontalMode(4);
		cancelButton.setStretchVerticalMode(4);
		cancelButton.setText(R.string.TXT_CANCEL);
		cancelButton.setTextColor(Color.rgb(0xffffff));
		cancelButton.setVisible(true);
		buttonsLayout.addView(cancelButton);
		return root;
	}
}
