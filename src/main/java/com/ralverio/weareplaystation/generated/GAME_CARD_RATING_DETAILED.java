/*
 * Builds and returns a single vertical layout with id 201 and no children, so any content must be
 * added to the returned view after this call.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;

public class GAME_CARD_RATING_DETAILED implements com.evradex.mad.DoNotObfuscate {
	public static View inflateLayout() {
		VerticalLayout verticalLayout1 = new VerticalLayout();
		verticalLayout1.setBackgroundColor(Color.rgb(16777215));
		verticalLayout1.setContentAlignment(17);
		verticalLayout1.setId(201);
		verticalLayout1.setStretchHorizontalMode(4);
		verticalLayout1.setStretchVerticalMode(4);
		return verticalLayout1;
	}
}
