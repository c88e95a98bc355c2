/*
 * Returns a new horizontal row with id 506 and background 0, stretched in mode 4 horizontally and
 * mode 2 vertically, and with no children attached.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.View;

public class PLATFORMS_FILTER_CONTENT implements DoNotObfuscate
{
    public static View inflateLayout()
    {
        HorizontalLayout horizontalLayout1 = new HorizontalLayout();
        horizontalLayout1.setBackground(0);
        horizontalLayout1.setId(506);
        horizontalLayout1.setStretchHorizontalMode(4);
        horizontalLayout1.setStretchVerticalMode(2);

        return horizontalLayout1;
    }
}
