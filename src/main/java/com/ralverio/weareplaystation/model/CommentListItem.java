/*
 * Builds one row of a comment list and fills it from a Comment. The constructor inflates the
 * layout, init sizes each widget and stores it in a CommentItemHolder, and the static updateUI
 * binds a comment to a holder, so a holder can be bound again with another comment. Thumbnail and
 * photo downloads run on background threads, cache the image on the Comment, and touch the widgets
 * only while the holder still records the same URL. clean drops those cached images for every
 * comment of a game.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.app.Controller;
import com.evradex.app.ScreenParams;
import com.evradex.app.ScreenResultListener;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Image;
import com.evradex.io.http.HttpRequest;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.evradex.util.IOUtils;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.data.Comment;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.screens.SendCommentScreen;
import com.ralverio.weareplaystation.screens.VideoPlayerScreen;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.io.InputStream;

public class CommentListItem {

	private Comment comment;

	/**
	 * Static, so it is computed once per class load: one eighth of the screen width in dp, e.g.
	 * 320 gives 40.
	 */
	private static int targetedWidth = ResolutionHelper.getScreenWidthDP() / 8;

	private View itemUI;
	/**
	 * Filled by init with the row's widgets; updateUI reads them back from here.
	 */
	private CommentItemHolder holder = new CommentItemHolder();

	public CommentListItem(Controller controller, Comment comment, GameCard parent) {

		this.comment = comment;
		// Must come before init, which finds every child view by id inside this inflated layout.
		itemUI = View.inflateXML(R.layout.comment_list_item);
		holder.setUI(itemUI);

		init(itemUI, controller, parent);
	}

	/**
	 * Nulls the cached images so the next updateUI for these comments downloads them again; no
	 * widget is changed here.
	 */
	public static void clean(Game game) {
		for (int i = 0; i < game.getComments().size(); i++) {
			Comment comment = (Comment) game.getComments().elementAt(i);
			comment.setUserThumbnail(null);
			comment.setPhoto(null);
		}
	}

	private void init(View ui, final Controller controller, final GameCard parent) {
		ui.setPaddingTop(ResolutionHelper.getDpWithRatio(10));
		ui.setPaddingBottom(ResolutionHelper.getDpWithRatio(10));

		ImageLabel userThumbImageLabel = (ImageLabel) ui.findView(R.id.userThumb);
		userThumbImageLabel.setMarginTop(ResolutionHelper.getDpWithRatio(4));
		userThumbImageLabel.setMarginRight(ResolutionHelper.getDpWithRatio(10));
		int origWidth = ResolutionHelper.getImageWidthDP(R.drawable.n0070_vignette_membre);
		int origHeight = ResolutionHelper.getImageHeightDP(R.drawable.n0070_vignette_membre);
		userThumbImageLabel.setWidth(targetedWidth);
		// Keeps the placeholder drawable's aspect ratio at the target width, e.g. width 40 with a
		// 60x80 drawable gives 40*80/60 = 53 after integer division.
		userThumbImageLabel.setHeight((int) (targetedWidth * origHeight) / origWidth);
		holder.setUserThumImageLabel(userThumbImageLabel);

		final TextLabel author = (TextLabel) ui.findView(R.id.author);
		holder.setAuthor(author);
		author.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
		author.setMarginBottom(ResolutionHelper.getDpWithRatio(2));

		TextLabel text = (TextLabel) ui.findView(R.id.text);
		text.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
		holder.setText(text);

		final TextLabel videoUrl = (TextLabel) ui.findView(R.id.videoUrl);
		videoUrl.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
		videoUrl.setUnderlineThickness(1);
		holder.setVideoUrl(videoUrl);

		ImageLabel photo = (ImageLabel) ui.findView(R.id.liste_generic_discussion_v2_item_photo_imageView);
		photo.setMarginTop(ResolutionHelper.getDpWithRatio(5));
		photo.setMarginBottom(ResolutionHelper.getDpWithRatio(5));
		photo.setWidth(ResolutionHelper.getScreenWidthDP() / 6);
		photo.setHeight(ResolutionHelper.getScreenWidthDP() / 6);
		photo.setImageScaleType(2);
		holder.setPhoto(photo);

		HorizontalLayout dateGameLayout = (HorizontalLayout) ui.findView(R.id.dateGameLayout);
		dateGameLayout.setMarginTop(ResolutionHelper.getDpWithRatio(3));

		TextLabel date = (TextLabel) ui.findView(R.id.date);
		holder.setDate(date);
		date.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);

		TextLabel game = (TextLabel) ui.findView(R.id.game);
		holder.setGame(game);
		game.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);

		ImageLabel answerButton = (ImageLabel) ui.findView(R.id.answerButton);

		// When not connected the button is removed and never stored in the holder, so
		// getAnswerButton stays null and updateUI attaches no reply listener.
		if (ApplicationPreferences.getConnected()) {
			answerButton.setPaddingLeft(ResolutionHelper.getDpWithRatio(15));
			answerButton.setPaddingRight(ResolutionHelper.getDpWithRatio(50));
			answerButton.setPaddingTop(ResolutionHelper.getDpWithRatio(0));
			holder.setAnswerButton(answerButton);
		} else {
			HorizontalLayout answerCommentLayout = (HorizontalLayout) ui.findView(R.id.answerCommentLayout);
			answerCommentLayout.removeView(answerButton);
		}
		updateUI(holder, this.comment, controller, parent);
	}

	/**
	 * Static so that an existing holder can be bound again; each call replaces the video and
	 * answer listeners and records new last URLs.
	 */
	public static void updateUI(final CommentItemHolder holder, final Comment comment, final Controller controller, final GameCard parent) {

		holder.getAuthor().setText(comment.getUser());

		holder.getText().setText(comment.getText());

		// user thumbnail
		holder.setLastURL(comment.getUserThumbUrl());
		// Both URLs are recorded before any download starts; a later bind overwrites them, and
		// running downloads for the old comment then stop retrying and skip their UI update.
		holder.setLastPhotoURL(comment.getPhotoURL());

		if (comment.getVideoReference() != null) {
			holder.getVideoUrl().setVisible(true);
			holder.getVideoUrl().setClickable(true);
			// YouTube is the default link; only the dailymotion provider string switches to the
			// embed form. The text is for display; the touch handler passes the reference and
			// provider instead.
			String videoUrl = "http://www.youtube.com/watch?v=" + comment.getVideoReference();

			if ("sonata.media.provider.dailymotion".equals(comment.getVideoProvider())) {
				videoUrl = "http://www.dailymotion.com/embed/video/" + comment.getVideoReference();
			}
			holder.getVideoUrl().setText(videoUrl);

			holder.getVideoUrl().setTouchListener(new TouchListener() {

				@Override
				public boolean onTouchEvent(View arg0, TouchEvent arg1) {
					if (arg1.isReleased() && !arg1.isCancelled()) {
						ScreenParams params = new ScreenParams();
						params.putString("title", comment.getUser());
						params.putString("videoReference", comment.getVideoReference());
						params.putString("videoProvider", comment.getVideoProvider());
						WeArePlaystationGeneric.getRootController().pushScreen(VideoPlayerScreen.class, params);
					}
					return false;
				}
			});
		} else {
			holder.getVideoUrl().setVisible(false);
			holder.getVideoUrl().setClickable(false);
			// Cleared so a holder bound again does not keep the previous comment's video handler.
			holder.getVideoUrl().setTouchListener(null);
		}

		if (comment.getUserThumbUrl() != null) {
			if (comment.getUserThumbnail() == null) {
				// The placeholder shows while the download runs.
				holder.getUserThumbImageLabel().setImage(R.drawable.n0070_vignette_membre);
				Thread thread = new Thread(new Runnable() {
					public void run() {
						// Up to four attempts. A try is repeated when no stream was read, which
						// covers a success response with a code other than 200 and an image that
						// fails to decode, as long as the holder still shows this URL.
						int tab = 4;
						InputStream in = null;
						HttpResponse response;
						do {
							HttpRequest request = new HttpRequest(comment.getUserThumbUrl());
							response = request.execute();
							if (response.isSuccess() && response.getHttpCode() == 200) {
								in = response.getDataStream();
								if (in != null) {
									InputStream data = in;
									try {
										final Image img = Image.createImage(in);
										// Checked here and again on the UI thread because the
										// holder may be bound to another comment between the two
										// points.
										if (comment.getUserThumbUrl().equals(holder.getLastURL())) {
											controller.runOnUiThread(new Runnable() {

												@Override
												public void run() {
													if (comment.getUserThumbUrl().equals(holder.getLastURL())) {
														holder.getUserThumbImageLabel().setImage(img);
													}
												}
											});
										}
										// Cached even if the row now shows another comment, so a
										// later bind of this comment skips the download.
										comment.setUserThumbnail(img);
									} catch (IllegalArgumentException e) {
										in = null;
									} finally {
										// The saved reference is closed because the catch sets in
										// to null.
										IOUtils.closeQuietly(data);
									}
								}
							}
							tab--;
						} while ((in == null || !response.isSuccess()) && tab > 0 && holder.getLastURL() != null && holder.getLastURL().equals(comment.getUserThumbUrl()));
					}
				});
				thread.start();
			} else {
				holder.getUserThumbImageLabel().setImage(comment.getUserThumbnail());
			}
		} else {
			holder.getUserThumbImageLabel().setImage(R.drawable.n0070_vignette_membre);
		}

		if (comment.getPhotoURL() != null) {
			if (comment.getPhoto() == null) {
				// Same retry and double check as the thumbnail, keyed on the last photo URL.
				Thread thread = new Thread(new Runnable() {
					public void run() {
						int tab = 4;
						InputStream in = null;
						HttpResponse response;

						do {
							HttpRequest request = new HttpRequest(comment.getPhotoURL());
							response = request.execute();
							if (response.isSuccess() && response.getHttpCode() == 200) {
								in = response.getDataStream();
								if (in != null) {
									InputStream data = in;
									try {
										final Image img = Image.createImage(in);
										if (comment.getPhotoURL().equals(holder.getLastPhotoURL())) {
											controller.runOnUiThread(new Runnable() {

												@Override
												public void run() {
													if (comment.getPhotoURL().equals(holder.getLastPhotoURL())) {
														holder.getPhoto().setImage(img);
													}
												}
											});
										}
										comment.setPhoto(img);
									} catch (IllegalArgumentException e) {
										in = null;
									} finally {
										IOUtils.closeQuietly(data);
									}
								}
							}
							tab--;
						} while ((in == null || !response.isSuccess()) && tab > 0 && holder.getLastPhotoURL() != null && holder.getLastPhotoURL().equals(comment.getPhotoURL()));
					}
				});
				thread.start();
			} else {
				holder.getPhoto().setImage((Image) comment.getPhoto());
			}
			// Shown both when the cached image is set and while the download runs.
			holder.getPhoto().setVisible(true);
		} else {
			holder.getPhoto().setVisible(false);
		}

		holder.getDate().setText(comment.getFormattedDate());

		String gameTitle = comment.getGame();
		if (gameTitle != null) {
			// Titles over 20 characters break at the last space within the first 15. "The Long
			// Dark Road Home" (23 characters) has that space at index 13, giving "The Long Dark"
			// and "Road Home" on two lines with the space dropped. With no space there, the title
			// stays on one line.
			if (gameTitle.length() > 20) {
				int index = gameTitle.substring(0, 15).lastIndexOf(' ');
				if (index != -1) {
					gameTitle = new StringBuilder(gameTitle.substring(0, index)).append('\n').append(gameTitle.substring(index + 1, gameTitle.length())).toString();
				}
			}
			// A null title leaves whatever text the label already had.
			holder.getGame().setText(gameTitle);
		}

		if (holder.getAnswerButton() != null) {
			holder.getAnswerButton().setTouchListener(new TouchListener() {

				@Override
				public boolean onTouchEvent(View view, TouchEvent event) {
					if (event.isReleased() && !event.isCancelled()) {
						ScreenParams params = new ScreenParams();
						// With a parent card the matching Game is looked up among the user's
						// communities by id and passed whole; it is null if none matches. Without
						// a parent only the id is passed.
						if (parent != null) {
							Game community = null;
							for (int i = 0; i < ApplicationPreferences.getUserCommunities().size(); i++) {
								Game g = (Game) ApplicationPreferences.getUserCommunities().elementAt(i);
								if (g.getId() == comment.getGameId()) {
									community = g;
									break;
								}
							}
							params.putObject("community", community);
						} else {
							params.putInt("communityId", comment.getGameId());
						}

						// Prefills the reply with an @-mention of the comment's author.
						params.putString("answerComment", "@" + comment.getUser());
						controller.pushScreen(SendCommentScreen.class, params, new ScreenResultListener() {

							@Override
							public void onScreenResult(ScreenParams args) {
								// After the reply screen returns, the parent refetches its
								// comments and redraws; without a parent nothing refreshes.
								if (parent != null) {
									parent.requestCommunityComments(false);
									parent.notifyDataChanged();
								}
							}
						});
					}
					return false;
				}
			});
		}
	}

	public View getUI() {
		return itemUI;
	}

	/**
	 * Callers pass this holder to updateUI to show another comment in the same row.
	 */
	public CommentItemHolder getHolder() {
		return holder;
	}
}
