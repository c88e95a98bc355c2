/*
 * Builds the offer-card screen as a column. Below the shared HEADER view sits a bar with a
 * clickable back control (left arrow plus TXT_BACK_TO_LIST) and a title label with no text. Under
 * the bar is a row with a clickable left arrow, an empty centre row (558) and a clickable right
 * arrow. The root id 594 and the bar ids 592, 590, 588 and 589 match those in OFFER_LIST_SCREEN,
 * where the same back control is built but hidden. Nodes are created first and linked afterwards
 * with addView, and only the root column is returned.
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

public class OFFER_CARD_SCREEN implements DoNotObfuscate {

    public static View inflateLayout() {
        VerticalLayout verticalLayout = new VerticalLayout();
        verticalLayout.setBackgroundColor(Color.rgb(0xFFFFFF));
        verticalLayout.setContentAlignment(3);
        verticalLayout.setId(594);
        verticalLayout.setStretchHorizontalMode(4);
        verticalLayout.setStretchVerticalMode(4);

        View headerView = HEADER.inflateLayout();
        HorizontalLayout horizontalLayout = new HorizontalLayout();
        horizontalLayout.setBackground(0);
        horizontalLayout.setId(592);
        horizontalLayout.setStretchHorizontalMode(4);

        // Back control: a clickable row using setBackground(1) that holds the white arrow image
        // and then the TXT_BACK_TO_LIST text. Unlike in OFFER_LIST_SCREEN, it is left visible.
        HorizontalLayout horizontalLayout2 = new HorizontalLayout();
        horizontalLayout2.setBackground(1);
        horizontalLayout2.setClickable(true);
        horizontalLayout2.setContentAlignment(3);
        horizontalLayout2.setId(590);
        horizontalLayout2.setStretchVerticalMode(4);

        ImageLabel imageLabel = new ImageLabel();
        imageLabel.setId(588);
        imageLabel.setImage(R.drawable.n0016_arrow_left_white);
        imageLabel.setStretchHorizontalMode(2);
        imageLabel.setStretchVerticalMode(2);

        TextLabel textLabel = new TextLabel();
        textLabel.setId(589);
        textLabel.setStretchHorizontalMode(2);
        textLabel.setStretchVerticalMode(2);
        textLabel.setText(R.string.TXT_BACK_TO_LIST);
        textLabel.setTextColor(Color.rgb(0xFFFFFF));


        // Title label 554 starts with no text, whereas the matching label in OFFER_LIST_SCREEN is
        // given TXT_OFFER_LIST_SCREEN.
        TextLabel textLabel2 = new TextLabel();
        textLabel2.setContentAlignment(10);
        textLabel2.setId(554);
        textLabel2.setStretchHorizontalMode(4);
        textLabel2.setStretchVerticalMode(4);
        textLabel2.setTextColor(Color.rgb(0xFFFFFF));

        HorizontalLayout horizontalLayout3 = new HorizontalLayout();
        horizontalLayout3.setStretchHorizontalMode(4);
        horizontalLayout3.setStretchVerticalMode(4);

        HorizontalLayout horizontalLayout4 = new HorizontalLayout();
        horizontalLayout4.setId(557);

        // The two arrow images (556 and 559) are clickable but get no handlers here. Each sits in
        // its own wrapper row (557, 560), one on each side of row 558.
        ImageLabel imageLabel2 = new ImageLabel();
        imageLabel2.setClickable(true);
        imageLabel2.setId(556);
        imageLabel2.setImage(R.drawable.n0020_arrow_left_black);

        // Row 558 is added with no children and has stretch mode 4 in both directions, unlike the
        // two wrapper rows, which set none.
        HorizontalLayout horizontalLayout5 = new HorizontalLayout();
        horizontalLayout5.setId(558);
        horizontalLayout5.setStretchHorizontalMode(4);
        horizontalLayout5.setStretchVerticalMode(4);


        HorizontalLayout horizontalLayout6 = new HorizontalLayout();
        horizontalLayout6.setId(560);


        ImageLabel imageLabel3 = new ImageLabel();
        imageLabel3.setClickable(true);
        imageLabel3.setId(559);
        imageLabel3.setImage(R.drawable.n0021_arrow_right_black);


        // The addView order gives the root its header, then the back bar, then the arrow row; the
        // arrow row gets the left wrapper, the centre row and the right wrapper.
        verticalLayout.addView(headerView);
        verticalLayout.addView(horizontalLayout);
        horizontalLayout.addView(horizontalLayout2);
        horizontalLayout2.addView(imageLabel);
        horizontalLayout2.addView(textLabel);
        horizontalLayout.addView(textLabel2);


        verticalLayout.addView(horizontalLayout3);
        horizontalLayout3.addView(horizontalLayout4);
        horizontalLayout4.addView(imageLabel2);

        horizontalLayout3.addView(horizontalLayout5);


        horizontalLayout3.addView(horizontalLayout6);
        horizontalLayout6.addView(imageLabel3);

        return verticalLayout;
    }
}
