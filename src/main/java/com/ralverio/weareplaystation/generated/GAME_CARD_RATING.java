/*
 * Builds and returns a view tree with two parts under one root (id 296): a header block (id 167),
 * and an empty vertical layout (id 168) attached last. The header holds a row of two alternative
 * groups, a row of two clickable groups, and a hidden empty row. As in the other layouts, all
 * views are configured before any is attached, and each call builds a new tree.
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

public class GAME_CARD_RATING implements com.evradex.mad.DoNotObfuscate {
	public static View inflateLayout() {
		VerticalLayout verticalLayout1 = new VerticalLayout();
		verticalLayout1.setBackgroundColor(Color.rgb(16777215));
		verticalLayout1.setContentAlignment(3);
		verticalLayout1.setId(296);
		verticalLayout1.setStretchHorizontalMode(4);
		verticalLayout1.setStretchVerticalMode(4);
		VerticalLayout verticalLayout2 = new VerticalLayout();
		verticalLayout2.setBackgroundColor(Color.rgb(15790320));
		verticalLayout2.setId(167);
		HorizontalLayout horizontalLayout1 = new HorizontalLayout();
		horizontalLayout1.setContentAlignment(10);
		horizontalLayout1.setId(159);
		horizontalLayout1.setStretchHorizontalMode(4);
		horizontalLayout1.setStretchVerticalMode(2);
		// Of the two groups in row 159, group 155 ("Voir les avis" with a right arrow) starts
		// visible and group 158 ("Voir l'évaluation générale" with a left arrow) starts hidden.
		// Both are always in the tree, so which one shows depends only on their visibility flags.
		HorizontalLayout horizontalLayout2 = new HorizontalLayout();
		horizontalLayout2.setContentAlignment(10);
		horizontalLayout2.setId(155);
		horizontalLayout2.setStretchHorizontalMode(2);
		horizontalLayout2.setStretchVerticalMode(4);
		horizontalLayout2.setVisible(true);
		TextLabel textLabel1 = new TextLabel();
		textLabel1.setContentAlignment(3);
		textLabel1.setId(153);
		textLabel1.setStretchHorizontalMode(2);
		textLabel1.setStretchVerticalMode(2);
		// Labels 153 and 170 carry literal text, while the other text labels in this tree take an
		// R.string entry.
		textLabel1.setText("Voir les avis");
		textLabel1.setTextColor(Color.rgb(0));
		ImageLabel imageLabel1 = new ImageLabel();
		imageLabel1.setId(154);
		imageLabel1.setImage(R.drawable.n0019_arrow_right_blue);
		HorizontalLayout horizontalLayout3 = new HorizontalLayout();
		horizontalLayout3.setContentAlignment(6);
		horizontalLayout3.setId(158);
		horizontalLayout3.setStretchHorizontalMode(2);
		horizontalLayout3.setStretchVerticalMode(4);
		horizontalLayout3.setVisible(false);
		ImageLabel imageLabel2 = new ImageLabel();
		imageLabel2.setId(156);
		imageLabel2.setImage(R.drawable.n0018_arrow_left_blue);
		TextLabel textLabel2 = new TextLabel();
		textLabel2.setContentAlignment(3);
		textLabel2.setId(170);
		textLabel2.setStretchHorizontalMode(2);
		textLabel2.setStretchVerticalMode(2);
		textLabel2.setText("Voir l'évaluation générale");
		textLabel2.setTextColor(Color.rgb(0));
		HorizontalLayout horizontalLayout4 = new HorizontalLayout();
		horizontalLayout4.setBackgroundColor(Color.rgb(16777215));
		horizontalLayout4.setContentAlignment(3);
		horizontalLayout4.setId(165);
		horizontalLayout4.setStretchHorizontalMode(4);
		// Groups 162 and 173 are the clickable views of row 165, with background values 3 and 2.
		// Each wraps a label with R.string text, and 162 also wraps a down-arrow image.
		HorizontalLayout horizontalLayout5 = new HorizontalLayout();
		horizontalLayout5.setBackground(3);
		horizontalLayout5.setClickable(true);
		horizontalLayout5.setContentAlignment(3);
		horizontalLayout5.setId(162);
		horizontalLayout5.setStretchHorizontalMode(2);
		horizontalLayout5.setStretchVerticalMode(2);
		TextLabel textLabel3 = new TextLabel();
		textLabel3.setId(160);
		textLabel3.setStretchHorizontalMode(2);
		textLabel3.setStretchVerticalMode(2);
		textLabel3.setText(R.string.TXT_FILTER_PAR_NOTES);
		textLabel3.setTextColor(Color.rgb(16777215));
		ImageLabel imageLabel3 = new ImageLabel();
		imageLabel3.setId(161);
		imageLabel3.setImage(R.drawable.n0015_arrow_down_white);
		// This layout has no id and no children, so it only adds its own sizing between the two
		// clickable groups.
		HorizontalLayout horizontalLayout6 = new HorizontalLayout();
		horizontalLayout6.setStretchHorizontalMode(4);
		horizontalLayout6.setStretchVerticalMode(4);
		HorizontalLayout horizontalLayout7 = new HorizontalLayout();
		horizontalLayout7.setBackground(2);
		horizontalLayout7.setClickable(true);
		horizontalLayout7.setContentAlignment(3);
		horizontalLayout7.setId(173);
		horizontalLayout7.setStretchHorizontalMode(2);
		horizontalLayout7.setStretchVerticalMode(2);
		TextLabel textLabel4 = new TextLabel();
		textLabel4.setId(172);
		textLabel4.setStretchHorizontalMode(2);
		textLabel4.setStretchVerticalMode(2);
		textLabel4.setText(R.string.TXT_AVIS_GIVE_EXAM);
		textLabel4.setTextColor(Color.rgb(16777215));
		// Row 166 starts hidden, has background value 0, and gets no children here.
		HorizontalLayout horizontalLayout8 = new HorizontalLayout();
		horizontalLayout8.setBackground(0);
		horizontalLayout8.setId(166);
		horizontalLayout8.setStretchHorizontalMode(4);
		horizontalLayout8.setStretchVerticalMode(2);
		horizontalLayout8.setVisible(false);
		// Layout 168 is empty here and is added to the root after the header block, so anything
		// placed in it follows the header.
		VerticalLayout verticalLayout3 = new VerticalLayout();
		verticalLayout3.setId(168);
		verticalLayout3.setStretchHorizontalMode(4);
		verticalLayout3.setStretchVerticalMode(4);
		// Attaching order: the header block goes into the root, then its rows go in as 159, 165
		// and 166, and 168 goes into the root last.
		verticalLayout1.addView(verticalLayout2);
		verticalLayout2.addView(horizontalLayout1);
		horizontalLayout1.addView(horizontalLayout2);
		horizontalLayout2.addView(textLabel1);
		horizontalLayout2.addView(imageLabel1);
		horizontalLayout1.addView(horizontalLayout3);
		horizontalLayout3.addView(imageLabel2);
		horizontalLayout3.addView(textLabel2);
		verticalLayout2.addView(horizontalLayout4);
		horizontalLayout4.addView(horizontalLayout5);
		horizontalLayout5.addView(textLabel3);
		horizontalLayout5.addView(imageLabel3);
		horizontalLayout4.addView(horizontalLayout6);
		horizontalLayout4.addView(horizontalLayout7);
		horizontalLayout7.addView(textLabel4);
		verticalLayout2.addView(horizontalLayout8);
		verticalLayout1.addView(verticalLayout3);
		return verticalLayout1;
	}
}
