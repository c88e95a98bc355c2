/*
 * Builds the same comment row as COMMENT, with ids 482 to 491 and 498 on the matching views, but
 * wraps it in a vertical root so that an empty container can sit beneath it. The content column
 * also gets id 492 here, and the empty container below the row gets id 493, which gives other code
 * a handle on both.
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

public class COMMENTV2 implements DoNotObfuscate {
	public static View inflateLayout() {
		// The root is vertical here, not horizontal as in COMMENT, and the horizontal row that
		// COMMENT uses as its root becomes its first child.
		VerticalLayout root = new VerticalLayout();
		root.setBackgroundColor(Color.rgb(0xffffff));
		root.setContentAlignment(20);
		root.setLayoutAlignment(20);
		root.setStretchHorizontalMode(4);
		root.setStretchVerticalMode(2);
		// Sets no background of its own, so the white comes from the root behind it.
		HorizontalLayout commentRow = new HorizontalLayout();
		commentRow.setContentAlignment(20);
		commentRow.setLayoutAlignment(20);
		commentRow.setStretchHorizontalMode(4);
		commentRow.setStretchVerticalMode(2);
		root.addView(commentRow);
		ImageLabel avatarImage = new ImageLabel();
		avatarImage.setId(482);
		avatarImage.setImage(R.drawable.n0070_vignette_membre);
		avatarImage.setLayoutAlignment(20);
		avatarImage.setStretchHorizontalMode(2);
		avatarImage.setStretchVerticalMode(2);
		commentRow.addView(avatarImage);
		VerticalLayout contentLayout = new VerticalLayout();
		contentLayout.setContentAlignment(20);
		// This id is the one change to the column compared with COMMENT, where the same column has
		// no id.
		contentLayout.setId(492);
		contentLayout.setStretchHorizontalMode(4);
		contentLayout.setStretchVerticalMode(2);
		commentRow.addView(contentLayout);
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
		// Starts hidden, like hiddenMessageLabel below, and neither shows until setVisible(true)
		// is called on it.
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
		TextLabel footerLeftLabel = new TextLabel();
		footerLeftLabel.setId(489);
		footerLeftLabel.setLayoutAlignment(4);
		footerLeftLabel.setStretchHorizontalMode(4);
		footerLeftLabel.setStretchVerticalMode(2);
		footerLeftLabel.setTextColor(Color.rgb(0x9f9f9f));
		footerLayout.addView(footerLeftLabel);
		// Keeps mode 2 in both directions and has no layout alignment, unlike its left neighbour.
		TextLabel footerRightLabel = new TextLabel();
		footerRightLabel.setId(490);
		footerRightLabel.setStretchHorizontalMode(2);
		footerRightLabel.setStretchVerticalMode(2);
		footerRightLabel.setTextColor(Color.rgb(0x9f9f9f));
		footerLayout.addView(footerRightLabel);
		// Added to root after commentRow, so it comes below the whole row; it is created with no
		// children and can be reached through id 493.
		VerticalLayout bottomLayout = new VerticalLayout();
		bottomLayout.setId(493);
		bottomLayout.setLayoutAlignment(20);
		bottomLayout.setStretchHorizontalMode(4);
		bottomLayout.setStretchVerticalMode(2);
		root.addView(bottomLayout);
		return root;
	}
}
