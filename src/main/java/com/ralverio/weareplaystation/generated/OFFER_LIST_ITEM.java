/*
 * Builds one offer list row and returns its white root row. The row holds a grey box with the
 * retailer image, a column of three text labels, and a right-arrow image. The three labels carry
 * no text here, only ids 575 to 577 and colours that match the first three detail labels of
 * OFFER_CARD. The root row sets no id, while the inner views use fixed ids, so every row this
 * method builds carries the same inner ids.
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

public class OFFER_LIST_ITEM implements DoNotObfuscate {

    public static View inflateLayout() {
        HorizontalLayout horizontalLayout = new HorizontalLayout();
        horizontalLayout.setBackgroundColor(Color.rgb(0xFFFFFF));
        horizontalLayout.setContentAlignment(20);
        horizontalLayout.setLayoutAlignment(20);
        horizontalLayout.setStretchHorizontalMode(4);
        horizontalLayout.setStretchVerticalMode(2);

        // Grey box (0xE5E5E5) with no id; its only child is the retailer image 545.
        VerticalLayout verticalLayout = new VerticalLayout();
        verticalLayout.setBackgroundColor(Color.rgb(0xE5E5E5));
        verticalLayout.setContentAlignment(3);
        verticalLayout.setStretchHorizontalMode(2);
        verticalLayout.setStretchVerticalMode(2);

        ImageLabel imageLabel = new ImageLabel();
        imageLabel.setId(545);
        imageLabel.setImage(R.drawable.n0071_retailer_image);
        imageLabel.setStretchHorizontalMode(2);
        imageLabel.setStretchVerticalMode(2);

        // Text column 578. Its first two labels use vertical stretch mode 2, while the last label
        // uses 4, the same setting as the column itself.
        VerticalLayout verticalLayout2 = new VerticalLayout();
        verticalLayout2.setContentAlignment(20);
        verticalLayout2.setId(578);
        verticalLayout2.setStretchHorizontalMode(4);
        verticalLayout2.setStretchVerticalMode(4);

        TextLabel textLabel = new TextLabel();
        textLabel.setId(575);
        textLabel.setStretchHorizontalMode(4);
        textLabel.setStretchVerticalMode(2);
        textLabel.setTextColor(Color.rgb(0x9A1B2E));

        TextLabel textLabel2 = new TextLabel();
        textLabel2.setId(576);
        textLabel2.setStretchHorizontalMode(4);
        textLabel2.setStretchVerticalMode(2);
        textLabel2.setTextColor(Color.rgb(0x256286));

        TextLabel textLabel3 = new TextLabel();
        textLabel3.setId(577);
        textLabel3.setStretchHorizontalMode(4);
        textLabel3.setStretchVerticalMode(4);
        textLabel3.setTextColor(Color.rgb(0x313131));

        // The arrow is the root's last child and the only view here given setLayoutAlignment(10);
        // it is not marked clickable.
        ImageLabel imageLabel2 = new ImageLabel();
        imageLabel2.setId(550);
        imageLabel2.setImage(R.drawable.n0021_arrow_right_black);
        imageLabel2.setLayoutAlignment(10);
        imageLabel2.setStretchHorizontalMode(2);
        imageLabel2.setStretchVerticalMode(2);

        // Children are attached only after every view is styled, in the order box, text column,
        // arrow.
        horizontalLayout.addView(verticalLayout);
        verticalLayout.addView(imageLabel);
        horizontalLayout.addView(verticalLayout2);
        verticalLayout2.addView(textLabel);
        verticalLayout2.addView(textLabel2);
        verticalLayout2.addView(textLabel3);
        horizontalLayout.addView(imageLabel2);

        return horizontalLayout;
    }
}
