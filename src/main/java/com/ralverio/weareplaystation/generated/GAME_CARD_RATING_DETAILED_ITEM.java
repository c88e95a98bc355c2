/*
 * Builds and returns the view tree for one item. It holds a header row with an image, a text
 * column and a clickable plus image, then an empty layout (id 210), a rating row of a title and
 * five stars, and a last empty layout (id 493). The root gets no id, so the caller keeps it
 * through the returned reference, and every copy built repeats the same inner ids. As in the other
 * layouts, views are configured first and attached afterwards, and each call builds new objects.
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

public class GAME_CARD_RATING_DETAILED_ITEM implements com.evradex.mad.DoNotObfuscate {
	public static View inflateLayout() {
		// Unlike the roots in the other layouts, this one gets no setId call, and it sets a layout
		// alignment (20) on itself as well as a content alignment.
		VerticalLayout verticalLayout1 = new VerticalLayout();
		verticalLayout1.setBackgroundColor(Color.rgb(13882323));
		verticalLayout1.setContentAlignment(20);
		verticalLayout1.setLayoutAlignment(20);
		verticalLayout1.setStretchHorizontalMode(4);
		verticalLayout1.setStretchVerticalMode(2);
		HorizontalLayout horizontalLayout1 = new HorizontalLayout();
		horizontalLayout1.setBackgroundColor(Color.rgb(16777215));
		horizontalLayout1.setId(209);
		horizontalLayout1.setLayoutAlignment(20);
		horizontalLayout1.setStretchHorizontalMode(4);
		horizontalLayout1.setStretchVerticalMode(2);
		ImageLabel imageLabel1 = new ImageLabel();
		imageLabel1.setId(323);
		imageLabel1.setImage(R.drawable.n0070_vignette_membre);
		imageLabel1.setLayoutAlignment(20);
		imageLabel1.setStretchHorizontalMode(2);
		imageLabel1.setStretchVerticalMode(2);
		// The text column also gets three id-less, childless vertical layouts (verticalLayout3, 4
		// and 5). They are placed first, after row 498, and last, so they only contribute their
		// sizing.
		VerticalLayout verticalLayout2 = new VerticalLayout();
		verticalLayout2.setLayoutAlignment(6);
		verticalLayout2.setStretchHorizontalMode(4);
		verticalLayout2.setStretchVerticalMode(2);
		VerticalLayout verticalLayout3 = new VerticalLayout();
		verticalLayout3.setStretchVerticalMode(4);
		// Row 498 holds labels 203, 204 and 205 in that order. Only 204 gets text here
		// (R.string.TXT_ABOUT), so 203 and 205 are left blank on either side of it.
		HorizontalLayout horizontalLayout2 = new HorizontalLayout();
		horizontalLayout2.setId(498);
		horizontalLayout2.setLayoutAlignment(6);
		horizontalLayout2.setStretchHorizontalMode(4);
		horizontalLayout2.setStretchVerticalMode(2);
		TextLabel textLabel1 = new TextLabel();
		textLabel1.setId(203);
		textLabel1.setStretchHorizontalMode(2);
		textLabel1.setStretchVerticalMode(2);
		textLabel1.setTextColor(Color.rgb(1394035));
		TextLabel textLabel2 = new TextLabel();
		textLabel2.setId(204);
		textLabel2.setStretchHorizontalMode(2);
		textLabel2.setStretchVerticalMode(2);
		textLabel2.setText(R.string.TXT_ABOUT);
		textLabel2.setTextColor(Color.rgb(1394035));
		TextLabel textLabel3 = new TextLabel();
		textLabel3.setId(205);
		textLabel3.setStretchHorizontalMode(2);
		textLabel3.setStretchVerticalMode(2);
		textLabel3.setTextColor(Color.rgb(1394035));
		VerticalLayout verticalLayout4 = new VerticalLayout();
		verticalLayout4.setStretchVerticalMode(4);
		// Label 207 is the text column's only text view outside row 498, and it gets no text here.
		TextLabel textLabel4 = new TextLabel();
		textLabel4.setId(207);
		textLabel4.setLayoutAlignment(6);
		textLabel4.setStretchHorizontalMode(4);
		textLabel4.setStretchVerticalMode(2);
		textLabel4.setTextColor(Color.rgb(3223857));
		VerticalLayout verticalLayout5 = new VerticalLayout();
		verticalLayout5.setStretchVerticalMode(4);
		// Image 208 is the only clickable view in this tree. It is attached to the header row
		// after the text column, so it is the row's last child.
		ImageLabel imageLabel2 = new ImageLabel();
		imageLabel2.setClickable(true);
		imageLabel2.setId(208);
		imageLabel2.setImage(R.drawable.n0056_game_card_plus);
		imageLabel2.setStretchHorizontalMode(2);
		imageLabel2.setStretchVerticalMode(2);
		VerticalLayout verticalLayout6 = new VerticalLayout();
		verticalLayout6.setId(210);
		verticalLayout6.setLayoutAlignment(20);
		verticalLayout6.setStretchHorizontalMode(4);
		verticalLayout6.setStretchVerticalMode(2);
		// Row 217 starts with an id-less, childless layout, then the R.string.TXT_RATING_TITLE
		// label, then the five stars.
		HorizontalLayout horizontalLayout3 = new HorizontalLayout();
		horizontalLayout3.setBackgroundColor(Color.rgb(15527148));
		horizontalLayout3.setContentAlignment(6);
		horizontalLayout3.setId(217);
		horizontalLayout3.setStretchHorizontalMode(4);
		HorizontalLayout horizontalLayout4 = new HorizontalLayout();
		horizontalLayout4.setStretchHorizontalMode(4);
		TextLabel textLabel5 = new TextLabel();
		textLabel5.setContentAlignment(6);
		textLabel5.setId(211);
		textLabel5.setStretchHorizontalMode(2);
		textLabel5.setStretchVerticalMode(4);
		textLabel5.setText(R.string.TXT_RATING_TITLE);
		textLabel5.setTextColor(Color.rgb(3223857));
		// Stars 212 to 216 all start with the same star drawable that GAME_CARD uses, under
		// different ids.
		ImageLabel imageLabel3 = new ImageLabel();
		imageLabel3.setId(212);
		imageLabel3.setImage(R.drawable.n0052_game_card_star_empty);
		ImageLabel imageLabel4 = new ImageLabel();
		imageLabel4.setId(213);
		imageLabel4.setImage(R.drawable.n0052_game_card_star_empty);
		ImageLabel imageLabel5 = new ImageLabel();
		imageLabel5.setId(214);
		imageLabel5.setImage(R.drawable.n0052_game_card_star_empty);
		ImageLabel imageLabel6 = new ImageLabel();
		imageLabel6.setId(215);
		imageLabel6.setImage(R.drawable.n0052_game_card_star_empty);
		ImageLabel imageLabel7 = new ImageLabel();
		imageLabel7.setId(216);
		imageLabel7.setImage(R.drawable.n0052_game_card_star_empty);
		// Layout 493 is empty here and is attached to the root last, after the rating row.
		VerticalLayout verticalLayout7 = new VerticalLayout();
		verticalLayout7.setId(493);
		verticalLayout7.setStretchHorizontalMode(4);
		// Attaching runs top-down: the header row and its children first, then layout 210, then
		// the rating row and its children, and finally layout 493.
		verticalLayout1.addView(horizontalLayout1);
		horizontalLayout1.addView(imageLabel1);
		horizontalLayout1.addView(verticalLayout2);
		verticalLayout2.addView(verticalLayout3);
		verticalLayout2.addView(horizontalLayout2);
		horizontalLayout2.addView(textLabel1);
		horizontalLayout2.addView(textLabel2);
		horizontalLayout2.addView(textLabel3);
		verticalLayout2.addView(verticalLayout4);
		verticalLayout2.addView(textLabel4);
		verticalLayout2.addView(verticalLayout5);
		horizontalLayout1.addView(imageLabel2);
		verticalLayout1.addView(verticalLayout6);
		verticalLayout1.addView(horizontalLayout3);
		horizontalLayout3.addView(horizontalLayout4);
		horizontalLayout3.addView(textLabel5);
		horizontalLayout3.addView(imageLabel3);
		horizontalLayout3.addView(imageLabel4);
		horizontalLayout3.addView(imageLabel5);
		horizontalLayout3.addView(imageLabel6);
		horizontalLayout3.addView(imageLabel7);
		verticalLayout1.addView(verticalLayout7);
		return verticalLayout1;
	}
}
