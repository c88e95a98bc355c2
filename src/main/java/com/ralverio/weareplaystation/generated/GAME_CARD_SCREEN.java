/*
 * Builds and returns a new view tree for a card screen each time inflateLayout is called. Every
 * view is created and configured first, and then all of them are wired into a hierarchy in one
 * block of addView calls, so the order of those calls sets the order of the children. The root
 * vertical layout stacks four rows. The first is the tree returned by HEADER.inflateLayout, the
 * second a bar of clickable cells, the third a row of five star images, and the fourth a row
 * holding two hidden arrows around an empty layout. No text, listeners or data are bound here.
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

/**
 * Layout inflater class 
 * View "GAME_CARD_SCREEN" (id: 296)
 */

public class GAME_CARD_SCREEN implements DoNotObfuscate
{
	
	public static View inflateLayout()
	{
		
		// layout definition
		VerticalLayout v_1 = new VerticalLayout( );
		// The root, the bottom row h_20 and the text color of txt_5 all use the same color value,
		// but each is set separately, so changing one does not change the others.
		v_1.setBackgroundColor( Color.rgb( 16777215 ) );
		v_1.setContentAlignment( 20 );
		// GAME_CARD_SCREENV2 sets the same root id 296 and the same id 588 on an arrow image, so
		// these ids alone do not tell the two trees apart.
		v_1.setId( 296 );
		v_1.setStretchHorizontalMode( 4 );
		v_1.setStretchVerticalMode( 4 );
		
		// "includes" definition
		/* include */
		View include_1 = HEADER.inflateLayout( );
		
		// layout definition
		HorizontalLayout h_2 = new HorizontalLayout( );
		// h_2 is the cell bar: it receives the back cell h_3 first, then the icon cells h_6, h_8,
		// h_10 and h_12.
		h_2.setBackgroundColor( Color.rgb( 0 ) );
		h_2.setId( 592 );
		h_2.setStretchHorizontalMode( 4 );
		
		// layout definition
		HorizontalLayout h_3 = new HorizontalLayout( );
		// h_3 uses background value 1 where the icon cells use 0, and it sets only a vertical
		// stretch mode where they set both.
		h_3.setBackground( 1 );
		h_3.setClickable( true );
		h_3.setContentAlignment( 3 );
		h_3.setId( 590 );
		h_3.setStretchVerticalMode( 4 );
		
		// image definition
		ImageLabel img_4 = new ImageLabel();
		img_4.setId( 588 );
		img_4.setImage( R.drawable.n0016_arrow_left_white );
		img_4.setStretchHorizontalMode( 2 );
		img_4.setStretchVerticalMode( 2 );
		
		// text definition
		TextLabel txt_5 = new TextLabel();
		// txt_5 gets a text color but no text, so it shows nothing until other code sets its text.
		txt_5.setId( 589 );
		txt_5.setStretchHorizontalMode( 2 );
		txt_5.setStretchVerticalMode( 2 );
		txt_5.setTextColor( Color.rgb( 16777215 ) );
		
		// layout definition
		HorizontalLayout h_6 = new HorizontalLayout( );
		// Each of the four icon cells is a clickable container holding a single image, and the
		// click flag is set on the container rather than on the image.
		h_6.setBackground( 0 );
		h_6.setClickable( true );
		h_6.setContentAlignment( 3 );
		h_6.setId( 121 );
		h_6.setStretchHorizontalMode( 4 );
		h_6.setStretchVerticalMode( 4 );
		
		// image definition
		ImageLabel img_7 = new ImageLabel();
		// Container and image ids differ in every cell (121/120, 123/392, 125/124, 127/126), so a
		// lookup has to use the right member of the pair.
		img_7.setId( 120 );
		img_7.setImage( R.drawable.n0047_icon_star );
		
		// layout definition
		HorizontalLayout h_8 = new HorizontalLayout( );
		h_8.setBackground( 0 );
		h_8.setClickable( true );
		h_8.setContentAlignment( 3 );
		h_8.setId( 123 );
		h_8.setStretchHorizontalMode( 4 );
		h_8.setStretchVerticalMode( 4 );
		
		// image definition
		ImageLabel img_9 = new ImageLabel();
		img_9.setId( 392 );
		img_9.setImage( R.drawable.n0046_icon_photo_black );
		
		// layout definition
		HorizontalLayout h_10 = new HorizontalLayout( );
		h_10.setBackground( 0 );
		h_10.setClickable( true );
		h_10.setContentAlignment( 3 );
		h_10.setId( 125 );
		h_10.setStretchHorizontalMode( 4 );
		h_10.setStretchVerticalMode( 4 );
		
		// image definition
		ImageLabel img_11 = new ImageLabel();
		img_11.setId( 124 );
		img_11.setImage( R.drawable.n0044_icon_video_black );
		
		// layout definition
		HorizontalLayout h_12 = new HorizontalLayout( );
		h_12.setBackground( 0 );
		h_12.setClickable( true );
		h_12.setContentAlignment( 3 );
		h_12.setId( 127 );
		h_12.setStretchHorizontalMode( 4 );
		h_12.setStretchVerticalMode( 4 );
		
		// image definition
		ImageLabel img_13 = new ImageLabel();
		img_13.setId( 126 );
		img_13.setImage( R.drawable.n0048_icon_share );
		
		// layout definition
		HorizontalLayout h_14 = new HorizontalLayout( );
		// The star row h_14 is not marked clickable itself; the click flag is set on each of its
		// five images instead.
		h_14.setBackground( 0 );
		h_14.setContentAlignment( 3 );
		h_14.setId( 134 );
		h_14.setStretchHorizontalMode( 4 );
		
		// image definition
		ImageLabel img_15 = new ImageLabel();
		// All five stars start with the same empty-star drawable, and their ids run from 129 to
		// 133 in the same left-to-right order as the addView calls below.
		img_15.setClickable( true );
		img_15.setId( 129 );
		img_15.setImage( R.drawable.n0051_icon_star_empty );
		
		// image definition
		ImageLabel img_16 = new ImageLabel();
		img_16.setClickable( true );
		img_16.setId( 130 );
		img_16.setImage( R.drawable.n0051_icon_star_empty );
		
		// image definition
		ImageLabel img_17 = new ImageLabel();
		img_17.setClickable( true );
		img_17.setId( 131 );
		img_17.setImage( R.drawable.n0051_icon_star_empty );
		
		// image definition
		ImageLabel img_18 = new ImageLabel();
		img_18.setClickable( true );
		img_18.setId( 132 );
		img_18.setImage( R.drawable.n0051_icon_star_empty );
		
		// image definition
		ImageLabel img_19 = new ImageLabel();
		img_19.setClickable( true );
		img_19.setId( 133 );
		img_19.setImage( R.drawable.n0051_icon_star_empty );
		
		// layout definition
		HorizontalLayout h_20 = new HorizontalLayout( );
		h_20.setBackgroundColor( Color.rgb( 16777215 ) );
		h_20.setId( 138 );
		h_20.setStretchHorizontalMode( 4 );
		h_20.setStretchVerticalMode( 4 );
		
		// image definition
		ImageLabel img_21 = new ImageLabel();
		// Both arrows in the bottom row are created hidden with setVisible(false), and nothing in
		// this method shows them.
		img_21.setId( 556 );
		img_21.setImage( R.drawable.n0018_arrow_left_blue );
		img_21.setStretchHorizontalMode( 2 );
		img_21.setStretchVerticalMode( 2 );
		img_21.setVisible( false );
		
		// layout definition
		HorizontalLayout h_22 = new HorizontalLayout( );
		// h_22 gets no children here; it sits between the two hidden arrows as an empty slot with
		// id 136.
		h_22.setId( 136 );
		h_22.setStretchHorizontalMode( 4 );
		h_22.setStretchVerticalMode( 4 );
		
		// image definition
		ImageLabel img_23 = new ImageLabel();
		img_23.setId( 559 );
		img_23.setImage( R.drawable.n0019_arrow_right_blue );
		img_23.setStretchHorizontalMode( 2 );
		img_23.setStretchVerticalMode( 2 );
		img_23.setVisible( false );

		// "childs" definition
		v_1.addView(include_1);
		v_1.addView(h_2);
		h_2.addView(h_3);
		h_3.addView(img_4);
		h_3.addView(txt_5);
		h_2.addView(h_6);
		h_6.addView(img_7);
		h_2.addView(h_8);
		h_8.addView(img_9);
		h_2.addView(h_10);
		h_10.addView(img_11);
		h_2.addView(h_12);
		h_12.addView(img_13);
		v_1.addView(h_14);
		h_14.addView(img_15);
		h_14.addView(img_16);
		h_14.addView(img_17);
		h_14.addView(img_18);
		h_14.addView(img_19);
		v_1.addView(h_20);
		h_20.addView(img_21);
		h_20.addView(h_22);
		h_20.addView(img_23);
	
		// Only the root is returned, and this class keeps no references to any of the children.
		return v_1;
	}
	
}
