/*
 * Shows one challenge's details and lets the user answer it by photo, video or a separate answer
 * screen, depending on whether it is already succeeded or participated and on its answer type.
 * Captured media is read into bytes on a worker thread, framed with a length prefix and sent as
 * request type 29 through HttpClient. Both media and the static sendComment send with this screen
 * as response and progress listener. onCreate must run first, because it stores the listeners and
 * challengeId in static fields that sendComment reads. The static sending and cancelled flags are
 * shared between the upload, the stop button and the response callback.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.app.ScreenParams;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Image;
import com.evradex.io.http.HttpProgressListener;
import com.evradex.io.http.HttpRequest;
import com.evradex.io.http.HttpResponse;
import com.evradex.json.JSONException;
import com.evradex.json.JSONObject;
import com.evradex.media.Camera;
import com.evradex.media.CameraListener;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.ScrollView;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.evradex.util.IOUtils;
import com.ralverio.S4m.TrackerS4m;
import com.ralverio.googleanalytics.GAEvent;
import com.ralverio.googleanalytics.GATracker;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.data.Challenge;
import com.ralverio.weareplaystation.screens.listener.DeconnectionListener;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class ChallengeCardScreen extends Screen implements HttpProgressListener, CameraListener, HttpClientListener {

	/**
	 * These are set to the most recently created screen in onCreate, so the static sendComment can
	 * deliver its callbacks to a live screen instance.
	 */
	static HttpClientListener httpClientListener;
	static HttpProgressListener httpProgressListener;
	
	/**
	 * Shared across instances: while true, answer taps are ignored; it is cleared by a successful
	 * type-29 response or by onCancel.
	 */
	private static boolean sending = false;
	/**
	 * Set by the stop button so that the error produced by the aborted request is swallowed once
	 * instead of being shown as a network error.
	 */
	private static boolean cancelled = false;
	
	private Challenge challenge;
	
	private HorizontalLayout pictureSentContainer;
	private HorizontalLayout progressBarContainer;
	private HorizontalLayout progressBar;
	private HorizontalLayout answerLayout;
	
	private int progressBarWidth = 0;
	/**
	 * Copied from the challenge in onCreate because sendComment is static and has no instance to
	 * read it from.
	 */
	static int challengeId;

	@Override
	protected void onCreate() {
		httpClientListener = this;
		httpProgressListener = this;
		
		setFullscreenMode(true);
		setContent(R.layout.screen_layout_challenge_card);
		
		ImageLabel deconnectionButton = (ImageLabel) findView(R.id.conteneur_icon_community);
		deconnectionButton.setTouchListener(new DeconnectionListener(controller));
		HorizontalLayout titleBar = (HorizontalLayout) findView(R.id.TitreTopBar1);
		titleBar.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);
		
		ScreenParams params = getScreenParams();
		// The caller must pass the Challenge under the key "Challenge"; every later step reads
		// from it.
		challenge = (Challenge) params.getObject("Challenge");
		
		challengeId = challenge.getId();
		
		//Regle
		if (challenge.isMonthChallenge()){
			final TextLabel rules = (TextLabel) findView(R.id.textlabel_rules);
			rules.setVisible(true);
			rules.setClickable(true);
			rules.setMarginTop(ResolutionHelper.getDpWithRatio(10));
			rules.setFont(ResolutionHelper.FONT_ARIALI_MEDIUM);
			
			rules.setTouchListener(new TouchListener() {

				public boolean onTouchEvent(View view, TouchEvent touchEvent) {
					if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
						ScreenParams params = new ScreenParams();
						params.putString("URL", challenge.getRules());
						controller.pushScreen(ChallengeRules.class, params);
					}
					return false;
				}
			});
		}
		
		final ScrollView container =  (ScrollView)findView(R.id.page_challenge_card);
		container.setPaddingTop(ResolutionHelper.getDpWithRatio(25));
		container.setPaddingBottom(ResolutionHelper.getDpWithRatio(25));
		
		final int hPadding = ResolutionHelper.getDpWithRatio(55);
		container.setPaddingLeft(hPadding);
		container.setPaddingRight(hPadding);
		
		HorizontalLayout scoreContainer = (HorizontalLayout) findView(R.id.conteneur_info_points_challenge);
		scoreContainer.setPaddingTop(ResolutionHelper.getDpWithRatio(10));		
		
		TextLabel backLabel = (TextLabel) findView(R.id.TitreTopBar1t);
		backLabel.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
		backLabel.setPaddingLeft(ResolutionHelper.getDpWithRatio(10));
		
		TextLabel answerLabel = (TextLabel) findView(R.id.text_challenger);
		answerLabel.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
		
		progressBarContainer = (HorizontalLayout) findView(R.id.container_progressbar_envoi);
		progressBarContainer.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);
		progressBar = (HorizontalLayout) findView(R.id.progressBar_envoi);

		pictureSentContainer = (HorizontalLayout) findView(R.id.conteneur_photo_resultat);
		pictureSentContainer.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);
		TextLabel pictureSentText = (TextLabel) findView(R.id.text_photo_resultat);
		pictureSentText.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
		
		TextLabel progressText = (TextLabel) findView(R.id.text_results);
		progressText.setPaddingLeft(ResolutionHelper.getDpWithRatio(10));
		progressText.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
		
		
		ImageLabel progressStop = (ImageLabel) findView(R.id.Localisationchallenge);
		progressStop.setPaddingRight(ResolutionHelper.getDpWithRatio(10));

		ImageLabel answerIcon = (ImageLabel) findView(R.id.icon_challenger);
		answerIcon.setPaddingRight(ResolutionHelper.getDpWithRatio(10));
		
		answerLayout = (HorizontalLayout) findView(R.id.challenger);
		
		// Branch order matters: a succeeded challenge shows the points and hides the answer row, a
		// participated one shows the already-sent notice, and only otherwise does the answer type
		// choose photo, video or text.
		if (challenge.isSucceed()) {
			
			VerticalLayout challengeSucceed = (VerticalLayout) findView(R.id.icon_bravo);
			challengeSucceed.setVisible(true);
			
			TextLabel text1 = (TextLabel) findView(R.id.text_bravo_photo_1);
			text1.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
			text1.setPaddingLeft(ResolutionHelper.getDpWithRatio(10));
			
			TextLabel text2 = (TextLabel) findView(R.id.text_bravo_photo_2);
			text2.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
			text2.setPaddingLeft(ResolutionHelper.getDpWithRatio(10));
			
			TextLabel text3 = (TextLabel) findView(R.id.text_bravo_job_done);
			text3.setFont(ResolutionHelper.FONT_AGB_MEDIUM);
			text3.setText(" " + challenge.getScore() + " points");
			answerLayout.setVisible(false);
			
		}else if(challenge.isParticipated()){
			setParticipated();
			
		} else if (challenge.getAnswerType() == Challenge.ANSWER_TYPE_PHOTO) {
			Camera.getDefault().setActionTitle(R.string.TXT_PHOTO_SRC_TITLE_CHALLENGE);
			Camera.getDefault().setCameraActionText(R.string.TXT_CAMERA);
			
			answerLabel.setText(ResManager.getString(R.string.TXT_TAKE_PHOTO));
			answerIcon.setImage(R.drawable.n0045_icon_photo);
			
			answerLayout.setTouchListener(new TouchListener() {
				
				public boolean onTouchEvent(View arg0, TouchEvent event) {
					// Participation is checked again at tap time because a finished upload sets it
					// on the challenge after the screen was built.
					if (!sending && event.isReleased() && !event.isCancelled()) {
						if (challenge.isParticipated()){
							
							setParticipated();
						}else{
							// The captured result comes back through onMediaCaptured, or through
							// onMediaCaptureCancelled, which does nothing.
							Camera.getDefault().takePicture(ChallengeCardScreen.this);
							trackParticipation();
						}
					}
					return true;
				}
			});
		} else if (challenge.getAnswerType() == Challenge.ANSWER_TYPE_VIDEO) {
			Camera.getDefault().setActionTitle(R.string.TXT_VIDEO_SRC_TITLE_CHALLENGE);
			Camera.getDefault().setCameraActionText(R.string.TXT_VIDEO);

			answerLabel.setText(ResManager.getString(R.string.TXT_TAKE_VIDEO));
			answerIcon.setImage(R.drawable.n0043_icon_video);

			answerLayout.setTouchListener(new TouchListener() {
				
				public boolean onTouchEvent(View arg0, TouchEvent event) {
					if (!sending && event.isReleased() && !event.isCancelled()) {
						if (challenge.isParticipated()){
							setParticipated();
							
							
						}else{
							Camera.getDefault().takeVideo(ChallengeCardScreen.this);
							trackParticipation();
						}
					}
					return true;
				}
			});
		} else {
			answerLabel.setText(ResManager.getString(R.string.TXT_ANSWER));
			answerIcon.setImage(R.drawable.n0034_challenge_answer);

			answerLayout.setTouchListener(new TouchListener() {

				public boolean onTouchEvent(View view, TouchEvent touchEvent) {
					if (!sending && touchEvent.isReleased() && !touchEvent.isCancelled()) {
						if (challenge.isParticipated()){
							
							setParticipated();
						}else{
							
							// Pushed with no parameters; the static sendComment relies on
							// challengeId and the listeners stored earlier in onCreate.
							controller.pushScreen(AnswerChallengeScreen.class);
							trackParticipation();
						}
					}
					return false;
				}
			});
		}
		
		HorizontalLayout progressBarParent = (HorizontalLayout) findView(R.id.resultbar_progressbar);
		progressBarParent.setPaddingLeft(ResolutionHelper.getDpWithRatio(10));
		progressBarParent.setPaddingRight(ResolutionHelper.getDpWithRatio(10));
		
		ImageLabel stop = (ImageLabel) findView(R.id.Localisationchallenge);
		// Stop sets cancelled before cancelling the request so that the resulting error is not
		// reported; it then hides the bar and resets its width to 0.
		stop.setTouchListener(new TouchListener() {
			public boolean onTouchEvent(View view, TouchEvent touchEvent) {
				if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
					cancelled = true;
					HttpClient.cancelRequest();
					progressBarContainer.setVisible(false);
					progressBarWidth = 0;
					progressBar.setWidth(progressBarWidth);
				}
				return false;
			}
		});
		
		TextLabel title = (TextLabel) findView(R.id.title_du_chalenger);
		title.setFont(ResolutionHelper.FONT_ARIALB_ULTRA_LARGE);
		title.setText(challenge.getCommunityName());
		
		ImageLabel scoreArrow = (ImageLabel) findView(R.id.retour_challenge_card);
		scoreArrow.setMarginBottom(ResolutionHelper.getDpWithRatio(10));

		TextLabel score = (TextLabel) findView(R.id.conteneur_points_du_challenge);
		score.setFont(ResolutionHelper.FONT_AGB_MEDIUM);
		score.setText(challenge.getScore() + " " + ResManager.getString(R.string.TXT_CHALLENGE_POINTS));
		score.setMarginBottom(ResolutionHelper.getDpWithRatio(5));
		
		final ImageLabel challengeImage = (ImageLabel) findView(R.id.Gameimageinchalenger);
		
		int challengeImageW = ResolutionHelper.getImageWidthDP(R.drawable.n0068_game_image);
		int challengeImageH = ResolutionHelper.getImageHeightDP(R.drawable.n0068_game_image);
		
		// The image fills the screen width minus the horizontal padding on both sides.
		int targetedWidth = ResolutionHelper.getScreenWidthDP() - hPadding * 2; 
		
		challengeImage.setWidth(targetedWidth);
		// Height keeps the drawable's aspect ratio, multiplying before dividing to limit integer
		// truncation: a 400x200 drawable with a target width of 300 gives 200*300/400 = 150.
		challengeImage.setHeight(challengeImageH * targetedWidth / challengeImageW);
		
		if (challenge.getUrlImage() != null) {
			// Fetches the image off the UI thread and makes at most 4 attempts; the loop stops
			// once a stream has been obtained and decoded, or when the attempts run out.
			new Thread(new Runnable() {				
				public void run() {
					InputStream in = null;
					int tryCount = 4;
					HttpResponse response;
					do {
						HttpRequest request = new HttpRequest(challenge.getUrlImage());
						response = request.execute();
						if (response.isSuccess() && response.getHttpCode() == 200) {
							in = response.getDataStream();
							if (in != null) {
								InputStream stream = in;
								try {
									// A decode failure resets in to null, so the loop condition
									// asks for another attempt.
									final Image img = Image.createImage(in);
									// The view is updated on the UI thread because this runs on
									// the worker thread.
									controller.runOnUiThread(new Runnable() {										
										public void run() {
											challengeImage.setImage(img);
										}
									});
								} catch (IllegalArgumentException e) {
									in = null;
								} finally {
									// The saved reference is closed here because in may have been
									// cleared in the catch.
									IOUtils.closeQuietly(stream);
								}
							}
						}
						tryCount--;
					} while ((in == null || !response.isSuccess()) && tryCount > 0);
				}
			}).start();
		}
		
		TextLabel shortDescription = (TextLabel) findView(R.id.Chalenger_content_title);
		shortDescription.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
		shortDescription.setText(challenge.getDescription());
		shortDescription.setPaddingTop(ResolutionHelper.getDpWithRatio(10));
		
		TextLabel longDescription = (TextLabel) findView(R.id.Chalenge_content);
		longDescription.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
		longDescription.setText(challenge.getLongDescription());
		longDescription.setPaddingTop(ResolutionHelper.getDpWithRatio(10));
		
		HorizontalLayout topBarButton = (HorizontalLayout) findView(R.id.resulautfinal);
		topBarButton.setTouchListener(new TouchListener() {
			public boolean onTouchEvent(View view, TouchEvent touchEvent) {
				if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
					controller.popScreen();
				}
				return false;
			}
		});
		
		// Records the opening of the challenge card with its title and score.
		GATracker.getInstance().trackEvent(new GAEvent("Challenge", "clic", challenge.getTitle() + " - " + challenge.getScore(), null));

	}
	
	/**
	 * Replaces the answer row with the already-sent notice.
	 */
	private void setParticipated() {
		HorizontalLayout participatedContainer = (HorizontalLayout) findView(R.id.container_already_sent);
		TextLabel text1 = (TextLabel) findView(R.id.text_already_sent);
		text1.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
		participatedContainer.setVisible(true);
		answerLayout.setVisible(false);

	}

	/**
	 * Shows a wait dialog, then reads the stream fully on a worker thread, closes it, and calls
	 * sendMedia on that same thread.
	 */
	public void onMediaCaptured(final InputStream data) {
		WeArePlaystationGeneric.showWaitDialog("");
		new Thread(new Runnable() {
			public void run() {
				byte[] mediaData;
				try {
					mediaData = IOUtils.toByteArray(data);
				} finally {
					IOUtils.closeQuietly(data);
				}
				sendMedia(mediaData);
			}
		}).start();
	}

	public void onMediaCaptureCancelled() {

	}

	/**
	 * Frames the media as a 4-byte big-endian length followed by the bytes.
	 */
	private void sendMedia(byte[] mediaData) {
		sending = true;
		// Prepare data: 4-byte big-endian length followed by the media bytes
		int size = 0;
		if (mediaData != null) {
			size = mediaData.length;
		}
		// For example, 1000 bytes give the prefix 00 00 03 E8 and a 1004-byte payload; null media
		// gives just four zero bytes.
		byte[] data = new byte[size + 4];
		int i = 0;
		data[i++] = (byte) ((size >> 24) & 0xFF);
		data[i++] = (byte) ((size >> 16) & 0xFF);
		data[i++] = (byte) ((size >> 8) & 0xFF);
		data[i++] = (byte) (size & 0xFF);
		if (size > 0) {
			for (int j = 0; j < size; j++) {
				data[i++] = mediaData[j];
			}
		}
		WeArePlaystationGeneric.hideWaitDialog();
		// The bar is shown on the UI thread because sendMedia runs on the worker thread.
		controller.runOnUiThread(new Runnable() {		
			public void run() {
				progressBarContainer.setVisible(true);
			}
		});
		
		// Request type 29 carries the challenge id; this screen receives both the response and the
		// progress callbacks.
		HttpClient.request(29, true, new Integer(challenge.getId()), data, null, this, this);

	}

	/**
	 * Frames the comment as a 2-byte big-endian length followed by its UTF-8 bytes; for example,
	 * "héllo" encodes to 6 bytes, giving 00 06 and an 8-byte payload, while an empty comment sends
	 * only 00 00.
	 */
	public static void sendComment(String comment) {
		sending = true;

		byte[] commentBuffer = null;
		int size = 0;
		if (comment.length() > 0) {
			try {
				commentBuffer = comment.getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			size = commentBuffer.length;
		}

		// 2-byte big-endian length followed by the UTF-8 text
		byte[] data = new byte[size + 2];
		int i = 0;
		data[i++] = (byte) ((size >> 8) & 0xFF);
		data[i++] = (byte) (size & 0xFF);
		if (size > 0) {
			for (int j = 0; j < size; j++) {
				data[i++] = commentBuffer[j];
			}
		}

		// Uses the same request type as media, routed to the listeners stored by the last
		// onCreate.
		HttpClient.request(29, true, new Integer(challengeId), data, null, httpClientListener, httpProgressListener);
	}

	public void onHttpClientResponse(HttpResponse response, int requestType, String errorMessage) {
		// On error, the first error after a stop resets cancelled silently; any other error is
		// logged and shown in a dialog.
		if (errorMessage != null) {
			if (cancelled) {
				cancelled = false;
			} else {
				String message = errorMessage + " - isSuccess: " + response.isSuccess() + " - HttpCode: " + response.getHttpCode();
				System.out.println("onHttpClientResponse : " + message);
				WeArePlaystationGeneric.showNetworkErrorDialog(ResManager.getString(R.string.TXT_NETWORK_ERROR));
			}
		} else {
			switch (requestType) {
			case 29:
				// On success, sending is cleared so new taps work, and the challenge is marked
				// participated so later taps show the already-sent notice.
				sending = false;
				controller.runOnUiThread(new Runnable() {				
					public void run() {
						progressBarContainer.setVisible(false);
						pictureSentContainer.setVisible(true);
						challenge.setParticipated(true);
					}
				});
				break;
			}
		}
	}

	public void onRetry(int requestType) {

	}

	/**
	 * Clears sending and hides the progress bar.
	 */
	public void onCancel(int requestType) {
		sending = false;
		progressBarContainer.setVisible(false);
	}

	public void onProgressUpdate(long progression, long total) {
		// The percentage is an integer, computed by multiplying before dividing: 512 of 2048 gives
		// 25.
		final int progress = (int)(100*progression/total);
		controller.runOnUiThread(new Runnable() {			
			public void run() {
				// The full bar spans two thirds of the screen width, so on a 360-wide screen, 25%
				// gives 25*240/100 = 60.
				int widthTotal = ResolutionHelper.getScreenWidthDP() * 2 / 3;
				progressBar.setWidth(progress * widthTotal / 100);
			}
		});
	}
	
	/**
	 * Reports the participation to two trackers; a JSON failure only skips the first report, and
	 * the second event is still sent.
	 */
	private void trackParticipation(){
		try {
			JSONObject obj = new JSONObject();
			obj.put("data", challenge.getTitle());
			TrackerS4m.getInstance().trackAction("Challenge", obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GATracker.getInstance().trackEvent(new GAEvent("challenges", challenge.getTitle(), "participe", null));
	}
}
