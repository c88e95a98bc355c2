/*
 * Builds a card view tree in one static call and returns its outer vertical layout. Every view is
 * created and configured first, then the views are attached parent by parent. Each call makes new
 * objects, so no state is shared between calls. The tree holds a star row with two labels, a row
 * of two labels, an image, a clickable label showing R.string.TXT_COMMENT, and a final label. Most
 * nodes get numeric ids, while several labels' text and the star images are left at their starting
 * values here.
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

public class GAME_CARD implements com.evradex.mad.DoNotObfuscate {
	public static View inflateLayout() {
		VerticalLayout verticalLayout1 = new VerticalLayout();
		verticalLayout1.setBackgroundColor(Color.rgb(16777215));
		// The outer layout (id 318) gets a single child, verticalLayout2 (id 317), which carries
		// all of the card's content.
		verticalLayout1.setId(318);
		verticalLayout1.setStretchHorizontalMode(2);
		verticalLayout1.setStretchVerticalMode(4);
		VerticalLayout verticalLayout2 = new VerticalLayout();
		verticalLayout2.setContentAlignment(20);
		verticalLayout2.setId(317);
		verticalLayout2.setStretchHorizontalMode(2);
		verticalLayout2.setStretchVerticalMode(2);
		// The star row gets no id, unlike its children, so its five stars and two labels can only
		// be told apart by their own ids 304 to 310.
		HorizontalLayout horizontalLayout1 = new HorizontalLayout();
		horizontalLayout1.setContentAlignment(6);
		horizontalLayout1.setStretchHorizontalMode(4);
		horizontalLayout1.setStretchVerticalMode(2);
		// All five stars (ids 304 to 308) start with the same
		// R.drawable.n0052_game_card_star_empty image, and nothing in this method varies them.
		ImageLabel imageLabel1 = new ImageLabel();
		imageLabel1.setId(304);
		imageLabel1.setImage(R.drawable.n0052_game_card_star_empty);
		ImageLabel imageLabel2 = new ImageLabel();
		imageLabel2.setId(305);
		imageLabel2.setImage(R.drawable.n0052_game_card_star_empty);
		ImageLabel imageLabel3 = new ImageLabel();
		imageLabel3.setId(306);
		imageLabel3.setImage(R.drawable.n0052_game_card_star_empty);
		ImageLabel imageLabel4 = new ImageLabel();
		imageLabel4.setId(307);
		imageLabel4.setImage(R.drawable.n0052_game_card_star_empty);
		ImageLabel imageLabel5 = new ImageLabel();
		imageLabel5.setId(308);
		imageLabel5.setImage(R.drawable.n0052_game_card_star_empty);
		// Labels 309 and 310 get a color and sizing but no text in this method.
		TextLabel textLabel1 = new TextLabel();
		textLabel1.setId(309);
		textLabel1.setStretchHorizontalMode(2);
		textLabel1.setTextColor(Color.rgb(3223857));
		TextLabel textLabel2 = new TextLabel();
		textLabel2.setId(310);
		textLabel2.setStretchHorizontalMode(2);
		textLabel2.setTextColor(Color.rgb(3223857));
		HorizontalLayout horizontalLayout2 = new HorizontalLayout();
		horizontalLayout2.setContentAlignment(20);
		horizontalLayout2.setId(313);
		horizontalLayout2.setStretchHorizontalMode(4);
		horizontalLayout2.setStretchVerticalMode(2);
		// Label 541 falls outside the 304 to 318 id range used by the rest of this card.
		TextLabel textLabel3 = new TextLabel();
		textLabel3.setContentAlignment(36);
		textLabel3.setId(541);
		textLabel3.setStretchVerticalMode(4);
		textLabel3.setTextColor(Color.rgb(1329012));
		TextLabel textLabel4 = new TextLabel();
		textLabel4.setContentAlignment(40);
		textLabel4.setId(312);
		textLabel4.setStretchHorizontalMode(4);
		textLabel4.setStretchVerticalMode(4);
		textLabel4.setTextColor(Color.rgb(1329012));
		ImageLabel imageLabel6 = new ImageLabel();
		imageLabel6.setId(314);
		imageLabel6.setImage(R.drawable.n0068_game_image);
		imageLabel6.setStretchHorizontalMode(2);
		imageLabel6.setStretchVerticalMode(2);
		// Label 315 is the only clickable view in the card and the only label given text here.
		// GAME_CARD_DISCUTIONS uses the same id 315 and text for its clickable label, with
		// background value 11 instead of 13.
		TextLabel textLabel5 = new TextLabel();
		textLabel5.setBackground(13);
		textLabel5.setClickable(true);
		textLabel5.setContentAlignment(3);
		textLabel5.setId(315);
		textLabel5.setStretchHorizontalMode(4);
		textLabel5.setStretchVerticalMode(2);
		textLabel5.setText(R.string.TXT_COMMENT);
		textLabel5.setTextColor(Color.rgb(16777215));
		TextLabel textLabel6 = new TextLabel();
		textLabel6.setContentAlignment(20);
		textLabel6.setId(316);
		textLabel6.setStretchHorizontalMode(4);
		textLabel6.setStretchVerticalMode(4);
		textLabel6.setTextColor(Color.rgb(3223857));
		// Attaching starts only after every view is configured. Within each parent, children are
		// added in the listed order, which sets their sibling order: in the first row, the five
		// stars come before labels 309 and 310.
		verticalLayout1.addView(verticalLayout2);
		verticalLayout2.addView(horizontalLayout1);
		horizontalLayout1.addView(imageLabel1);
		horizontalLayout1.addView(imageLabel2);
		horizontalLayout1.addView(imageLabel3);
		horizontalLayout1.addView(imageLabel4);
		horizontalLayout1.addView(imageLabel5);
		horizontalLayout1.addView(textLabel1);
		horizontalLayout1.addView(textLabel2);
		verticalLayout2.addView(horizontalLayout2);
		horizontalLayout2.addView(textLabel3);
		horizontalLayout2.addView(textLabel4);
		// The image, the clickable label and the last label are added straight to verticalLayout2
		// after both rows, so they follow those rows in the same column.
		verticalLayout2.addView(imageLabel6);
		verticalLayout2.addView(textLabel5);
		verticalLayout2.addView(textLabel6);
		// Only the outer layout is returned, so inner views are reached through it, for example by
		// the ids set above.
		return verticalLayout1;
	}
}
