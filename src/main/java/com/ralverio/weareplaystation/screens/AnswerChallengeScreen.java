/*
 * Shows a comment form for answering a challenge: a SendCommentView is placed in the body layout
 * with this screen as its listener. When the view calls sendComment, the text is passed to
 * ChallengeCardScreen.sendComment and the screen is popped on the UI thread.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.Screen;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.ralverio.weareplaystation.screens.listener.DeconnectionListener;
import com.ralverio.weareplaystation.screens.ui.SendCommentView;
import com.ralverio.weareplaystation.screens.ui.SendCommentViewListener;
import com.ralverio.weareplaystation.util.ResolutionHelper;

public final class AnswerChallengeScreen extends Screen implements SendCommentViewListener{
	
	@Override
	protected void onCreate() {
		setFullscreenMode(true);
		
		setContent(ResMap.SCREEN_CHALLENGE_ANSWER);
		
		ImageLabel deconnectionButton = (ImageLabel)findView(ResMap.HEADER_FRAGMENT_DECONNECTION_BUTTON);
		deconnectionButton.setTouchListener(new DeconnectionListener(controller));
		
		HorizontalLayout titleBar =  (HorizontalLayout)findView(ResMap.TITLE_BAR_VIEW_LAYOUT);
		titleBar.setHeight(ResolutionHelper.TITLE_BAR_HEIGHT);
		
		TextLabel title =  (TextLabel)findView(ResMap.SCREEN_CHALLENGE_ANSWER_TITRE_JOUEUR_LABEL);
		title.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
		
		VerticalLayout sendCommentLayout = (VerticalLayout)findView(ResMap.SCREEN_CHALLENGE_ANSWER_BODY);
		// The view gets the controller and this screen as its SendCommentViewListener, then is
		// placed in the body layout through setParent.
		SendCommentView sendCommentView = new SendCommentView(controller, this, 2, "");
		sendCommentView.setParent(sendCommentLayout);
		
	}

	@Override
	public void sendComment(String text, String videoURL, byte[] imageData) {
		ChallengeCardScreen.sendComment(text);
		
		// The pop comes after the text has been handed to ChallengeCardScreen and is posted to the
		// UI thread, because this method is entered from the view's callback.
		controller.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				controller.popScreen();
				
			}
		});
	}
	

}
