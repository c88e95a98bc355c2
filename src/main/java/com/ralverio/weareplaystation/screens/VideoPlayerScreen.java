/*
 * Plays a video by loading a provider page in a stretched WebView that becomes the screen content.
 * It uses a YouTube watch URL built from the "videoReference" param by default, and the "title"
 * param sets the screen title.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.Screen;
import com.evradex.ui.WebView;

public final class VideoPlayerScreen extends Screen
{
	private String title;
	private String videoProvider;
	private String videoReference;
	
	@Override
	protected void onCreate()
	{
		title = getScreenParams().getString("title");
		videoReference = getScreenParams().getString("videoReference");
		videoProvider = getScreenParams().getString("videoProvider");
		String videoUrl = "http://www.youtube.com/watch?v=" + videoReference;
		// equals is called on the literal, so a null or any other provider value keeps the YouTube
		// URL; only this exact string switches to the Dailymotion embed URL.
		if("sonata.media.provider.dailymotion".equals(videoProvider))
		{
			videoUrl = "http://www.dailymotion.com/embed/video/" + videoReference;
		}

		setTitle(title);

		WebView webView = new WebView();
		webView.setStretchMode(4, 4);
		webView.loadURL(videoUrl);
		setContent(webView);
	}
}
