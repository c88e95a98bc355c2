/*
 * Builds the main tabbed area: a styled custom tab bar and five tabs for account, network, games,
 * challenges and offers, added in that order. The network tab's screen class is chosen from the
 * stored account when onCreate runs.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.CustomTabBar;
import com.evradex.app.ResManager;
import com.evradex.app.TabScreen;
import com.evradex.app.TabSpec;
import com.evradex.graphics.Color;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.util.ResolutionHelper;

public class MainTabScreen extends TabScreen {

	protected void onCreate() {
		setFullscreenMode(true);
		
		setTabBarPosition(32);
		
		// The unselected and selected item fonts come from different font indexes at the same
		// medium size. Text is white in both states, so only the font and background mark the
		// selected tab.
		CustomTabBar customTabBar = new CustomTabBar();
		customTabBar.setItemsFont(ResManager.getFont(2, ResolutionHelper.FONT_SIZE_MEDIUM));
		customTabBar.setSelectedItemFont(ResManager.getFont(1, ResolutionHelper.FONT_SIZE_MEDIUM));
		customTabBar.setItemsTextColor(Color.WHITE);
		customTabBar.setBackgroundImage(R.drawable.n0076_fond_bt_bleu);
		customTabBar.setSelectedItemTextColor(Color.WHITE);
		setCustomTabBar(customTabBar);
		
		// Every tab uses the same icon for its normal and selected state, and all five share the
		// same selected background image.
		TabSpec accountTabSpec = TabSpec.newTabSpec(MyAccountScreen.class)
				.setImage(R.drawable.n0079_pic_compte)
				.setSelectedImage(R.drawable.n0079_pic_compte)
				.setSelectedBackgroundImage(R.drawable.n0077_fond_bt_rouge)
				.setText(R.string.TXT_MY_ACCOUNT);
		
		// A Facebook id of -1 picks MyNetworkScreen; any other value picks
		// MyNetworkScreenConnected. The choice is made once per onCreate.
		// ApplicationPreferences.getAccount() must return an account here, or the call chain
		// throws.
		TabSpec networkTabSpec =  TabSpec.newTabSpec(ApplicationPreferences.getAccount().getFacebookId()==-1?MyNetworkScreen.class:MyNetworkScreenConnected.class)
				.setImage(R.drawable.n0082_pic_reseau)
				.setSelectedImage(R.drawable.n0082_pic_reseau)
				.setSelectedBackgroundImage(R.drawable.n0077_fond_bt_rouge)
				.setText(R.string.TXT_MY_NETWORK);
		
		TabSpec gamesTabSpec = TabSpec.newTabSpec(GameListScreenV2.class)
				.setImage(R.drawable.n0080_pic_jeux)
				.setSelectedImage(R.drawable.n0080_pic_jeux)
				.setSelectedBackgroundImage(R.drawable.n0077_fond_bt_rouge)
				.setText(R.string.TXT_MY_GAMES);
		
		TabSpec challengesTabSpec = TabSpec.newTabSpec(MyChallengesScreen.class)
				.setImage(R.drawable.n0078_pic_challenge)
				.setSelectedImage(R.drawable.n0078_pic_challenge)
				.setSelectedBackgroundImage(R.drawable.n0077_fond_bt_rouge)
				.setText(R.string.TXT_MY_CHALLENGES);
		
		TabSpec offersTabSpec = TabSpec.newTabSpec(OfferListScreen.class)
				.setImage(R.drawable.n0081_pic_promos)
				.setSelectedImage(R.drawable.n0081_pic_promos)
				.setSelectedBackgroundImage(R.drawable.n0077_fond_bt_rouge)
				.setText(R.string.TXT_MY_OFFERS);
		
		addTab(accountTabSpec);
		addTab(networkTabSpec);
		addTab(gamesTabSpec);
		addTab(challengesTabSpec);
		addTab(offersTabSpec);
	}

}
