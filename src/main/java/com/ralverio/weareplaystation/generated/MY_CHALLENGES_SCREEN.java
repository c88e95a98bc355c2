/*
 * Builds the monthly challenges screen and returns its root vertical layout. Under the header come
 * three parts: an empty container whose id names the month background colour, a month heading row
 * with current-month and year labels, and a button row. In the button row, a previous button, a
 * scroll view and a next button sit side by side. Views are configured first and attached
 * afterwards, and each call returns a new tree.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.ScrollView;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.R;

public class MY_CHALLENGES_SCREEN implements DoNotObfuscate  {
    public static View inflateLayout() {
        // View(s)
        VerticalLayout p2 = new VerticalLayout();
        p2.setBackgroundColor(Color.rgb(0x00ffffff));
        p2.setContentAlignment(3);
        p2.setStretchHorizontalMode(4);
        p2.setStretchVerticalMode(4);
        View include1 = HEADER.inflateLayout();
        VerticalLayout p3 = new VerticalLayout();
        // This container gets no children and no background colour here. Only its id lets later
        // code find it and style it.
        p3.setId(R.id.MY_CHALLENGES_ID_MONTH_BACKGROUND_COLOR);
        p3.setStretchHorizontalMode(4);
        p3.setStretchVerticalMode(2);
        VerticalLayout p4 = new VerticalLayout();
        p4.setBackgroundColor(Color.rgb(0x00ffffff));
        p4.setId(R.id.MY_CHALLENGES_ID_MONTH_CONTENT);
        p4.setStretchHorizontalMode(4);
        p4.setStretchVerticalMode(2);
        HorizontalLayout p5 = new HorizontalLayout();
        p5.setContentAlignment(6);
        p5.setStretchHorizontalMode(4);
        p5.setStretchVerticalMode(2);
        TextLabel p6 = new TextLabel();
        // The month and year labels get colours but no text, so their text has to be set by id
        // after inflation.
        p6.setId(R.id.MY_CHALLENGES_ID_MONTH_CURRENT);
        p6.setStretchHorizontalMode(2);
        p6.setTextColor(Color.rgb(0x00000000));
        TextLabel p7 = new TextLabel();
        p7.setContentAlignment(32);
        p7.setId(R.id.MY_CHALLENGES_ID_MONTH_YEAR);
        p7.setStretchHorizontalMode(2);
        p7.setStretchVerticalMode(4);
        p7.setTextColor(Color.rgb(0x00000000));
        HorizontalLayout p9 = new HorizontalLayout();
        p9.setBackgroundColor(Color.rgb(0x00ffffff));
        p9.setContentAlignment(2);
        p9.setId(R.id.MY_CHALLENGES_ID_BUTTONS);
        p9.setStretchHorizontalMode(4);
        p9.setStretchVerticalMode(4);
        HorizontalLayout p10 = new HorizontalLayout();
        p10.setClickable(true);
        p10.setContentAlignment(8);
        // The previous and next buttons are clickable containers whose arrow images start hidden.
        // The arrows show only once something makes them visible again through their image ids.
        p10.setId(R.id.MY_CHALLENGES_ID_MONTH_BUTTON_PREVIOUS);
        p10.setStretchHorizontalMode(4);
        p10.setStretchVerticalMode(2);
        ImageLabel p11 = new ImageLabel();
        p11.setId(R.id.MY_CHALLENGES_ID_MONTH_BUTTON_PREVIOUS_IMAGE);
        p11.setImage(R.drawable.n0018_arrow_left_blue);
        // The image's layout alignment 8 matches its container's content alignment 8. The next
        // arrow likewise pairs 4 with 4.
        p11.setLayoutAlignment(8);
        p11.setVisible(false);
        ScrollView p13 = new ScrollView();
        // The scroll view is added empty between the two buttons, so its content has to be
        // supplied after inflation through this id.
        p13.setId(R.id.MY_CHALLENGES_ID_MONTHS_SCROLLVIEW);
        p13.setStretchHorizontalMode(4);
        p13.setStretchVerticalMode(4);
        HorizontalLayout p14 = new HorizontalLayout();
        p14.setClickable(true);
        p14.setContentAlignment(4);
        p14.setId(R.id.MY_CHALLENGES_ID_MONTH_BUTTON_NEXT);
        p14.setStretchHorizontalMode(4);
        p14.setStretchVerticalMode(2);
        ImageLabel p15 = new ImageLabel();
        p15.setId(R.id.MY_CHALLENGES_ID_MONTH_BUTTON_NEXT_IMAGE);
        p15.setImage(R.drawable.n0019_arrow_right_blue);
        p15.setLayoutAlignment(4);
        p15.setVisible(false);
        p2.addView(include1);
        p2.addView(p3);
        p2.addView(p4);
        p4.addView(p5);
        p5.addView(p6);
        p5.addView(p7);
        // The button row is the last child added to the root, so it sits below the month heading.
        p2.addView(p9);
        p9.addView(p10);
        p10.addView(p11);
        p9.addView(p13);
        p9.addView(p14);
        p14.addView(p15);
        return p2;
    }
}
