/*
 * Builds the layout for a single offer card. A white root row (id 587) wraps one column, which
 * holds three parts: an upper row with the retailer image and a date panel, a scroll view over
 * five detail labels, and a bottom bar with the offer-code labels and a clickable TXT_USE_OFFER
 * label. All nodes are created and styled first and then joined with addView, so the order of the
 * addView calls decides where each child sits. Several labels get only an id and a colour and no
 * text, and the root row is the only reference the method returns.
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

public class OFFER_CARD implements DoNotObfuscate {

    public static View inflateLayout() {
        HorizontalLayout horizontalLayout = new HorizontalLayout();
        horizontalLayout.setBackgroundColor(Color.rgb(0xFFFFFF));
        horizontalLayout.setContentAlignment(3);
        horizontalLayout.setId(587);
        horizontalLayout.setStretchHorizontalMode(4);
        horizontalLayout.setStretchVerticalMode(4);

        VerticalLayout verticalLayout = new VerticalLayout();
        verticalLayout.setContentAlignment(20);
        verticalLayout.setId(586);
        verticalLayout.setStretchHorizontalMode(4);
        verticalLayout.setStretchVerticalMode(4);

        // Upper row of the card, with no id set. After assembly it holds column 564 (three stacked
        // rows), then the retailer image, then the date column 574.
        HorizontalLayout horizontalLayout2 = new HorizontalLayout();
        horizontalLayout2.setBackground(0);
        horizontalLayout2.setContentAlignment(20);
        horizontalLayout2.setStretchHorizontalMode(4);
        horizontalLayout2.setStretchVerticalMode(2);

        // Column 564 holds three rows that are added with no children of their own. Only the first
        // row (562) and the last row (563) get ids, with layout alignments 20 and 36; the middle
        // row gets neither.
        VerticalLayout verticalLayout2 = new VerticalLayout();
        verticalLayout2.setId(564);
        verticalLayout2.setStretchHorizontalMode(4);
        verticalLayout2.setStretchVerticalMode(4);

        HorizontalLayout horizontalLayout3 = new HorizontalLayout();
        horizontalLayout3.setBackgroundColor(Color.rgb(0xFFFFFF));
        horizontalLayout3.setId(562);
        horizontalLayout3.setLayoutAlignment(20);
        horizontalLayout3.setStretchHorizontalMode(4);
        horizontalLayout3.setStretchVerticalMode(4);


        HorizontalLayout horizontalLayout4 = new HorizontalLayout();
        horizontalLayout4.setStretchHorizontalMode(4);
        horizontalLayout4.setStretchVerticalMode(4);


        HorizontalLayout horizontalLayout5 = new HorizontalLayout();
        horizontalLayout5.setBackgroundColor(Color.rgb(0xFFFFFF));
        horizontalLayout5.setId(563);
        horizontalLayout5.setLayoutAlignment(36);
        horizontalLayout5.setStretchHorizontalMode(4);
        horizontalLayout5.setStretchVerticalMode(4);


        // Image 565 starts with the n0071_retailer_image drawable, which is also the thumbnail
        // OFFER_LIST_ITEM uses for its image 545.
        ImageLabel imageLabel = new ImageLabel();
        imageLabel.setId(565);
        imageLabel.setImage(R.drawable.n0071_retailer_image);
        imageLabel.setStretchVerticalMode(4);

        // Date column 574 holds, in order, row 566 with no children, row horizontalLayout7 with
        // the start and expiry date pairs, and row 573 with no children.
        VerticalLayout verticalLayout3 = new VerticalLayout();
        verticalLayout3.setId(574);
        verticalLayout3.setStretchHorizontalMode(4);
        verticalLayout3.setStretchVerticalMode(4);

        HorizontalLayout horizontalLayout6 = new HorizontalLayout();
        horizontalLayout6.setBackgroundColor(Color.rgb(0xFFFFFF));
        horizontalLayout6.setId(566);
        horizontalLayout6.setLayoutAlignment(20);
        horizontalLayout6.setStretchHorizontalMode(4);
        horizontalLayout6.setStretchVerticalMode(4);

        HorizontalLayout horizontalLayout7 = new HorizontalLayout();
        horizontalLayout7.setLayoutAlignment(24);
        horizontalLayout7.setStretchHorizontalMode(2);
        horizontalLayout7.setStretchVerticalMode(4);

        VerticalLayout verticalLayout4 = new VerticalLayout();
        verticalLayout4.setContentAlignment(10);
        verticalLayout4.setId(569);
        verticalLayout4.setStretchHorizontalMode(2);
        verticalLayout4.setStretchVerticalMode(4);

        // Each date pair is a caption label with fixed text (TXT_OFFER_START_DATE here) followed
        // by a value label (568). The value label has no text set, so it starts empty.
        TextLabel textLabel = new TextLabel();
        textLabel.setId(567);
        textLabel.setStretchHorizontalMode(2);
        textLabel.setStretchVerticalMode(2);
        textLabel.setText(R.string.TXT_OFFER_START_DATE);
        textLabel.setTextColor(Color.rgb(0xFFFFFF));

        TextLabel textLabel2 = new TextLabel();
        textLabel2.setId(568);
        textLabel2.setStretchHorizontalMode(2);
        textLabel2.setStretchVerticalMode(2);
        textLabel2.setTextColor(Color.rgb(0xFFFFFF));

        VerticalLayout verticalLayout5 = new VerticalLayout();
        verticalLayout5.setContentAlignment(10);
        verticalLayout5.setId(572);
        verticalLayout5.setStretchHorizontalMode(2);
        verticalLayout5.setStretchVerticalMode(4);

        TextLabel textLabel3 = new TextLabel();
        textLabel3.setId(570);
        textLabel3.setStretchHorizontalMode(2);
        textLabel3.setStretchVerticalMode(2);
        textLabel3.setText(R.string.TXT_OFFER_EXPIRATION_DATE);
        textLabel3.setTextColor(Color.rgb(0xFFFFFF));

        // Value label for the expiry date, id 571. Like 568, it is given no text in this method.
        TextLabel textLabel4 = new TextLabel();
        textLabel4.setId(571);
        textLabel4.setStretchHorizontalMode(2);
        textLabel4.setStretchVerticalMode(2);
        textLabel4.setTextColor(Color.rgb(0xFFFFFF));


        HorizontalLayout horizontalLayout8 = new HorizontalLayout();
        horizontalLayout8.setBackgroundColor(Color.rgb(0xFFFFFF));
        horizontalLayout8.setId(573);
        horizontalLayout8.setLayoutAlignment(36);
        horizontalLayout8.setStretchHorizontalMode(4);
        horizontalLayout8.setStretchVerticalMode(4);


        // The scroll view gets exactly one child, column 580, and that column holds the five
        // detail labels in turn.
        ScrollView scrollView = new ScrollView();
        scrollView.setStretchHorizontalMode(4);
        scrollView.setStretchVerticalMode(4);

        VerticalLayout verticalLayout6 = new VerticalLayout();
        verticalLayout6.setId(580);


        // Ids 575, 576 and 577 and their text colours 0x9A1B2E, 0x256286 and 0x313131 match the
        // three labels of OFFER_LIST_ITEM, so these labels mirror the list row in id and colour.
        // Labels 578 and 579 follow them.
        TextLabel textLabel5 = new TextLabel();
        textLabel5.setId(575);
        textLabel5.setStretchHorizontalMode(4);
        textLabel5.setStretchVerticalMode(2);
        textLabel5.setTextColor(Color.rgb(0x9A1B2E));

        TextLabel textLabel6 = new TextLabel();
        textLabel6.setId(576);
        textLabel6.setStretchHorizontalMode(4);
        textLabel6.setStretchVerticalMode(2);
        textLabel6.setTextColor(Color.rgb(0x256286));

        TextLabel textLabel7 = new TextLabel();
        textLabel7.setId(577);
        textLabel7.setStretchHorizontalMode(4);
        textLabel7.setStretchVerticalMode(2);
        textLabel7.setTextColor(Color.rgb(0x313131));

        TextLabel textLabel8 = new TextLabel();
        textLabel8.setId(578);
        textLabel8.setStretchHorizontalMode(4);
        textLabel8.setStretchVerticalMode(2);
        textLabel8.setTextColor(Color.rgb(0x313131));

        TextLabel textLabel9 = new TextLabel();
        textLabel9.setId(579);
        textLabel9.setStretchHorizontalMode(4);
        textLabel9.setStretchVerticalMode(2);
        // TXT_OFFER_CONNECT is the only text set on any of the five detail labels; the other four
        // start empty.
        textLabel9.setText(R.string.TXT_OFFER_CONNECT);
        textLabel9.setTextColor(Color.rgb(0x256286));

        // Bottom bar, id 585. It holds the code column (583) first and the TXT_USE_OFFER label
        // after it.
        HorizontalLayout horizontalLayout9 = new HorizontalLayout();
        horizontalLayout9.setBackground(0);
        horizontalLayout9.setContentAlignment(6);
        horizontalLayout9.setId(585);
        horizontalLayout9.setStretchHorizontalMode(4);
        horizontalLayout9.setStretchVerticalMode(2);

        VerticalLayout verticalLayout7 = new VerticalLayout();
        verticalLayout7.setContentAlignment(6);
        verticalLayout7.setId(583);
        verticalLayout7.setStretchHorizontalMode(4);
        verticalLayout7.setStretchVerticalMode(4);

        TextLabel textLabel10 = new TextLabel();
        textLabel10.setId(591);
        textLabel10.setStretchHorizontalMode(2);
        textLabel10.setStretchVerticalMode(2);
        textLabel10.setText(R.string.TXT_OFFER_CODE);
        textLabel10.setTextColor(Color.rgb(0xFFFFFF));

        // Value label for the offer code, id 582, with no text set here; its caption 591 carries
        // TXT_OFFER_CODE.
        TextLabel textLabel11 = new TextLabel();
        textLabel11.setId(582);
        textLabel11.setStretchHorizontalMode(2);
        textLabel11.setStretchVerticalMode(2);
        textLabel11.setTextColor(Color.rgb(0xFFFFFF));


        // Marked clickable, but no handler is attached in this method. Its setBackground(7) is the
        // only background value above 1 in these layouts.
        TextLabel textLabel12 = new TextLabel();
        textLabel12.setBackground(7);
        textLabel12.setClickable(true);
        textLabel12.setContentAlignment(3);
        textLabel12.setId(584);
        textLabel12.setText(R.string.TXT_USE_OFFER);
        textLabel12.setTextColor(Color.rgb(0xFFFFFF));


        // Assembly starts at the root. The root row holds one column (586), whose three children,
        // added in this order, are the upper row, the scroll view and the bottom bar.
        horizontalLayout.addView(verticalLayout);
        verticalLayout.addView(horizontalLayout2);
        horizontalLayout2.addView(verticalLayout2);
        verticalLayout2.addView(horizontalLayout3);


        verticalLayout2.addView(horizontalLayout4);


        verticalLayout2.addView(horizontalLayout5);



        horizontalLayout2.addView(imageLabel);
        horizontalLayout2.addView(verticalLayout3);


        verticalLayout3.addView(horizontalLayout6);


        // The date row is added between rows 566 and 573, so changing the addView order would move
        // it within column 574.
        verticalLayout3.addView(horizontalLayout7);
        horizontalLayout7.addView(verticalLayout4);
        verticalLayout4.addView(textLabel);
        verticalLayout4.addView(textLabel2);
        horizontalLayout7.addView(verticalLayout5);
        verticalLayout5.addView(textLabel3);
        verticalLayout5.addView(textLabel4);




        verticalLayout3.addView(horizontalLayout8);


        verticalLayout.addView(scrollView);
        scrollView.addView(verticalLayout6);


        verticalLayout6.addView(textLabel5);
        verticalLayout6.addView(textLabel6);
        verticalLayout6.addView(textLabel7);
        verticalLayout6.addView(textLabel8);
        verticalLayout6.addView(textLabel9);


        verticalLayout.addView(horizontalLayout9);
        horizontalLayout9.addView(verticalLayout7);
        verticalLayout7.addView(textLabel10);
        verticalLayout7.addView(textLabel11);
        horizontalLayout9.addView(textLabel12);

        // The returned object is the root row styled at the top with id 587; every other view is
        // reachable only as its descendant.
        return horizontalLayout;
    }
}
