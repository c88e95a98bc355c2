/*
 * Builds the view tree for a screen with three parts: the shared HEADER view, a bar holding the
 * TXT_COMMENTS label, and a body column with the TXT_MY_NETWORK_SCREEN text and a clickable image.
 * Every node is created and styled first and is then linked with addView. Only the root
 * VerticalLayout (id 349) is returned, and the inner views carry ids 344, 346, 347, 348 and 413.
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

public class MY_NETWORK_SCREEN implements DoNotObfuscate {

    public static View inflateLayout() {
        VerticalLayout verticalLayout = new VerticalLayout();
        verticalLayout.setBackgroundColor(Color.rgb(0xFFFFFF));
        verticalLayout.setContentAlignment(17);
        verticalLayout.setId(349);
        verticalLayout.setStretchHorizontalMode(4);
        verticalLayout.setStretchVerticalMode(4);

        // The header comes from HEADER's own inflateLayout and is not styled here; it becomes the
        // root's first child, ahead of the title bar and the body.
        View headerView = HEADER.inflateLayout();
        HorizontalLayout horizontalLayout = new HorizontalLayout();
        horizontalLayout.setBackground(0);
        horizontalLayout.setId(413);
        horizontalLayout.setStretchHorizontalMode(4);

        TextLabel textLabel = new TextLabel();
        textLabel.setContentAlignment(3);
        textLabel.setId(344);
        textLabel.setText(R.string.TXT_COMMENTS);
        textLabel.setTextColor(Color.rgb(0xFFFFFF));

        VerticalLayout verticalLayout2 = new VerticalLayout();
        verticalLayout2.setContentAlignment(3);
        verticalLayout2.setId(348);
        verticalLayout2.setStretchHorizontalMode(4);
        verticalLayout2.setStretchVerticalMode(4);

        TextLabel textLabel2 = new TextLabel();
        textLabel2.setContentAlignment(3);
        textLabel2.setId(346);
        textLabel2.setStretchHorizontalMode(2);
        textLabel2.setStretchVerticalMode(2);
        textLabel2.setText(R.string.TXT_MY_NETWORK_SCREEN);
        textLabel2.setTextColor(Color.rgb(0x000000));

        ImageLabel imageLabel = new ImageLabel();
        // The image is marked clickable, but this method attaches no click handler to it.
        imageLabel.setClickable(true);
        imageLabel.setId(347);
        imageLabel.setImage(R.drawable.n0009_facebook_connect);
        imageLabel.setStretchHorizontalMode(2);
        imageLabel.setStretchVerticalMode(2);

        // The order of the addView calls, not the order the views were built in, fixes the root's
        // children: header, then the TXT_COMMENTS bar (413), then the body column (348).
        verticalLayout.addView(headerView);
        verticalLayout.addView(horizontalLayout);


        horizontalLayout.addView(textLabel);


        verticalLayout.addView(verticalLayout2);
        verticalLayout2.addView(textLabel2);
        verticalLayout2.addView(imageLabel);

        return verticalLayout;
    }
}
