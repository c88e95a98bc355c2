/*
 * Returns a new childless vertical layout with id 507, stretched with mode 4 across and mode 2
 * down, built fresh on each call.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;

public class UNIVERS_FILTER_CONTENT implements DoNotObfuscate {

	public static View inflateLayout(){
		VerticalLayout verticalLayout1 = new VerticalLayout();
		verticalLayout1.setBackground(0);
		verticalLayout1.setId(507);
		verticalLayout1.setStretchHorizontalMode(4);
		verticalLayout1.setStretchVerticalMode(2);
		return verticalLayout1;
	}

}
