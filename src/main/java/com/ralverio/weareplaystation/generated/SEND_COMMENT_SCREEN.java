/*
 * Builds a grey full-screen column and returns its root, a new tree on each call. It holds the
 * view from HEADER.inflateLayout(), a bar of two clickable groups, and an empty column 529. The
 * first group pairs a left arrow with TXT_BACK_TO_GAME_CARD, and the second pairs a photo icon
 * with TXT_TAKE_PHOTO. Widgets are configured first, and then attached in the order that sets
 * child order.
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

public class SEND_COMMENT_SCREEN implements DoNotObfuscate
{
    public static View inflateLayout()
    {
        VerticalLayout verticalLayout1 = new VerticalLayout();
        // The root uses grey 0xAAAAAA and has no id, unlike OFFER_RETAILER_SCREEN's white root
        // 594.
        verticalLayout1.setBackgroundColor(Color.rgb(0xAAAAAA));
        verticalLayout1.setStretchHorizontalMode(4);
        verticalLayout1.setStretchVerticalMode(4);
        View include1 = HEADER.inflateLayout();
        HorizontalLayout horizontalLayout1 = new HorizontalLayout();
        horizontalLayout1.setId(592);
        horizontalLayout1.setStretchHorizontalMode(4);
        // This back group uses background 0 and stretches on both axes. In OFFER_RETAILER_SCREEN
        // the group with the same id 590 uses background 1 and stretches only vertically.
        HorizontalLayout horizontalLayout2 = new HorizontalLayout();
        horizontalLayout2.setBackground(0);
        horizontalLayout2.setClickable(true);
        horizontalLayout2.setContentAlignment(3);
        horizontalLayout2.setId(590);
        horizontalLayout2.setStretchHorizontalMode(4);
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
        textLabel1.setText(R.string.TXT_BACK_TO_GAME_CARD);
        textLabel1.setTextColor(Color.rgb(0xFFFFFF));
        // The second clickable group, 394, has background 1 and the same stretch and alignment
        // settings as the back group beside it.
        HorizontalLayout horizontalLayout3 = new HorizontalLayout();
        horizontalLayout3.setBackground(1);
        horizontalLayout3.setClickable(true);
        horizontalLayout3.setContentAlignment(3);
        horizontalLayout3.setId(394);
        horizontalLayout3.setStretchHorizontalMode(4);
        horizontalLayout3.setStretchVerticalMode(4);
        ImageLabel imageLabel2 = new ImageLabel();
        imageLabel2.setId(392);
        imageLabel2.setImage(R.drawable.n0045_icon_photo);
        imageLabel2.setStretchHorizontalMode(2);
        imageLabel2.setStretchVerticalMode(2);
        TextLabel textLabel2 = new TextLabel();
        textLabel2.setId(393);
        textLabel2.setStretchHorizontalMode(2);
        textLabel2.setStretchVerticalMode(2);
        textLabel2.setText(R.string.TXT_TAKE_PHOTO);
        textLabel2.setTextColor(Color.rgb(0xFFFFFF));
        // Column 529 gets no children here, so it is empty on return.
        VerticalLayout verticalLayout2 = new VerticalLayout();
        verticalLayout2.setId(529);
        verticalLayout2.setStretchHorizontalMode(4);
        verticalLayout2.setStretchVerticalMode(4);

        // The back group is added to bar 592 before the photo group, so the back control comes
        // first in the row.
        verticalLayout1.addView(include1);
        verticalLayout1.addView(horizontalLayout1);
        horizontalLayout1.addView(horizontalLayout2);
        horizontalLayout2.addView(imageLabel1);
        horizontalLayout2.addView(textLabel1);
        horizontalLayout1.addView(horizontalLayout3);
        horizontalLayout3.addView(imageLabel2);
        horizontalLayout3.addView(textLabel2);
        verticalLayout1.addView(verticalLayout2);

        return verticalLayout1;
    }
}
