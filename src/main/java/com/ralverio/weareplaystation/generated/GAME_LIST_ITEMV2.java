/*
 * Builds a new view tree for one entry and returns its root vertical layout, id 537. Every view is
 * created and configured first and only linked by the addView calls at the end, so those calls
 * alone set the nesting and the order of children. The root holds four rows in sequence: a
 * two-part heading row, a row with a bordered box of two labels, a row with one label, and a row
 * of five images. Each call builds a separate tree from constants, with no state kept between
 * calls.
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

public class GAME_LIST_ITEMV2 implements DoNotObfuscate {

	/**
	 * Takes no input; every value comes from constants or resource references, and the root
	 * created first is the one returned once all children are attached.
	 */
	public static View inflateLayout() {

		VerticalLayout layout0 = new VerticalLayout();
		layout0.setBackgroundColor(Color.rgb(0x00ffffff));
		layout0.setContentAlignment(20);
		layout0.setId(537);
		HorizontalLayout layout1 = new HorizontalLayout();
		layout1.setContentAlignment(3);
		layout1.setId(454);
		layout1.setStretchHorizontalMode(4);
		VerticalLayout layout2 = new VerticalLayout();
		layout2.setBackgroundColor(Color.rgb(0x000b356a));
		layout2.setContentAlignment(3);
		layout2.setId(452);
		layout2.setStretchVerticalMode(4);
		// textlabel0 and textlabel1 sit side by side in layout1, each inside its own vertical
		// layout; only textlabel1 gets text here, from a string resource, while textlabel0 gets
		// only an id and a text color.
		TextLabel textlabel0 = new TextLabel();
		textlabel0.setContentAlignment(3);
		textlabel0.setId(451);
		textlabel0.setStretchHorizontalMode(2);
		textlabel0.setStretchVerticalMode(2);
		textlabel0.setTextColor(Color.rgb(0x00ffffff));
		VerticalLayout layout3 = new VerticalLayout();
		layout3.setContentAlignment(3);
		layout3.setStretchHorizontalMode(4);
		layout3.setStretchVerticalMode(4);
		TextLabel textlabel1 = new TextLabel();
		textlabel1.setContentAlignment(3);
		textlabel1.setId(453);
		textlabel1.setStretchHorizontalMode(2);
		textlabel1.setStretchVerticalMode(2);
		textlabel1.setText(R.string.TXT_RECOMMENDE);
		textlabel1.setTextColor(Color.rgb(0x000051a3));
		// layout4 has no id; its two children are layout5, which has id 455 but no children, and
		// then layout6.
		HorizontalLayout layout4 = new HorizontalLayout();
		layout4.setContentAlignment(6);
		layout4.setStretchHorizontalMode(4);
		layout4.setStretchVerticalMode(4);
		HorizontalLayout layout5 = new HorizontalLayout();
		layout5.setBackgroundColor(Color.rgb(0x00000000));
		layout5.setContentAlignment(20);
		layout5.setId(455);
		layout5.setStretchHorizontalMode(4);
		layout5.setStretchVerticalMode(4);
		// layout6 is the only view in this tree with a border, width 1 and its own color, plus
		// background style 2; its children, in order, are layout7, textlabel2, textlabel3 and
		// layout8.
		VerticalLayout layout6 = new VerticalLayout();
		layout6.setBackground(2);
		layout6.setBorderColor(Color.rgb(0x00002d62));
		layout6.setBorderWidth(1);
		layout6.setContentAlignment(17);
		layout6.setId(458);
		layout6.setStretchVerticalMode(4);
		// layout7 and layout8 never receive children; they sit directly above and below the two
		// labels inside layout6.
		VerticalLayout layout7 = new VerticalLayout();
		layout7.setStretchVerticalMode(4);
		TextLabel textlabel2 = new TextLabel();
		textlabel2.setContentAlignment(17);
		textlabel2.setId(456);
		textlabel2.setStretchHorizontalMode(2);
		textlabel2.setStretchVerticalMode(2);
		textlabel2.setTextColor(Color.rgb(0x00ffffff));
		TextLabel textlabel3 = new TextLabel();
		textlabel3.setContentAlignment(17);
		textlabel3.setId(457);
		textlabel3.setStretchHorizontalMode(2);
		textlabel3.setStretchVerticalMode(2);
		textlabel3.setTextColor(Color.rgb(0x00ffffff));
		VerticalLayout layout8 = new VerticalLayout();
		layout8.setStretchVerticalMode(4);
		VerticalLayout layout9 = new VerticalLayout();
		layout9.setContentAlignment(6);
		layout9.setId(460);
		layout9.setStretchHorizontalMode(4);
		// textlabel4 is the only view here with content alignment 36, and the only label with
		// vertical stretch mode 4 rather than 2.
		TextLabel textlabel4 = new TextLabel();
		textlabel4.setContentAlignment(36);
		textlabel4.setId(459);
		textlabel4.setStretchHorizontalMode(2);
		textlabel4.setStretchVerticalMode(4);
		textlabel4.setTextColor(Color.rgb(0x00000000));
		HorizontalLayout layout10 = new HorizontalLayout();
		layout10.setContentAlignment(6);
		layout10.setId(466);
		layout10.setStretchHorizontalMode(4);
		// All five images start with the same drawable and layout alignment 16 and differ only by
		// id, 461 to 465; they are added to layout10 in that id order.
		ImageLabel imagelabel0 = new ImageLabel();
		imagelabel0.setId(461);
		imagelabel0.setImage(R.drawable.n0027_star_empty2);
		imagelabel0.setLayoutAlignment(16);
		ImageLabel imagelabel1 = new ImageLabel();
		imagelabel1.setId(462);
		imagelabel1.setImage(R.drawable.n0027_star_empty2);
		imagelabel1.setLayoutAlignment(16);
		ImageLabel imagelabel2 = new ImageLabel();
		imagelabel2.setId(463);
		imagelabel2.setImage(R.drawable.n0027_star_empty2);
		imagelabel2.setLayoutAlignment(16);
		ImageLabel imagelabel3 = new ImageLabel();
		imagelabel3.setId(464);
		imagelabel3.setImage(R.drawable.n0027_star_empty2);
		imagelabel3.setLayoutAlignment(16);
		ImageLabel imagelabel4 = new ImageLabel();
		imagelabel4.setId(465);
		imagelabel4.setImage(R.drawable.n0027_star_empty2);
		imagelabel4.setLayoutAlignment(16);
		// layout11 has no id and no children, and is added last, after the five images in
		// layout10.
		HorizontalLayout layout11 = new HorizontalLayout();
		layout11.setStretchHorizontalMode(4);

		// Each view is added to exactly one parent; layout0 receives its four rows in the order
		// layout1, layout4, layout9, layout10.
		layout0.addView(layout1);
		layout1.addView(layout2);
		layout2.addView(textlabel0);
		layout1.addView(layout3);
		layout3.addView(textlabel1);
		layout0.addView(layout4);
		layout4.addView(layout5);
		layout4.addView(layout6);
		layout6.addView(layout7);
		layout6.addView(textlabel2);
		layout6.addView(textlabel3);
		layout6.addView(layout8);
		layout0.addView(layout9);
		layout9.addView(textlabel4);
		layout0.addView(layout10);
		layout10.addView(imagelabel0);
		layout10.addView(imagelabel1);
		layout10.addView(imagelabel2);
		layout10.addView(imagelabel3);
		layout10.addView(imagelabel4);
		layout10.addView(layout11);
		return layout0;
	}

}
