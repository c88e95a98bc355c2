/*
 * Builds a vertical filter entry with the white title label at the top, a spacer in the middle and
 * the unchecked radio button at the bottom. It uses ids 602, 601 and 600, the same as
 * FILTER_ITEM_TEXT_UNDER, which adds the same three views in reverse order.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageButton;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.R;

public class FILTER_ITEM_TEXT_ABOVE implements DoNotObfuscate {
	public static View inflateLayout() {
		VerticalLayout root = new VerticalLayout();
		root.setContentAlignment(3);
		root.setStretchHorizontalMode(4);
		root.setStretchVerticalMode(2);
		TextLabel titleLabel = new TextLabel();
		titleLabel.setId(602);
		titleLabel.setStretchHorizontalMode(2);
		titleLabel.setStretchVerticalMode(2);
		titleLabel.setTextColor(Color.rgb(0xffffff));
		root.addView(titleLabel);
		// Uses stretch mode 4 on both axes, where the label and the button around it use mode 2.
		HorizontalLayout spacer = new HorizontalLayout();
		spacer.setId(601);
		spacer.setStretchHorizontalMode(4);
		spacer.setStretchVerticalMode(4);
		root.addView(spacer);
		ImageButton radioButton = new ImageButton();
		radioButton.setId(600);
		radioButton.setImage(R.drawable.n0013_radio_unchecked);
		radioButton.setStretchHorizontalMode(2);
		radioButton.setStretchVerticalMode(2);
		root.addView(radioButton);
		return root;
	}
}
