/*
 * Shows the signed-in user's account summary. onCreate inflates the layout, styles its views and
 * wires the disconnect and account-modification buttons. onResume then either fills the labels
 * from the cached account, or, while ApplicationPreferences.refreshAccount is set, issues request
 * 10 and fills them once onHttpClientResponse reports success. updateUI copies account fields into
 * the labels and, while no picture has been decoded yet, starts a background thread that downloads
 * the profile picture and hands it to the UI thread. refreshAccount is cleared only after a
 * successful account response, so after a failure the next resume requests the account again.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Image;
import com.evradex.io.http.HttpRequest;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.evradex.util.IOUtils;
import com.ralverio.S4m.TrackerS4m;
import com.ralverio.googleanalytics.GAEvent;
import com.ralverio.googleanalytics.GATracker;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.screens.listener.DeconnectionListener;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.io.InputStream;

public final class MyAccountScreen extends Screen implements HttpClientListener
{
	/**
	 * Receives the downloaded profile picture, always set from a runnable posted to the UI thread.
	 */
	private ImageLabel userPicture;
	/**
	 * Value labels rewritten by each updateUI call; their caption labels are only styled in
	 * onCreate and kept as locals there.
	 */
	private TextLabel pseudo, ranking, rankingNext, score, scoreToWin, status, nextStatus, profileCompletion;
	/**
	 * Decoded profile picture, null until a download succeeds; while it stays null, each updateUI
	 * with a picture URL starts another download thread.
	 */
	private Image userPictureImage = null;
	
	public MyAccountScreen()
	{
		//Nothing to create
	}
	
	@Override
	protected void onCreate()
	{
		// setContent has to come first, because every findView call below looks views up in this
		// layout.
		setContent(R.layout.ly_my_account_screen);
		
		((ImageLabel)findView(R.id.img_my_account_deconnect)).setTouchListener(new DeconnectionListener(controller));

		HorizontalLayout titleBar = (HorizontalLayout)findView(R.id.title_bar);
		titleBar.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);
		
		View accountModificationButton = findView(R.id.my_account_title_modify_button);
		accountModificationButton.setWidth(ResolutionHelper.TITLE_BAR_BUTTON_WIDTH); // In order to enlarge the touchable zone
		accountModificationButton.setPaddingRight(ResolutionHelper.getDpWithRatio(20));
		accountModificationButton.setTouchListener(new TouchListener()
		{
			@Override
			public boolean onTouchEvent(View view, TouchEvent evt) {
				
				// Acting only on a release that was not cancelled means an aborted press never
				// opens the modification screen.
				if (evt.isReleased() && !evt.isCancelled()) {
					controller.pushScreen(AccountModificationScreen.class);
				}
				
				return false;
			}
		});
		
		ImageLabel accountModificationArrow = (ImageLabel)findView(R.id.img_my_account_right_arrow);
		accountModificationArrow.setMarginRight(ResolutionHelper.getDpWithRatio(10));
		
		TextLabel accountModificationText = (TextLabel)findView(R.id.txt_my_account_account_modify);
		accountModificationText.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
		
		VerticalLayout mainContainer = (VerticalLayout)findView(R.id.my_account_screen);
		mainContainer.setPadding(ResolutionHelper.getDpWithRatio(35));
		
		HorizontalLayout userInfo = (HorizontalLayout)findView(R.id.my_account_account_bar_id);
		userInfo.setPaddingBottom(ResolutionHelper.getDpWithRatio(30));
		
		userPicture = (ImageLabel)findView(R.id.my_account_user_img);
		userPicture.setPaddingBottom(ResolutionHelper.MY_ACCOUNT_INFO_PADDING);
		
		pseudo = (TextLabel)findView(R.id.my_account_pseudo);
		pseudo.setFont(ResolutionHelper.FONT_AGB_ULTRA_LARGE);
		pseudo.setPaddingLeft(ResolutionHelper.getDpWithRatio(15));
		pseudo.setPaddingBottom(ResolutionHelper.getDpWithRatio(4));
		
		TextLabel ranking_text = (TextLabel)findView(R.id.my_account_ranking_text);
		ranking_text.setFont(ResolutionHelper.FONT_ARIALB_LARGE);
		ranking_text.setPaddingBottom(ResolutionHelper.MY_ACCOUNT_INFO_PADDING);
		
		ranking = (TextLabel)findView(R.id.my_account_ranking);
		ranking.setFont(ResolutionHelper.FONT_ARIALB_ULTRA_LARGE);
		
		TextLabel ranking_next_text = (TextLabel)findView(R.id.my_account_ranking_next_text);
		ranking_next_text.setFont(ResolutionHelper.FONT_ARIAL_TINY);
		
		rankingNext = (TextLabel)findView(R.id.my_account_ranking_next);
		rankingNext.setFont(ResolutionHelper.FONT_ARIAL_TINY);
		
		HorizontalLayout score_bar_id = (HorizontalLayout)findView(R.id.my_account_score_bar_id);
		score_bar_id.setPaddingTop(ResolutionHelper.getDpWithRatio(20));
		
		TextLabel score_text = (TextLabel)findView(R.id.my_account_score_text);
		score_text.setFont(ResolutionHelper.FONT_ARIALB_LARGE);
		score_text.setPaddingBottom(ResolutionHelper.MY_ACCOUNT_INFO_PADDING);
		
		score = (TextLabel)findView(R.id.my_account_score);
		score.setFont(ResolutionHelper.FONT_ARIALB_ULTRA_LARGE);
		
		TextLabel scoreToWinText = (TextLabel)findView(R.id.my_account_score_to_win_text);
		scoreToWinText.setFont(ResolutionHelper.FONT_ARIAL_TINY);
		
		scoreToWin = (TextLabel)findView(R.id.my_account_score_to_win);
		scoreToWin.setFont(ResolutionHelper.FONT_ARIAL_TINY);
		
		HorizontalLayout status_bar_id = (HorizontalLayout)findView(R.id.my_account_status_bar_id);
		status_bar_id.setPaddingTop(ResolutionHelper.getDpWithRatio(20));
		
		TextLabel status_text = (TextLabel)findView(R.id.my_account_status_text);
		status_text.setFont(ResolutionHelper.FONT_ARIALB_LARGE);
		status_text.setPaddingBottom(ResolutionHelper.MY_ACCOUNT_INFO_PADDING);
		
		status = (TextLabel)findView(R.id.my_account_status);
		status.setFont(ResolutionHelper.FONT_ARIALB_ULTRA_LARGE);
		
		TextLabel next_status_text = (TextLabel)findView(R.id.my_account_next_status_text);
		next_status_text.setFont(ResolutionHelper.FONT_ARIAL_TINY);
		
		nextStatus = (TextLabel)findView(R.id.my_account_next_status);
		nextStatus.setFont(ResolutionHelper.FONT_ARIAL_TINY);
		
		HorizontalLayout profileCompletionBar = (HorizontalLayout)findView(R.id.my_account_profile_completion_bar_id);
		profileCompletionBar.setPaddingTop(ResolutionHelper.getDpWithRatio(20));
		
		TextLabel profile_completion_text = (TextLabel)findView(R.id.my_account_profile_completion_text);
		profile_completion_text.setFont(ResolutionHelper.FONT_ARIALB_LARGE);
		profile_completion_text.setPaddingBottom(ResolutionHelper.MY_ACCOUNT_INFO_PADDING);
		
		profileCompletion = (TextLabel)findView(R.id.my_account_profile_completion);
		profileCompletion.setFont(ResolutionHelper.FONT_ARIALB_ULTRA_LARGE);
		
		// Both trackers are notified once per creation of the screen, not on every resume.
		GATracker.getInstance().trackEvent(new GAEvent("CompteUserScreen","clic","",null));
		TrackerS4m.getInstance().trackBrowsing("CompteUserScreen", "");	
	}
	
	@Override
	protected void onResume()
	{
		// refreshAccount is a shared static flag that stays true until onHttpClientResponse
		// handles a successful response for request 10.
		if (ApplicationPreferences.refreshAccount)
		{
			// Id 10 is the value matched by the switch in onHttpClientResponse, and this screen is
			// passed as the listener that receives that callback.
			HttpClient.request(10, true, null, null, ResManager.getString(R.string.TXT_LOADING), this, HttpClient.getInstance());
		}
		else
		{
			// With no pending refresh, the cached account is shown directly and no request is
			// made.
			updateUI();
		}
	}
	
	private void updateUI()
	{
		// Every label reads ApplicationPreferences.getAccount() afresh, so the values are whatever
		// the last account response stored.
		pseudo.setText(ApplicationPreferences.getAccount().getUsername());
		// The rank is shown with a leading "#", e.g. rank 12 appears as "#12".
		ranking.setText("#" + ApplicationPreferences.getAccount().getRank());
		rankingNext.setText(ApplicationPreferences.getAccount().getScoreToGainPlace() + "");
		scoreToWin.setText(ApplicationPreferences.getAccount().getScoreToWin() + "");
		// getStatus() is used directly as an index into getStatus_list(), so it has to lie between
		// 0 and the list length minus 1.
		status.setText(ApplicationPreferences.getAccount().getStatus_list()[ApplicationPreferences.getAccount().getStatus()]);
		// The last status has no successor; e.g. with 4 entries and status 3, 3 + 1 >= 4 selects
		// the TXT_STATUS_MAX text, while status 2 shows entry 3.
		if (ApplicationPreferences.getAccount().getStatus() + 1 >= ApplicationPreferences.getAccount().getStatus_list().length)
			nextStatus.setText(R.string.TXT_STATUS_MAX);
		else
			nextStatus.setText(ApplicationPreferences.getAccount().getStatus_list()[ApplicationPreferences.getAccount().getStatus() + 1]);
		// The completion value gets a trailing "%", e.g. 75 becomes "75%".
		profileCompletion.setText(ApplicationPreferences.getAccount().getProfilePercent() + "%");
		score.setText(ApplicationPreferences.getAccount().getPoints() + "");
		
		// A download starts only when the account has a picture URL and no image has been decoded
		// yet, so a later resume after a success reuses the existing bitmap.
		if (ApplicationPreferences.getAccount().getPictureUrl() != null && userPictureImage == null)
		{		     
		     // The download runs on its own thread, and only the view update is posted back to the
		     // UI thread.
		     new Thread(new Runnable() {
		     	public void run() {
		     		
		     		InputStream in = null;
		     		// Allows at most four download attempts.
		     		int tryNb = 4;
		     		HttpResponse response;
		     		
		     		do {
		     			// The picture URL is read from the account again on every attempt.
		     			HttpRequest request = new HttpRequest(ApplicationPreferences.getAccount().getPictureUrl());
		     			response = request.execute();		     			
		     			// Only a successful response with HTTP code 200 yields a stream to decode;
		     			// any other status leaves in null and counts as a failed attempt.
		     			if (response.isSuccess() && response.getHttpCode() == 200)
		     			{
			     			in = response.getDataStream();
			     			if (in != null) 
			     			{
			     				try {
									// Data that cannot be decoded ends in the
									// IllegalArgumentException handler below, which resets in to
									// null so the loop tries again.
									userPictureImage = Image.createImage(in);
									IOUtils.closeQuietly(in);
			
									// setImage changes a view, so it is posted to the UI thread
									// through the root controller rather than run here.
									controller.getRootController().runOnUiThread(new Runnable()
					     			{
					     				@Override
					     				public void run() {
					     					    
					     					userPicture.setImage(userPictureImage);
					     				}
					     			});
								} catch (IllegalArgumentException e) {
									IOUtils.closeQuietly(in);
									in = null;
								}
			     			}
		     			}
		     			// The loop repeats while nothing was decoded or the response failed, for
		     			// four passes at most; e.g. three failures and then a success stop with a
		     			// picture on pass 4, while four failures leave tryNb at 0 and no picture.
		     			tryNb--;
		     		} while ((in == null || !response.isSuccess()) && tryNb > 0);
		     	}
		     }).start();		     

		}
		  
		// super.onResume runs at the end of updateUI instead of in onResume, so on the refresh
		// path it only runs after the account response has arrived and updateUI has been posted to
		// the UI thread.
		super.onResume();
	}
	
	//-----------------------------------------------------------------------------
	// HTTP Client Listener
	//-----------------------------------------------------------------------------
	@Override
	public void onHttpClientResponse(HttpResponse response, int id, String errorString) {
		
		// Any non-null error string is treated as a failure, whatever the request id. The log line
		// appends the response's success flag and HTTP code, the shared network error dialog is
		// shown, and refreshAccount stays true.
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
				case 10:
				
					// The flag is cleared before the UI update, so later resumes show the cached
					// account without a new request.
					ApplicationPreferences.refreshAccount = false;
					
					// updateUI touches views, so it is posted through runOnUiThread instead of
					// being called from this callback.
					controller.runOnUiThread(new Runnable() {
						public void run() {
							
							updateUI();
						}
					});
					// The progress dialog is hidden only on this success path; the error branch
					// shows the network error dialog instead.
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
