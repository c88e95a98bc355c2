/*
 * Builds and fills one row of a game's review list from a BazaarReview. The constructor inflates
 * the compact row, sizes its views and stores them in a GameCardDetailedItemHolder. initDetail
 * inflates the expanded section only while the review is open, and the static updateUI writes the
 * review's data into whatever labels the holder currently has. Tapping the expand icon flips the
 * review's open flag and asks the parent list to refresh. The member's avatar is fetched on a
 * background thread, cached on the review, and applied on the UI thread only while the holder's
 * last image URL still matches.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;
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
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.BazaarClient;
import com.ralverio.weareplaystation.data.BazaarReview;
import com.ralverio.weareplaystation.screens.ConnectionScreen;
import com.ralverio.weareplaystation.util.Colors;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.io.InputStream;

public class GameCardDetailedListItem {
	
	/**
	 * Star images are static fields, so every row shares the same three images, loaded once when
	 * the class is initialized.
	 */
	private static Image starFull = ResManager.getImage(R.drawable.n0053_game_card_star_full);
	private static Image starHalf = ResManager.getImage(R.drawable.n0054_game_card_star_half);
	private static Image starEmpty = ResManager.getImage(R.drawable.n0052_game_card_star_empty);
	/**
	 * Keeps references to the row's labels; because initDetail and updateUI are static and take a
	 * holder, the same holder can be refilled with another review or state.
	 */
	private GameCardDetailedItemHolder holder = new GameCardDetailedItemHolder();
	private BazaarReview gameCardDetailed;
	private View itemUI;
	/**
	 * Common spacing unit for paddings and margins, scaled by ResolutionHelper; halves and
	 * multiples of it are used in the detail section.
	 */
	public static final int DETAIL_SPACING = ResolutionHelper.getDpWithRatio(10);
	
	public GameCardDetailedListItem(Controller controller, BazaarReview gcd, GameCardDetailedList parent) {
		// The review must be stored before init runs, since init hands it to initDetail and
		// updateUI; setUI likewise gives the holder its root before any label is registered.
		gameCardDetailed = gcd;
		itemUI = View.inflateXML(R.layout.n0015_game_card_detailed_thumbnail);
		holder.setUI(itemUI);
		init(itemUI, controller, parent);
	}
	private void init(View ui, final Controller controller, final GameCardDetailedList parent) {
		HorizontalLayout h = HorizontalLayout.class.cast(ui.findView(R.id.n0209_content_layout));
		h.setMarginTop(ResolutionHelper.getDpWithRatio(2));
		h.setMarginLeft(ResolutionHelper.getDpWithRatio(2));
		h.setMarginRight(ResolutionHelper.getDpWithRatio(2));
		h.setPadding(DETAIL_SPACING);
		
		ImageLabel lbl = ImageLabel.class.cast(ui.findView(R.id.n0323_game_user_thum_image));
		lbl.setMarginRight(DETAIL_SPACING);
		// Both the avatar label and the expand icon take the close icon's size, so the two header
		// images are sized alike.
		int imgWidth = ResolutionHelper.getImageWidthDP(R.drawable.n0055_game_card_close);
		int imgHeight = ResolutionHelper.getImageHeightDP(R.drawable.n0055_game_card_close);
		lbl.setWidth(imgWidth);
		lbl.setHeight(imgHeight);
		
		holder.setUserThumImageLabel(lbl);
		TextLabel tl = TextLabel.class.cast(ui.findView(R.id.n0203_game_card_time_text_view));
		holder.setTime(tl);
		tl.setFont(ResolutionHelper.FONT_ARIALB_SMALL);
		
		tl = TextLabel.class.cast(ui.findView(R.id.n0204_game_card_about_text_view));
		tl.setFont(ResolutionHelper.FONT_ARIAL_SMALL);
		
		tl = TextLabel.class.cast(ui.findView(R.id.n0205_game_name_game_card_detail_text_view));
		holder.setGame(tl);
		tl.setFont(ResolutionHelper.FONT_ARIALB_SMALL);
		
		tl = TextLabel.class.cast(ui.findView(R.id.n0207_user_description_game_card_detail_text_view));
		holder.setUserDescription(tl);
		tl.setFont(ResolutionHelper.FONT_ARIALB_SMALL);		
		
		lbl = ImageLabel.class.cast(ui.findView(R.id.n0208_expend_image_view));
		lbl.setWidth(imgWidth);
		lbl.setHeight(imgHeight);
		lbl.setMarginLeft(DETAIL_SPACING);
		holder.setExpend(lbl);

		// This is the container that initDetail empties and refills; its side margins match the
		// header's.
		VerticalLayout v = VerticalLayout.class.cast(ui.findView(R.id.n0210_expendable_list_game_card));
		v.setMarginLeft(ResolutionHelper.getDpWithRatio(2));
		v.setMarginRight(ResolutionHelper.getDpWithRatio(2));
		holder.setDetailed(v);
		
		// Compact star row, shown by updateUI only while the review is collapsed; it is one full
		// row tall.
		h = HorizontalLayout.class.cast(ui.findView(R.id.n0217_game_card_general_star_layout));
		h.setMarginLeft(ResolutionHelper.getDpWithRatio(2));
		h.setMarginRight(ResolutionHelper.getDpWithRatio(2));
		h.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT);

		holder.setRatingContainer(h);
		tl = TextLabel.class.cast(ui.findView(R.id.n0211_game_card_rating_text_view));
		tl.setPaddingRight(DETAIL_SPACING);
		tl.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
		
		// The five compact stars are fetched by consecutive numeric ids starting at 212; index 0
		// is the first star that updateUI fills.
		ImageLabel[] tab = new ImageLabel[5];
		for (int i = 0; i < 5; i++) {
			tab[i] = ImageLabel.class.cast(ui.findView(212 + i));
			tab[i].setPaddingRight(DETAIL_SPACING);
		}
		holder.setStarsRating(tab);
		
		v = VerticalLayout.class.cast(ui.findView(R.id.n0493_expendable_list_game_card_line));
		// The separator is half a row tall; with a row height of 50 this gives 25, and integer
		// division drops the remainder, so 51 also gives 25.
		v.setHeight(((ResolutionHelper.GAME_CARD_ROW_HEIGHT) * 1)/2);
		v.setBackgroundColor(Colors.LIGHT_GREY);
		
		// initDetail builds the expanded section if the review starts open, then updateUI fills
		// the header and that section.
		initDetail(holder, gameCardDetailed);
		
		updateUI(holder, gameCardDetailed, controller, parent);
	}
	
	/**
	 * Rebuilds the expandable container from scratch. It is always emptied, and the detail layout
	 * is inflated and its labels registered in the holder only when the review is open, so a
	 * closed review leaves the container empty. updateUI relies on this and writes into the detail
	 * labels only after calling this method for an open review.
	 */
	private static void initDetail(GameCardDetailedItemHolder holder, final BazaarReview gcd) {
		VerticalLayout parent = holder.getDetailed();
		parent.removeAllViews();
		View ui;
		if(gcd.isOpen()) {
			ui = View.inflateXML(R.layout.n0016_game_card_detailed);
			parent.addView(ui);
			VerticalLayout v = VerticalLayout.class.cast(ui.findView(R.id.n0234_game_card_detailed_layout));
			v.setPaddingLeft(DETAIL_SPACING);
			v.setPaddingRight(DETAIL_SPACING);
			HorizontalLayout h = HorizontalLayout.class.cast(ui.findView(R.id.n0220_game_card_nickname_layout));
			// Info rows are three fifths of the row height, multiplied first and then divided: a
			// row height of 48 gives 144/5 = 28.
			h.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT*3/5);
			TextLabel tl = TextLabel.class.cast(ui.findView(R.id.n0219_game_card_detail_nickname_text_view));
			holder.setNickname(tl);
			tl.setFont(ResolutionHelper.FONT_ARIALB_SMALL);

			tl = TextLabel.class.cast(ui.findView(R.id.n0379_game_card_detail_nickname_city));
			tl.setMarginBottom(DETAIL_SPACING/2);
			holder.setCity(tl);
			tl.setFont(ResolutionHelper.FONT_ARIAL_SMALL);
			
			h = HorizontalLayout.class.cast(ui.findView(R.id.n0224_game_card_year_layout));
			h.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT*3/5);		
			tl = TextLabel.class.cast(ui.findView(R.id.n0222_game_card_detail_year_text_view2));
			holder.setYear(tl);
			tl.setFont(ResolutionHelper.FONT_ARIALB_SMALL);

			tl = TextLabel.class.cast(ui.findView(R.id.n0223_game_card_detail_year_text_view));
			tl.setFont(ResolutionHelper.FONT_ARIAL_SMALL);

			h = HorizontalLayout.class.cast(ui.findView(R.id.n0227_game_card_comment_layout));
			h.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT*3/5);		
			tl = TextLabel.class.cast(ui.findView(R.id.n0492_game_card_detail_comment_text_view2));		
			holder.setComment(tl);
			tl.setFont(ResolutionHelper.FONT_ARIALB_SMALL);

			tl = TextLabel.class.cast(ui.findView(R.id.n0226_game_card_detail_comment_text_view));
			tl.setFont(ResolutionHelper.FONT_ARIAL_SMALL);

			h = HorizontalLayout.class.cast(ui.findView(R.id.n0230_game_card_status_layout));		
			h.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT*3/5);		
			tl = TextLabel.class.cast(ui.findView(R.id.n0336_game_card_detail_nickname_status_text_view));		
			holder.setStatus(tl);
			tl.setFont(ResolutionHelper.FONT_ARIALB_SMALL);

			tl = TextLabel.class.cast(ui.findView(R.id.n0228_game_card_detail_status_text_view));
			tl.setFont(ResolutionHelper.FONT_ARIAL_SMALL);

			h = HorizontalLayout.class.cast(ui.findView(R.id.n0233_game_card_type_layout));
			h.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT*3/5);		
			tl = TextLabel.class.cast(ui.findView(R.id.n0232_game_card_detail_nickname_type_text_view));		
			holder.setType(tl);
			tl.setFont(ResolutionHelper.FONT_ARIALB_SMALL);
			tl = TextLabel.class.cast(ui.findView(R.id.n0231_game_card_detail_type_text_view));
			tl.setFont(ResolutionHelper.FONT_ARIAL_SMALL);

			VerticalLayout v2 = VerticalLayout.class.cast(ui.findView(R.id.n0235_review_thum_vertical));
			v2.setWidth(ResolutionHelper.getDpWithRatio(2));

			v2 = VerticalLayout.class.cast(ui.findView(R.id.n0273_review_game_card_detail_rating));
			// The rating column takes thirteen twentieths of the screen width; on a screen 320
			// wide that is 208.
			v2.setWidth((ResolutionHelper.getScreenWidthDP()*13)/20);

			h = HorizontalLayout.class.cast(ui.findView(R.id.n0238_game_card_detail_hour_layout));
			// Rating rows are four fifths of the row height: 48 gives 192/5 = 38.
			h.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT*4/5);

			tl = TextLabel.class.cast(ui.findView(R.id.n0236_game_card_detail_rating_hour_text_view));
			tl.setPaddingLeft(DETAIL_SPACING);
			tl.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);

			tl = TextLabel.class.cast(ui.findView(R.id.n0237_game_card_detail_rating_hour_number_text_view));
			tl.setPaddingRight(DETAIL_SPACING);
			holder.setHour(tl);
			tl.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);

			h = HorizontalLayout.class.cast(ui.findView(R.id.n0241_game_card_detail_recommand_layout));
			h.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT*4/5);

			tl = TextLabel.class.cast(ui.findView(R.id.n0239_game_card_detail_rating_recommand_text_view));
			tl.setPaddingLeft(DETAIL_SPACING);
			tl.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);

			tl = TextLabel.class.cast(ui.findView(R.id.n0240_game_card_detail_rating_recommand_number_text_view));
			tl.setPaddingRight(DETAIL_SPACING);
			holder.setRecommand(tl);
			tl.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);

			h = HorizontalLayout.class.cast(ui.findView(R.id.n0248_game_card_detail_rating_general_layout));
			h.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT*4/5);

			tl = TextLabel.class.cast(ui.findView(R.id.n0242_game_card_detail_rating_general_text_view));
			tl.setPaddingLeft(DETAIL_SPACING);
			tl.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);

			// Each rating block gets its own five star labels, fetched by consecutive numeric ids
			// (461 here, then 250, 257 and 264 below). The arrays go into the holder so updateUI
			// can fill them.
			ImageLabel[] tab = new ImageLabel[5];
			for (int i = 0; i < 5; i++) {
				tab[i] = ImageLabel.class.cast(ui.findView(461 + i));
				tab[i].setPaddingRight(DETAIL_SPACING);
			}
			holder.setStarsGeneral(tab);
			h = HorizontalLayout.class.cast(ui.findView(R.id.n0255_game_card_detail_rating_gameplay_layout));	
			h.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT*4/5);

			tl = TextLabel.class.cast(ui.findView(R.id.n0249_game_card_detail_rating_gameplay_text_view));
			tl.setPaddingLeft(DETAIL_SPACING);
			tl.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);

			tab = new ImageLabel[5];
			for (int i = 0; i < 5; i++) {
				tab[i] = ImageLabel.class.cast(ui.findView(250 + i));
				tab[i].setPaddingRight(DETAIL_SPACING);
			}
			holder.setStarsGamePlay(tab);
			h = HorizontalLayout.class.cast(ui.findView(R.id.n0262_game_card_detail_rating_graphic_layout));	
			h.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT*4/5);

			tl = TextLabel.class.cast(ui.findView(R.id.n0256_game_card_detail_rating_graphic_text_view));
			tl.setPaddingLeft(DETAIL_SPACING);
			tl.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);

			tab = new ImageLabel[5];
			for (int i = 0; i < 5; i++) {
				tab[i] = ImageLabel.class.cast(ui.findView(257 + i));
				tab[i].setPaddingRight(DETAIL_SPACING);
			}
			holder.setStarsGraphic(tab);
			h = HorizontalLayout.class.cast(ui.findView(R.id.n0269_game_card_detail_rating_lifespan_layout));	
			h.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT*4/5);

			tl = TextLabel.class.cast(ui.findView(R.id.n0263_game_card_detail_rating_lifespan_text_view));
			tl.setPaddingLeft(DETAIL_SPACING);
			tl.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);

			tab = new ImageLabel[5];
			for (int i = 0; i < 5; i++) {
				tab[i] = ImageLabel.class.cast(ui.findView(264 + i));
				tab[i].setPaddingRight(DETAIL_SPACING);
			}
			holder.setStarsLifeSpan(tab);

			tl = TextLabel.class.cast(ui.findView(R.id.n0272_game_card_detail_rating_comment_text_view));
			tl.setPaddingTop(DETAIL_SPACING/2);
			tl.setPaddingLeft(DETAIL_SPACING);
			tl.setPaddingRight(DETAIL_SPACING);
			tl.setPaddingBottom(DETAIL_SPACING/2);
			holder.setDescription(tl);
			tl.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);

			VerticalLayout v3 = VerticalLayout.class.cast(ui.findView(R.id.n0271_android_review_game_card_detail_rating_comment_container_android));
			v3.setVisible(false);
			
			h = HorizontalLayout.class.cast(ui.findView(R.id.n0277_game_card_detail_rating_changecomment_layout));
			h.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT);

			tl = TextLabel.class.cast(ui.findView(R.id.n0274_game_card_detail_rating_changecomment_text_view));
			tl.setMarginLeft(DETAIL_SPACING);
			tl.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);

			tl = TextLabel.class.cast(ui.findView(R.id.n0275_game_card_detail_rating_changecomment_yes_text_view));
			holder.setYes(tl);
			tl.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
			// A completed tap (released and not cancelled) sends positive feedback for this review
			// with the signed-in account's id. When ApplicationPreferences reports no connection,
			// it opens ConnectionScreen instead. Either way the event is consumed; the displayed
			// counts are only rewritten by the next updateUI.
			tl.setTouchListener(new TouchListener(){
				@Override
				public boolean onTouchEvent(View v, TouchEvent event) {
					if(event.isReleased() && !event.isCancelled()) {
						if(ApplicationPreferences.getConnected()) {
							BazaarClient.sendFeedBack(gcd.getId(), ApplicationPreferences.getAccount().getId(), true);
						} else {
							WeArePlaystationGeneric.getRootController().pushScreen(ConnectionScreen.class);
						}
						return true;
					} else {
						return false;
					}
				}
				
			});
			tl.setClickable(true);
			tl = TextLabel.class.cast(ui.findView(R.id.n0276_game_card_detail_rating_changecomment_no_text_view));
			// Mirrors the yes label but sends false as the feedback value.
			tl.setTouchListener(new TouchListener(){
				@Override
				public boolean onTouchEvent(View v, TouchEvent event) {
					if(event.isReleased() && !event.isCancelled()) {
						if(ApplicationPreferences.getConnected()) {
							BazaarClient.sendFeedBack(gcd.getId(), ApplicationPreferences.getAccount().getId(), false);
						} else {
							WeArePlaystationGeneric.getRootController().pushScreen(ConnectionScreen.class);
						}
						return true;
					} else {
						return false;
					}
				}
			});
			tl.setClickable(true);
			tl.setMarginRight(DETAIL_SPACING);
			// The left margin is four spacing units against one on the right, for example 40 and
			// 10 when the unit is 10.
			tl.setMarginLeft(4*DETAIL_SPACING);
			holder.setNo(tl);
			tl.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
		} 
	}
	
	/**
	 * Writes a review into a holder's labels and sets the row's open or collapsed look. It
	 * rebuilds the detail section through initDetail on every call, so the detail labels always
	 * match the current open flag.
	 */
	public static void updateUI(GameCardDetailedItemHolder holder, final BazaarReview gameCardDetailed, final Controller controller, final GameCardDetailedList parent) {
		holder.getTime().setText(gameCardDetailed.getFormattedDate());
		// The title is the list's own game: rows of other games' lists may be built in between.
		holder.getGame().setText(" " + parent.game.getTitle() + " ");
		
		holder.getUserDescription().setText(gameCardDetailed.getTitle());
		// The expand icon shows the close image while open and the plus image while collapsed.
		holder.getExpend().setImage(gameCardDetailed.isOpen() ? R.drawable.n0055_game_card_close : R.drawable.n0056_game_card_plus);
		if(holder.getExpend() != null) {
			// A completed tap toggles the review's open flag and asks the parent list to refresh.
			// The listener returns false, so the event is not reported as consumed even after
			// toggling.
			holder.getExpend().setTouchListener(new TouchListener() {

				@Override
				public boolean onTouchEvent(View v, TouchEvent event) {
					if(event.isReleased() && !event.isCancelled()) {
						gameCardDetailed.setOpen(!gameCardDetailed.isOpen());
						parent.notifyDataChanged();					
					}
					return false;
				}
				
			});
		}
		
		// Exactly one of the two blocks carries the bottom margin: the compact rating container
		// while collapsed, the detail container while open.
		holder.getRatingContainer().setVisible(!gameCardDetailed.isOpen());
		holder.getRatingContainer().setMarginBottom(!gameCardDetailed.isOpen() ? ResolutionHelper.getDpWithRatio(2) : 0);
		holder.getDetailed().setMarginBottom(gameCardDetailed.isOpen() ? ResolutionHelper.getDpWithRatio(2) : 0);
		// Must run before the open branch below, which uses the detail labels that initDetail
		// registers only for an open review.
		initDetail(holder, gameCardDetailed);
		
		if(gameCardDetailed.isOpen()) {
			holder.getNickname().setText(gameCardDetailed.getUser());
			holder.getCity().setText(gameCardDetailed.getCity());
			holder.getYear().setText(gameCardDetailed.getYear() + " ");
			holder.getComment().setText(gameCardDetailed.getComment() + " ");
			holder.getStatus().setText(" " + gameCardDetailed.getStatus());
			holder.getType().setText(" " + gameCardDetailed.getType());
			holder.getHour().setText(gameCardDetailed.getTimeSpent());
			holder.getRecommand().setText(gameCardDetailed.isRecommand() ? "OUI" : "NON");
			float tempRating = gameCardDetailed.getGeneralRating();
			for(int i = 0; i < 5; i++) {
				ImageLabel lblTemp = holder.getStarsGeneral()[i];
				// A star is full for each whole point. The first star past the whole points is
				// drawn from the fraction: above 0.75 it is full, above 0.25 it is half, otherwise
				// empty; the stars after it are emptied and the loop stops. For example, 3.6 gives
				// three full stars, a half star and an empty one.
				if(i <= tempRating - 1) {
					lblTemp.setImage(starFull);
				} else {
					lblTemp.setImage(tempRating%1 > 0.75f ? starFull : tempRating%1 > 0.25f ? starHalf : starEmpty);
					for(int j = i + 1; j < 5; j++) {
						holder.getStarsGeneral()[j].setImage(starEmpty);
					}
					break;
				}
			}
			// Gameplay, graphics and lifespan use the same star rule as the general rating. For
			// example, 2.8 gives three full stars and two empty ones, since a fraction above 0.75
			// fills the next star. A rating of 5 or more fills all five stars without reaching the
			// else branch, and 0 leaves all five empty.
			tempRating = gameCardDetailed.getGamePlayRating();
			for(int i = 0; i < 5; i++) {
				ImageLabel lblTemp = holder.getStarsGamePlay()[i];
				if(i <= tempRating - 1) {
					lblTemp.setImage(starFull);
				} else {
					lblTemp.setImage(tempRating%1 > 0.75f ? starFull : tempRating%1 > 0.25f ? starHalf : starEmpty);
					for(int j = i + 1; j < 5; j++) {
						holder.getStarsGamePlay()[j].setImage(starEmpty);
					}
					break;
				}
			}
			tempRating = gameCardDetailed.getGraphicRating();
			for(int i = 0; i < 5; i++) {
				ImageLabel lblTemp = holder.getStarsGraphic()[i];
				if(i <= tempRating - 1) {
					lblTemp.setImage(starFull);
				} else {
					lblTemp.setImage(tempRating%1 > 0.75f ? starFull : tempRating%1 > 0.25f ? starHalf : starEmpty);
					for(int j = i + 1; j < 5; j++) {
						holder.getStarsGraphic()[j].setImage(starEmpty);
					}
					break;
				}
			}
			tempRating = gameCardDetailed.getLifeSpanRating();
			for(int i = 0; i < 5; i++) {
				ImageLabel lblTemp = holder.getStarsLifeSpan()[i];
				if(i <= tempRating - 1) {
					lblTemp.setImage(starFull);
				} else {
					lblTemp.setImage(tempRating%1 > 0.75f ? starFull : tempRating%1 > 0.25f ? starHalf : starEmpty);
					for(int j = i + 1; j < 5; j++) {
						holder.getStarsLifeSpan()[j].setImage(starEmpty);
					}
					break;
				}
			}
			holder.getDescription().setText(gameCardDetailed.getDescription());
			// Vote counts are shown in brackets after the labels, for example OUI(3) and NON(1).
			holder.getYes().setText("OUI(" + gameCardDetailed.getYes() + ")");
			holder.getNo().setText("NON(" + gameCardDetailed.getNo() + ")");
		} else {
			// Collapsed rows show only the general rating, on the compact star row, using the same
			// fill rule.
			float tempRating = gameCardDetailed.getGeneralRating();
			for(int i = 0; i < 5; i++) {
				ImageLabel lblTemp = holder.getStarsRating()[i];
				if(i <= tempRating - 1) {
					lblTemp.setImage(starFull);
				} else {
					lblTemp.setImage(tempRating%1 > 0.75f ? starFull : tempRating%1 > 0.25f ? starHalf : starEmpty);
					for(int j = i + 1; j < 5; j++) {
						holder.getStarsRating()[j].setImage(starEmpty);
					}
					break;
				}
			}
		}
		// With no URL the placeholder is shown; a thumbnail already cached on the review is
		// reused; otherwise the placeholder stays until a download succeeds.
		if(gameCardDetailed.getUserThumbUrl() != null) {
			if(gameCardDetailed.getUserThumbnail() == null) {
				holder.getUserThumbImageLabel().setImage(R.drawable.n0070_vignette_membre);
				// Download the avatar in the background, retrying while the holder still shows this review's URL
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						HttpRequest r;
						HttpResponse res;
						// The attempt counter is decremented after every try and the loop needs it
						// above zero, so at most four requests are made.
						byte i= 4;
						InputStream in = null;
						do {
							r = new HttpRequest(gameCardDetailed.getUserThumbUrl());
							res = r.execute();
							// Only a successful 200 response is decoded; any other response leaves
							// in null, which lets the loop try again.
							if(res.isSuccess() && res.getHttpCode() == 200) {
								in = res.getDataStream();
								if(in != null) {
									Image img;
									InputStream data = in;
									try {
										img = Image.createImage(in);
										// The image is applied only if the holder's last image URL
										// still equals this review's URL, since the holder may
										// have been given another review during the download. The
										// check is repeated on the UI thread because the holder
										// can change again before the runnable runs.
										if(gameCardDetailed.getUserThumbUrl().equals(holder.getLastImageURL())) {
											final Image imgFinal = img;
											controller.runOnUiThread(new Runnable() {
												public void run() {
													if(gameCardDetailed.getUserThumbUrl().equals(holder.getLastImageURL())) {
														holder.getUserThumbImageLabel().setImage(imgFinal);
													}
												}
											});
										}
										// The image is cached on the review whether or not it was
										// shown, so a later updateUI for this review reuses it
										// without a request.
										gameCardDetailed.setUserThumbnail(img);
									} catch (IllegalArgumentException e) {
										in = null;
									} finally {
										// data keeps the original stream because the catch sets in
										// to null, and the stream must still be closed after a
										// failed decode.
										IOUtils.closeQuietly(data);
									}
								}
							}
							// The loop repeats while no image has been decoded or the response
							// failed, attempts remain, and the holder's last URL still equals this
							// review's URL; a null last URL stops it after the current try.
							i--;
						} while((in == null || !res.isSuccess()) && i > 0 && holder.getLastImageURL() != null && holder.getLastImageURL().equals(gameCardDetailed.getUserThumbUrl()));
					}
				}).start();
			} else {
				// The thumbnail was already downloaded for this review, so it is shown without a
				// new request.
				holder.getUserThumbImageLabel().setImage(gameCardDetailed.getUserThumbnail());
			}
		} else {
			// A review without an avatar URL shows the member placeholder.
			holder.getUserThumbImageLabel().setImage(R.drawable.n0070_vignette_membre);
		}
	}

	/**
	 * getUI returns the row root inflated in the constructor; getHolder returns the holder that
	 * the static updateUI expects.
	 */
	public View getUI() {return itemUI;}
	public GameCardDetailedItemHolder getHolder() {return holder;}
}
