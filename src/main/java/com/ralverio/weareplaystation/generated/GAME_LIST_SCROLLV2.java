/*
 * Builds and returns a vertical layout, id 537, holding a row with an image and a label above a
 * scroll view set to scroll horizontally but not vertically. The scroll view (id 470) gets no
 * children here, and the label gets no text.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.ScrollView;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.R;

public class GAME_LIST_SCROLLV2 implements DoNotObfuscate {

	public static View inflateLayout() {

		VerticalLayout layout0 = new VerticalLayout();
		layout0.setContentAlignment(20);
		// Id 537 is also the root id in GAME_LIST_ITEMV2, and image id 550 below matches
		// imagelabel0 in GAME_LIST_SCREENV2.
		layout0.setId(537);
		layout0.setStretchHorizontalMode(4);
		layout0.setStretchVerticalMode(4);
		HorizontalLayout layout1 = new HorizontalLayout();
		layout1.setContentAlignment(20);
		layout1.setStretchHorizontalMode(4);
		layout1.setStretchVerticalMode(2);
		ImageLabel imagelabel0 = new ImageLabel();
		imagelabel0.setId(550);
		imagelabel0.setImage(R.drawable.n0019_arrow_right_blue);
		imagelabel0.setStretchHorizontalMode(2);
		imagelabel0.setStretchVerticalMode(2);
		TextLabel textlabel0 = new TextLabel();
		textlabel0.setContentAlignment(6);
		textlabel0.setId(541);
		textlabel0.setStretchHorizontalMode(4);
		textlabel0.setStretchVerticalMode(4);
		textlabel0.setTextColor(Color.rgb(0x00133769));
		// Horizontal scrolling is switched on and vertical scrolling off, and the view stretches
		// with mode 4 in both directions.
		ScrollView scrollview0 = new ScrollView();
		scrollview0.setHorizontalScroll(true);
		scrollview0.setId(470);
		scrollview0.setStretchHorizontalMode(4);
		scrollview0.setStretchVerticalMode(4);
		scrollview0.setVerticalScroll(false);

		layout0.addView(layout1);
		layout1.addView(imagelabel0);
		layout1.addView(textlabel0);
		layout0.addView(scrollview0);
		return layout0;
	}

}
