/*
 * Shared color constants built from six-digit hex RGB values through Color.rgb.
 */
package com.ralverio.weareplaystation.util;

import com.evradex.graphics.Color;

public interface Colors
{
	public static final Color LIGHT_GREY = Color.rgb(0xE3E3E3);
	public static final Color TITLE_BLUE = Color.rgb(0x006CB2);	
}
