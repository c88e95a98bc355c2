/*
 * Inflates one comment row: an avatar image beside a vertical column that holds a header (an
 * author label and a clickable answer image), a hidden attached image, a visible and a hidden
 * message label, and a footer with two grey labels. The tree is built parent first, with each
 * container joined to its parent before its own children are added, and the root is returned once
 * the tree is complete. Ids 482 to 491 and 498 match those in COMMENTV2, so code that fills a
 * comment can address either layout the same way.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.R;

public class COMMENT implements DoNotObfuscate {
	public static View inflateLayout() {
		HorizontalLayout root = new HorizontalLayout();
		root.setBackgroundColor(Color.rgb(0xffffff));
		root.setContentAlignment(20);
		root.setLayoutAlignment(20);
		root.setStretchHorizontalMode(4);
		root.setStretchVerticalMode(2);
		// Starts with a bundled member thumbnail drawable, which stays on screen unless other code
		// sets another image on id 482.
		ImageLabel avatarImage = new ImageLabel();
		avatarImage.setId(482);
		avatarImage.setImage(R.drawable.n0070_vignette_membre);
		avatarImage.setLayoutAlignment(20);
		avatarImage.setStretchHorizontalMode(2);
		avatarImage.setStretchVerticalMode(2);
		root.addView(avatarImage);
		// Carries no id here, so its children are reached through their own ids rather than
		// through this column.
		VerticalLayout contentLayout = new VerticalLayout();
		contentLayout.setContentAlignment(20);
		contentLayout.setStretchHorizontalMode(4);
		contentLayout.setStretchVerticalMode(2);
		root.addView(contentLayout);
		HorizontalLayout headerLayout = new HorizontalLayout();
		headerLayout.setContentAlignment(20);
		headerLayout.setId(498);
		headerLayout.setStretchHorizontalMode(4);
		headerLayout.setStretchVerticalMode(2);
		contentLayout.addView(headerLayout);
		TextLabel authorLabel = new TextLabel();
		authorLabel.setId(483);
		authorLabel.setStretchHorizontalMode(2);
		authorLabel.setStretchVerticalMode(2);
		authorLabel.setTextColor(Color.rgb(0x313131));
		headerLayout.addView(authorLabel);
		ImageLabel answerImage = new ImageLabel();
		answerImage.setClickable(true);
		answerImage.setId(484);
		answerImage.setImage(R.drawable.n0031_answer_comment);
		answerImage.setStretchHorizontalMode(2);
		answerImage.setStretchVerticalMode(2);
		headerLayout.addView(answerImage);
		// Starts hidden, so code that shows an attachment has to call setVisible(true) on id 486.
		ImageLabel attachedImage = new ImageLabel();
		attachedImage.setId(486);
		attachedImage.setLayoutAlignment(4);
		attachedImage.setStretchHorizontalMode(2);
		attachedImage.setStretchVerticalMode(2);
		attachedImage.setVisible(false);
		contentLayout.addView(attachedImage);
		TextLabel messageLabel = new TextLabel();
		messageLabel.setId(487);
		messageLabel.setLayoutAlignment(4);
		messageLabel.setStretchHorizontalMode(4);
		messageLabel.setStretchVerticalMode(2);
		messageLabel.setTextColor(Color.rgb(0x313131));
		contentLayout.addView(messageLabel);
		// Has the same settings as the message label above, except that it starts hidden; the two
		// differ only in id and visibility.
		TextLabel hiddenMessageLabel = new TextLabel();
		hiddenMessageLabel.setId(488);
		hiddenMessageLabel.setLayoutAlignment(4);
		hiddenMessageLabel.setStretchHorizontalMode(4);
		hiddenMessageLabel.setStretchVerticalMode(2);
		hiddenMessageLabel.setTextColor(Color.rgb(0x313131));
		hiddenMessageLabel.setVisible(false);
		contentLayout.addView(hiddenMessageLabel);
		HorizontalLayout footerLayout = new HorizontalLayout();
		footerLayout.setId(491);
		footerLayout.setStretchHorizontalMode(4);
		footerLayout.setStretchVerticalMode(2);
		contentLayout.addView(footerLayout);
		// Both footer labels use the grey 0x9f9f9f, but only this left one gets horizontal mode 4
		// and a layout alignment.
		TextLabel footerLeftLabel = new TextLabel();
		footerLeftLabel.setId(489);
		footerLeftLabel.setLayoutAlignment(4);
		footerLeftLabel.setStretchHorizontalMode(4);
		footerLeftLabel.setStretchVerticalMode(2);
		footerLeftLabel.setTextColor(Color.rgb(0x9f9f9f));
		footerLayout.addView(footerLeftLabel);
		TextLabel footerRightLabel = new TextLabel();
		footerRightLabel.setId(490);
		footerRightLabel.setStretchHorizontalMode(2);
		footerRightLabel.setStretchVerticalMode(2);
		footerRightLabel.setTextColor(Color.rgb(0x9f9f9f));
		footerLayout.addView(footerRightLabel);
		return root;
	}
}
