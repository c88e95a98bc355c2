/*
 * Builds the on-screen card for one challenge and attaches it to a parent layout. The constructor
 * inflates either the month layout or the regular layout, and init then sizes and styles the views
 * it finds there. init also sets a touch handler that opens the challenge detail screen. When the
 * challenge has an image URL, init starts a background thread that downloads the picture and hands
 * it to the UI thread. setParent moves the finished view between layouts and detaches it from any
 * earlier one first.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.app.ScreenParams;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Font;
import com.evradex.graphics.Image;
import com.evradex.io.http.HttpRequest;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.Layout;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.evradex.util.IOUtils;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.data.Challenge;
import com.ralverio.weareplaystation.screens.ChallengeCardScreen;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.io.InputStream;

/**
 * Challenge list item.
 *
 */
public class ChallengeListItem
{
	private View	itemUI;
	private Challenge challenge;
	
	/**
	 * Horizontal margin on each side of the month description row; init also subtracts it twice
	 * from the screen width to get the usable width for the thumbnail and the button.
	 */
	public static int MONTH_DESC_HPADDING = ResolutionHelper.getDpWithRatio(25); 
	public static int MONTH_TITLE_HPADDING = ResolutionHelper.getDpWithRatio(13);
	
	private Layout parent;
    
    /**
     * Shared by all instances; createItemId pre-increments it, so the first card gets id 10001,
     * the next 10002, and so on.
     */
    private static int itemId = 10000;

    static private int createItemId() {
        return ++itemId;
    }    

	/**
	 * Constructor.
	 *
	 * @param challenge challenge shown by this item.
	 * @param controller controller used to open the challenge screen.
	 */
    public ChallengeListItem(final Challenge challenge, final Controller controller) {
        this.challenge = challenge;
    	// Month and regular challenges use different layouts, and init looks up different view ids
    	// in each case, so this choice must stay in step with the branch in init.
    	itemUI = View.inflateXML(challenge.isMonthChallenge() ? R.layout.challenge_month_card : R.layout.challenge_card_item_layout);
        init(itemUI, controller);
    }    

    /**
     * Every id looked up here must exist in the layout inflated for that kind of challenge,
     * because each findView result is cast straight to the expected widget type.
     */
    private void init(View ui, final Controller controller) {
    	ui.setId(createItemId());
    	// targetedWidth splits the usable width into two columns after removing four
    	// margin-plus-padding gaps; for example, a usable width of 310 with margin 6 and padding
    	// 13 gives (310 - 19 * 4) / 2 = 117.
    	final int challengItemMargin = ResolutionHelper.getDpWithRatio(6), challengeItemPadding = ResolutionHelper.getDpWithRatio(13),
    			scrollViewWidth = ResolutionHelper.getScreenWidthDP() - MONTH_DESC_HPADDING * 2,
    					thumnailHeight = ResolutionHelper.getImageHeightDP(R.drawable.n0069_challenge_image),
    					thumbnailWidth = ResolutionHelper.getImageWidthDP(R.drawable.n0069_challenge_image),
    					targetedWidth = (scrollViewWidth - (challengItemMargin + challengeItemPadding) * 4) / 2; //thumbnail and button width
    	TextLabel participateButton = (TextLabel) ui.findView(R.id.participate_challenge_button);
    	participateButton.setHeight(ResolutionHelper.BUTTON_BAR_HEIGHT);
    	participateButton.setWidth(targetedWidth);
    	participateButton.setFont(ResolutionHelper.FONT_AGD_LARGE);
		// The detail screen opens only on a release that was not cancelled, with the challenge
		// passed under the key "Challenge"; returning false leaves the event unconsumed.
		ui.setTouchListener(new TouchListener() {
			
			@Override
			public boolean onTouchEvent(View view, TouchEvent event) {
				
				  if (event.isReleased() && !event.isCancelled()) {
	                    ScreenParams params = new ScreenParams();
	                    params.putObject("Challenge", challenge);
	                    controller.pushScreen(ChallengeCardScreen.class, params);
	                }
				return false;
			}
		});
		if (challenge.isMonthChallenge()) { 
			ui.setPaddingTop(ResolutionHelper.getDpWithRatio(13));
			ui.setPaddingBottom(ResolutionHelper.getDpWithRatio(25)); //padding bottom
	    	int paddingRight = ResolutionHelper.getDpWithRatio(8); //padding right
	    	HorizontalLayout monthTitleContainer = (HorizontalLayout) ui.findView(R.id.month_challenge_bar); //month title bar
	    	monthTitleContainer.setPaddingLeft(MONTH_TITLE_HPADDING); //MONTH_TITLE_HPADDING
	    	monthTitleContainer.setPaddingBottom(ResolutionHelper.getDpWithRatio(10));
	    	HorizontalLayout monthDescContainer = (HorizontalLayout) ui.findView(R.id.month_challenge_desc); //month description and thummbnail container layout
	    	monthDescContainer.setMarginRight(MONTH_DESC_HPADDING);
	    	monthDescContainer.setMarginLeft(MONTH_DESC_HPADDING);
	    	TextLabel monthChallengeTitle = (TextLabel) ui.findView(R.id.month_challenge_label_bar); //month challenge bar
	    	monthChallengeTitle.setFont(Font.createFont(ResManager.getFont(1), 0, ResolutionHelper.getDpWithRatio(ResolutionHelper.CHALLENGE_TITLES_FONT_SIZE)));
	    	monthChallengeTitle.setPaddingRight(paddingRight);
	    	VerticalLayout descContainer = (VerticalLayout) ui.findView(R.id.month_challenge_text_container);
	    	descContainer.setMarginLeft(ResolutionHelper.getDpWithRatio(20));
	    	TextLabel monthChallengeScore = (TextLabel) ui.findView(R.id.month_award_points); //award points text for month challenge
	    	monthChallengeScore.setFont(ResolutionHelper.FONT_AGB_MEDIUM);
	    	monthChallengeScore.setText(challenge.getScore() + " " + ResManager.getString(R.string.TXT_CHALLENGE_POINTS));
	    	TextLabel monthChallengeDescription = (TextLabel) ui.findView(R.id.month_challenge_description); //month challenge description
	    	monthChallengeDescription.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
	    	monthChallengeDescription.setText(challenge.getDescription());
	    	HorizontalLayout scoreContainer = (HorizontalLayout) ui.findView(R.id.month_points_bar); //points bar for month challenge
	    	// Pads the points bar by half the difference between the title font size and the
	    	// medium font size, scaled by the screen ratio.
	    	scoreContainer.setPaddingTop(ResolutionHelper.getDpWithRatio(
	    			(ResolutionHelper.CHALLENGE_TITLES_FONT_SIZE -
	    					ResolutionHelper.FONT_SIZE_MEDIUM) / 2));
	    	ImageLabel rightArrow = (ImageLabel) ui.findView(R.id.challenge_arrow_icon);
	    	rightArrow.setPaddingRight(paddingRight);
	    	final ImageLabel montThumbnail = (ImageLabel) ui.findView(R.id.month_picture);
	    	// Scales the image's native height by the same factor as its width so the aspect ratio
	    	// holds; multiplying before dividing keeps integer precision, e.g. a 200 by 100 image
	    	// at width 117 gets height 100 * 117 / 200 = 58.
	    	montThumbnail.setHeight(thumnailHeight * targetedWidth / thumbnailWidth);
	    	montThumbnail.setWidth(targetedWidth);
	    	if (challenge.getUrlImage() != null) {
    			// Downloading runs off the UI thread with at most four requests; the loop ends
    			// early once a request succeeds with code 200 and its stream decodes into an
    			// image.
    			new Thread(new Runnable() {
                    @Override
                    public void run() {
                    	InputStream in = null;
                    	int tryNb = 4;
            			HttpResponse response;
            			do {
            				final Challenge item = challenge;
            				HttpRequest request = new HttpRequest(item.getUrlImage());
            				response = request.execute();
            				if (response.isSuccess() && response.getHttpCode() == 200) {
            					in = response.getDataStream();
            					if (in != null) {
            						// This final copy lets the finally block close the stream even
            						// after in is set to null by a decode failure; a null in also
            						// keeps the loop retrying.
            						final InputStream stream = in;
            						try {
            		    				//Prepare image
            		    				final Image img = Image.createImage(in);
            						    // The image is decoded on this worker thread but handed to
            						    // the label on the controller's UI thread.
            						    controller.runOnUiThread(new Runnable() {
            								
            								@Override
            								public void run() {
            					    			montThumbnail.setImage(img);
            								}
            							});
            						} catch (IllegalArgumentException e) {
            							//fail to decode image
            							in = null;
            						} finally {
            							IOUtils.closeQuietly(stream);
            						}
            					}
            				}
            				// Every pass uses up one attempt, whether it succeeded or not.
            				tryNb--;
            			} while((in == null || response.isSuccess() != true) && tryNb > 0);
                    }
	    		}).start();
	    	}
		} else {
	    	final ImageLabel challengeImage = (ImageLabel) ui.findView(R.id.challenge_item_picture);
	    	challengeImage.setHeight(thumnailHeight * targetedWidth / thumbnailWidth);
	    	challengeImage.setWidth(targetedWidth);
	    	// Only regular cards get a margin around the whole item; month cards use padding
	    	// instead.
	    	ui.setMargin(challengItemMargin);
	    	if (challenge.getUrlImage() != null) {
    			// Same download and retry sequence as the month branch, but it targets the regular
    			// card's picture label.
    			new Thread(new Runnable() {
                    @Override
                    public void run() {
                    	InputStream in = null;
                    	int tryNb = 4;
            			HttpResponse response;
            			do {
            				final Challenge item = challenge;
            				HttpRequest request = new HttpRequest(item.getUrlImage());
            				response = request.execute();
            				if (response.isSuccess() && response.getHttpCode() == 200) {
            					in = response.getDataStream();
            					if (in != null) {
            						final InputStream stream = in;
            						try {
            		    				//Prepare image
            		    				final Image img = Image.createImage(in);
            						    controller.runOnUiThread(new Runnable() {
            								
            								@Override
            								public void run() {
            									challengeImage.setImage(img);
            								}
            							});
            						} catch (IllegalArgumentException e) {
            							//fail to decode image
            							in = null;
            						} finally {
            							IOUtils.closeQuietly(stream);
            						}
            					}
            				}
            				tryNb--;
            			} while((in == null || response.isSuccess() != true) && tryNb > 0);
                    }
	    		}).start();
	    	}
	    	VerticalLayout descPadding = (VerticalLayout) ui.findView(R.id.challenge_text_padding); //padding for challenge description
	    	// The text block is inset by the same padding that was subtracted in the targetedWidth
	    	// calculation.
	    	descPadding.setMargin(challengeItemPadding);
	    	TextLabel challengeItemDescription = (TextLabel) ui.findView(R.id.challenge_item_description);
	    	challengeItemDescription.setText(challenge.getDescription());
	    	challengeItemDescription.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
	    	challengeItemDescription.setMarginTop(ResolutionHelper.getDpWithRatio(10));
	    	challengeItemDescription.setMarginBottom(ResolutionHelper.getDpWithRatio(10));
	    	TextLabel challengeItemScore = (TextLabel) ui.findView(R.id.award_points);
	    	challengeItemScore.setFont(ResolutionHelper.FONT_AGB_MEDIUM);
	    	challengeItemScore.setText(challenge.getScore() + " " + ResManager.getString(R.string.TXT_CHALLENGE_POINTS));
		}
	}
    
    /**
     * Set challenge item parent.
     * @param parent parent layout.
     */
    public void setParent(Layout parent) {
    	// Detaching from the previous layout first keeps the view in one layout at a time, so
    	// calling this again moves the card.
    	if (this.parent != null) {
    		this.parent.removeView(itemUI);
    		this.parent = null;
    	}
    	parent.addView(itemUI);
    	this.parent = parent;
    }
}
