/*
 * Builds this screen's view tree in code and returns its root, a full-stretch white vertical
 * layout. The root stacks the HEADER layout, then a row, then an empty vertical layout. The row
 * holds a clickable group (a left-arrow image plus TXT_BACK text) beside a white text label. Every
 * widget is created and configured first and linked to its parent only at the end.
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

public class SEND_REVIEW_SCREEN implements DoNotObfuscate {

	public static View inflateLayout(){
		VerticalLayout verticalLayout1 = new VerticalLayout();
		verticalLayout1.setBackgroundColor(Color.rgb(0xffffff));
		verticalLayout1.setContentAlignment(3);
		verticalLayout1.setId(594);
		verticalLayout1.setStretchHorizontalMode(4);
		verticalLayout1.setStretchVerticalMode(4);
		// The header is built by HEADER.inflateLayout and becomes the root's first child.
		View include1 = HEADER.inflateLayout();
		HorizontalLayout horizontalLayout1 = new HorizontalLayout();
		horizontalLayout1.setBackground(0);
		horizontalLayout1.setId(592);
		horizontalLayout1.setStretchHorizontalMode(4);
		HorizontalLayout horizontalLayout2 = new HorizontalLayout();
		horizontalLayout2.setBackground(1);
		// Only this group is marked clickable, not the arrow or the text inside it, and no
		// listener is attached in this method.
		horizontalLayout2.setClickable(true);
		horizontalLayout2.setContentAlignment(3);
		horizontalLayout2.setId(590);
		horizontalLayout2.setStretchVerticalMode(4);
		ImageLabel imageLabel1 = new ImageLabel();
		imageLabel1.setId(588);
		imageLabel1.setImage(R.drawable.n0016_arrow_left_white);
		imageLabel1.setStretchHorizontalMode(2);
		imageLabel1.setStretchVerticalMode(2);
		TextLabel textLabel1 = new TextLabel();
		textLabel1.setId(589);
		textLabel1.setStretchHorizontalMode(2);
		textLabel1.setStretchVerticalMode(2);
		textLabel1.setText(R.string.TXT_BACK);
		textLabel1.setTextColor(Color.rgb(0xffffff));
		// This label gets alignment and colour but no text in this method.
		TextLabel textLabel2 = new TextLabel();
		textLabel2.setContentAlignment(10);
		textLabel2.setId(541);
		textLabel2.setStretchHorizontalMode(4);
		textLabel2.setStretchVerticalMode(4);
		textLabel2.setTextColor(Color.rgb(0xffffff));
		// This container stays empty in this method.
		VerticalLayout verticalLayout2 = new VerticalLayout();
		verticalLayout2.setContentAlignment(20);
		verticalLayout2.setId(302);
		verticalLayout2.setStretchHorizontalMode(4);
		verticalLayout2.setStretchVerticalMode(4);
		// The order of these addView calls fixes the sibling order: header, then row, then the
		// empty container.
		verticalLayout1.addView(include1);
		verticalLayout1.addView(horizontalLayout1);
		horizontalLayout1.addView(horizontalLayout2);
		horizontalLayout2.addView(imageLabel1);
		horizontalLayout2.addView(textLabel1);
		horizontalLayout1.addView(textLabel2);
		verticalLayout1.addView(verticalLayout2);
		return verticalLayout1;
	}

}
