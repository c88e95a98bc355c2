/*
 * Builds the screen shell for adding to a list. It holds the header from HEADER.inflateLayout()
 * above a title bar whose only content is a clickable back control, made of a text label and an
 * arrow image. Nothing below the bar is created here, and no click handler is attached. The back
 * control can be found later by its id 590.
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

public class ADD_GAME_SCREEN implements DoNotObfuscate {
	public static View inflateLayout() {
		VerticalLayout myListAddscreen0 = new VerticalLayout();
			 myListAddscreen0.setBackgroundColor(Color.rgb(16777215));
			 myListAddscreen0.setContentAlignment(3);
			 myListAddscreen0.setStretchHorizontalMode(4);
			 myListAddscreen0.setStretchVerticalMode(4);
		View header1 = HEADER.inflateLayout();
		HorizontalLayout myListAddbackground2 = new HorizontalLayout();
			 // Same background id 0 and view id 592 as the other title bars, but with content
			 // alignment 8 and vertical stretch mode 2.
			 myListAddbackground2.setBackground(0);
			 myListAddbackground2.setContentAlignment(8);
			 myListAddbackground2.setId(592);
			 myListAddbackground2.setStretchHorizontalMode(4);
			 myListAddbackground2.setStretchVerticalMode(2);
		HorizontalLayout myListAddbuttonback3 = new HorizontalLayout();
			 // The back control is a clickable layout with background id 12 rather than a Button,
			 // so clicks land on the container around the label and the image.
			 myListAddbuttonback3.setBackground(12);
			 myListAddbuttonback3.setClickable(true);
			 myListAddbuttonback3.setContentAlignment(3);
			 myListAddbuttonback3.setId(590);
			 myListAddbuttonback3.setStretchHorizontalMode(2);
			 myListAddbuttonback3.setStretchVerticalMode(4);
		TextLabel tetlabel4 = new TextLabel();
			 tetlabel4.setId(589);
			 tetlabel4.setStretchHorizontalMode(2);
			 tetlabel4.setStretchVerticalMode(2);
			 tetlabel4.setText(R.string.TXT_BACK);
			 tetlabel4.setTextColor(Color.rgb(16777215));
		ImageLabel imageLabel5 = new ImageLabel();
			 imageLabel5.setId(550);
			 imageLabel5.setImage(R.drawable.n0017_arrow_right_white);
			 imageLabel5.setStretchHorizontalMode(2);
			 imageLabel5.setStretchVerticalMode(2);
		myListAddscreen0.addView(header1);
		myListAddscreen0.addView(myListAddbackground2);
		myListAddbackground2.addView(myListAddbuttonback3);
		// The label is added before the image, so the text comes first inside the control.
		myListAddbuttonback3.addView(tetlabel4);
		myListAddbuttonback3.addView(imageLabel5);
		return myListAddscreen0;
	}
}
