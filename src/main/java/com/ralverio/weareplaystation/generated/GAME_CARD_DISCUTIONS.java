/*
 * Builds and returns a small view tree: an outer vertical layout with id 296, the same root id as
 * GAME_CARD_RATING, holding one clickable label with R.string.TXT_COMMENT.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.R;

public class GAME_CARD_DISCUTIONS implements com.evradex.mad.DoNotObfuscate {
	public static View inflateLayout() {
		VerticalLayout verticalLayout1 = new VerticalLayout();
		verticalLayout1.setBackgroundColor(Color.rgb(16777215));
		verticalLayout1.setContentAlignment(3);
		verticalLayout1.setId(296);
		verticalLayout1.setStretchHorizontalMode(4);
		verticalLayout1.setStretchVerticalMode(4);
		TextLabel textLabel1 = new TextLabel();
		// Id 315 and the text match the clickable label in GAME_CARD, and only the background
		// value differs: 11 here against 13 there.
		textLabel1.setBackground(11);
		textLabel1.setClickable(true);
		textLabel1.setContentAlignment(3);
		textLabel1.setId(315);
		textLabel1.setStretchHorizontalMode(4);
		textLabel1.setStretchVerticalMode(2);
		textLabel1.setText(R.string.TXT_COMMENT);
		textLabel1.setTextColor(Color.rgb(16777215));
		verticalLayout1.addView(textLabel1);
		return verticalLayout1;
	}
}
