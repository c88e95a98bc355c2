/*
 * Builds the account summary screen as a tree of platform views and returns its root. The root
 * vertical layout stacks a header, then a command-bar row holding a clickable left-arrow-and-label
 * button, then a content column. The content column holds eight rows: the avatar with the
 * nickname, then seven caption/value pairs for ranking, next ranking, score, score to win, status,
 * next status and profile completion. Every view is created and configured first, then wired
 * together with addView. Nothing is kept between calls, so each call yields a new tree.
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

public class MY_ACCOUNT_SCREEN implements DoNotObfuscate  {
    /**
     * A static builder with no parameters that reads only R constants and literal values, so its
     * result never varies with call order or caller state.
     */
    public static View inflateLayout() {
        // View(s)
        VerticalLayout p2 = new VerticalLayout();
        // The colour is passed to Color.rgb as one packed int. The button label text below reuses
        // the same value.
        p2.setBackgroundColor(Color.rgb(0x00ffffff));
        p2.setContentAlignment(17);
        p2.setStretchHorizontalMode(4);
        p2.setStretchVerticalMode(4);
        // The header is built by its own class and added first, so it sits above the command bar.
        View include1 = HEADER.inflateLayout();
        HorizontalLayout p3 = new HorizontalLayout();
        p3.setBackground(0);
        // MY_GAMES_SCREEN gives its command-bar row this same id, so code that finds the row by
        // R.id.COMMAND_BAR_ID_CONTENT works on either screen's tree.
        p3.setId(R.id.COMMAND_BAR_ID_CONTENT);
        p3.setStretchHorizontalMode(4);
        HorizontalLayout p4 = new HorizontalLayout();
        p4.setBackground(1);
        p4.setClickable(true);
        p4.setContentAlignment(3);
        // The clickable button and its two children use literal ids (321, 588, 320) rather than
        // R.id constants, so any lookup of them must use these exact numbers.
        p4.setId(321);
        p4.setStretchVerticalMode(4);
        ImageLabel p5 = new ImageLabel();
        p5.setId(588);
        p5.setImage(R.drawable.n0016_arrow_left_white);
        p5.setStretchHorizontalMode(2);
        p5.setStretchVerticalMode(2);
        TextLabel p6 = new TextLabel();
        p6.setId(320);
        p6.setStretchHorizontalMode(2);
        p6.setStretchVerticalMode(2);
        // Only the button label gets fixed text here. Together with the arrow image it fills the
        // clickable container p4.
        p6.setText(R.string.TXT_MODIFY);
        p6.setTextColor(Color.rgb(0x00ffffff));
        VerticalLayout p8 = new VerticalLayout();
        // This column receives all eight content rows below. Its stretch modes match the root's on
        // both axes.
        p8.setId(R.id.ACCOUNT_MODIFICATION_CONTENT);
        p8.setStretchHorizontalMode(4);
        p8.setStretchVerticalMode(4);
        HorizontalLayout p9 = new HorizontalLayout();
        // The avatar row holds the member image and the nickname label. The nickname gets only a
        // colour in this method and no text, so its content has to be assigned after inflation
        // through its id.
        p9.setContentAlignment(36);
        p9.setId(R.id.MY_ACCOUNT_ID_AVATAR);
        p9.setStretchHorizontalMode(4);
        p9.setStretchVerticalMode(2);
        ImageLabel p10 = new ImageLabel();
        p10.setId(R.id.MY_ACCOUNT_ID_AVATAR_AVATAR);
        p10.setImage(R.drawable.n0070_vignette_membre);
        TextLabel p11 = new TextLabel();
        p11.setId(R.id.MY_ACCOUNT_ID_AVATAR_NICKNAME);
        p11.setTextColor(Color.rgb(0x008c0001));
        HorizontalLayout p12 = new HorizontalLayout();
        p12.setStretchHorizontalMode(4);
        p12.setStretchVerticalMode(2);
        TextLabel p13 = new TextLabel();
        // Each stat row pairs a caption with fixed text and a value label with none. The value has
        // to be set after inflation through its R.id constant, for example
        // MY_ACCOUNT_ID_RANKING_VALUE.
        p13.setId(R.id.MY_ACCOUNT_ID_RANKING_CAPTION);
        // Main rows place the caption with alignment 36 and the value with 40. The "next" rows
        // that follow use 20 and 24 and a second text colour, so the two rows of each pair differ
        // only in these alignments and colours.
        p13.setLayoutAlignment(36);
        p13.setStretchHorizontalMode(4);
        p13.setStretchVerticalMode(2);
        p13.setText(R.string.TXT_RANKING);
        p13.setTextColor(Color.rgb(0x00313131));
        TextLabel p14 = new TextLabel();
        p14.setId(R.id.MY_ACCOUNT_ID_RANKING_VALUE);
        p14.setLayoutAlignment(40);
        p14.setStretchHorizontalMode(2);
        p14.setStretchVerticalMode(2);
        p14.setTextColor(Color.rgb(0x00313131));
        HorizontalLayout p15 = new HorizontalLayout();
        p15.setStretchHorizontalMode(4);
        p15.setStretchVerticalMode(2);
        TextLabel p16 = new TextLabel();
        p16.setId(R.id.MY_ACCOUNT_ID_RANKING_NEXT_CAPTION);
        p16.setLayoutAlignment(20);
        p16.setStretchHorizontalMode(4);
        p16.setStretchVerticalMode(2);
        p16.setText(R.string.TXT_RANKING_NEXT);
        p16.setTextColor(Color.rgb(0x00909090));
        TextLabel p17 = new TextLabel();
        p17.setId(R.id.MY_ACCOUNT_ID_RANKING_NEXT_VALUE);
        p17.setLayoutAlignment(24);
        p17.setStretchHorizontalMode(2);
        p17.setStretchVerticalMode(2);
        p17.setTextColor(Color.rgb(0x00909090));
        HorizontalLayout p18 = new HorizontalLayout();
        p18.setId(R.id.MY_ACCOUNT_ID_SCORE);
        p18.setStretchHorizontalMode(4);
        p18.setStretchVerticalMode(2);
        TextLabel p19 = new TextLabel();
        p19.setId(R.id.MY_ACCOUNT_ID_SCORE_CAPTION);
        p19.setLayoutAlignment(36);
        p19.setStretchHorizontalMode(4);
        p19.setStretchVerticalMode(2);
        p19.setText(R.string.TXT_SCORE);
        p19.setTextColor(Color.rgb(0x00313131));
        TextLabel p20 = new TextLabel();
        p20.setId(R.id.MY_ACCOUNT_ID_SCORE_VALUE);
        p20.setLayoutAlignment(40);
        p20.setStretchHorizontalMode(2);
        p20.setStretchVerticalMode(2);
        p20.setTextColor(Color.rgb(0x00313131));
        HorizontalLayout p21 = new HorizontalLayout();
        p21.setStretchHorizontalMode(4);
        p21.setStretchVerticalMode(2);
        TextLabel p22 = new TextLabel();
        p22.setId(R.id.MY_ACCOUNT_ID_SCORE_NEXT_CAPTION);
        p22.setLayoutAlignment(20);
        p22.setStretchHorizontalMode(4);
        p22.setStretchVerticalMode(2);
        p22.setText(R.string.TXT_SCORE_TO_WIN);
        p22.setTextColor(Color.rgb(0x00909090));
        TextLabel p23 = new TextLabel();
        p23.setId(R.id.MY_ACCOUNT_ID_SCORE_NEXT_VALUE);
        p23.setLayoutAlignment(24);
        p23.setStretchHorizontalMode(2);
        p23.setStretchVerticalMode(2);
        p23.setTextColor(Color.rgb(0x00909090));
        HorizontalLayout p24 = new HorizontalLayout();
        p24.setId(R.id.MY_ACCOUNT_ID_STATUS);
        p24.setStretchHorizontalMode(4);
        p24.setStretchVerticalMode(2);
        TextLabel p25 = new TextLabel();
        p25.setId(R.id.MY_ACCOUNT_ID_STATUS_CAPTION);
        p25.setLayoutAlignment(36);
        p25.setStretchHorizontalMode(4);
        p25.setStretchVerticalMode(2);
        p25.setText(R.string.TXT_STATUS);
        p25.setTextColor(Color.rgb(0x00313131));
        TextLabel p26 = new TextLabel();
        // Unlike the ranking and score values, the status value sets content alignment (40) rather
        // than layout alignment. The next-status and profile-completion values follow the same
        // pattern, with 24 and 40.
        p26.setContentAlignment(40);
        p26.setId(R.id.MY_ACCOUNT_ID_STATUS_VALUE);
        p26.setStretchHorizontalMode(2);
        p26.setStretchVerticalMode(2);
        p26.setTextColor(Color.rgb(0x00313131));
        HorizontalLayout p27 = new HorizontalLayout();
        p27.setStretchHorizontalMode(4);
        p27.setStretchVerticalMode(2);
        TextLabel p28 = new TextLabel();
        p28.setId(R.id.MY_ACCOUNT_ID_STATUS_NEXT_CAPTION);
        p28.setLayoutAlignment(20);
        p28.setStretchHorizontalMode(4);
        p28.setStretchVerticalMode(2);
        p28.setText(R.string.TXT_NEXT_STATUS);
        p28.setTextColor(Color.rgb(0x00909090));
        TextLabel p29 = new TextLabel();
        p29.setContentAlignment(24);
        p29.setId(R.id.MY_ACCOUNT_ID_STATUS_NEXT_VALUE);
        p29.setStretchHorizontalMode(2);
        p29.setStretchVerticalMode(2);
        p29.setTextColor(Color.rgb(0x00909090));
        HorizontalLayout p30 = new HorizontalLayout();
        p30.setId(R.id.MY_ACCOUNT_ID_PROFILE_COMPLETION);
        p30.setStretchHorizontalMode(4);
        p30.setStretchVerticalMode(2);
        TextLabel p31 = new TextLabel();
        p31.setId(R.id.MY_ACCOUNT_ID_PROFILE_COMPLETION_CAPTION);
        p31.setLayoutAlignment(36);
        p31.setStretchHorizontalMode(4);
        p31.setStretchVerticalMode(2);
        p31.setText(R.string.TXT_PROFILE_COMPLETION);
        p31.setTextColor(Color.rgb(0x00313131));
        TextLabel p32 = new TextLabel();
        p32.setContentAlignment(40);
        p32.setId(R.id.MY_ACCOUNT_ID_PROFILE_COMPLETION_VALUE);
        p32.setStretchHorizontalMode(2);
        p32.setStretchVerticalMode(2);
        p32.setTextColor(Color.rgb(0x00313131));
        // Wiring starts only after every view is configured. For each parent, the order of its
        // addView calls fixes its children's order, so the root holds the header, the command bar
        // and then the content column.
        p2.addView(include1);
        p2.addView(p3);
        p3.addView(p4);
        p4.addView(p5);
        p4.addView(p6);
        p2.addView(p8);
        // Each row is attached to the content column before its caption and value are added to it.
        // Rows are appended top to bottom, from avatar to profile completion.
        p8.addView(p9);
        p9.addView(p10);
        p9.addView(p11);
        p8.addView(p12);
        p12.addView(p13);
        p12.addView(p14);
        p8.addView(p15);
        p15.addView(p16);
        p15.addView(p17);
        p8.addView(p18);
        p18.addView(p19);
        p18.addView(p20);
        p8.addView(p21);
        p21.addView(p22);
        p21.addView(p23);
        p8.addView(p24);
        p24.addView(p25);
        p24.addView(p26);
        p8.addView(p27);
        p27.addView(p28);
        p27.addView(p29);
        p8.addView(p30);
        p30.addView(p31);
        p30.addView(p32);
        // Returns only the root; the nested views are reachable through it or through their ids.
        return p2;
    }
}
