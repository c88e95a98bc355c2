/*
 * Builds one offer card from the offersview layout. It sizes the banner strips, fills the dates,
 * titles, description and code from the Offer, and wires the use button. The retailer image is
 * downloaded on a background thread with up to four attempts, and the result is set on the UI
 * thread. Which title, connect prompt and code appear depends on
 * ApplicationPreferences.getConnected() when the card is built, so a card built earlier keeps the
 * content it had then.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.app.ScreenParams;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Font;
import com.evradex.graphics.Image;
import com.evradex.io.http.HttpRequest;
import com.evradex.io.http.HttpResponse;
import com.evradex.json.JSONException;
import com.evradex.json.JSONObject;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.S4m.TrackerS4m;
import com.ralverio.googleanalytics.GAEvent;
import com.ralverio.googleanalytics.GATracker;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.data.Offer;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.io.InputStream;

public class OfferCard {
	
	/**
	 * Static, shared by every call: each getUI call overwrites it with the layout it is building.
	 */
	private static View itemUI = null;
	
	public static View getUI(final Offer offer, final Controller controller) {
		
		itemUI = ResManager.getLayout(R.layout.offersview);

        VerticalLayout bannerLeft = (VerticalLayout) itemUI.findView(R.id.banderoleColorVerticalLayout);
        bannerLeft.setWidth(ResolutionHelper.getDpWithRatio(20));
        HorizontalLayout bannerTopLeft = (HorizontalLayout) itemUI.findView(R.id.banderoleColorTopLayout);
        bannerTopLeft.setHeight(ResolutionHelper.getDpWithRatio(20));
        HorizontalLayout bannerBottomLeft = (HorizontalLayout) itemUI.findView(R.id.banderoleColorBottomLayout);
        bannerBottomLeft.setHeight(ResolutionHelper.getDpWithRatio(20));
        HorizontalLayout bannerTopRight = (HorizontalLayout) itemUI.findView(R.id.banderoleColorRightTopLayout);
        bannerTopRight.setHeight(ResolutionHelper.getDpWithRatio(20));
        HorizontalLayout bannerBottomRight = (HorizontalLayout) itemUI.findView(R.id.banderoleColorRightBottomLayout);
        bannerBottomRight.setHeight(ResolutionHelper.getDpWithRatio(20));

        final ImageLabel retailerImage = (ImageLabel) itemUI.findView(R.id.offerCardScreenRetailerImage);
        // Sizes the label to the placeholder drawable's dimensions so that its box is the same
        // whether or not the download succeeds.
        retailerImage.setHeight(ResolutionHelper.getImageHeightDP(R.drawable.n0071_retailer_image));
        retailerImage.setWidth(ResolutionHelper.getImageWidthDP(R.drawable.n0071_retailer_image));
        // With no URL, no thread is started and the label keeps whatever the layout gives it.
        if (offer.getRetailerImageUrl() != null) {
	        new Thread(new Runnable() {
				public void run() {
					InputStream in = null;
					// Allows at most four requests; the counter drops once per pass whatever the
					// outcome.
					int tryNb = 4;
					HttpResponse response;
					do {
						HttpRequest request = new HttpRequest(offer.getRetailerImageUrl());
						response = request.execute();
						// Only a successful response with HTTP 200 has its stream read; any other
						// response leaves in null and triggers another attempt.
						if (response.isSuccess() && response.getHttpCode() == 200) {
							in = response.getDataStream();
							if (in != null) {
								try {
									// If createImage throws IllegalArgumentException, in is reset
									// to null so that the loop retries.
									final com.evradex.graphics.Image img = Image.createImage(in);
									controller.runOnUiThread(new Runnable() {
										public void run() {
											// The image is set on the UI thread through the
											// controller rather than from the download thread.
											retailerImage.setImage(img);
										}
									});	
								} catch (IllegalArgumentException e) {
									in = null;
								}
							}
						}
						tryNb--;
					} while ((in == null || !response.isSuccess()) && tryNb > 0);
				}
			}).start();
        }
        
        VerticalLayout startDateLayout = (VerticalLayout) itemUI.findView(R.id.offerCardScreenStartDateLayout);
        startDateLayout.setMarginTop(ResolutionHelper.getDpWithRatio(5));
        startDateLayout.setMarginBottom(ResolutionHelper.getDpWithRatio(5));
        startDateLayout.setMarginRight(ResolutionHelper.getDpWithRatio(20));

        TextLabel offerStartDate = (TextLabel) itemUI.findView(R.id.offerCardScreenStartDate);
        // Builds the font from ResManager font 3 with style 0 at the label size; the value below
        // uses the larger date size constant.
        offerStartDate.setFont(Font.createFont(ResManager.getFont(3), 0, ResolutionHelper.FONT_SIZE_OFFER_DATE_LABEL));
        TextLabel offerStartDateValue = (TextLabel) itemUI.findView(R.id.offerCardScreenStartDateValue);
        offerStartDateValue.setFont(Font.createFont(ResManager.getFont(3), 0, ResolutionHelper.FONT_SIZE_OFFER_DATE));
        offerStartDateValue.setText(offer.getFormattedStartDate());

        VerticalLayout expirationDateLayout = (VerticalLayout) itemUI.findView(R.id.offerCardScreenExpirationDateLayout);
        expirationDateLayout.setMarginTop(ResolutionHelper.getDpWithRatio(5));
        expirationDateLayout.setMarginBottom(ResolutionHelper.getDpWithRatio(5));
        expirationDateLayout.setMarginRight(ResolutionHelper.getDpWithRatio(15));

        TextLabel offerExpirationDate = (TextLabel) itemUI.findView(R.id.offerCardScreenExpirationDate);
        offerExpirationDate.setFont(Font.createFont(ResManager.getFont(3), 0, ResolutionHelper.FONT_SIZE_OFFER_DATE_LABEL));
        TextLabel offerExpirationDateValue = (TextLabel) itemUI.findView(R.id.offerCardScreenExpirationDateValue);
        offerExpirationDateValue.setFont(Font.createFont(ResManager.getFont(3), 0, ResolutionHelper.FONT_SIZE_OFFER_DATE));
        offerExpirationDateValue.setText(offer.getFormattedEndDate());

        VerticalLayout offerDescriptionLayout = (VerticalLayout) itemUI.findView(R.id.offerCardScreenOfferDescriptionLayout);
        offerDescriptionLayout.setPaddingTop(ResolutionHelper.getDpWithRatio(20));
        offerDescriptionLayout.setPaddingBottom(ResolutionHelper.getDpWithRatio(20));
        offerDescriptionLayout.setPaddingLeft(ResolutionHelper.getDpWithRatio(20));
        offerDescriptionLayout.setPaddingRight(ResolutionHelper.getDpWithRatio(20));

        TextLabel title = (TextLabel) itemUI.findView(R.id.offerCardScreenDescriptionTitleConnect);
        // A null not-connected title hides the label instead of showing empty text.
        if (offer.getTitleNotConnected() == null) {
        	title.setVisible(false);
        } else {
	        title.setText(offer.getTitleNotConnected());
	        title.setFont(ResolutionHelper.FONT_ARIALB_EXTRA_LARGE);
        }
        // The variable titleConnected is bound to the view with id
        // offerCardScreenDescriptionTitleNotConnect and shows getTitleConnected().
        TextLabel titleConnected = (TextLabel) itemUI.findView(R.id.offerCardScreenDescriptionTitleNotConnect);
        TextLabel offerConnect = (TextLabel) itemUI.findView(R.id.offerCardScreenDescriptionOfferConnect);
        // The connect prompt starts hidden. It is shown only when the offer has a connected title
        // and the user is not connected.
        offerConnect.setVisible(false);
        if (offer.getTitleConnected() == null) {
        	titleConnected.setVisible(false);
        } else {
        	titleConnected.setText(offer.getTitleConnected());
        	titleConnected.setFont(ResolutionHelper.FONT_ARIALB_EXTRA_LARGE);
	        if (!ApplicationPreferences.getConnected()) {
            	offerConnect.setVisible(true);
            	offerConnect.setFont(ResolutionHelper.FONT_ARIALB_SMALL);
            	offerConnect.setMarginTop(ResolutionHelper.getDpWithRatio(10));
            	offerConnect.setMarginBottom(ResolutionHelper.getDpWithRatio(10));
            }
        }
        
        TextLabel summary = (TextLabel) itemUI.findView(R.id.offerCardScreenDescriptionSummary);
        summary.setMarginTop(ResolutionHelper.getDpWithRatio(5));
        summary.setText(offer.getTitle());
        summary.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
        TextLabel description = (TextLabel) itemUI.findView(R.id.offerCardScreenDescriptionText);
        description.setMarginTop(ResolutionHelper.getDpWithRatio(5));
        description.setText(offer.getText());
        description.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
		
        HorizontalLayout useOfferLayout = (HorizontalLayout) itemUI.findView(R.id.offerCardScreenDescriptionUseOfferLayout);
        useOfferLayout.setPadding(ResolutionHelper.getDpWithRatio(10));
        
        VerticalLayout offerCodeLayout = (VerticalLayout) itemUI.findView(R.id.offerCardScreenOfferCodeLayout);
        offerCodeLayout.setMarginLeft(ResolutionHelper.getDpWithRatio(10));
        
        TextLabel offerCode = (TextLabel) itemUI.findView(R.id.offerCardScreenOfferCode);
        offerCode.setFont(Font.createFont(ResManager.getFont(3), 0, ResolutionHelper.FONT_SIZE_OFFER_CODE_LABEL));
        TextLabel offerCodeValue = (TextLabel) itemUI.findView(R.id.offerCardScreenDescriptionOfferCode);
        offerCodeValue.setFont(Font.createFont(ResManager.getFont(3), 0, ResolutionHelper.FONT_SIZE_OFFER_CODE));
        // Picks the code in two steps. A missing not-connected code shows "-", and a connected
        // user with a connected code then overrides it. For example, a connected user whose offer
        // has only a not-connected code sees that code; a guest with no not-connected code sees
        // "-".
        if (offer.getCodeNotConnected() == null) {
        	offerCodeValue.setText("-");
        } else {
        	offerCodeValue.setText(offer.getCodeNotConnected());
        }
        if (ApplicationPreferences.getConnected() && offer.getCodeConnected() != null) {
        	offerCodeValue.setText(offer.getCodeConnected());
        }
        
        TextLabel useButton = (TextLabel) itemUI.findView(R.id.offerCardScreenDescriptionOfferUse);
        useButton.setHeight(ResolutionHelper.BUTTON_BAR_HEIGHT);
        useButton.setWidth(ResolutionHelper.OFFER_CAR_USE_BUTTON_WIDTH);
        useButton.setFont(ResolutionHelper.FONT_AGD_LARGE);
        // On a release that is not cancelled, the handler logs an S4m action and a GA event, then
        // pushes OfferRetailerScreen with the offer under the "offer" key.
        useButton.setTouchListener(new TouchListener() {
			public boolean onTouchEvent(View arg0, TouchEvent touchEvent) {
				if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
					
					try {
						JSONObject obj;
						obj = new JSONObject();
						obj.put("site", offer.getRetailer());
						obj.put("promo", offer.getTitle());
						TrackerS4m.getInstance().trackAction("Promo", obj.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					GATracker.getInstance().trackEvent(new GAEvent("promotions", offer.getRetailer() + " / " + offer.getTitle(), "profite", null));
					
					ScreenParams params = new ScreenParams();
					params.putObject("offer", offer);
					controller.pushScreen(OfferRetailerScreen.class, params);
				}
				// Returns false for every event, the released case included.
				return false;
			}
		});

		// Returns the layout built by this call, which is also the one now held in itemUI.
		return itemUI;
	}
}
