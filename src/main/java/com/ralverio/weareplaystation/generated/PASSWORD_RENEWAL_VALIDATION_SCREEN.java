/*
 * Builds the confirmation view that mirrors PASSWORD_RENEWAL_SCREEN and returns the root of a new
 * tree on each call. The background, logo, empty labels, title and divider repeat that screen's
 * settings and ids. Block 74 swaps that screen's caption and text field for two confirmation
 * texts. Its button row keeps id 504 but holds only one back button. Widgets are configured first
 * and then attached in the order that sets child order.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.Button;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.R;

public class PASSWORD_RENEWAL_VALIDATION_SCREEN implements DoNotObfuscate
{
    public static View inflateLayout()
    {
        VerticalLayout verticalLayout1 = new VerticalLayout();
        verticalLayout1.setBackgroundImage(R.drawable.n0003_background);
        verticalLayout1.setContentAlignment(3);
        verticalLayout1.setStretchHorizontalMode(4);
        verticalLayout1.setStretchVerticalMode(4);
        ImageLabel imageLabel1 = new ImageLabel();
        imageLabel1.setId(66);
        imageLabel1.setImage(R.drawable.n0004_logo);
        imageLabel1.setStretchHorizontalMode(2);
        imageLabel1.setStretchVerticalMode(2);
        TextLabel textLabel1 = new TextLabel();
        textLabel1.setId(67);
        textLabel1.setStretchHorizontalMode(2);
        textLabel1.setStretchVerticalMode(2);
        textLabel1.setTextColor(Color.rgb(0xFFFFFF));
        TextLabel textLabel2 = new TextLabel();
        textLabel2.setId(68);
        textLabel2.setStretchHorizontalMode(2);
        textLabel2.setStretchVerticalMode(2);
        textLabel2.setTextColor(Color.rgb(0xFFFFFF));
        VerticalLayout verticalLayout2 = new VerticalLayout();
        verticalLayout2.setContentAlignment(33);
        verticalLayout2.setId(594);
        verticalLayout2.setStretchHorizontalMode(4);
        verticalLayout2.setStretchVerticalMode(4);
        TextLabel textLabel3 = new TextLabel();
        textLabel3.setContentAlignment(20);
        textLabel3.setId(69);
        textLabel3.setStretchHorizontalMode(4);
        textLabel3.setStretchVerticalMode(2);
        textLabel3.setText(R.string.TXT_PASSWORD_FORGOTTEN);
        textLabel3.setTextColor(Color.rgb(0xFFFFFF));
        VerticalLayout verticalLayout3 = new VerticalLayout();
        verticalLayout3.setContentAlignment(20);
        verticalLayout3.setId(74);
        verticalLayout3.setStretchHorizontalMode(4);
        HorizontalLayout horizontalLayout1 = new HorizontalLayout();
        horizontalLayout1.setBackgroundColor(Color.argb(0x33FFFFFF));
        horizontalLayout1.setHeight(1);
        horizontalLayout1.setStretchHorizontalMode(4);
        // Confirmation labels 70 and 71 take the slot that caption 59 and field 60 hold in the
        // form screen. Both stretch across the block's width (mode 4) while keeping vertical mode
        // 2.
        TextLabel textLabel4 = new TextLabel();
        textLabel4.setContentAlignment(3);
        textLabel4.setId(70);
        textLabel4.setStretchHorizontalMode(4);
        textLabel4.setStretchVerticalMode(2);
        textLabel4.setText(R.string.TXT_PASSWORD_RENEWAL_CONFIRMATION_1);
        textLabel4.setTextColor(Color.rgb(0xFFFFFF));
        TextLabel textLabel5 = new TextLabel();
        textLabel5.setContentAlignment(3);
        textLabel5.setId(71);
        textLabel5.setStretchHorizontalMode(4);
        textLabel5.setStretchVerticalMode(2);
        textLabel5.setText(R.string.TXT_PASSWORD_RENEWAL_CONFIRMATION_2);
        textLabel5.setTextColor(Color.rgb(0xFFFFFF));
        // Row id 504 and layout alignment 36 match the form screen's button row, but only one
        // child is added here.
        HorizontalLayout horizontalLayout2 = new HorizontalLayout();
        horizontalLayout2.setId(504);
        horizontalLayout2.setLayoutAlignment(36);
        horizontalLayout2.setStretchHorizontalMode(4);
        horizontalLayout2.setStretchVerticalMode(2);
        Button button1 = new Button();
        button1.setBackground(5);
        button1.setContentAlignment(3);
        // This back button uses id 590, the same id that OFFER_RETAILER_SCREEN and
        // SEND_COMMENT_SCREEN give to a clickable HorizontalLayout. The same id therefore names a
        // Button here and a layout there.
        button1.setId(590);
        button1.setStretchHorizontalMode(4);
        button1.setStretchVerticalMode(4);
        button1.setText(R.string.TXT_BACK);
        button1.setTextColor(Color.rgb(0xFFFFFF));
        button1.setVisible(true);

        // Text 70 is added before 71, so the two confirmation lines appear in that order above the
        // button row.
        verticalLayout1.addView(imageLabel1);
        verticalLayout1.addView(textLabel1);
        verticalLayout1.addView(textLabel2);
        verticalLayout1.addView(verticalLayout2);
        verticalLayout2.addView(textLabel3);
        verticalLayout2.addView(verticalLayout3);
        verticalLayout3.addView(horizontalLayout1);
        verticalLayout3.addView(textLabel4);
        verticalLayout3.addView(textLabel5);
        verticalLayout3.addView(horizontalLayout2);
        horizontalLayout2.addView(button1);

        return verticalLayout1;
    }
}
