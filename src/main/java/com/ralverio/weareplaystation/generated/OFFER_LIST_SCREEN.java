/*
 * Builds the offer list screen as a column with three parts: the shared HEADER view, a bar, and an
 * empty column (543) below. In the bar the back control is created hidden and the title label
 * shows TXT_OFFER_LIST_SCREEN. The root and the bar use the same ids (594, 592, 590, 588, 589) as
 * OFFER_CARD_SCREEN, so the two screens share the header-plus-bar shape. They differ in the back
 * control's visibility, the title text and what sits under the bar. Views are styled first, linked
 * with addView, and the root column is returned.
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

public class OFFER_LIST_SCREEN implements DoNotObfuscate {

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

        HorizontalLayout horizontalLayout2 = new HorizontalLayout();
        horizontalLayout2.setBackground(1);
        horizontalLayout2.setClickable(true);
        horizontalLayout2.setContentAlignment(3);
        horizontalLayout2.setId(590);
        horizontalLayout2.setStretchVerticalMode(4);
        // The back control is built and attached in full but hidden with setVisible(false), so it
        // stays in the tree without being shown.
        horizontalLayout2.setVisible(false);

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

        // Title label 541 is given TXT_OFFER_LIST_SCREEN at creation, while its counterpart 554 in
        // OFFER_CARD_SCREEN is left empty.
        TextLabel textLabel2 = new TextLabel();
        textLabel2.setContentAlignment(3);
        textLabel2.setId(541);
        textLabel2.setStretchHorizontalMode(4);
        textLabel2.setStretchVerticalMode(4);
        textLabel2.setText(R.string.TXT_OFFER_LIST_SCREEN);
        textLabel2.setTextColor(Color.rgb(0xFFFFFF));

        // Column 543 is the root's last child and has no children when the method returns.
        VerticalLayout verticalLayout2 = new VerticalLayout();
        verticalLayout2.setId(543);
        verticalLayout2.setStretchHorizontalMode(4);
        verticalLayout2.setStretchVerticalMode(4);

        verticalLayout.addView(headerView);
        verticalLayout.addView(horizontalLayout);
        horizontalLayout.addView(horizontalLayout2);
        horizontalLayout2.addView(imageLabel);
        horizontalLayout2.addView(textLabel);
        horizontalLayout.addView(textLabel2);
        verticalLayout.addView(verticalLayout2);

        return verticalLayout;
    }
}
