/*
 * Builds a new vertical column of three rows on each call and returns the column itself as the
 * root. The first row holds a label with resource text. The second row holds a clickable box that
 * wraps a white-text label. The third row has no children. All views are configured before any are
 * linked.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.ralverio.weareplaystation.R;

public class GAME_CARD_RATING_NO_REVIEWS implements DoNotObfuscate
{
	public static com.evradex.ui.View inflateLayout()
	{
		com.evradex.ui.VerticalLayout vertical_153 = null;
		com.evradex.ui.HorizontalLayout horizontal_166 = null;
		com.evradex.ui.TextLabel textLabel_167 = null;
		com.evradex.ui.HorizontalLayout horizontal_168 = null;
		com.evradex.ui.HorizontalLayout horizontal_169 = null;
		com.evradex.ui.HorizontalLayout horizontal_160 = null;
		com.evradex.ui.TextLabel textLabel_158 = null;
		vertical_153 = new com.evradex.ui.VerticalLayout();
		// Id 296 matches the root id used in GAME_CARD_RATING_GENERAL and GAME_CARD_RESUME.
		vertical_153.setId(296);
		vertical_153.setBackgroundColor(Color.rgb(0xe7ffde));
		vertical_153.setStretchHorizontalMode(4);
		vertical_153.setStretchVerticalMode(4);
		vertical_153.setContentAlignment(17);
		horizontal_160 = new com.evradex.ui.HorizontalLayout();
		horizontal_160.setStretchHorizontalMode(4);
		horizontal_160.setStretchVerticalMode(4);
		horizontal_160.setContentAlignment(3);
		horizontal_160.setId(171);
		textLabel_158 = new com.evradex.ui.TextLabel();
		textLabel_158.setId(170);
		textLabel_158.setTextColor(Color.rgb(0x000000));
		textLabel_158.setText(R.string.TXT_BE_FIRST_REVIEW);
		textLabel_158.setStretchHorizontalMode(2);
		textLabel_158.setStretchVerticalMode(2);
		textLabel_158.setContentAlignment(3);
		horizontal_169 = new com.evradex.ui.HorizontalLayout();
		horizontal_169.setContentAlignment(3);
		horizontal_169.setId(174);
		horizontal_169.setStretchHorizontalMode(4);
		horizontal_169.setStretchVerticalMode(4);
		horizontal_168 = new com.evradex.ui.HorizontalLayout();
		// horizontal_168 is the only view set clickable, and no listener is attached here, so any
		// click handling must be added to the returned tree.
		horizontal_168.setBackground(2);
		horizontal_168.setId(173);
		horizontal_168.setStretchHorizontalMode(2);
		horizontal_168.setStretchVerticalMode(2);
		horizontal_168.setContentAlignment(3);
		horizontal_168.setClickable(true);
		textLabel_167 = new com.evradex.ui.TextLabel();
		textLabel_167.setId(172);
		textLabel_167.setText(R.string.TXT_AVIS_GIVE_EXAM);
		textLabel_167.setStretchHorizontalMode(2);
		textLabel_167.setStretchVerticalMode(2);
		textLabel_167.setTextColor(Color.rgb(0xffffff));
		textLabel_167.setContentAlignment(3);
		// horizontal_166 becomes the third row and receives no children.
		horizontal_166 = new com.evradex.ui.HorizontalLayout();
		horizontal_166.setId(175);
		horizontal_166.setStretchHorizontalMode(4);
		horizontal_166.setStretchVerticalMode(4);
		horizontal_166.setContentAlignment(3);
		// Labels go into their boxes before the boxes join vertical_153, whose three addView calls
		// fix the row order.
		horizontal_168.addView(textLabel_167);
		horizontal_169.addView(horizontal_168);
		horizontal_160.addView(textLabel_158);
		vertical_153.addView(horizontal_160);
		vertical_153.addView(horizontal_169);
		vertical_153.addView(horizontal_166);
		return vertical_153;
	}
}
