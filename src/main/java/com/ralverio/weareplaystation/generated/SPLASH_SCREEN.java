/*
 * Builds the splash screen's view tree in code and returns its root, a full-stretch vertical
 * layout over the n0003_background image. The root stacks the n0004_logo image, two white text
 * labels, a nested vertical layout and a row holding the n0005_logo_ps image. The nested layout
 * holds the n0059_loader_0 image above a wide white text label. Widgets are configured first and
 * attached to their parents at the end.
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

public class SPLASH_SCREEN implements DoNotObfuscate {

	public static View inflateLayout(){
		// The root, verticalLayout2 and imageLabel3 get no id here, while the other widgets get
		// ids 3 to 5 and 66 to 68.
		VerticalLayout verticalLayout1 = new VerticalLayout();
		verticalLayout1.setBackgroundImage(R.drawable.n0003_background);
		verticalLayout1.setContentAlignment(17);
		verticalLayout1.setStretchHorizontalMode(4);
		verticalLayout1.setStretchVerticalMode(4);
		ImageLabel imageLabel1 = new ImageLabel();
		imageLabel1.setId(66);
		imageLabel1.setImage(R.drawable.n0004_logo);
		imageLabel1.setStretchHorizontalMode(2);
		imageLabel1.setStretchVerticalMode(2);
		TextLabel textLabel1 = new TextLabel();
		textLabel1.setId(67);
		textLabel1.setStretchHorizontalMode(2);
		textLabel1.setStretchVerticalMode(2);
		textLabel1.setTextColor(Color.rgb(0xffffff));
		TextLabel textLabel2 = new TextLabel();
		textLabel2.setId(68);
		textLabel2.setStretchHorizontalMode(2);
		textLabel2.setStretchVerticalMode(2);
		textLabel2.setTextColor(Color.rgb(0xffffff));
		VerticalLayout verticalLayout2 = new VerticalLayout();
		verticalLayout2.setContentAlignment(3);
		verticalLayout2.setStretchHorizontalMode(4);
		verticalLayout2.setStretchVerticalMode(4);
		ImageLabel imageLabel2 = new ImageLabel();
		imageLabel2.setId(3);
		imageLabel2.setImage(R.drawable.n0059_loader_0);
		imageLabel2.setStretchHorizontalMode(2);
		imageLabel2.setStretchVerticalMode(2);
		// Only this label mixes stretch modes, 4 horizontally and 2 vertically.
		TextLabel textLabel3 = new TextLabel();
		textLabel3.setContentAlignment(3);
		textLabel3.setId(4);
		textLabel3.setStretchHorizontalMode(4);
		textLabel3.setStretchVerticalMode(2);
		textLabel3.setTextColor(Color.rgb(0xffffff));
		HorizontalLayout horizontalLayout1 = new HorizontalLayout();
		horizontalLayout1.setContentAlignment(3);
		horizontalLayout1.setId(5);
		horizontalLayout1.setStretchHorizontalMode(2);
		horizontalLayout1.setStretchVerticalMode(2);
		ImageLabel imageLabel3 = new ImageLabel();
		imageLabel3.setImage(R.drawable.n0005_logo_ps);
		imageLabel3.setStretchHorizontalMode(2);
		imageLabel3.setStretchVerticalMode(2);
		// The sibling order follows these calls: logo, two labels, the nested layout, then the
		// row. The nested layout and the row get their own children after they are attached to the
		// root.
		verticalLayout1.addView(imageLabel1);
		verticalLayout1.addView(textLabel1);
		verticalLayout1.addView(textLabel2);
		verticalLayout1.addView(verticalLayout2);
		verticalLayout2.addView(imageLabel2);
		verticalLayout2.addView(textLabel3);
		verticalLayout1.addView(horizontalLayout1);
		horizontalLayout1.addView(imageLabel3);
		return verticalLayout1;
	}

}
