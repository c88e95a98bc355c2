/*
 * Builds the screen where a user writes a comment on a community, optionally with a video URL and
 * a photo, and posts it. onCreate reads either a Game object or a bare community id from the
 * screen params, wires the back, disconnect and photo buttons, and embeds a SendCommentView that
 * calls back into sendComment. sendComment packs the three parts into one length-prefixed byte
 * array and sends it as request type 27 with this screen as listener. On success,
 * onHttpClientResponse clears the Game's cached comments and sets the screen result. Photos arrive
 * through MyCameraListener, which hands the captured stream to the view on a background thread.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.app.ScreenParams;
import com.evradex.app.TouchEvent;
import com.evradex.io.http.HttpResponse;
import com.evradex.media.Camera;
import com.evradex.media.CameraListener;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.screens.listener.DeconnectionListener;
import com.ralverio.weareplaystation.screens.ui.SendCommentView;
import com.ralverio.weareplaystation.screens.ui.SendCommentViewListener;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class SendCommentScreen extends Screen implements HttpClientListener, SendCommentViewListener
{
	int communityId;
	Game community;
	String answerComment = "";
	private SendCommentView sendCommentView;
	
	@Override
	protected void onCreate()
	{
		setFullscreenMode(true);
		setContent(R.layout.content_send_comment);
		
		// Camera is a shared default instance, so this title and action text apply to the
		// takePicture call made later by this screen's photo button.
		Camera.getDefault().setActionTitle(R.string.TXT_PHOTO_SRC_TITLE_COMMENT);
		Camera.getDefault().setCameraActionText(R.string.TXT_CAMERA);
		
		ImageLabel deconnectionButton = (ImageLabel)findView(R.id.deconnection);
		deconnectionButton.setTouchListener(new DeconnectionListener(controller));
		
		// A Game object in the params takes priority; the "communityId" int is read only when no
		// Game was passed, so callers must supply one of the two.
		community = (Game)getScreenParams().getObject("community");
		if(community == null)
			communityId = getScreenParams().getInt("communityId");
		else
			communityId = community.getId();
		// Replaces the empty default with the param value, which is handed to SendCommentView when
		// it is built below.
		answerComment = getScreenParams().getString("answerComment");

		HorizontalLayout titleBar = (HorizontalLayout)findView(R.id.titleBar);
		titleBar.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);
		
		View backButton = findView(R.id.backContainer);
		backButton.setPaddingRight(ResolutionHelper.getDpWithRatio(10));
		backButton.setTouchListener(new TouchListener()
		{
			@Override
			public boolean onTouchEvent(View aView, TouchEvent event)
			{
				if(event.isReleased() && ! event.isCancelled())
					controller.popScreen();
					
				return false;
			}
			
		});
		
		TextLabel back = (TextLabel)findView(R.id.back);
		back.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
		
		ImageLabel backArrow = (ImageLabel)findView(R.id.backArrow);
		backArrow.setMarginRight(ResolutionHelper.getDpWithRatio(10));
		
		View photoButton = findView(R.id.photoContainer);
		photoButton.setTouchListener(new TouchListener()
		{
			@Override
			public boolean onTouchEvent(View aView, TouchEvent event)
			{
				if(event.isReleased() && ! event.isCancelled())
				{
					// The result comes back asynchronously through MyCameraListener; a cancelled
					// capture does nothing.
					Camera.getDefault().takePicture(new MyCameraListener());
				}
				
				return true;
			}
			
		});
		
		TextLabel photo = (TextLabel)findView(R.id.photo);
		photo.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
		
		ImageLabel photoImage = (ImageLabel)findView(R.id.photoImage);
		photoImage.setMarginRight(ResolutionHelper.getDpWithRatio(15));
		
		VerticalLayout sendCommentLayout = (VerticalLayout)findView(R.id.sendCommentLayout);
		// The view gets this screen as its SendCommentViewListener, so its send action ends up in
		// sendComment below.
		sendCommentView = new SendCommentView(controller,this,1, answerComment);
		sendCommentView.setParent(sendCommentLayout);
	}

	@Override
	public void onHttpClientResponse(HttpResponse response, int requestType, String error)
	{
		// On error the response is logged; an error text equal to the invalid-link string is shown
		// as an info dialog, and any other error gets the generic network error dialog.
		if(error != null)
		{
			System.out.println("onHttpClientResponse : " + error + " - isSuccess: " + response.isSuccess() + " - HttpCode: " + response.getHttpCode());
			if(ResManager.getString(R.string.TXT_INVALID_LINK_ERROR).equals(error))
			{
				WeArePlaystationGeneric.showInfoDialog(error);
			}
			else
			{
				WeArePlaystationGeneric.showNetworkErrorDialog(ResManager.getString(R.string.TXT_NETWORK_ERROR));
			}
		}
		else
		{
			// Only request type 27, the one issued by sendComment, is acted on when there is no
			// error.
			if(requestType == 27)
			{
				WeArePlaystationGeneric.hideProgressDialog();
				// Sets the shared refreshAccount flag, which SplashScreen clears again after its
				// request type 10 succeeds.
				ApplicationPreferences.refreshAccount = true;
				controller.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						// Resetting lastCommentId to -1 and emptying the comments vector changes
						// the shared Game object, so any screen holding it sees no cached
						// comments; an empty ScreenParams is then returned as the result.
						if (community != null)
						{
							community.setLastCommentId(-1);
							community.setComments(new Vector<>());
						}
						setResult(new ScreenParams());
					}
				});
			}
		}
	}
	
	@Override
	public void sendComment(String comment, String videoURL, byte[] photoData)
	{
		byte[] commentData = null;
		int commentDataSize = 0;
		// An empty comment leaves commentData null and its size 0, so no comment bytes are copied
		// later.
		if(comment.length() > 0)
		{
			try
			{
				commentData = comment.getBytes("UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			commentDataSize = commentData.length;
		}
		
		byte[] videoURLData = null;
		int videoURLDataSize = 0;
		if(videoURL.length() > 0)
		{
			try
			{
				videoURLData = videoURL.getBytes("UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			videoURLDataSize = videoURLData.length;
		}
		
		int photoDataSize = 0;
		if(photoData != null)
		{
			photoDataSize = photoData.length;
		}

		// The packet is an 8-byte header of sizes followed by the payloads; for example a 2-byte
		// comment, no video URL and a 1000-byte photo give 8+2+0+1000 = 1010 bytes, with header
		// bytes 00 02 00 00 00 00 03 E8.
		int commentSize = 8 + commentDataSize + videoURLDataSize + photoDataSize;
		int index = 0;
		byte[] data = new byte[commentSize];
		// Sizes are written high byte first; the comment and video URL sizes get two bytes each,
		// so only their low 16 bits are kept, while the photo size gets four.
		data[index++] = (byte)((commentDataSize >> 8) & 0xFF);
		data[index++] = (byte)(commentDataSize & 0xFF);
		data[index++] = (byte)((videoURLDataSize >> 8) & 0xFF);
		data[index++] = (byte)(videoURLDataSize & 0xFF);
		data[index++] = (byte)((photoDataSize >> 24) & 0xFF);
		data[index++] = (byte)((photoDataSize >> 16) & 0xFF);
		data[index++] = (byte)((photoDataSize >> 8) & 0xFF);
		data[index++] = (byte)(photoDataSize & 0xFF);
		// Payloads follow the header in the fixed order comment, video URL, photo, so the receiver
		// splits them using the three sizes.
		if(commentDataSize > 0)
		{
			for(int i = 0 ; i < commentDataSize ; i++)
			{
				data[index++] = commentData[i];
			}
		}
		if(videoURLDataSize > 0)
		{
			for(int i = 0 ; i < videoURLDataSize ; i++)
			{
				data[index++] = videoURLData[i];
			}
		}
		if(photoDataSize > 0)
		{
			for(int i = 0 ; i < photoDataSize ; i++)
			{
				data[index++] = photoData[i];
			}
		}

		// Sends the community id as an Integer together with the packed array; the "sending" text
		// is passed for display and this screen receives the response.
		HttpClient.request(27,true,new Integer(communityId),data,ResManager.getString(R.string.TXT_SENDING), this, HttpClient.getInstance());
	}
	
	class MyCameraListener implements CameraListener
	{
		@Override
		public void onMediaCaptured(final InputStream data)
		{
			// The wait dialog is posted to the UI thread, while addPhoto reads the stream on a new
			// thread so the UI thread is not blocked by it.
			SendCommentScreen.this.controller.runOnUiThread(new Runnable()
			{	
				@Override
				public void run()
				{
					WeArePlaystationGeneric.showWaitDialog("");
				}
			});
			new Thread(new Runnable()
			{
				public void run()
				{
					sendCommentView.addPhoto(data);
				}
			}).start();
		}
		
		@Override
		public void onMediaCaptureCancelled()
		{
			
		}
	}
	
	@Override
	public void onRetry(int requestType)
	{
	}
	
	@Override
	public void onCancel(int requestType)
	{
	}
}
