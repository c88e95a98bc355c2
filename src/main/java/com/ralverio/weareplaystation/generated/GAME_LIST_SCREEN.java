/*
 * Builds and returns a vertical layout tree, id 594: a header view, a row of two clickable bars
 * each holding a text label and an arrow image, two views inflated by other layout classes, and a
 * row of two more clickable bars with fixed-width labels. All views are configured first and
 * attached in the closing addView calls, whose order fixes the order of the root's children. The
 * header and the two inserted views come from HEADER, PLATFORMS_FILTER_CONTENT and
 * UNIVERS_FILTER_CONTENT, so this tree also depends on those classes' inflateLayout methods.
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

public class GAME_LIST_SCREEN implements DoNotObfuscate {

	public static View inflateLayout() {

		VerticalLayout layout0 = new VerticalLayout();
		layout0.setBackgroundColor(Color.rgb(0x00aaaaaa));
		layout0.setContentAlignment(1);
		layout0.setId(594);
		layout0.setStretchHorizontalMode(4);
		layout0.setStretchVerticalMode(4);
		// The header is inflated before any other child is built but is only attached at the end,
		// as the first child of layout0.
		View header0 = HEADER.inflateLayout();
		HorizontalLayout layout1 = new HorizontalLayout();
		layout1.setId(35);
		layout1.setStretchHorizontalMode(4);
		// layout2 (id 34) and layout3 (id 31) are both clickable with background style 0; each
		// holds its label followed by its arrow image, and layout2 is added to layout1 first.
		HorizontalLayout layout2 = new HorizontalLayout();
		layout2.setBackground(0);
		layout2.setClickable(true);
		layout2.setId(34);
		layout2.setStretchHorizontalMode(4);
		layout2.setStretchVerticalMode(4);
		TextLabel textlabel0 = new TextLabel();
		textlabel0.setContentAlignment(6);
		textlabel0.setId(32);
		textlabel0.setStretchHorizontalMode(4);
		textlabel0.setText(R.string.TXT_CONSOLES);
		textlabel0.setTextColor(Color.rgb(0x00ffffff));
		ImageLabel imagelabel0 = new ImageLabel();
		imagelabel0.setId(33);
		imagelabel0.setImage(R.drawable.n0015_arrow_down_white);
		HorizontalLayout layout3 = new HorizontalLayout();
		layout3.setBackground(0);
		layout3.setClickable(true);
		layout3.setId(31);
		layout3.setStretchHorizontalMode(4);
		layout3.setStretchVerticalMode(4);
		TextLabel textlabel1 = new TextLabel();
		textlabel1.setContentAlignment(6);
		textlabel1.setId(29);
		textlabel1.setStretchHorizontalMode(4);
		textlabel1.setText(R.string.TXT_UNIVERS);
		textlabel1.setTextColor(Color.rgb(0x00ffffff));
		ImageLabel imagelabel1 = new ImageLabel();
		imagelabel1.setId(30);
		imagelabel1.setImage(R.drawable.n0015_arrow_down_white);
		// Both inflated views become direct children of the root, placed between the row of
		// layout1 and the row of layout4, in this order.
		View selector0 = PLATFORMS_FILTER_CONTENT.inflateLayout();
		View selector1 = UNIVERS_FILTER_CONTENT.inflateLayout();
		HorizontalLayout layout4 = new HorizontalLayout();
		layout4.setId(17);
		layout4.setStretchHorizontalMode(4);
		// layout5 and layout6 share every setting except their ids and their labels' text; both
		// labels get a fixed width of 130 instead of a stretch mode.
		HorizontalLayout layout5 = new HorizontalLayout();
		layout5.setBackground(0);
		layout5.setBackgroundColor(Color.rgb(0x00dbdbdb));
		layout5.setClickable(true);
		layout5.setContentAlignment(3);
		layout5.setId(14);
		layout5.setStretchHorizontalMode(4);
		layout5.setStretchVerticalMode(4);
		TextLabel textlabel2 = new TextLabel();
		textlabel2.setContentAlignment(3);
		textlabel2.setId(13);
		textlabel2.setText(R.string.TXT_TOP20);
		textlabel2.setTextColor(Color.rgb(0x00ffffff));
		textlabel2.setWidth(130);
		HorizontalLayout layout6 = new HorizontalLayout();
		layout6.setBackground(0);
		layout6.setBackgroundColor(Color.rgb(0x00dbdbdb));
		layout6.setClickable(true);
		layout6.setContentAlignment(3);
		layout6.setId(16);
		layout6.setStretchHorizontalMode(4);
		layout6.setStretchVerticalMode(4);
		TextLabel textlabel3 = new TextLabel();
		textlabel3.setContentAlignment(3);
		textlabel3.setId(15);
		textlabel3.setText(R.string.TXT_AZ);
		textlabel3.setTextColor(Color.rgb(0x00ffffff));
		textlabel3.setWidth(130);

		layout0.addView(header0);
		layout0.addView(layout1);
		layout1.addView(layout2);
		layout2.addView(textlabel0);
		layout2.addView(imagelabel0);
		layout1.addView(layout3);
		layout3.addView(textlabel1);
		layout3.addView(imagelabel1);
		layout0.addView(selector0);
		layout0.addView(selector1);
		layout0.addView(layout4);
		layout4.addView(layout5);
		layout5.addView(textlabel2);
		layout4.addView(layout6);
		layout6.addView(textlabel3);
		return layout0;
	}

}
