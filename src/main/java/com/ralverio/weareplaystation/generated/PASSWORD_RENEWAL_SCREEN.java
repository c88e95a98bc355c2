/*
 * Builds a password-forgotten form over a background image and returns the root of a new tree on
 * each call. The form stacks a logo, two labels with no text, and an inner column. That column
 * holds a title and a form block, and the block contains a thin divider, a field caption, a text
 * field and a row of validate and cancel buttons. All widgets are configured before any addView
 * call, and the order of those calls fixes the order of the children.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.Button;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextField;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.R;

public class PASSWORD_RENEWAL_SCREEN implements DoNotObfuscate
{
    public static View inflateLayout()
    {
        // The root gets no setId call, unlike most widgets below.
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
        // Labels 67 and 68 receive a color but no text. The same ids 66 to 68 and the same
        // settings recur in PASSWORD_RENEWAL_VALIDATION_SCREEN, so both screens open with an
        // identical logo-and-labels top.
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
        // Divider with no id: a height of 1 plus horizontal stretch gives a thin full-width strip.
        // Its color 0x33FFFFFF is white at alpha 0x33, which is 51 of 255, or about 20% opacity.
        HorizontalLayout horizontalLayout1 = new HorizontalLayout();
        horizontalLayout1.setBackgroundColor(Color.argb(0x33FFFFFF));
        horizontalLayout1.setHeight(1);
        horizontalLayout1.setStretchHorizontalMode(4);
        TextLabel textLabel4 = new TextLabel();
        textLabel4.setId(59);
        textLabel4.setLayoutAlignment(20);
        textLabel4.setStretchHorizontalMode(2);
        textLabel4.setStretchVerticalMode(2);
        textLabel4.setText(R.string.TXT_PSEUDO_EMAIL);
        textLabel4.setTextColor(Color.rgb(0xA2A5AA));
        // Input 60 sits directly under caption 59 in block 74. It has a white fill and a 2-wide
        // light grey border.
        TextField textField1 = new TextField();
        textField1.setBackgroundColor(Color.rgb(0xFFFFFF));
        textField1.setBorderColor(Color.rgb(0xE7E7E7));
        textField1.setBorderWidth(2);
        textField1.setEditMode(0);
        textField1.setId(60);
        // Button row 504, with buttons 502 and 503 and a 6-wide spacer between them. SEND_COMMENT
        // repeats the same ids for its send and cancel row.
        HorizontalLayout horizontalLayout2 = new HorizontalLayout();
        horizontalLayout2.setId(504);
        horizontalLayout2.setLayoutAlignment(36);
        horizontalLayout2.setStretchHorizontalMode(4);
        horizontalLayout2.setStretchVerticalMode(2);
        Button button1 = new Button();
        button1.setBackground(5);
        button1.setContentAlignment(3);
        button1.setId(502);
        button1.setLayoutAlignment(20);
        button1.setStretchHorizontalMode(4);
        button1.setStretchVerticalMode(4);
        button1.setText(R.string.TXT_VALIDATE);
        button1.setTextColor(Color.rgb(0xFFFFFF));
        // Visibility is set explicitly on both buttons, which SEND_COMMENT's matching buttons do
        // not do.
        button1.setVisible(true);
        // Spacer with no id: a white column 6 wide that separates the two buttons, because it is
        // added between them.
        VerticalLayout verticalLayout4 = new VerticalLayout();
        verticalLayout4.setBackgroundColor(Color.rgb(0xFFFFFF));
        verticalLayout4.setWidth(6);
        Button button2 = new Button();
        button2.setBackground(6);
        button2.setContentAlignment(3);
        button2.setId(503);
        button2.setLayoutAlignment(24);
        button2.setStretchHorizontalMode(4);
        button2.setStretchVerticalMode(4);
        button2.setText(R.string.TXT_CANCEL);
        button2.setTextColor(Color.rgb(0xFFFFFF));
        button2.setVisible(true);

        // Top-level order: logo, the two empty labels, then the content column 594, which in turn
        // holds the title and block 74.
        verticalLayout1.addView(imageLabel1);
        verticalLayout1.addView(textLabel1);
        verticalLayout1.addView(textLabel2);
        verticalLayout1.addView(verticalLayout2);
        verticalLayout2.addView(textLabel3);
        verticalLayout2.addView(verticalLayout3);
        verticalLayout3.addView(horizontalLayout1);
        verticalLayout3.addView(textLabel4);
        verticalLayout3.addView(textField1);
        verticalLayout3.addView(horizontalLayout2);
        horizontalLayout2.addView(button1);
        horizontalLayout2.addView(verticalLayout4);
        horizontalLayout2.addView(button2);

        return verticalLayout1;
    }
}
