/*
 * Builds the challenge-answer screen. The root holds the header, a title bar with the
 * TXT_CHALLENGE label, and an empty vertical layout below them that stretches on both axes. Once
 * the root is returned, id 529 is the only handle to that empty layout.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.R;

public class ANSWER_CHALLENGE_SCREEN implements DoNotObfuscate {
	public static View inflateLayout() {
		VerticalLayout answerChallengescreen0 = new VerticalLayout();
			 // This root uses colour value 11184810, where the other screens' roots use 16777215.
			 answerChallengescreen0.setBackgroundColor(Color.rgb(11184810));
			 answerChallengescreen0.setStretchHorizontalMode(4);
			 answerChallengescreen0.setStretchVerticalMode(4);
		View header1 = HEADER.inflateLayout();
		HorizontalLayout challengebackground2 = new HorizontalLayout();
			 challengebackground2.setBackground(0);
			 challengebackground2.setId(592);
			 challengebackground2.setStretchHorizontalMode(4);
		TextLabel answerChallengeTitlepage3 = new TextLabel();
			 answerChallengeTitlepage3.setContentAlignment(3);
			 answerChallengeTitlepage3.setId(527);
			 answerChallengeTitlepage3.setText(R.string.TXT_CHALLENGE);
			 answerChallengeTitlepage3.setTextColor(Color.rgb(16777215));
		// No children are added to this layout here.
		VerticalLayout myListAddscroll4 = new VerticalLayout();
			 myListAddscroll4.setId(529);
			 myListAddscroll4.setStretchHorizontalMode(4);
			 myListAddscroll4.setStretchVerticalMode(4);
		answerChallengescreen0.addView(header1);
		answerChallengescreen0.addView(challengebackground2);
		challengebackground2.addView(answerChallengeTitlepage3);
		answerChallengescreen0.addView(myListAddscroll4);
		return answerChallengescreen0;
	}
}
