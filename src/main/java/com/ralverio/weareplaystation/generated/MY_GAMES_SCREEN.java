/*
 * Builds the games screen: a header, then a command-bar row that holds both a clickable left-arrow
 * button with the add-a-game label and a message area. Views are configured first, then attached,
 * and a new root is returned on each call.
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

public class MY_GAMES_SCREEN implements DoNotObfuscate  {
    public static View inflateLayout() {
        // View(s)
        VerticalLayout p2 = new VerticalLayout();
        p2.setBackgroundColor(Color.rgb(0x00ffffff));
        p2.setContentAlignment(3);
        p2.setStretchHorizontalMode(4);
        p2.setStretchVerticalMode(4);
        View include1 = HEADER.inflateLayout();
        HorizontalLayout p3 = new HorizontalLayout();
        p3.setBackground(0);
        p3.setId(R.id.COMMAND_BAR_ID_CONTENT);
        p3.setStretchHorizontalMode(4);
        HorizontalLayout p4 = new HorizontalLayout();
        p4.setBackground(1);
        p4.setClickable(true);
        p4.setContentAlignment(3);
        // The button ids are literals (352, 550, 351), so any lookup of these views must use these
        // numbers.
        p4.setId(352);
        p4.setStretchVerticalMode(4);
        ImageLabel p5 = new ImageLabel();
        p5.setId(550);
        p5.setImage(R.drawable.n0016_arrow_left_white);
        p5.setStretchHorizontalMode(2);
        p5.setStretchVerticalMode(2);
        TextLabel p6 = new TextLabel();
        p6.setId(351);
        p6.setStretchHorizontalMode(2);
        p6.setStretchVerticalMode(2);
        p6.setText(R.string.TXT_ADD_A_GAME);
        p6.setTextColor(Color.rgb(0x00ffffff));
        HorizontalLayout p8 = new HorizontalLayout();
        p8.setStretchHorizontalMode(4);
        p8.setStretchVerticalMode(4);
        TextLabel p9 = new TextLabel();
        p9.setBorderWidth(0);
        // The message label carries no text here, so it has to be filled through
        // R.id.MY_GAMES_ID_MESSAGE. Its text colour matches the button label's.
        p9.setContentAlignment(10);
        p9.setId(R.id.MY_GAMES_ID_MESSAGE);
        p9.setStretchHorizontalMode(4);
        p9.setStretchVerticalMode(4);
        p9.setTextColor(Color.rgb(0x00ffffff));
        p2.addView(include1);
        p2.addView(p3);
        p3.addView(p4);
        p4.addView(p5);
        p4.addView(p6);
        // The message container is added to the command-bar row p3, not to the root, so it sits
        // beside the button inside that row.
        p3.addView(p8);
        p8.addView(p9);
        return p2;
    }
}
