/*
 * Builds a new command bar on each call: a horizontal row of three clickable labels with ids 432,
 * 433 and 434, split by two separators one unit wide, over a partly transparent white background.
 * Callers get only the root back, so they reach each label through its id within that root.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;

public class COMMAND_BAR implements DoNotObfuscate {
	public static View inflateLayout() {
		HorizontalLayout root = new HorizontalLayout();
		root.setBackgroundColor(Color.argb(0x88ffffff));
		root.setId(435);
		root.setLayoutAlignment(33);
		root.setStretchHorizontalMode(4);
		// The left and middle labels share background 10 and white text; only the right label
		// below differs.
		TextLabel leftLabel = new TextLabel();
		leftLabel.setBackground(10);
		leftLabel.setClickable(true);
		leftLabel.setContentAlignment(3);
		leftLabel.setId(432);
		leftLabel.setStretchHorizontalMode(4);
		leftLabel.setStretchVerticalMode(4);
		leftLabel.setTextColor(Color.rgb(0xffffff));
		root.addView(leftLabel);
		VerticalLayout firstSeparator = new VerticalLayout();
		firstSeparator.setWidth(1);
		root.addView(firstSeparator);
		TextLabel middleLabel = new TextLabel();
		middleLabel.setBackground(10);
		middleLabel.setClickable(true);
		middleLabel.setContentAlignment(3);
		middleLabel.setId(433);
		middleLabel.setStretchHorizontalMode(4);
		middleLabel.setStretchVerticalMode(4);
		middleLabel.setTextColor(Color.rgb(0xffffff));
		root.addView(middleLabel);
		VerticalLayout secondSeparator = new VerticalLayout();
		secondSeparator.setWidth(1);
		root.addView(secondSeparator);
		// Unlike the two labels before it, this one uses background 11 and sets no text color, so
		// it keeps the TextLabel default.
		TextLabel rightLabel = new TextLabel();
		rightLabel.setBackground(11);
		rightLabel.setClickable(true);
		rightLabel.setContentAlignment(3);
		rightLabel.setId(434);
		rightLabel.setStretchHorizontalMode(4);
		rightLabel.setStretchVerticalMode(4);
		root.addView(rightLabel);
		return root;
	}
}
