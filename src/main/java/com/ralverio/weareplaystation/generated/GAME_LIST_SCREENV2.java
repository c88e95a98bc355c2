/*
 * Builds and returns the root vertical layout, id 594, for a list screen made of a header, several
 * rows of bars and images, two views inflated by other layout classes, a list view and a bottom
 * row. Views are configured first and attached in the closing addView calls, which set the order
 * of the root's children. Ids 594, 35, 34, 31 and 29 to 33 are the same ids given to the matching
 * views in GAME_LIST_SCREEN, so edits to those ids touch both layouts. Two parts start hidden: the
 * row layout1 and both children of layout12.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.ListView;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.R;

public class GAME_LIST_SCREENV2 implements DoNotObfuscate {

	public static View inflateLayout() {

		VerticalLayout layout0 = new VerticalLayout();
		layout0.setBackgroundColor(Color.rgb(0x00aaaaaa));
		layout0.setContentAlignment(1);
		layout0.setId(594);
		layout0.setStretchHorizontalMode(4);
		layout0.setStretchVerticalMode(4);
		View header0 = HEADER.inflateLayout();
		// layout1 (id 592) starts hidden; it holds a clickable bar with an arrow image and a
		// resource label, then layout3, whose label textlabel1 (id 353) gets no text here and has
		// border width 0 and content alignment 10.
		HorizontalLayout layout1 = new HorizontalLayout();
		layout1.setBackground(0);
		layout1.setId(592);
		layout1.setStretchHorizontalMode(4);
		layout1.setVisible(false);
		HorizontalLayout layout2 = new HorizontalLayout();
		layout2.setBackground(1);
		layout2.setClickable(true);
		layout2.setContentAlignment(3);
		layout2.setId(352);
		layout2.setStretchVerticalMode(4);
		ImageLabel imagelabel0 = new ImageLabel();
		imagelabel0.setId(550);
		imagelabel0.setImage(R.drawable.n0016_arrow_left_white);
		imagelabel0.setStretchHorizontalMode(2);
		imagelabel0.setStretchVerticalMode(2);
		TextLabel textlabel0 = new TextLabel();
		textlabel0.setId(351);
		textlabel0.setStretchHorizontalMode(2);
		textlabel0.setStretchVerticalMode(2);
		textlabel0.setText(R.string.TXT_ADD_A_GAME);
		textlabel0.setTextColor(Color.rgb(0x00ffffff));
		HorizontalLayout layout3 = new HorizontalLayout();
		layout3.setStretchHorizontalMode(4);
		layout3.setStretchVerticalMode(4);
		TextLabel textlabel1 = new TextLabel();
		textlabel1.setBorderWidth(0);
		textlabel1.setContentAlignment(10);
		textlabel1.setId(353);
		textlabel1.setStretchHorizontalMode(4);
		textlabel1.setStretchVerticalMode(4);
		textlabel1.setTextColor(Color.rgb(0x00ffffff));
		// layout4 holds a single image over a background color and uses vertical stretch mode 2,
		// unlike the rows around it.
		HorizontalLayout layout4 = new HorizontalLayout();
		layout4.setBackgroundColor(Color.rgb(0x00ffffff));
		layout4.setContentAlignment(3);
		layout4.setId(25);
		layout4.setStretchHorizontalMode(4);
		layout4.setStretchVerticalMode(2);
		ImageLabel imagelabel1 = new ImageLabel();
		imagelabel1.setId(24);
		imagelabel1.setImage(R.drawable.n0083_title_home);
		// layout5 lines up three clickable bars, layout6, layout8 and layout10, separated by
		// layout7 and layout9, each 1 wide and childless; their ids run 28, 31, 34, whereas
		// GAME_LIST_SCREEN places id 34 before id 31.
		HorizontalLayout layout5 = new HorizontalLayout();
		layout5.setId(35);
		layout5.setStretchHorizontalMode(4);
		HorizontalLayout layout6 = new HorizontalLayout();
		layout6.setBackground(0);
		layout6.setClickable(true);
		layout6.setId(28);
		layout6.setStretchHorizontalMode(4);
		layout6.setStretchVerticalMode(4);
		TextLabel textlabel2 = new TextLabel();
		textlabel2.setContentAlignment(3);
		textlabel2.setId(26);
		textlabel2.setStretchHorizontalMode(4);
		// This label is the only one given a string literal instead of a string resource.
		textlabel2.setText("MODE");
		textlabel2.setTextColor(Color.rgb(0x00ffffff));
		ImageLabel imagelabel2 = new ImageLabel();
		imagelabel2.setId(27);
		imagelabel2.setImage(R.drawable.n0015_arrow_down_white);
		VerticalLayout layout7 = new VerticalLayout();
		layout7.setWidth(1);
		HorizontalLayout layout8 = new HorizontalLayout();
		layout8.setBackground(0);
		layout8.setClickable(true);
		layout8.setId(31);
		layout8.setStretchHorizontalMode(4);
		layout8.setStretchVerticalMode(4);
		TextLabel textlabel3 = new TextLabel();
		textlabel3.setContentAlignment(3);
		textlabel3.setId(29);
		textlabel3.setStretchHorizontalMode(4);
		textlabel3.setText(R.string.TXT_UNIVERS);
		textlabel3.setTextColor(Color.rgb(0x00ffffff));
		ImageLabel imagelabel3 = new ImageLabel();
		imagelabel3.setId(30);
		imagelabel3.setImage(R.drawable.n0015_arrow_down_white);
		VerticalLayout layout9 = new VerticalLayout();
		layout9.setWidth(1);
		HorizontalLayout layout10 = new HorizontalLayout();
		layout10.setBackground(0);
		layout10.setClickable(true);
		layout10.setId(34);
		layout10.setStretchHorizontalMode(4);
		layout10.setStretchVerticalMode(4);
		TextLabel textlabel4 = new TextLabel();
		textlabel4.setContentAlignment(3);
		textlabel4.setId(32);
		textlabel4.setStretchHorizontalMode(4);
		textlabel4.setText(R.string.TXT_CONSOLES);
		textlabel4.setTextColor(Color.rgb(0x00ffffff));
		ImageLabel imagelabel4 = new ImageLabel();
		imagelabel4.setId(33);
		imagelabel4.setImage(R.drawable.n0015_arrow_down_white);
		// layout11 (id 36) gets no children here; it is added between layout5 and the two inflated
		// views.
		HorizontalLayout layout11 = new HorizontalLayout();
		layout11.setBackground(0);
		layout11.setId(36);
		layout11.setStretchHorizontalMode(4);
		layout11.setStretchVerticalMode(2);
		// Both inflated views are attached directly to the root, after layout11 and before the
		// list view.
		View selector0 = PLATFORMS_FILTER_CONTENT.inflateLayout();
		View selector1 = UNIVERS_FILTER_CONTENT.inflateLayout();
		// The list hides its indicator and separators, stretches with mode 4 in both directions,
		// and is added after both inflated views and before layout12.
		ListView listview0 = new ListView();
		listview0.setBackgroundColor(Color.argb(0x00000000));
		listview0.setId(37);
		listview0.setLayoutAlignment(20);
		listview0.setListIndicatorVisible(false);
		listview0.setSeparatorVisible(false);
		listview0.setStretchHorizontalMode(4);
		listview0.setStretchVerticalMode(4);
		// layout12 (id 40) starts with both its children hidden, so until they are shown only its
		// background color is visible.
		HorizontalLayout layout12 = new HorizontalLayout();
		layout12.setBackgroundColor(Color.rgb(0x00dbdbdb));
		layout12.setId(40);
		layout12.setLayoutAlignment(20);
		layout12.setStretchHorizontalMode(4);
		layout12.setStretchVerticalMode(2);
		ImageLabel imagelabel5 = new ImageLabel();
		imagelabel5.setId(38);
		imagelabel5.setImage(R.drawable.n0019_arrow_right_blue);
		imagelabel5.setLayoutAlignment(6);
		imagelabel5.setStretchHorizontalMode(2);
		imagelabel5.setStretchVerticalMode(2);
		imagelabel5.setVisible(false);
		TextLabel textlabel5 = new TextLabel();
		textlabel5.setContentAlignment(6);
		textlabel5.setId(39);
		textlabel5.setLayoutAlignment(6);
		textlabel5.setStretchHorizontalMode(2);
		textlabel5.setStretchVerticalMode(2);
		textlabel5.setTextColor(Color.rgb(0x00133769));
		textlabel5.setVisible(false);

		// The root's children end up in this order: header0, layout1, layout4, layout5, layout11,
		// selector0, selector1, listview0, layout12.
		layout0.addView(header0);
		layout0.addView(layout1);
		layout1.addView(layout2);
		layout2.addView(imagelabel0);
		layout2.addView(textlabel0);
		layout1.addView(layout3);
		layout3.addView(textlabel1);
		layout0.addView(layout4);
		layout4.addView(imagelabel1);
		layout0.addView(layout5);
		layout5.addView(layout6);
		layout6.addView(textlabel2);
		layout6.addView(imagelabel2);
		layout5.addView(layout7);
		layout5.addView(layout8);
		layout8.addView(textlabel3);
		layout8.addView(imagelabel3);
		layout5.addView(layout9);
		layout5.addView(layout10);
		layout10.addView(textlabel4);
		layout10.addView(imagelabel4);
		layout0.addView(layout11);
		layout0.addView(selector0);
		layout0.addView(selector1);
		layout0.addView(listview0);
		layout0.addView(layout12);
		layout12.addView(imagelabel5);
		layout12.addView(textlabel5);
		return layout0;
	}

}
