/*
 * Builds the view for one offer from a layout, gives it an id from a shared counter, and fills its
 * titles and summary. When the offer has a retailer image URL, it starts a background download of
 * that image and sets the result on the UI thread through the controller. setParent moves the
 * finished view from one horizontal layout to another.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.app.Controller;
import com.evradex.graphics.Image;
import com.evradex.io.http.HttpRequest;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.data.Offer;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.io.InputStream;

public class OfferListItem {
	/**
	 * Shared by all instances; the pre-increment makes the first id 10001.
	 */
	private static int itemId = 10000;

	private View itemUI;
	private HorizontalLayout parent;
	private Offer offer;

	public OfferListItem(Offer offer, final Controller controller) {
		// The offer must be set before init, which reads it.
		this.offer = offer;
		itemUI = View.inflateXML(R.xml.item_offer);

		init(itemUI, controller);
	}

	private static int createItemId() {
		return ++itemId;
	}

	private void init(View ui, final Controller controller) {
		ui.setId(createItemId());

		final ImageLabel retailerImage = (ImageLabel) ui.findView(R.id.retailerImage);
		retailerImage.setMargin(ResolutionHelper.getDpWithRatio(15));
		retailerImage.setHeight(ResolutionHelper.getImageHeightDP(R.drawable.n0071_retailer_image));
		retailerImage.setWidth(ResolutionHelper.getImageWidthDP(R.drawable.n0071_retailer_image));

		// Without a URL, no download is started and the label is left as inflated.
		if (offer.getRetailerImageUrl() != null) {
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					InputStream in = null;
					HttpResponse response;

					// Up to 4 attempts to get the image.
					int tryNb = 4;
					// Loops again after a failed request, a non-200 code, an empty stream or an
					// undecodable image, for up to four attempts. Unlike game thumbnails there is
					// no rebinding check, so it runs until success or the last attempt.
					do {
						final HttpRequest request = new HttpRequest(offer.getRetailerImageUrl());
						response = request.execute();
						if (response.isSuccess()) {
							if (response.getHttpCode() == 200) {
								in = response.getDataStream();
								if (in != null) {
									try {
										final Image img = Image.createImage(in);
										// With a null controller, the image is decoded but never
										// shown, and the loop still ends because a stream was
										// read.
										if (controller != null) {
											controller.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													retailerImage.setImage(img);
												}
											});
										}
									} catch (IllegalArgumentException ex) {
										in = null;
									}
								}
							}
						}
						tryNb--;
					} while ((in == null || !response.isSuccess()) && tryNb > 0);
				}
			});

			t.start();
		}

		VerticalLayout offerDescriptionLayout = (VerticalLayout) ui.findView(R.id.offerDescriptionLayout);
		offerDescriptionLayout.setPaddingTop(ResolutionHelper.getDpWithRatio(10));
		offerDescriptionLayout.setPaddingBottom(ResolutionHelper.getDpWithRatio(15));
		offerDescriptionLayout.setPaddingLeft(ResolutionHelper.getDpWithRatio(20));
		offerDescriptionLayout.setPaddingRight(ResolutionHelper.getDpWithRatio(20));

		TextLabel title = (TextLabel) ui.findView(R.id.offerTitle);
		// A missing title hides its label instead of showing empty text; the connected title below
		// follows the same rule.
		if (offer.getTitleNotConnected() == null) {
			title.setVisible(false);
		} else {
			title.setText(offer.getTitleNotConnected());
			title.setFont(ResolutionHelper.FONT_ARIALB_LARGE);
		}

		TextLabel titleConnected = (TextLabel) ui.findView(R.id.offerTitleConnected);
		if (offer.getTitleConnected() == null) {
			titleConnected.setVisible(false);
		} else {
			titleConnected.setText(offer.getTitleConnected());
			titleConnected.setFont(ResolutionHelper.FONT_ARIALB_LARGE);
		}

		TextLabel summary = (TextLabel) ui.findView(R.id.offerSummary);
		summary.setText(offer.getTitle());
		summary.setFont(ResolutionHelper.FONT_ARIAL_SMALL);

		ImageLabel arrow = (ImageLabel) ui.findView(R.id.navigateImage);
		arrow.setMarginRight(ResolutionHelper.getDpWithRatio(25));
	}

	/**
	 * Detaches the view from its current layout before adding it to l, so it is never in two
	 * layouts at once; l must not be null.
	 */
	public void setParent(HorizontalLayout l) {
		if (parent != null) {
			parent.removeView(itemUI);
			parent = null;
		}

		l.addView(itemUI);
		parent = l;
	}
}
