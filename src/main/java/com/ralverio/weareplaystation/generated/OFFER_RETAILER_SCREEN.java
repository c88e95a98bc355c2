/*
 * Builds a new widget tree for a white, full-screen vertical column on each call, and returns its
 * root. The column holds three children in order: the view returned by HEADER.inflateLayout(), a
 * bar row, and an empty content column. Every widget is created and styled first, and only then
 * linked with addView. The bar holds a clickable group of a left-arrow image and TXT_BACK text,
 * followed by a label with no text.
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

public class OFFER_RETAILER_SCREEN implements DoNotObfuscate
{
    public static View inflateLayout()
    {
        // Root column with id 594, the same id given to the inner content column of
        // PASSWORD_RENEWAL_SCREEN, so the id value alone does not identify the screen.
        VerticalLayout verticalLayout1 = new VerticalLayout();
        verticalLayout1.setBackgroundColor(Color.rgb(0xFFFFFF));
        verticalLayout1.setContentAlignment(3);
        verticalLayout1.setId(594);
        verticalLayout1.setStretchHorizontalMode(4);
        verticalLayout1.setStretchVerticalMode(4);
        View include1 = HEADER.inflateLayout();
        HorizontalLayout horizontalLayout1 = new HorizontalLayout();
        horizontalLayout1.setBackground(0);
        horizontalLayout1.setId(592);
        horizontalLayout1.setStretchHorizontalMode(4);
        HorizontalLayout horizontalLayout2 = new HorizontalLayout();
        horizontalLayout2.setBackground(1);
        // Only this inner row is made clickable, not the outer bar 592, so the arrow image 588 and
        // back text 589 are both grouped inside the clickable area.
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
        textLabel1.setTextColor(Color.rgb(0xFFFFFF));
        // No text is set on this label, so it is empty when the tree is returned.
        TextLabel textLabel2 = new TextLabel();
        textLabel2.setContentAlignment(10);
        textLabel2.setId(591);
        textLabel2.setStretchHorizontalMode(4);
        textLabel2.setStretchVerticalMode(4);
        textLabel2.setTextColor(Color.rgb(0xFFFFFF));
        // No children are added to this column here, so it is returned empty.
        VerticalLayout verticalLayout2 = new VerticalLayout();
        verticalLayout2.setContentAlignment(20);
        verticalLayout2.setId(593);
        verticalLayout2.setStretchHorizontalMode(4);
        verticalLayout2.setStretchVerticalMode(4);

        // The order of these calls sets the child order in each container: header first, then the
        // bar, then the content column.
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
