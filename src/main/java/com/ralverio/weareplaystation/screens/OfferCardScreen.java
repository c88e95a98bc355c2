/*
 * Shows the stored offers in a ViewPager, one OfferCard per page, starting at the "position"
 * screen parameter. The static preloadCard fills a shared pages array that createPage serves from.
 * When a slot is null, a card is built on demand, and tracking events are sent once each time the
 * pager's current page changes. updateOfferPosition runs on every page create and destroy to
 * refresh the "n/total" label and the arrow visibility. The connected state decides whether the
 * header button signs the user out or is shown blank with a command bar below.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.app.TouchEvent;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.Layout;
import com.evradex.ui.PagerAdapter;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.ViewPager;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.S4m.TrackerS4m;
import com.ralverio.googleanalytics.GAEvent;
import com.ralverio.googleanalytics.GATracker;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.data.Offer;
import com.ralverio.weareplaystation.screens.listener.DeconnectionListener;
import com.ralverio.weareplaystation.screens.ui.CommandBarView;
import com.ralverio.weareplaystation.util.ResolutionHelper;

public class OfferCardScreen extends Screen implements PagerAdapter {
	
	private Layout itemUI;
	private ViewPager pager;
	private TextLabel offerPosition;
	private View leftArrow;
	private View rightArrow;
	
	/**
	 * Static and shared by all instances, indexed like ApplicationPreferences.getOffers() and
	 * filled only by preloadCard. Cards that createPage builds on demand are not stored back.
	 */
	private static Object[] pages;
	
	/**
	 * Starts at -1, so the first on-demand page always produces tracking events.
	 */
	int currentPage = -1;
	
	@Override
	protected void onCreate() {
		int position = getScreenParams().getInt("position");
	
		pager = new ViewPager();
		pager.setPagerAdapter(this);
		pager.setCurrentPage(position);
		
		pager.setMarginTop(ResolutionHelper.getDpWithRatio(40));
		pager.setMarginBottom(ResolutionHelper.getDpWithRatio(50));
		pager.setStretchMode(4, 4);
		
		itemUI = (Layout) ResManager.getLayout(R.layout.offersviewui);

		// Deconnection button
		ImageLabel deconnectionButton = (ImageLabel) itemUI.findView(R.id.offerCardScreenDeconnectionButton);
		// A connected user gets the sign-out listener. Otherwise the button shows an empty header
		// image and a CommandBarView is attached to the main container.
		if (ApplicationPreferences.getConnected()) {
			deconnectionButton.setTouchListener(new DeconnectionListener(controller));
		} else {
			deconnectionButton.setImage(R.drawable.n0008_header_empty_button);
			VerticalLayout mainContainer = (VerticalLayout) itemUI.findView(R.id.offerCardScreenContent);
			new CommandBarView(controller).setParent(mainContainer);
		}

		HorizontalLayout titleBar = (HorizontalLayout) itemUI.findView(R.id.offerCardScreenTitleBar);
		titleBar.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);

        View backButton = itemUI.findView(R.id.offerCardScreenBackButton);
        backButton.setWidth(ResolutionHelper.TITLE_BAR_BUTTON_WIDTH);
        backButton.setPaddingRight(ResolutionHelper.getDpWithRatio(10));
        backButton.setTouchListener(new TouchListener() {
			public boolean onTouchEvent(View v, TouchEvent touchEvent) {
				if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
					controller.popScreen();
				}
				return false;
			}
		});
        ImageLabel backArrow = (ImageLabel) itemUI.findView(R.id.offerCardScreenBackImage);
        backArrow.setMarginRight(ResolutionHelper.getDpWithRatio(10));
        TextLabel backLabel = (TextLabel) itemUI.findView(R.id.offerCardScreenBackText);
        backLabel.setFont(ResolutionHelper.FONT_AGD_MEDIUM);

        offerPosition = (TextLabel) itemUI.findView(R.id.offerCardScreenOfferPosition);
		offerPosition.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
		offerPosition.setMarginRight(ResolutionHelper.getDpWithRatio(30));
        
        HorizontalLayout pagerContainer = (HorizontalLayout) itemUI.findView(R.id.offerCardScreenPagerContainer);
        pagerContainer.addView(pager);
		leftArrow = (ImageLabel) itemUI.findView(R.id.offerCardScreenLeftArrow);
		leftArrow.setTouchListener(new TouchListener() {
			public boolean onTouchEvent(View view, TouchEvent touchEvent) {
				if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
	            	// Moves one page back; updateOfferPosition hides this arrow on page 0.
	            	pager.setCurrentPage(pager.getCurrentPage() - 1);
				}
				return false;
			}
		});
		rightArrow = (ImageLabel) itemUI.findView(R.id.offerCardScreenRightArrow);
		rightArrow.setTouchListener(new TouchListener() {
			public boolean onTouchEvent(View view, TouchEvent touchEvent) {
				if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
	            	// Moves one page forward; updateOfferPosition hides this arrow on the last
	            	// page.
	            	pager.setCurrentPage(pager.getCurrentPage() + 1);
				}
				return false;
			}
		});
		
		// The 25 padding goes on the side of each arrow that faces the pager, 10 on the outer edge
		// and 20 on top.
		int arrowEHPadding = ResolutionHelper.getDpWithRatio(25);
		int arrowHPadding = ResolutionHelper.getDpWithRatio(10);
		int arrowVPadding = ResolutionHelper.getDpWithRatio(20);
		leftArrow.setPaddingTop(arrowVPadding);
		leftArrow.setPaddingLeft(arrowHPadding);
		leftArrow.setPaddingRight(arrowEHPadding);
		rightArrow.setPaddingTop(arrowVPadding);
		rightArrow.setPaddingRight(arrowHPadding);
		rightArrow.setPaddingLeft(arrowEHPadding);
		
		HorizontalLayout rightArrowContainer = (HorizontalLayout) itemUI.findView(R.id.offerCardScreenRightArrowContainer);
		// Each container is the arrow image plus its padding: image width + 10 + 25 scaled units
		// wide and image height + 20 high. Both containers take their size from the right-arrow
		// drawable.
		rightArrowContainer.setSize(ResolutionHelper.getImageWidthDP(R.drawable.n0021_arrow_right_black) + arrowHPadding + arrowEHPadding, 
				ResolutionHelper.getImageHeightDP(R.drawable.n0021_arrow_right_black) + arrowVPadding);
		HorizontalLayout leftArrowContainer = (HorizontalLayout) itemUI.findView(R.id.offerCardScreenLeftArrowContainer);
		leftArrowContainer.setSize(ResolutionHelper.getImageWidthDP(R.drawable.n0021_arrow_right_black) + arrowHPadding + arrowEHPadding, 
				ResolutionHelper.getImageHeightDP(R.drawable.n0021_arrow_right_black) + arrowVPadding);
		
		setContent(itemUI);
	}
	
	private void updateOfferPosition() {
		// For example, with page index 2 of 5 offers the label reads "TXT_OFFER 3/5" and both
		// arrows show; at index 4 the right arrow is hidden.
		offerPosition.setText(ResManager.getString(R.string.TXT_OFFER) + " " + (pager.getCurrentPage()+1) + "/" + getCount());
		leftArrow.setVisible(pager.getCurrentPage() > 0);
		rightArrow.setVisible(pager.getCurrentPage() < getCount() - 1);
	}

	public static void preloadCard(Controller controller) {
		// The array length is fixed at the number of offers at preload time, while getCount reads
		// the live size.
		pages = new Object[ApplicationPreferences.getOffers().size()];
		
		for (int i = 0; i < ApplicationPreferences.getOffers().size(); i++) {
			Offer offer = (Offer) ApplicationPreferences.getOffers().elementAt(i);
			pages[i] = OfferCard.getUI(offer, controller);
		}
	}
	
	public View createPage(int pageNumber) {
		updateOfferPosition();

		// Uses the preloaded card when that slot is filled.
		View oldPage =  (View) pages[pageNumber];
		
		if (oldPage == null) {
			// Tracks the pager's current page, not necessarily pageNumber, and only when that page
			// differs from the last one tracked.
			if (currentPage != pager.getCurrentPage()) {
				
				Offer currentOffer = (Offer) ApplicationPreferences.getOffers().elementAt(pager.getCurrentPage());
				
				GATracker.getInstance().trackEvent(new GAEvent("PromoScreen", "clic", 	currentOffer.getRetailer() + " - " + currentOffer.getTitle(), null));
				TrackerS4m.getInstance().trackBrowsing("PromoScreen", currentOffer.getRetailer() + " - " + currentOffer.getTitle());
				
				currentPage = pager.getCurrentPage();
			}
	
			Offer offer = (Offer) ApplicationPreferences.getOffers().elementAt(pageNumber);
			oldPage = OfferCard.getUI(offer, controller);
		}
		
		return oldPage;
	}
	
	public void destroyPage(int pageNumber, View content) {
		// Only refreshes the position label and arrows; the page view itself is left untouched.
		updateOfferPosition();
	}
	
	public int getCount() {
		return ApplicationPreferences.getOffers().size();
	}
}
