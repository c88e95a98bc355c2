/*
 * Builds and returns a new view tree for a card screen whose root stacks four parts: the tree from
 * HEADER.inflateLayout, a text row, a bar of clickable cells, and an empty area. All views are
 * created and configured first, then attached in one wiring block where the order of addView calls
 * sets the order of children. The bar holds a clickable arrow cell followed by three clickable
 * text cells, and each text cell is preceded by a one-unit-wide empty layout. Text is set only on
 * the three cell labels, from string resources.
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
 * View "GAME_CARD_SCREENV2" (id: 296)
 */

public class GAME_CARD_SCREENV2 implements DoNotObfuscate
{
	
	public static View inflateLayout()
	{
		
		// layout definition
		VerticalLayout v_1 = new VerticalLayout( );
		v_1.setBackgroundColor( Color.rgb( 16777215 ) );
		v_1.setContentAlignment( 20 );
		v_1.setId( 296 );
		v_1.setStretchHorizontalMode( 4 );
		v_1.setStretchVerticalMode( 4 );
		
		// "includes" definition
		/* include */
		View include_1 = HEADER.inflateLayout( );
		
		// layout definition
		HorizontalLayout h_2 = new HorizontalLayout( );
		// h_2 holds only txt_3, which has a color but no text, so this row shows nothing until
		// other code fills it.
		h_2.setId( 141 );
		h_2.setStretchHorizontalMode( 4 );
		h_2.setStretchVerticalMode( 2 );
		
		// text definition
		TextLabel txt_3 = new TextLabel();
		txt_3.setContentAlignment( 3 );
		txt_3.setId( 140 );
		txt_3.setStretchHorizontalMode( 4 );
		txt_3.setStretchVerticalMode( 2 );
		txt_3.setTextColor( Color.rgb( 0 ) );
		
		// layout definition
		HorizontalLayout h_4 = new HorizontalLayout( );
		h_4.setContentAlignment( 3 );
		h_4.setId( 150 );
		h_4.setStretchHorizontalMode( 4 );
		
		// layout definition
		HorizontalLayout h_5 = new HorizontalLayout( );
		// The arrow cell h_5 uses background value 3 while the three text cells use 11, and its
		// image uses id 588, the same id as the back image in GAME_CARD_SCREEN.
		h_5.setBackground( 3 );
		h_5.setClickable( true );
		h_5.setContentAlignment( 3 );
		h_5.setId( 143 );
		h_5.setStretchHorizontalMode( 4 );
		h_5.setStretchVerticalMode( 4 );
		
		// image definition
		ImageLabel img_6 = new ImageLabel();
		img_6.setId( 588 );
		img_6.setImage( R.drawable.n0016_arrow_left_white );
		
		// layout definition
		VerticalLayout v_7 = new VerticalLayout( );
		// v_7, v_10 and v_13 each have a width of 1, no id and no children, and each one is added
		// just before a text cell in the bar.
		v_7.setWidth( 1 );
		
		// layout definition
		HorizontalLayout h_8 = new HorizontalLayout( );
		// Each text cell pairs a clickable container with a label (ids 145/144, 147/146, 149/148),
		// and the click flag sits on the container.
		h_8.setBackground( 11 );
		h_8.setClickable( true );
		h_8.setId( 145 );
		h_8.setStretchHorizontalMode( 4 );
		h_8.setStretchVerticalMode( 4 );
		
		// text definition
		TextLabel txt_9 = new TextLabel();
		txt_9.setContentAlignment( 3 );
		txt_9.setId( 144 );
		txt_9.setStretchHorizontalMode( 4 );
		// Label wording comes from string resources, so changes to the text belong in those
		// resources rather than here.
		txt_9.setText( R.string.TXT_RESUME );
		txt_9.setTextColor( Color.rgb( 16777215 ) );
		
		// layout definition
		VerticalLayout v_10 = new VerticalLayout( );
		v_10.setWidth( 1 );
		
		// layout definition
		HorizontalLayout h_11 = new HorizontalLayout( );
		h_11.setBackground( 11 );
		h_11.setClickable( true );
		h_11.setId( 147 );
		h_11.setStretchHorizontalMode( 4 );
		h_11.setStretchVerticalMode( 4 );
		
		// text definition
		TextLabel txt_12 = new TextLabel();
		txt_12.setContentAlignment( 3 );
		txt_12.setId( 146 );
		txt_12.setStretchHorizontalMode( 4 );
		txt_12.setText( R.string.TXT_DETAILS );
		txt_12.setTextColor( Color.rgb( 16777215 ) );
		
		// layout definition
		VerticalLayout v_13 = new VerticalLayout( );
		v_13.setWidth( 1 );
		
		// layout definition
		HorizontalLayout h_14 = new HorizontalLayout( );
		h_14.setBackground( 11 );
		h_14.setClickable( true );
		h_14.setId( 149 );
		h_14.setStretchHorizontalMode( 4 );
		h_14.setStretchVerticalMode( 4 );
		
		// text definition
		TextLabel txt_15 = new TextLabel();
		txt_15.setContentAlignment( 3 );
		txt_15.setId( 148 );
		txt_15.setStretchHorizontalMode( 4 );
		txt_15.setText( R.string.TXT_DISCUTIONS );
		txt_15.setTextColor( Color.rgb( 16777215 ) );
		
		// layout definition
		VerticalLayout v_16 = new VerticalLayout( );
		// v_16 gets no children here; apart from its stretch modes, id 151 is the only thing set
		// on it.
		v_16.setId( 151 );
		v_16.setStretchHorizontalMode( 4 );
		v_16.setStretchVerticalMode( 4 );

		// "childs" definition
		v_1.addView(include_1);
		v_1.addView(h_2);
		h_2.addView(txt_3);
		v_1.addView(h_4);
		h_4.addView(h_5);
		h_5.addView(img_6);
		h_4.addView(v_7);
		h_4.addView(h_8);
		h_8.addView(txt_9);
		h_4.addView(v_10);
		h_4.addView(h_11);
		h_11.addView(txt_12);
		h_4.addView(v_13);
		h_4.addView(h_14);
		h_14.addView(txt_15);
		v_1.addView(v_16);
	
		return v_1;
	}
	
}
