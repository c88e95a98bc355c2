/*
 * Shows one game card per page in a ViewPager, with title-bar buttons for photos, video, rating
 * and sharing. When the user is connected, the pages are the games in
 * ApplicationPreferences.getUserCommunities(), and the current game is the element at
 * pager.getCurrentPage(); otherwise there is a single page for the game passed in the screen
 * params. The screen is the pager's adapter, building GameCard views lazily into the pages cache,
 * and also its page-change listener, keeping the arrows and title-bar icons in step. Picking a
 * star sends request 24 with the rated game, and the response or a cancel toggles the rating panel
 * again.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.app.ScreenParams;
import com.evradex.app.TouchEvent;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.PagerAdapter;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.ViewPager;
import com.evradex.ui.listeners.PageChangeListener;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.googleanalytics.GAEvent;
import com.ralverio.googleanalytics.GATracker;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.Share;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.model.GameCard;
import com.ralverio.weareplaystation.screens.listener.DeconnectionListener;
import com.ralverio.weareplaystation.screens.ui.CommandBarView;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.util.Vector;

public final class GameCardScreen extends Screen implements PagerAdapter,PageChangeListener,HttpClientListener {
	
	/**
	 * The gap around the navigation arrows. arrowWidth adds it to the arrow image width, and that
	 * total is used as padding in place of a hidden arrow.
	 */
	public static int navigationArrowSpacing = ResolutionHelper.getDpWithRatio(10);
	public static int arrowWidth = ResolutionHelper.getImageWidthDP(R.drawable.n0018_arrow_left_blue)+navigationArrowSpacing;
	public static int HORIZONTAL_SCROLL_WIDTH = ResolutionHelper.getScreenWidthDP();
	public static int HORIZONTAL_SCROLL_DELTA = 20;
	private ViewPager pager;
	private ImageLabel leftArrow,rightArrow;
	
	private HorizontalLayout gameCardContainer;
	
	private Game initialGame;
	
	/**
	 * Indexed by page: it holds the view built for each page, or null before creation and after
	 * the pager destroys the page.
	 */
	Object[] pages;
	
	/**
	 * True while the rating panel is shown; refreshTitleBar then switches the photo, video and
	 * share icons to their black variants.
	 */
	private boolean notationVisible;
	/**
	 * Set by updateNotation to the touched star's position, 1 to 5; it starts at 0.
	 */
	private int userRating;
	
	@Override
	protected void onCreate() {
		setFullscreenMode(true);
		setContent(R.layout.basegamecardscreen);
		
		// position picks the starting page; game is the card shown when not connected, and it is
		// the fallback game for the title-bar buttons.
		int position = getScreenParams().getInt("position");		
		initialGame = (Game)getScreenParams().getObject("game");
		
		// page cache used by createPage / destroyPage
		pages = new Object[getCount()];
		
		// pages is sized once from getCount, so the number of communities must stay the same while
		// this screen is open, or createPage would index past the end of the array.
		pager = new ViewPager();
		pager.setPagerAdapter(this);
		pager.setPageChangeListener(this);		

		HorizontalLayout titleBar = (HorizontalLayout)findView(R.id.topbar);
		titleBar.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);
		
		View backButton = findView(R.id.backbutton);
		backButton.setWidth(ResolutionHelper.TITLE_BAR_BUTTON_WIDTH);
		backButton.setPaddingRight(ResolutionHelper.getDpWithRatio(10));
		
		
		ImageLabel backArrow = (ImageLabel)findView(R.id.backarrow);
		backArrow.setMarginRight(ResolutionHelper.getDpWithRatio(10));
		
		HorizontalLayout photoButton = (HorizontalLayout)findView(R.id.photobutton);
		// Uses the current page's game when connected, else initialGame. GameImagesScreen opens
		// only if the game has at least one image, so a tap on a game without images does nothing.
		photoButton.setTouchListener(new TouchListener() {
			
			@Override
			public boolean onTouchEvent(View sender, TouchEvent event) {
				if (event.isReleased() && !event.isCancelled())
				{
					Game g = initialGame;
					if (ApplicationPreferences.getConnected())
					{
						g = (Game)ApplicationPreferences.getUserCommunities().elementAt(pager.getCurrentPage());
					}
					
					if (g.getImages() != null && g.getImages().size() > 0)
					{
						ScreenParams params = new ScreenParams();
						params.putObject("game", g);
						WeArePlaystationGeneric.getRootController().pushScreen(GameImagesScreen.class,params);
					}
				}
				
				return false;
			}
		});
		
		HorizontalLayout videoButton = (HorizontalLayout)findView(R.id.videobutton);
		videoButton.setTouchListener(new TouchListener() {
			
			@Override
			public boolean onTouchEvent(View sender, TouchEvent event) {
				if (event.isReleased() && !event.isCancelled())
				{
					Game g = initialGame;
					if (ApplicationPreferences.getConnected())
					{
						g = (Game)ApplicationPreferences.getUserCommunities().elementAt(pager.getCurrentPage());
					}
					
					// Needs a non-empty video reference; the title, reference and provider are
					// passed to VideoPlayerScreen as strings.
					if (g.getVideo() != null && g.getVideo().length() > 0)
					{
						ScreenParams params = new ScreenParams();
						params.putString("title", g.getTitle());
						params.putString("videoReference", g.getVideo());
						params.putString("videoProvider", g.getVideoProvider());
						WeArePlaystationGeneric.getRootController().pushScreen(VideoPlayerScreen.class,params);
					}
				}
				
				return false;
			}
		});
		
		gameCardContainer = (HorizontalLayout)findView(R.id.pagercontainer);
		
		leftArrow = (ImageLabel)findView(R.id.leftarrow);
		rightArrow = (ImageLabel)findView(R.id.rightarrow);
		
		// The connected branch wires the full title bar (disconnection, rating panel, arrows,
		// sharing); the other branch removes the rating and share controls.
		if (ApplicationPreferences.getConnected() == true)
		{
			ImageLabel header = (ImageLabel)findView(R.id.deconnectionbutton);
			header.setTouchListener(new DeconnectionListener(controller));
			
			backButton.setTouchListener(new TouchListener() {	
				@Override
				public boolean onTouchEvent(View sender, TouchEvent event) {
					if (event.isReleased() && !event.isCancelled())
					{
						controller.popScreen();
					}
					
					return false;
				}
			});
			
			TextLabel back = (TextLabel)findView(R.id.backdata);
			back.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
			back.setText(R.string.TXT_ALL_MY_GAMES);
			
			View notationButton = findView(R.id.notationbutton);
			notationButton.setTouchListener(new TouchListener() {
				
				@Override
				public boolean onTouchEvent(View sender, TouchEvent event) {
					if (event.isReleased() && !event.isCancelled())
					{
						notationVisible = !notationVisible;
						refreshTitleBar();
					}
					
					return false;
				}
			});
			
			// Stars are found as R.id.star_1 plus an offset, so the five star ids must be
			// consecutive values.
			for (int i = 0; i < 5; i++) {
				ImageLabel star = (ImageLabel)findView(R.id.star_1+i);
				
				star.setTouchListener(new TouchListener() {
					
					@Override
					public boolean onTouchEvent(View sender, TouchEvent event) {
						if (event.isReleased() && !event.isCancelled())
						{
							// updateNotation must run first, because it sets userRating from the
							// touched star, which setUserRating then stores and sends. For
							// example, touching the third star fills stars one to three, empties
							// four and five, and sends a rating of 3.
							updateNotation(sender);
							setUserRating(userRating);
							
							GATracker.getInstance().trackEvent(
									new GAEvent(
											"notations",
											((Game)ApplicationPreferences.getUserCommunities().elementAt(pager.getCurrentPage())).getTitle(),
											"note",
											null
										)
									);
						}
						
						return false;
					}
				});
			}
			
			HorizontalLayout notationLayout = (HorizontalLayout)findView(R.id.notationpanel);
			notationLayout.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);
			// Hidden at first; refreshTitleBar shows it once notationVisible becomes true.
			notationLayout.setVisible(false);
			
			leftArrow.setPaddingTop(navigationArrowSpacing);
			rightArrow.setPaddingTop(navigationArrowSpacing);
			leftArrow.setPaddingBottom(navigationArrowSpacing);
			rightArrow.setPaddingBottom(navigationArrowSpacing);
			
			leftArrow.setMarginLeft(navigationArrowSpacing);
			rightArrow.setMarginRight(navigationArrowSpacing);
			
			leftArrow.setClickable(true);
			rightArrow.setClickable(true);
			
			// One listener serves both arrows and tells them apart by sender. It moves at most one
			// page per release and never past the first or last community; returning true consumes
			// the touch.
			TouchListener touch = new TouchListener() {
				
				@Override
				public boolean onTouchEvent(View sender, TouchEvent event) {
					if (event.isReleased() && !event.isCancelled()) {
						if (sender == leftArrow && pager.getCurrentPage() > 0) {
							pager.setCurrentPage(pager.getCurrentPage()-1);
						}
						else if (sender == rightArrow && pager.getCurrentPage() < ApplicationPreferences.getUserCommunities().size()-1) {
							pager.setCurrentPage(pager.getCurrentPage()+1);
						}
					}
					
					return true;
				}
			};
			
			leftArrow.setTouchListener(touch);
			rightArrow.setTouchListener(touch);
			
			View shareButton = findView(R.id.sharebutton);
			shareButton.setTouchListener(new TouchListener() {
				
				@Override
				public boolean onTouchEvent(View sender, TouchEvent event) {
					if (event.isReleased() && !event.isCancelled()) {
						Game g = initialGame;
						if (ApplicationPreferences.getConnected()) {
							g = (Game)ApplicationPreferences.getUserCommunities().elementAt(pager.getCurrentPage());
						}
						
						GATracker.getInstance().trackEvent(
								new GAEvent(
									"partage",
									g.getTitle(),
									"partage",
									null
								)
						);
						
						// Passes the title and community URL, together with the controller, to
						// Share; the event above is recorded first.
						Share share = new Share();
				    	share.share(g.getTitle(), g.getCommunityURL(), controller);
					}
					
					return false;
				}
			});
		}
		else {
			ImageLabel connectionButton = (ImageLabel)findView(R.id.deconnectionbutton);
			// The header button only gets an empty image and no listener in this state.
			connectionButton.setImage(R.drawable.n0008_header_empty_button);
			
			backButton.setTouchListener(new TouchListener() {	
				@Override
				public boolean onTouchEvent(View sender, TouchEvent event) {
					if (event.isReleased() && !event.isCancelled())
					{
						controller.popScreen();
					}
					
					return false;
				}
			});
			
			TextLabel back = (TextLabel)findView(R.id.backdata);
			back.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
			back.setText(R.string.TXT_BACK_TO_LIST);
			
			View starButton = findView(R.id.notationbutton);
			View shareButton = findView(R.id.sharebutton);
			
			// The rating and share controls are removed from the layout, not only hidden;
			// refreshTitleBar looks them up only when connected, so the missing views are never
			// requested.
			titleBar.removeView(starButton);
			titleBar.removeView(shareButton);
			
			VerticalLayout gameCardScreenLayout = (VerticalLayout)findView(R.id.gamecardscreenlayout);
			
			HorizontalLayout notationLayout = (HorizontalLayout)findView(R.id.notationpanel);
			gameCardScreenLayout.removeView(notationLayout);
			
			// A command bar is attached to the card layout in their place.
			CommandBarView commandBar = new CommandBarView(controller);
			commandBar.setParent(gameCardScreenLayout);
		}
		
		// The starting page, arrows and icons are set before the pager is added to its container.
		pager.setCurrentPage(position);
		updateArrows();
		refreshTitleBar();
		
		gameCardContainer.addView(pager);
	}
	
	/**
	 * Stores the rating on the current page's game, then sends request 24 with that same game; the
	 * response handler hides the progress dialog and sets refreshAccount.
	 */
	private void setUserRating(int note) {
    	((Game)ApplicationPreferences.getUserCommunities().elementAt(pager.getCurrentPage())).setUserRating(note);
    	
    	HttpClient.request(
    			24,
				true,
				(Game)ApplicationPreferences.getUserCommunities().elementAt(pager.getCurrentPage()),
				null,
				ResManager.getString(R.string.TXT_SENDING),
				this,
				HttpClient.getInstance()
		);
	}

	@Override
	protected void onDestroy() {
		// When connected, every community game gets its GameCard state cleaned, its comments
		// replaced by an empty Vector and its last comment id set to -1; otherwise only
		// initialGame's comments are reset this way.
		if (ApplicationPreferences.getConnected() == true)
		{
			for (int i = 0; i < ApplicationPreferences.getUserCommunities().size(); i++) {
				Game g = (Game)ApplicationPreferences.getUserCommunities().elementAt(i);
				GameCard.clean(g);
				g.setComments(new Vector<>());
				g.setLastCommentId(-1);
			}
		}
		else
		{
			initialGame.setComments(new Vector<>());
			initialGame.setLastCommentId(-1);
		}
	}

	/**
	 * Each icon is first set to its black variant and switched to the normal one only when the
	 * panel is closed and the game has that media. For example, with the panel closed, two images
	 * and an empty video string, the photo icon is normal and the video icon stays black.
	 */
	private void refreshTitleBar() {
		Game g = initialGame;
		if (ApplicationPreferences.getConnected() == true)
		{
			g = (Game)ApplicationPreferences.getUserCommunities().elementAt(pager.getCurrentPage());
		}
		
		ImageLabel photoButton = (ImageLabel)findView(R.id.photoimage);
		photoButton.setImage(R.drawable.n0046_icon_photo_black);
		if (notationVisible == false && g.getImages() != null && g.getImages().size() > 0)
			photoButton.setImage(R.drawable.n0045_icon_photo);
		
		ImageLabel videoButton = (ImageLabel)findView(R.id.videoimage);
		videoButton.setImage(R.drawable.n0044_icon_video_black);
		if (notationVisible == false && g.getVideo() != null && g.getVideo().length() > 0)
			videoButton.setImage(R.drawable.n0043_icon_video);
		
		if (ApplicationPreferences.getConnected() == true)
		{
			View notationLayout = findView(R.id.notationpanel);
			notationLayout.setVisible(notationVisible);
			
			ImageLabel shareButton = (ImageLabel)findView(R.id.shareimage);
			shareButton.setImage(R.drawable.n0049_icon_share_black);
			if (notationVisible == false)
				shareButton.setImage(R.drawable.n0048_icon_share);
		}
	}

	/**
	 * Walks the stars in order, filling each one up to and including the touched star and emptying
	 * every star after it. If view is not one of the stars, all five are filled and userRating
	 * keeps its old value.
	 */
	private void updateNotation(View view)
	{
		boolean selectedValue = false;
		
		for (int i = 0; i < 5; i++) {
			ImageLabel currentStar = (ImageLabel)findView(R.id.star_1+i);
			if (selectedValue == true)
				currentStar.setImage(R.drawable.n0051_icon_star_empty);
			else {				
				currentStar.setImage(R.drawable.n0050_icon_star_full);
				
				if (currentStar == view) {
					selectedValue = true;
					userRating = i+1;
				}
			}
		}
	}
	
	
	@Override
	public View createPage(int pageIndex) {
		// Returns the cached view when there is one; otherwise builds a GameCard for that index,
		// or for initialGame when not connected (where the only index is 0), and caches its UI.
		View oldPage = (View)pages[pageIndex];
		
		if (oldPage == null) {
			GameCard item;
			if (ApplicationPreferences.getConnected() == true)
				item = new GameCard((Game)ApplicationPreferences.getUserCommunities().elementAt(pageIndex),pager,controller);
			else
				item = new GameCard(initialGame, pager, controller);
			
			pages[pageIndex] = item.getUI();
			oldPage = item.getUI();
		}
		
		return oldPage;
	}

	@Override
	public void destroyPage(int pageIndex, View childView) {
		// Only clears the cache slot, so the next createPage for this index builds a new GameCard.
		pages[pageIndex] = null;
	}
	
	@Override
	public void onPageChanged(int page) {
		updateArrows();
		refreshTitleBar();
	}
	
	/**
	 * At either end, that side's arrow is hidden and arrowWidth padding is added on that side.
	 * With a single community, page 0 is both first and last, so both arrows hide and both sides
	 * are padded, the same as the not-connected layout.
	 */
	private void updateArrows() {
		if (ApplicationPreferences.getConnected() == true)
		{
			int gamePosition = pager.getCurrentPage();
			
			if (gamePosition == 0) {
				leftArrow.setVisible(false);
				
				gameCardContainer.setPaddingLeft(arrowWidth);
			}
			else {
				leftArrow.setVisible(true);
				
				gameCardContainer.setPaddingLeft(0);
			}
			
			if (gamePosition == ApplicationPreferences.getUserCommunities().size()-1) {
				rightArrow.setVisible(false);
				
				gameCardContainer.setPaddingRight(arrowWidth);
			}
			else {
				rightArrow.setVisible(true);
				
				gameCardContainer.setPaddingRight(0);
			}
		}
		else
		{
			leftArrow.setVisible(false);
			rightArrow.setVisible(false);
			
			gameCardContainer.setPaddingLeft(arrowWidth);
			gameCardContainer.setPaddingRight(arrowWidth);
		}
	}
	
	@Override
	public int getCount() {
		// 1 when not connected; otherwise the number of communities.
		int nb = 1;
		if (ApplicationPreferences.getConnected() == true)
			nb = ApplicationPreferences.getUserCommunities().size();
		
		return nb;
	}

	@Override
	public void onHttpClientResponse(HttpResponse response, int requestId,
			String error) {
		// An error is logged and shows the network dialog; notationVisible is left as it is.
		if (error != null) {
			String message = error+" - isSuccess: "+response.isSuccess()+" - HttpCode: "+response.getHttpCode();
			System.out.println("onHttpClientResponse : "+message);
			WeArePlaystationGeneric.showNetworkErrorDialog(ResManager.getString(R.string.TXT_NETWORK_ERROR));
		}
		else {
			// Only request 24 is handled. It sets refreshAccount, which ConnectionScreen clears
			// after a login, then toggles notationVisible on the UI thread. Stars can only be
			// touched while the panel is open, so this toggle hides it.
			if (requestId == 24) {
				WeArePlaystationGeneric.hideProgressDialog();
				ApplicationPreferences.refreshAccount = true;
				
				controller.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						notationVisible = !notationVisible;
						refreshTitleBar();
					}
				});
			}
		}
	}

	@Override
	public void onRetry(int requestId) {
		
	}

	@Override
	public void onCancel(int requestId) {
		
		// Any cancelled request also toggles the panel, just as a successful rating response does.
		controller.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				notationVisible = !notationVisible;
				refreshTitleBar();
			}
		});
	}
}
