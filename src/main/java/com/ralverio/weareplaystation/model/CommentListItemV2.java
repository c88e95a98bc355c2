/*
 * Builds and fills one row of a comment list: the constructor inflates a layout, sizes its labels
 * and images and stores them in a CommentItemHolder, and the static updateUI then copies a
 * Comment's fields into that holder. The avatar and the attached photo are fetched on background
 * threads, cached on the Comment and posted back through the controller's UI thread. The holder's
 * last URLs let a late download notice that its row now shows another comment and drop its result.
 * Touch listeners open the in-app video player, the reply screen or the connection screen.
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
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.S4m.TrackerS4m;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.data.Comment;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.screens.ConnectionScreen;
import com.ralverio.weareplaystation.screens.SendCommentScreen;
import com.ralverio.weareplaystation.screens.VideoPlayerScreen;
import com.ralverio.weareplaystation.util.Colors;
import com.ralverio.weareplaystation.util.ResolutionHelper;
import com.evradex.json.JSONException;
import com.evradex.json.JSONObject;
import com.evradex.util.IOUtils;

import java.io.InputStream;

public class CommentListItemV2 {

	private Comment	comment;
	private View	itemUI;
	/**
	 * Holds the views found in the inflated layout and the last image URLs asked for, so updateUI
	 * can rebind the same views to any comment.
	 */
	private CommentItemHolder holder=new CommentItemHolder();

	/**
	 * Computed once when the class loads; a 320 dp wide screen gives avatars 40 dp wide.
	 */
	private static int targetedWidth = ResolutionHelper.getScreenWidthDP()/8;

	/**
	 * parent may be null; the answer button then passes only the game id to the reply screen and
	 * skips the list refresh.
	 */
	public CommentListItemV2(Controller controller, Comment comment, final GameDiscutions parent) {
		this.comment = comment;

		itemUI= View.inflateXML(R.layout.liste_generic_discussion_v2_item);
		holder.setUI(itemUI);
		init(itemUI, controller, parent);
	}

	private void init(View ui, final Controller controller, final GameDiscutions parent){
		ImageLabel userThumbImageLabel = (ImageLabel)ui.findView(R.id.liste_generic_discussion_v2_item_thumb);
		userThumbImageLabel.setMargin(ResolutionHelper.getDpWithRatio(10));
		int avatarWidth = ResolutionHelper.getImageWidthDP(R.drawable.n0070_vignette_membre);
		int avatarHeight = ResolutionHelper.getImageHeightDP(R.drawable.n0070_vignette_membre);
		userThumbImageLabel.setWidth(targetedWidth);
		// Keeps the placeholder drawable's aspect ratio: a 40 dp width and an 80 x 100 drawable
		// give 40 * 100 / 80 = 50 dp, with integer division.
		userThumbImageLabel.setHeight(targetedWidth*avatarHeight/avatarWidth);

		holder.setUserThumImageLabel(userThumbImageLabel);

		//////////////////////// User + date 
		VerticalLayout commentLayout = (VerticalLayout)ui.findView(R.id.liste_generic_discussion_v2_item_comment_layout);
		commentLayout.setMarginTop(ResolutionHelper.getDpWithRatio(5));
		commentLayout.setMarginRight(ResolutionHelper.getDpWithRatio(10));
		commentLayout.setMarginBottom(ResolutionHelper.getDpWithRatio(10));

		TextLabel author = (TextLabel)ui.findView(R.id.liste_generic_discussion_v2_item_author);
		holder.setAuthor(author);
		author.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
		author.setMarginBottom(ResolutionHelper.getDpWithRatio(2));

		TextLabel text = (TextLabel)ui.findView(R.id.liste_generic_discussion_v2_item_comment);
		text.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
		holder.setText(text);

		TextLabel videoUrl = (TextLabel)ui.findView(R.id.liste_generic_discussion_v2_item_videoUrl);
		videoUrl.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
		videoUrl.setUnderlineThickness(1);
		holder.setVideoUrl(videoUrl);

		ImageLabel photo = (ImageLabel)ui.findView(R.id.liste_generic_discussion_v2_item_photo_imageView);
		photo.setMarginTop(ResolutionHelper.getDpWithRatio(5));
		photo.setMarginBottom(ResolutionHelper.getDpWithRatio(5));
		// The photo is a square one sixth of the screen width wide.
		photo.setWidth(ResolutionHelper.getScreenWidthDP()/6);
		photo.setHeight(ResolutionHelper.getScreenWidthDP()/6);
		photo.setImageScaleType(2);
		holder.setPhoto(photo);

		HorizontalLayout dateGameLayout = (HorizontalLayout)ui.findView(R.id.liste_generic_discussion_v2_item_date_game_layout);
		dateGameLayout.setMarginTop(ResolutionHelper.getDpWithRatio(3));

		TextLabel date = (TextLabel)ui.findView(R.id.liste_generic_discussion_v2_item_date);
		holder.setDate(date);
		date.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);

		TextLabel game = (TextLabel)ui.findView(R.id.liste_generic_discussion_v2_item_game);
		holder.setGame(game);
		game.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);

		ImageLabel answerButton = (ImageLabel)ui.findView(R.id.liste_generic_discussion_v2_item_answerButton);
		answerButton.setPaddingLeft(ResolutionHelper.getDpWithRatio(15));
		answerButton.setPaddingRight(ResolutionHelper.getDpWithRatio(50));
		answerButton.setPaddingTop(ResolutionHelper.getDpWithRatio(0));
		holder.setAnswerButton(answerButton);

		VerticalLayout separatorLayout = (VerticalLayout)ui.findView(R.id.liste_generic_discussion_v2_item_separator);
		separatorLayout.setHeight(ResolutionHelper.getDpWithRatio(20));
		separatorLayout.setBackgroundColor(Colors.LIGHT_GREY);

		// Runs last because updateUI reads each view only through the holder, so every setter
		// above must have run first.
		updateUI(holder, comment, controller, parent);
	}


	/**
	 * Static and driven only by the holder, so a list can reuse one row's views for another
	 * comment.
	 */
	public static void updateUI(final CommentItemHolder holder, final Comment comment, final Controller controller, final GameDiscutions parent){
		holder.getAuthor().setText(comment.getUser());
		holder.getText().setText(comment.getText());
		// The last URLs are stored before any download starts; a thread still loading the previous
		// comment's image sees the mismatch and discards its image.
		holder.setLastURL(comment.getUserThumbUrl());
		holder.setLastPhotoURL(comment.getPhotoURL());

		if (comment.getVideoReference()!=null) {
			holder.getVideoUrl().setVisible(true);
			holder.getVideoUrl().setClickable(true);
			// The reference builds the default watch URL, and one provider string switches it to
			// an embed URL; the text is only shown.
			String videoUrl = "http://www.youtube.com/watch?v=" + comment.getVideoReference();
			if ("sonata.media.provider.dailymotion".equals(comment.getVideoProvider())) {
				videoUrl = "http://www.dailymotion.com/embed/video/" + comment.getVideoReference();
			}
			holder.getVideoUrl().setText(videoUrl);

			holder.getVideoUrl().setTouchListener(new TouchListener() {
				@Override
				public boolean onTouchEvent(View v, TouchEvent event) {
					if (event.isReleased() && !event.isCancelled()) {	
						ScreenParams params = new ScreenParams();
						params.putString("title", comment.getUser());
						params.putString("videoReference", comment.getVideoReference());
						params.putString("videoProvider", comment.getVideoProvider());
						// The player gets the reference and provider, not the displayed URL, and
						// is pushed on the root controller.
						WeArePlaystationGeneric.getRootController().pushScreen(VideoPlayerScreen.class, params);
					}
					return false;
				}
			});

		} else {
			// Hiding the label without disabling clicks would leave a listener from a previous
			// binding reachable.
			holder.getVideoUrl().setVisible(false);
			holder.getVideoUrl().setClickable(false);
		}


		if(comment.getUserThumbUrl()!=null){
			if(comment.getUserThumbnail()==null){

				// The placeholder shows at once, so a reused row never keeps the previous user's
				// avatar while this one downloads.
				holder.getUserThumbImageLabel().setImage(R.drawable.n0070_vignette_membre);
				new Thread(new Runnable() {
					public void run() {

						HttpResponse response = null;
						InputStream in = null;
						// At most four requests are made.
						int tryNb = 4;
						do{
							HttpRequest req = new HttpRequest(comment.getUserThumbUrl());
							response = req.execute();
							if (response.isSuccess() && response.getHttpCode() == 200) { 
								in = response.getDataStream();
								if (in != null) {
									final InputStream data = in;
									try {
										final Image img = Image.createImage(in);
										// Nothing is posted when the holder has already been bound
										// to another comment.
										if(comment.getUserThumbUrl().equals(holder.getLastURL())){
											controller.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													// Checked again on the UI thread because the row can
													// be rebound between posting and running.
													if(comment.getUserThumbUrl().equals(holder.getLastURL())){
														holder.getUserThumbImageLabel().setImage(img);
													}
												}
											});
										}

										// Cached even when not shown, so a later bind takes the
										// cached branch and skips the network.
										comment.setUserThumbnail(img);
									} catch (IllegalArgumentException e) {
										// A stream that cannot be decoded counts as a failure, so
										// the loop tries again.
										in=null;
									} finally {
										IOUtils.closeQuietly(data);
									}
								}
							}
							// The loop repeats while there is no decoded image or no success,
							// attempts remain, and the holder still asks for this URL.
							tryNb--;
						}while ((in==null || !response.isSuccess()) && tryNb>0 && holder.getLastURL()!=null && holder.getLastURL().equals(comment.getUserThumbUrl()));
					}
				}).start();
			} else{
				holder.getUserThumbImageLabel().setImage(comment.getUserThumbnail());
			}
		} else{
			// Without a URL the placeholder is shown and nothing is fetched.
			holder.getUserThumbImageLabel().setImage(R.drawable.n0070_vignette_membre);
		}
		
		if(comment.getPhotoURL()!=null){
			if(comment.getPhoto()==null){
				// Same retry and recheck scheme as the avatar, but with no placeholder: the label
				// keeps its last image until this download lands.
				new Thread(new Runnable() {
					public void run() {

						HttpResponse response = null;
						InputStream in = null;
						int tryNb = 4;
						do{
							HttpRequest req = new HttpRequest(comment.getPhotoURL());
							response = req.execute();
							if (response.isSuccess() && response.getHttpCode() == 200) { 
								in = response.getDataStream();
								if (in != null) {
									final InputStream data = in;
									try {
										final Image img = Image.createImage(in);
										if(comment.getPhotoURL().equals(holder.getLastPhotoURL())){
											controller.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													if(comment.getPhotoURL().equals(holder.getLastPhotoURL())){
														holder.getPhoto().setImage(img);
													}
												}
											});
										}
										
										comment.setPhoto(img);
									} catch (IllegalArgumentException e) {
										in=null;
									} finally {
										IOUtils.closeQuietly(data);
									}
								}
							}
							// Stops after four attempts, after a good decode, or once the holder
							// moves to another photo URL.
							tryNb--;
						}while ((in==null || !response.isSuccess()) && tryNb>0 && holder.getLastPhotoURL()!=null && holder.getLastPhotoURL().equals(comment.getPhotoURL()));
					}
				}).start();
			} else{
				holder.getPhoto().setImage((Image)comment.getPhoto());
			}
			// Shown as soon as a URL exists, even before the image arrives.
			holder.getPhoto().setVisible(true);
		} else {
			holder.getPhoto().setVisible(false);
		}
		
		holder.getDate().setText(comment.getFormattedDate());
		String game = comment.getGame();
		if(game!=null){
			if(game.length()>20){
				// A title over 20 characters breaks at the last space in its first 15: "Super
				// Racing World Tour" becomes "Super Racing" and "World Tour".
				int position = game.substring(0, 15).lastIndexOf(' ');
				// With no space in the first 15 characters the title stays on one line.
				if (position != -1) {
					game = game.substring(0, position) + "\n" + game.substring(position+1, game.length());
				}
			}
			holder.getGame().setText(game);
		}
		//Set button
		if(holder.getAnswerButton()!=null){
			holder.getAnswerButton().setTouchListener(new TouchListener() {
				@Override
				public boolean onTouchEvent(View v, TouchEvent event) {
					if (event.isReleased() && !event.isCancelled()) {
						if (ApplicationPreferences.getConnected()) {
							ScreenParams params = new ScreenParams();
							
							Game community = null;
							// With a parent, the community is found among the user's communities
							// by game id; if none matches, null is still passed.
							if (parent!=null) {
								for (int i=0; i < ApplicationPreferences.getUserCommunities().size(); i++) {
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
							// Tracked only when a matching community was found.
							if (community!=null) {
								try {
									JSONObject obj = new JSONObject();
									obj.put("data", community.getTitle());
									TrackerS4m.getInstance().trackAction("Discussion", obj.toString());

								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							// Prefills the reply with the author's name after an "@".
							params.putString("answerComment", "@"+comment.getUser());
							controller.pushScreen(SendCommentScreen.class, params, new ScreenResultListener() {
								@Override
								public void onScreenResult(ScreenParams result) {
									if (parent!=null) {
										// After the reply screen returns, the parent reloads its
										// comments and redraws.
										parent.requestCommunityComments(false);
										parent.notifyDataChanged();
									}
								}
							});
						} else {
							// Users who are not connected get the connection screen instead of the
							// reply screen.
							controller.pushScreen(ConnectionScreen.class);
						}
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
	 * Exposed so a list can pass this row's views back into updateUI for another comment.
	 */
	public CommentItemHolder getHolder() {
		return holder;
	}

	
}
