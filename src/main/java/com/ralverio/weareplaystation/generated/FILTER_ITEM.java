/*
 * Builds one filter entry as a horizontal row: a radio image button showing the unchecked
 * drawable, followed by a white title label. Ids 600 and 602 are shared with the two vertical
 * filter layouts, so the same code can fill any of the three; this variant has no spacer with id
 * 601.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageButton;
import com.evradex.ui.TextLabel;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.R;

public class FILTER_ITEM implements DoNotObfuscate {
	public static View inflateLayout() {
		HorizontalLayout root = new HorizontalLayout();
		root.setContentAlignment(6);
		root.setStretchHorizontalMode(4);
		root.setStretchVerticalMode(2);
		ImageButton radioButton = new ImageButton();
		radioButton.setId(600);
		radioButton.setImage(R.drawable.n0013_radio_unchecked);
		radioButton.setStretchHorizontalMode(2);
		radioButton.setStretchVerticalMode(2);
		root.addView(radioButton);
		TextLabel titleLabel = new TextLabel();
		titleLabel.setId(602);
		titleLabel.setStretchHorizontalMode(2);
		titleLabel.setStretchVerticalMode(2);
		titleLabel.setTextColor(Color.rgb(0xffffff));
		root.addView(titleLabel);
		return root;
	}
}
