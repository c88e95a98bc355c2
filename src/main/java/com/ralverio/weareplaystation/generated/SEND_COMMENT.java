/*
 * Builds a white comment form and returns its root, a new tree on each call, with no header view
 * included. The root column stacks three parts. First is a column with a caption, a bordered box
 * holding a multi-line text area and a size note, and an image that starts hidden. Next is a
 * column with a video caption and a one-line text field. Last is a send and cancel button row. As
 * in the other screens, all styling comes before the addView calls that fix child order.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.Button;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextArea;
import com.evradex.ui.TextField;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.R;

public class SEND_COMMENT implements DoNotObfuscate
{
    public static View inflateLayout()
    {
        VerticalLayout verticalLayout1 = new VerticalLayout();
        verticalLayout1.setBackgroundColor(Color.rgb(0xFFFFFF));
        verticalLayout1.setContentAlignment(17);
        verticalLayout1.setId(505);
        verticalLayout1.setStretchHorizontalMode(4);
        verticalLayout1.setStretchVerticalMode(4);
        VerticalLayout verticalLayout2 = new VerticalLayout();
        verticalLayout2.setId(498);
        verticalLayout2.setStretchHorizontalMode(4);
        verticalLayout2.setStretchVerticalMode(4);
        TextLabel textLabel1 = new TextLabel();
        textLabel1.setId(494);
        textLabel1.setLayoutAlignment(20);
        textLabel1.setStretchHorizontalMode(2);
        textLabel1.setStretchVerticalMode(2);
        textLabel1.setText(R.string.TXT_ANSWER_COMMENT);
        textLabel1.setTextColor(Color.rgb(0x9F9F9F));
        VerticalLayout verticalLayout3 = new VerticalLayout();
        // Box with no id: the 2-wide light grey border belongs to this column rather than the text
        // area, so the area and the size note inside it share one outline.
        verticalLayout3.setBorderColor(Color.rgb(0xE7E7E7));
        verticalLayout3.setBorderWidth(2);
        verticalLayout3.setStretchHorizontalMode(4);
        verticalLayout3.setStretchVerticalMode(4);
        // The text area stretches on both axes (mode 4) to fill the bordered box above the size
        // note.
        TextArea textArea1 = new TextArea();
        textArea1.setId(495);
        textArea1.setStretchHorizontalMode(4);
        textArea1.setStretchVerticalMode(4);
        TextLabel textLabel2 = new TextLabel();
        textLabel2.setContentAlignment(40);
        textLabel2.setId(496);
        textLabel2.setStretchHorizontalMode(4);
        textLabel2.setStretchVerticalMode(2);
        textLabel2.setText(R.string.TXT_COMMENT_SIZE_INFO);
        textLabel2.setTextColor(Color.rgb(0xC0C0C0));
        // Image 497 starts hidden through setVisible(false) but is still attached under column
        // 498. It already holds its child slot, below the bordered box.
        ImageLabel imageLabel1 = new ImageLabel();
        imageLabel1.setId(497);
        imageLabel1.setImage(R.drawable.n0084_comment_photo);
        imageLabel1.setLayoutAlignment(20);
        imageLabel1.setStretchHorizontalMode(2);
        imageLabel1.setStretchVerticalMode(2);
        imageLabel1.setVisible(false);
        VerticalLayout verticalLayout4 = new VerticalLayout();
        verticalLayout4.setId(501);
        verticalLayout4.setStretchHorizontalMode(4);
        verticalLayout4.setStretchVerticalMode(2);
        TextLabel textLabel3 = new TextLabel();
        textLabel3.setId(499);
        textLabel3.setLayoutAlignment(20);
        textLabel3.setStretchHorizontalMode(2);
        textLabel3.setStretchVerticalMode(2);
        textLabel3.setText(R.string.TXT_SEND_VIDEO);
        textLabel3.setTextColor(Color.rgb(0x9F9F9F));
        // One-line field 500 with a grey border and light grey text. Unlike field 60 in
        // PASSWORD_RENEWAL_SCREEN, it gets no background color and no edit mode call.
        TextField textField1 = new TextField();
        textField1.setBorderColor(Color.rgb(0xE7E7E7));
        textField1.setBorderWidth(2);
        textField1.setId(500);
        textField1.setTextColor(Color.rgb(0xC0C0C0));
        // Row 504 reuses the button ids 502 and 503 and the 6-wide white spacer from
        // PASSWORD_RENEWAL_SCREEN, but these buttons get no layout alignment and no setVisible
        // call.
        HorizontalLayout horizontalLayout1 = new HorizontalLayout();
        horizontalLayout1.setId(504);
        horizontalLayout1.setStretchHorizontalMode(4);
        horizontalLayout1.setStretchVerticalMode(2);
        Button button1 = new Button();
        button1.setBackground(5);
        button1.setContentAlignment(3);
        button1.setId(502);
        button1.setStretchHorizontalMode(4);
        button1.setStretchVerticalMode(4);
        button1.setText(R.string.TXT_SEND);
        button1.setTextColor(Color.rgb(0xFFFFFF));
        VerticalLayout verticalLayout5 = new VerticalLayout();
        verticalLayout5.setBackgroundColor(Color.rgb(0xFFFFFF));
        verticalLayout5.setWidth(6);
        Button button2 = new Button();
        button2.setBackground(6);
        button2.setContentAlignment(3);
        button2.setId(503);
        button2.setStretchHorizontalMode(4);
        button2.setStretchVerticalMode(4);
        button2.setText(R.string.TXT_CANCEL);
        button2.setTextColor(Color.rgb(0xFFFFFF));

        // Image 497 is created before the bordered box but added after it, so column 498 ends up
        // with the caption, then the box, then the image.
        verticalLayout1.addView(verticalLayout2);
        verticalLayout2.addView(textLabel1);
        verticalLayout2.addView(verticalLayout3);
        verticalLayout3.addView(textArea1);
        verticalLayout3.addView(textLabel2);
        verticalLayout2.addView(imageLabel1);
        verticalLayout1.addView(verticalLayout4);
        verticalLayout4.addView(textLabel3);
        verticalLayout4.addView(textField1);
        verticalLayout1.addView(horizontalLayout1);
        horizontalLayout1.addView(button1);
        horizontalLayout1.addView(verticalLayout5);
        horizontalLayout1.addView(button2);

        return verticalLayout1;
    }
}
