/*
 * Displays the user's challenges. The first cached challenge goes into a dedicated month
 * container, and the remaining ones become items in a horizontally scrolling list with arrow
 * buttons. onCreate builds the layout and scroll controls. onResume, while refreshChallenges is
 * set, empties the cached challenges and issues request 28, and a successful response clears the
 * flag and posts initChallengeList to the UI thread, which rebuilds both containers from the
 * cache. When the flag is not set, onResume does nothing and the views built earlier remain.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Font;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.ScrollView;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.ScrollListener;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.S4m.TrackerS4m;
import com.ralverio.googleanalytics.GAEvent;
import com.ralverio.googleanalytics.GATracker;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.data.Challenge;
import com.ralverio.weareplaystation.model.ChallengeListItem;
import com.ralverio.weareplaystation.screens.listener.DeconnectionListener;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.util.Vector;

public final class MyChallengesScreen extends Screen implements HttpClientListener
{
	/**
	 * Wrappers for every cached challenge after the first, emptied and refilled by each
	 * initChallengeList call.
	 */
	private Vector challengeList = new Vector();
	private VerticalLayout monthContainer;
	private HorizontalLayout challengeListContainer;
	private ImageLabel nextArrow;
	/**
	 * Item for the first cached challenge, shown on its own in monthContainer.
	 */
	private ChallengeListItem monthChallenge = null;
	
	
	public MyChallengesScreen()
	{
		
	}
	
	@Override
	protected void onCreate()
	{
		// setContent has to come first, because every findView call below looks views up in this
		// layout.
		setContent(R.layout.ly_my_challenges_screen);
		
		((ImageLabel)findView(R.id.img_my_challenges_deconnect)).setTouchListener(new DeconnectionListener(controller));
		
		monthContainer = (VerticalLayout) findView(R.id.my_challenges_month_container);
		
		VerticalLayout challengeTitleContainer = (VerticalLayout) findView(R.id.lst_my_challenges_title_container);
		
		challengeTitleContainer.setPaddingTop(ResolutionHelper.getDpWithRatio(13));
		challengeTitleContainer.setPaddingRight(ResolutionHelper.getDpWithRatio(13));
		challengeTitleContainer.setPaddingLeft(ResolutionHelper.getDpWithRatio(13));
		
		HorizontalLayout myChallengesContainer = (HorizontalLayout) findView(R.id.lst_my_challenges_container);
		
		myChallengesContainer.setPaddingBottom(ResolutionHelper.getDpWithRatio(8));
		
		final ScrollView scrollView = (ScrollView)findView(R.id.lst_my_challenges_scroll_view);
		
		// The list container is created in code and set as the scroll view's content, so items can
		// be attached to it at runtime.
		challengeListContainer = new HorizontalLayout();
		
		scrollView.setContent(challengeListContainer);
		
		// The visible list width is the screen width minus one arrow column on each side; e.g. a
		// 320 dp screen with a 40 dp column gives 240.
		int scrollViewWidth = ResolutionHelper.getScreenWidthDP() - (ChallengeListItem.MONTH_DESC_HPADDING * 2);
		scrollView.setWidth(scrollViewWidth);
		
		HorizontalLayout previousArrowContainer = (HorizontalLayout) findView(R.id.lst_my_challenges_prev_arrow_container);
		HorizontalLayout nextArrowContainer = (HorizontalLayout) findView(R.id.lst_my_challenges_next_arrow_container);

		// Each arrow column is MONTH_DESC_HPADDING wide, the same amount subtracted twice from the
		// scroll view width above.
		previousArrowContainer.setWidth(ChallengeListItem.MONTH_DESC_HPADDING);
		nextArrowContainer.setWidth(ChallengeListItem.MONTH_DESC_HPADDING);
		
		final ImageLabel previousArrow = (ImageLabel) findView(R.id.lst_my_challenges_prev_arrow);
		nextArrow = (ImageLabel) findView(R.id.lst_my_challenges_next_arrow);
		
		previousArrowContainer.setTouchListener(new TouchListener()
		{
			@Override
			public boolean onTouchEvent(View v, TouchEvent evt) {
				
				if (evt.isReleased() && !evt.isCancelled())
				{
					// Each tap on the previous arrow scrolls back by half the visible width, e.g.
					// 120 dp for a 240 dp view; the next arrow below moves forward by the same
					// step.
					scrollView.scrollBy(-scrollViewWidth / 2, 0);
				}

				return false;
			}
		});
		
		nextArrowContainer.setTouchListener(new TouchListener()
		{
			@Override
			public boolean onTouchEvent(View v, TouchEvent evt) {
				
				if (evt.isReleased() && !evt.isCancelled())
				{
					scrollView.scrollBy(scrollViewWidth / 2, 0);
				}

				return false;
			}
		});
		
		scrollView.setScrollListener(new ScrollListener()
		{
			@Override
			public void onScrollChanged(ScrollView scrollView, int positionX, int positionY, int oldPositionX, int oldPositionY) {
				
				// The previous arrow is visible only when the view has scrolled past its left
				// edge.
				previousArrow.setVisible(positionX > 0);
				
				nextArrow.setVisible(oldPositionX > 0);
			}
		});
		
		//Log google analytics et S4m
		GATracker.getInstance().trackEvent(new GAEvent("ChallengeScreen","clic","",null));
		// Both trackers are notified once per creation of the screen, not on every resume.
		TrackerS4m.getInstance().trackBrowsing("ChallengeScreen", "");
	}
	
	@Override
	protected void onResume()
	{
		// We need to request again the challenges
		if (ApplicationPreferences.refreshChallenges)
		{
			// The cached challenges are emptied before the request, so initChallengeList rebuilds
			// only from what the new response stores.
			ApplicationPreferences.cleanChallenges();
			// Id 28 is the value matched by the switch in onHttpClientResponse, and this screen is
			// passed as the listener that receives that callback.
			HttpClient.request(28, true, null, null, ResManager.getString(R.string.TXT_LOADING), this, HttpClient.getInstance());
		}
	}
	
	private void initChallengeList()
	{
		// The wrappers and both containers are cleared first, so a repeated response does not
		// duplicate items.
		if (!challengeList.isEmpty())
		{
			challengeList.removeAllElements();
		}
		monthContainer.removeAllViews();
		challengeListContainer.removeAllViews();
		
		// With an empty cache, the month container is hidden and the list stays empty.
		if (!ApplicationPreferences.getChallenges().isEmpty())
		{	
			// Element 0 is treated as the month challenge and is left out of both the list and its
			// count.
			Challenge month = (Challenge)ApplicationPreferences.getChallenges().elementAt(0);
			monthChallenge = new ChallengeListItem(month, controller);
			
			// The loop starts at index 1 because element 0 is already in monthChallenge.
			for (int i = 1; i < ApplicationPreferences.getChallenges().size(); ++i)
			{
				Challenge c = (Challenge)ApplicationPreferences.getChallenges().elementAt(i);
				challengeList.addElement(new ChallengeListItem(c, controller));
			}
			
			TextLabel listChallengeTitle = (TextLabel) findView(R.id.lbl_my_challenges_title);
			listChallengeTitle.setText( R.string.TXT_LIST_CHALLENGES_TITLE);
			listChallengeTitle.setFont(Font.createFont(ResManager.getFont(1), 0, ResolutionHelper.getDpWithRatio(ResolutionHelper.CHALLENGE_TITLES_FONT_SIZE)));
			
			TextLabel listChallengeNb = (TextLabel) findView(R.id.lbl_my_challenges_nb);
			// The count covers list items only; e.g. 5 cached challenges show "  (4)".
			listChallengeNb.setText("  (" + challengeList.size() + ")");
			listChallengeNb.setFont(ResolutionHelper.FONT_AGB_LARGE);
			listChallengeNb.setPaddingBottom(ResolutionHelper.FONT_SIZE_LARGE / 3);

			for (int i = 0; i < challengeList.size(); ++i)
			{
				ChallengeListItem item = (ChallengeListItem)challengeList.elementAt(i);
				// setParent attaches each item to the horizontal list container in the order the
				// challenges are cached.
				item.setParent(challengeListContainer);
			}
			
			// The next arrow starts hidden and is shown only when there are more than two list
			// items; e.g. 3 items show it, 2 do not.
			nextArrow.setVisible(false);
			
			if (challengeList.size() > 2)
			{
				nextArrow.setVisible(true);
			}
			
			if (monthChallenge != null)
			{
				monthChallenge.setParent(monthContainer);
			}
			monthContainer.setVisible(true);	
		}
		else
		{
			monthContainer.setVisible(false);
		}
	}
	
	//-----------------------------------------------------------------------------
	// HTTP Client Listener
	//-----------------------------------------------------------------------------
	@Override
	public void onHttpClientResponse(HttpResponse response, int id, String errorString) {
		
		// On an error, refreshChallenges stays true, so the next resume empties the cache and
		// requests again.
		if ( errorString != null )
		{
			String errorMessage = ( errorString != null ) ? errorString : "";
			errorMessage += " - isSuccess: " + response.isSuccess() + " - HttpCode: " + response.getHttpCode();
			
			System.out.println("onHttpClientResponse : " + errorMessage);
			WeArePlaystationGeneric.showNetworkErrorDialog(ResManager.getString(R.string.TXT_NETWORK_ERROR));
		}
		else
		{
			switch (id)
			{
				case 28:

					// Clearing the flag keeps later resumes from discarding the list that is about
					// to be built.
					ApplicationPreferences.refreshChallenges = false;

					// initChallengeList changes views, so it is posted through runOnUiThread
					// before the progress dialog is hidden.
					controller.runOnUiThread(new Runnable() {
						public void run() {
							
							initChallengeList();
						}
					});
					WeArePlaystationGeneric.hideProgressDialog();
				break;
			}
		}
	}
	
	/*
	 * ************************************************************************
	 * Method called when the user asks to retry the previously failed request.
	 * 
	 * @see com.ralverio.weareplaystation.communication.HttpClientListener#onRetry(int)
	 * ************************************************************************
	 */
	@Override
	public void onRetry(int id) {
		
		
	}

	/*
	 * ************************************************************************
	 * Method called when the user asks to cancel the previously failed request.
	 * 
	 * @see com.ralverio.weareplaystation.communication.HttpClientListener#onCancel(int)
	 * ************************************************************************
	 */
	@Override
	public void onCancel(int id)
	{
		
	}
}
