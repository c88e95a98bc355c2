/*
 * Builds an image slideshow for a game inside a given container: a title strip, a paged image
 * area, a recommendation square and left and right arrow overlays. As a PagerAdapter, it creates
 * one page per image URL. A page shows a cached image, or else a placeholder while a background
 * thread downloads the image and stores it in the images cache. The cache is shared between the UI
 * and the loader threads and guarded by synchronizing on it. The arrow overlays are shown or
 * hidden from the current page, both on a page change and after an arrow tap. clean() removes the
 * views and recycles the cached images.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Color;
import com.evradex.graphics.Image;
import com.evradex.io.http.HttpRequest;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.Layout;
import com.evradex.ui.PagerAdapter;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.ViewPager;
import com.evradex.ui.listeners.PageChangeListener;
import com.evradex.ui.listeners.TouchListener;
import com.evradex.util.IOUtils;
import com.ralverio.weareplaystation.ImageUtils;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.screens.GameCardScreenV2;
import com.ralverio.weareplaystation.util.Colors;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.io.InputStream;
import java.util.Vector;

public final class GameImagesSlideshow implements PagerAdapter{

	private Controller controller;
	/**
	 * URL list of this slideshow's game, read by getCount and every loader thread.
	 */
	private Vector imagesUrl;
	/**
	 * Parallel to imagesUrl: slot i holds the downloaded image for URL i, or null while it has not
	 * arrived.
	 */
	private Vector images;
	private ViewPager pager;
	private Layout container;
	private VerticalLayout vLeft;
	private VerticalLayout vRight;

	/**
	 * Hides the left arrow on the first page and the right arrow on the last. With 3 images, page
	 * 2 hides the right arrow.
	 */
	private PageChangeListener pageChangedlistener = new PageChangeListener() {
		
		@Override
		public void onPageChanged(int page) {
			vLeft.setVisible(page != 0);
			vRight.setVisible(page != getCount() - 1);			
		}
	};
	
	/**
	 * Id 0 is set on vLeft and steps back; any other id (vRight uses 1) steps forward, each
	 * bounded to the page range. Returning true consumes the touch.
	 */
	private TouchListener listener = new TouchListener() {
		
		@Override
		public boolean onTouchEvent(View view, TouchEvent e) {
			if ( e.isReleased() && !e.isCancelled() ) {
					
				//Previous
				if ( view.getId() == 0 ) {
										
					if ( pager.getCurrentPage() > 0 )
						pager.setCurrentPage(pager.getCurrentPage() - 1);
				} 
				//Next
				else {
					if (pager.getCurrentPage() < getCount() - 1) {
						pager.setCurrentPage(pager.getCurrentPage() + 1);
					}
				}		
				
				// Visibility is recomputed after the move, whether or not the pager reports a page
				// change.
				vLeft.setVisible(pager.getCurrentPage() != 0);
				vRight.setVisible(pager.getCurrentPage() != getCount() - 1);
			}
			return true;
		}	
	};

	public GameImagesSlideshow(Layout container, Game game, Controller controller) {
		this.controller = controller;
		this.container = container;
		imagesUrl = game.getImages();
		images = new Vector();
		// setSize fills every slot with null, so createPage can test a slot before its download
		// has finished.
		images.setSize(imagesUrl.size());
		HorizontalLayout hLayout;
		VerticalLayout vLayout;
		
		hLayout = new HorizontalLayout();
		hLayout.setStretchMode(2, 2);
		hLayout.setLayoutAlignment(6);
		hLayout.setContentAlignment(20);
		hLayout.setBackgroundColor(Color.TRANSPARENT);
		
		vLayout = new VerticalLayout();
		vLayout.setBackgroundColor(Colors.LIGHT_GREY);
		vLayout.setStretchMode(2, 2);
		vLayout.setLayoutAlignment(6);
		vLayout.setContentAlignment(20);

		TextLabel recommand = new TextLabel();
		recommand.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT);
		recommand.setMarginTop(ResolutionHelper.getDpWithRatio(2));
		recommand.setStretchMode(2, 2);
		recommand.setLayoutAlignment(10);
		recommand.setContentAlignment(6);
		recommand.setText(R.string.TXT_RECOMMENDE);
		recommand.setTextColor(Color.WHITE);
		// The right padding leaves room for the recommendation square, which is 0.35 of an item
		// width and is laid over the right side of this strip.
		recommand.setPaddingRight((int)(GameListItemV2.targetedItemWidth * 0.35 + GameCardScreenV2.GENERAL_SPACING / 2));
		recommand.setPaddingLeft(GameCardScreenV2.GENERAL_SPACING);
		recommand.setBackgroundColor(Colors.TITLE_BLUE);
		recommand.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
		vLayout.addView(recommand);

		VerticalLayout vPagerLayout = new VerticalLayout();
		vPagerLayout.setLayoutAlignment(20);
		vPagerLayout.setBackgroundColor(Color.BLACK);

		Image defautImage = ResManager.getImage(R.drawable.n0068_game_image);
		// Sizes the pager box to the placeholder's aspect ratio at full screen width. For a
		// 640x360 placeholder on a 320-wide screen, the height is 360*320/640 = 180.
		vPagerLayout.setSize(ResolutionHelper.getScreenWidthDP(), (defautImage.getHeightDP() * ResolutionHelper.getScreenWidthDP()) / defautImage.getWidthDP());

		pager = new ViewPager();
		pager.setBackgroundColor(Color.TRANSPARENT);
		pager.setPagerAdapter(this);
		pager.setPageChangeListener(pageChangedlistener);
		pager.setCurrentPage(0);
		pager.setStretchMode(4, 4);
		vPagerLayout.addView(pager);

		vLayout.addView(vPagerLayout);
		hLayout.addView(vLayout);

		HorizontalLayout rightLayout = new HorizontalLayout();
		rightLayout.setStretchVerticalMode(4);
		// The right arrow column is a tenth of the screen width plus one. A negative left margin
		// of a tenth pulls it over the right edge of the pager, and the top margin skips the title
		// strip.
		rightLayout.setWidth(ResolutionHelper.getScreenWidthDP() / 10 + 1);
		rightLayout.setMarginTop(ResolutionHelper.GAME_CARD_ROW_HEIGHT);
		rightLayout.setMarginLeft(-ResolutionHelper.getScreenWidthDP() / 10);
		vRight = new VerticalLayout();
		// Hidden when there are fewer than two images, since there is nowhere to move.
		vRight.setVisible(getCount() > 1 ? true : false);
		vRight.setStretchMode(2, 2);
		vRight.setLayoutAlignment(6);
		vRight.setContentAlignment(3);
		vRight.setBackgroundColor(Color.argb(0xaa000000));
		vRight.setSize(ResolutionHelper.getScreenWidthDP() / 10 + 1, ResolutionHelper.getScreenWidthDP() / 9);
		vRight.setId(1);
		vRight.setTouchListener(listener);
		ImageLabel right = new ImageLabel();
		right.setImage(R.drawable.n0017_arrow_right_white);
		vRight.addView(right);
		rightLayout.addView(vRight);
		hLayout.addView(rightLayout);
		
		// The square is 0.35 of an item width wide, and its negative left margin of the same width
		// lays it over the preceding content.
		CommentSquare comment = new CommentSquare(game.getRecommendedCount(), (int)(GameListItemV2.targetedItemWidth * 0.35 + 1), (int)(GameListItemV2.targetedItemWidth * 0.35));
		comment.getUI().setMarginTop(ResolutionHelper.getDpWithRatio(2));
		comment.getUI().setMarginLeft(-(int)(GameListItemV2.targetedItemWidth * 0.35));
		hLayout.addView(comment.getUI());

		container.addView(hLayout);
		// Added after hLayout with a negative top margin equal to the pager height, so the left
		// arrow overlays the pager's left side.
		HorizontalLayout leftLayout = new HorizontalLayout();
		
		leftLayout.setStretchHorizontalMode(2);
		leftLayout.setHeight((defautImage.getHeightDP() * ResolutionHelper.getScreenWidthDP()) / defautImage.getWidthDP() + 1);
		leftLayout.setLayoutAlignment(6);
		leftLayout.setMarginTop(-(defautImage.getHeightDP() * ResolutionHelper.getScreenWidthDP()) / defautImage.getWidthDP());
		vLeft = new VerticalLayout();
		vLeft.setVisible(false);
		vLeft.setStretchMode(2, 2);
		vLeft.setLayoutAlignment(6);
		vLeft.setContentAlignment(3);
		vLeft.setBackgroundColor(Color.argb(0xaa000000));
		vLeft.setSize(ResolutionHelper.getScreenWidthDP() / 10, ResolutionHelper.getScreenWidthDP() / 9);
		ImageLabel left = new ImageLabel();
		left.setImage(R.drawable.n0016_arrow_left_white);
		vLeft.addView(left);
		vLeft.setId(0);
		vLeft.setTouchListener(listener);
		leftLayout.addView(vLeft);
		container.addView(leftLayout);
	}

	/**
	 * Recycles every downloaded image and empties images. A download still running afterwards
	 * finds size 0 and recycles its result instead of storing it.
	 */
	public void clean() {
		container.removeAllViews();
		Image img;
		synchronized (images) {
			for (int i= 0; i<images.size(); i++) {
				img = (Image) images.elementAt(i);
				if (img != null) {
					ImageUtils.recycle(img);
				}
			}
			images.removeAllElements();
		}
	}

	@Override
	public void destroyPage(int pageNumber, View content) {

	}

	@Override
	public View createPage(int pageNumber) {
		// Reuses a cached image when there is one; otherwise it shows the placeholder and starts a
		// loader thread that fills the cache slot and this label.
		final int imageIndex = pageNumber;
		final ImageLabel imageLabel = new ImageLabel();
		imageLabel.setBorderColor(Color.BLACK);
		imageLabel.setImageScaleType(2);

		if (images.elementAt(imageIndex) != null) {
			imageLabel.setImage((Image) images.elementAt(imageIndex));
		} else {
			imageLabel.setImage(R.drawable.n0068_game_image);
			new Thread(new Runnable() {

				@Override
				public void run() {
					HttpRequest request;
					HttpResponse response;
					InputStream in = null;
					// Allows at most four attempts for this URL.
					int tryNb = 4;
					do {				
						request = new HttpRequest((String) imagesUrl.elementAt(imageIndex));
						response = request.execute();
						if (response.isSuccess() && response.getHttpCode() == 200) {
							in = response.getDataStream();
							if (in != null) {
								Image mImg;
								try {
									mImg = Image.createImage(in);
									boolean stored = false;
									synchronized (images) {
										// The check and the store happen under the same lock that
										// clean holds, so an image either lands in the cache where
										// clean will recycle it, or is recycled here.
										if (imageIndex < images.size()) {
											images.setElementAt(mImg, imageIndex);
											stored = true;
										}
									}
									if (stored) {
										controller.runOnUiThread(new Runnable() {

											@Override
											public void run() {
												// the image itself: clean() may have emptied images by now
												imageLabel.setImage(mImg);
											}
										});
									} else {
										ImageUtils.recycle(mImg);
									}
								} catch (IllegalArgumentException e) {
									IOUtils.closeQuietly(in);
									in = null;
								} finally {
									IOUtils.closeQuietly(in);
								}
							}
							// Any successful 200 response for the first image hides the progress
							// dialog, even if decoding fails.
							if (imageIndex == 0) {
								WeArePlaystationGeneric.hideProgressDialog();
							}
						}

						tryNb--;
					} while ((in == null || !response.isSuccess()) && tryNb > 0);
				}
			}).start();
		}
		

		return imageLabel;
	}

	@Override
	public int getCount() {
		return imagesUrl.size();
	}
}
