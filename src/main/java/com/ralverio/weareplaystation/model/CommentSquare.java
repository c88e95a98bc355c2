/*
 * Builds a fixed-size bordered box that shows a large player count above a small "JOUEURS"
 * caption; setNumPlayer changes the count later without rebuilding the box.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.graphics.Color;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.screens.GameCardScreenV2;
import com.ralverio.weareplaystation.util.ResolutionHelper;

public class CommentSquare {

	private VerticalLayout commentContent;
	private TextLabel player;
	private int width;

	public CommentSquare(int numPlayer, int width,int height) {
		this.width = width;

		commentContent = new VerticalLayout();
		commentContent.setStretchMode(2, 2);
		commentContent.setLayoutAlignment(20);
		commentContent.setSize(width, height);
		commentContent.setBackground(2);
		commentContent.setBorderWidth(1);
		commentContent.setBorderColor(Color.rgb(11618));
		
		player = new TextLabel();
		player.setPaddingTop(GameCardScreenV2.GENERAL_SPACING/5);
		player.setLayoutAlignment(33);
		player.setStretchMode(2, 2);
		player.setTextColor(Color.WHITE);
		player.setFont(ResolutionHelper.FONT_ARIALB_EXTRA_LARGE);
		player.setText(numPlayer + "");
		// The number takes three fifths of the box height, leaving the rest for the caption.
		player.setHeight(height*3/5);
		commentContent.addView(player);

		TextLabel playerText = new TextLabel();
		playerText.setLayoutAlignment(17);
		// The negative top margin pulls the caption up against the number.
		playerText.setMarginTop(-GameCardScreenV2.GENERAL_SPACING/4);
		playerText.setStretchMode(2, 2);
		playerText.setTextColor(Color.WHITE);
		playerText.setFont(ResolutionHelper.FONT_ARIAL_TINY_TINY_BOLD);
		playerText.setText("JOUEURS");
		commentContent.addView(playerText);
	}

	public View getUI(){
		return commentContent;
	}

	public void setNumPlayer(int numPlayer) {
		// Only the count changes; size and styling stay as the constructor set them.
		player.setText(numPlayer + "");
	}

}
