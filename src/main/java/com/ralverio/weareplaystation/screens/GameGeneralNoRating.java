/*
 * Configures a prebuilt layout for a game that has no ratings yet. It looks up the views by id,
 * then styles the grey container and the message label. It pads the send-review row and makes a
 * completed tap on that row call GameCardScreenV2.sendReview().
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.TouchEvent;
import com.evradex.graphics.Color;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.util.Colors;
import com.ralverio.weareplaystation.util.ResolutionHelper;

public class GameGeneralNoRating {
	
	/**
	 * Constructor
	 * @param generalContent View containing the layout 
	 */
	public GameGeneralNoRating(final View generalContent) {
		// All view lookup and styling happens once, here; the class keeps no fields afterwards.
		setup(generalContent);
	}
	

	/**
	 * Initialize the UI
	 */
	private void setup(final View generalContent)
	{
       
        // Find Views and set parameters
        final VerticalLayout ver1 = (VerticalLayout)generalContent.findView(R.id.tab_1_no_content);
        final HorizontalLayout hor = ((HorizontalLayout)generalContent.findView(R.id.hor_send_review));
        hor.setTouchListener(new TouchListener() {
			
			@Override
			public boolean onTouchEvent(View view, TouchEvent event) {
				boolean result = false;
				// Only a release that was not cancelled counts as a tap, and returning true then
				// marks the event as handled; presses, moves and cancelled releases return false.
				if (event.isReleased() && !event.isCancelled())
				{
					 GameCardScreenV2.sendReview();
					 result = true;
				}
				
				return result;
			}
		});

        final TextLabel txt = ((TextLabel)generalContent.findView(R.id.txt_no_content));
       
        ver1.setBackgroundColor(Colors.LIGHT_GREY);
        
        txt.setFont(ResolutionHelper.FONT_AGD_LARGE);
        txt.setTextColor(Color.rgb(0x154573));
        
        // Padding is scaled through getDpWithRatio: 10 above and below, 20 on each side.
        hor.setPaddingTop(ResolutionHelper.getDpWithRatio(10));
        hor.setPaddingBottom(ResolutionHelper.getDpWithRatio(10));
        hor.setPaddingRight(ResolutionHelper.getDpWithRatio(20));
        hor.setPaddingLeft(ResolutionHelper.getDpWithRatio(20));
    }
}
