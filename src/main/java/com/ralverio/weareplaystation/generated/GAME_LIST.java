/*
 * Builds and returns a new, empty ScrollView with id 437, border width 0 and stretch modes on both
 * axes; any list content has to be added by other code.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.ScrollView;
import com.evradex.ui.View;

/**
 * Layout inflater class 
 * View "GAME_LIST" (id: 437)
 */

public class GAME_LIST implements DoNotObfuscate
{
	
	public static View inflateLayout()
	{
		
		// layout definition
		ScrollView scroll_1 = new ScrollView();
		scroll_1.setBorderColor( Color.rgb( 0 ) );
		scroll_1.setBorderWidth( 0 );
		scroll_1.setId( 437 );
		scroll_1.setStretchHorizontalMode( 4 );
		scroll_1.setStretchVerticalMode( 4 );
	
		return scroll_1;
	}
	
}
