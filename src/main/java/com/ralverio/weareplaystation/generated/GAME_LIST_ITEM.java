/*
 * Builds and returns a new view tree for one list entry: a clickable outer layout holding a card
 * followed by a text label. The card stacks two text labels, a row of five star images and a row
 * containing a single image. All views are configured first and then attached in the wiring block
 * at the end. No text is set on any label and every star starts with the same empty-star drawable,
 * so the entry shows data only after other code fills these views.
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
 * View "GAME_LIST_ITEM" (id: 537)
 */

public class GAME_LIST_ITEM implements DoNotObfuscate
{
	
	public static View inflateLayout()
	{
		
		// layout definition
		VerticalLayout v_1 = new VerticalLayout( );
		// Both the outer layout v_1 and its card v_2 are clickable, while the three labels and
		// h_11 explicitly set clickable to false.
		v_1.setClickable( true );
		v_1.setId( 537 );
		v_1.setStretchHorizontalMode( 2 );
		v_1.setStretchVerticalMode( 2 );
		
		// layout definition
		VerticalLayout v_2 = new VerticalLayout( );
		v_2.setBackgroundColor( Color.rgb( 16777215 ) );
		v_2.setClickable( true );
		v_2.setId( 448 );
		v_2.setLayoutAlignment( 3 );
		v_2.setStretchHorizontalMode( 2 );
		v_2.setStretchVerticalMode( 2 );
		
		// text definition
		TextLabel txt_3 = new TextLabel();
		txt_3.setClickable( false );
		// txt_3 and txt_13 share the same content alignment (36) and text color values, while
		// txt_4 uses different ones.
		txt_3.setContentAlignment( 36 );
		txt_3.setId( 438 );
		txt_3.setTextColor( Color.rgb( 1394035 ) );
		
		// text definition
		TextLabel txt_4 = new TextLabel();
		txt_4.setClickable( false );
		txt_4.setContentAlignment( 4 );
		txt_4.setId( 439 );
		txt_4.setTextColor( Color.rgb( 3092271 ) );
		
		// layout definition
		HorizontalLayout h_5 = new HorizontalLayout( );
		h_5.setBackgroundColor( Color.rgb( 4210752 ) );
		h_5.setContentAlignment( 10 );
		h_5.setId( 466 );
		h_5.setStretchHorizontalMode( 4 );
		h_5.setStretchVerticalMode( 2 );
		
		// image definition
		ImageLabel img_6 = new ImageLabel();
		// The five stars get ids 440 to 444 in the order they are added to h_5, so the first star
		// is 440 and the fifth is 444.
		img_6.setId( 440 );
		img_6.setImage( R.drawable.n0024_star_empty );
		
		// image definition
		ImageLabel img_7 = new ImageLabel();
		img_7.setId( 441 );
		img_7.setImage( R.drawable.n0024_star_empty );
		
		// image definition
		ImageLabel img_8 = new ImageLabel();
		img_8.setId( 442 );
		img_8.setImage( R.drawable.n0024_star_empty );
		
		// image definition
		ImageLabel img_9 = new ImageLabel();
		img_9.setId( 443 );
		img_9.setImage( R.drawable.n0024_star_empty );
		
		// image definition
		ImageLabel img_10 = new ImageLabel();
		img_10.setId( 444 );
		img_10.setImage( R.drawable.n0024_star_empty );
		
		// layout definition
		HorizontalLayout h_11 = new HorizontalLayout( );
		// h_11 holds only img_12, whose layout alignment value is the same as h_11's content
		// alignment, 40.
		h_11.setClickable( false );
		h_11.setContentAlignment( 40 );
		h_11.setId( 455 );
		h_11.setLayoutAlignment( 6 );
		h_11.setStretchHorizontalMode( 2 );
		h_11.setStretchVerticalMode( 2 );
		
		// image definition
		ImageLabel img_12 = new ImageLabel();
		img_12.setId( 446 );
		img_12.setImage( R.drawable.n0030_ps_love );
		img_12.setLayoutAlignment( 40 );
		
		// text definition
		TextLabel txt_13 = new TextLabel();
		// txt_13 is attached to v_1 rather than to the card v_2, so it is laid out after the card
		// instead of inside it.
		txt_13.setBackgroundColor( Color.rgb( 16777215 ) );
		txt_13.setClickable( false );
		txt_13.setContentAlignment( 36 );
		txt_13.setId( 449 );
		txt_13.setTextColor( Color.rgb( 1394035 ) );

		// "childs" definition
		v_1.addView(v_2);
		v_2.addView(txt_3);
		v_2.addView(txt_4);
		v_2.addView(h_5);
		h_5.addView(img_6);
		h_5.addView(img_7);
		h_5.addView(img_8);
		h_5.addView(img_9);
		h_5.addView(img_10);
		v_2.addView(h_11);
		h_11.addView(img_12);
		v_1.addView(txt_13);
	
		return v_1;
	}
	
}
