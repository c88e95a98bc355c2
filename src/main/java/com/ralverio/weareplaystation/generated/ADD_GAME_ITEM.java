/*
 * Builds one game-list row: a clickable horizontal layout with three cells side by side. The first
 * is an image cell, the second a thumbnail cell whose hidden overlay holds a clickable image, and
 * the third another image cell. Each call returns a new, independent row, and the ids set below
 * are how code can find the parts inside it.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.R;

public class ADD_GAME_ITEM implements DoNotObfuscate {
	public static View inflateLayout() {
		HorizontalLayout gamelistitem0 = new HorizontalLayout();
			 // The whole row is clickable, and so is the add-to-list image inside the overlay
			 // further down.
			 gamelistitem0.setClickable(true);
			 gamelistitem0.setId(537);
			 gamelistitem0.setLayoutAlignment(3);
			 gamelistitem0.setStretchHorizontalMode(4);
			 gamelistitem0.setStretchVerticalMode(2);
		HorizontalLayout imagelayout1 = new HorizontalLayout();
			 imagelayout1.setContentAlignment(3);
			 imagelayout1.setId(531);
			 imagelayout1.setStretchHorizontalMode(4);
			 imagelayout1.setStretchVerticalMode(4);
		ImageLabel imagegame2 = new ImageLabel();
			 imagegame2.setId(530);
			 imagegame2.setImage(R.drawable.n0057_add_game);
			 imagegame2.setStretchHorizontalMode(2);
			 imagegame2.setStretchVerticalMode(2);
		HorizontalLayout textlayout3 = new HorizontalLayout();
			 // The thumbnail cell gets a background image and content alignment 24 but no stretch
			 // modes, unlike its two sibling cells.
			 textlayout3.setBackgroundImage(R.drawable.n0067_game_thumbnail);
			 textlayout3.setContentAlignment(24);
			 textlayout3.setId(534);
		VerticalLayout myListAddItemBackgroundvertical4 = new VerticalLayout();
			 // The overlay starts invisible, set a few lines below, so it and its clickable child
			 // stay hidden until other code makes it visible through id 533.
			 myListAddItemBackgroundvertical4.setBackgroundColor(Color.argb(-1711276033));
			 myListAddItemBackgroundvertical4.setId(533);
			 myListAddItemBackgroundvertical4.setStretchHorizontalMode(4);
			 myListAddItemBackgroundvertical4.setStretchVerticalMode(4);
			 myListAddItemBackgroundvertical4.setVisible(false);
		ImageLabel addtolist5 = new ImageLabel();
			 addtolist5.setClickable(true);
			 addtolist5.setId(532);
			 addtolist5.setImage(R.drawable.n0072_add_top_of_list);
			 addtolist5.setLayoutAlignment(24);
			 addtolist5.setStretchHorizontalMode(2);
			 addtolist5.setStretchVerticalMode(2);
		HorizontalLayout addlayout6 = new HorizontalLayout();
			 addlayout6.setContentAlignment(3);
			 addlayout6.setId(536);
			 addlayout6.setStretchHorizontalMode(4);
			 addlayout6.setStretchVerticalMode(4);
		ImageLabel add7 = new ImageLabel();
			 add7.setId(535);
			 // Uses the same drawable as the first cell's image.
			 add7.setImage(R.drawable.n0057_add_game);
			 add7.setStretchHorizontalMode(2);
			 add7.setStretchVerticalMode(2);
		// The addView order fixes the cell order in the row: image cell, thumbnail cell, then add
		// cell.
		gamelistitem0.addView(imagelayout1);
		imagelayout1.addView(imagegame2);
		gamelistitem0.addView(textlayout3);
		textlayout3.addView(myListAddItemBackgroundvertical4);
		myListAddItemBackgroundvertical4.addView(addtolist5);
		gamelistitem0.addView(addlayout6);
		addlayout6.addView(add7);
		return gamelistitem0;
	}
}
