/*
 * Runs the startup loading sequence and then replaces itself with the first real screen. onCreate
 * issues request type 6; its response triggers type 31, whose response calls loadData, which
 * requests type 10 when connected or type 5 otherwise and starts a 150 ms timer animating an
 * 8-frame loader. onProgressUpdate fills the percentage up to 80, the timer moves it on from 80,
 * and once a successful type 5 or 10 response sets dataLoaded the timer stops and opens
 * MainTabScreen or GameListScreenV2. The static visible flag tells other code whether this screen
 * is between onCreate and onDestroy.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.graphics.Font;
import com.evradex.io.http.HttpProgressListener;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.ralverio.S4m.TrackerS4m;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.util.Timer;
import java.util.TimerTask;

public final class SplashScreen extends Screen implements HttpProgressListener, HttpClientListener
{
	/**
	 * Static, so isVisible can be queried without an instance; set in onCreate and cleared in
	 * onDestroy.
	 */
	private static boolean visible = false;
	public int loaderFrame = 0;
	private TextLabel loadingProgress;
	/**
	 * Values 0 to 80 come from download progress; anything above 80 comes only from the timer.
	 */
	private int loadingPercentage = 0;
	
	boolean dataLoaded = false;
	boolean dataLoading = false;
	private Timer loaderTimer;
	
	@Override
	protected void onCreate()
	{
		visible = true;
		setFullscreenMode(true);
		setContent(R.layout.splash_screen_content);
		
		TrackerS4m.getInstance(this).initWithTrackId("YOUR_TRACK_ID", false, false);
		
		if(ResolutionHelper.isWideScreen())
		{
			getContent().setBackgroundImage(R.drawable.n0000_background_iphone5);
		}

		ImageLabel logoImage = (ImageLabel)findView(R.id.logoImage);
		logoImage.setMarginTop(ResolutionHelper.LOGO_MARGIN_TOP);
		
		TextLabel logoText1 = (TextLabel)findView(R.id.logoText1);
		logoText1.setFont(Font.createFont(ResManager.getFont(R.font.agd_g), 0, ResolutionHelper.FONT_SIZE_LOGO_TEXT_1));
		logoText1.setText(R.string.TXT_LOGO_1);

		TextLabel logoText2 = (TextLabel)findView(R.id.logoText2);
		logoText2.setFont(Font.createFont(ResManager.getFont(R.font.agd_g), 0, ResolutionHelper.FONT_SIZE_LOGO_TEXT_1));
		logoText2.setText(R.string.TXT_LOGO_2);
		
		loadingProgress = (TextLabel)findView(R.id.loadingProgress);
		loadingProgress.setFont(Font.createFont(ResManager.getFont(R.font.agd_c), 0, ResolutionHelper.FONT_SIZE_LARGE));
		loadingProgress.setText(ResManager.getString(R.string.TXT_LOADING) + "\n0 %");
		loadingProgress.setMarginTop(ResolutionHelper.getDpWithRatio(25));
		HorizontalLayout numberPlayersLayout = (HorizontalLayout)findView(R.id.numberPlayersLayout);
		numberPlayersLayout.setMarginBottom(ResolutionHelper.getDpWithRatio(50));
		
		// The last argument is null, so this request reports no download progress, unlike types 5
		// and 10 in loadData.
		HttpClient.request(6, true, null, null, null, this, null);
	}

	@Override
	protected void onResume()
	{
	}

	@Override
	protected void onDestroy()
	{
		visible = false;
		// Cancelling stops further timer ticks once the screen is gone.
		if(loaderTimer != null)
			loaderTimer.cancel();
	}
	
	private void loadData()
	{
		dataLoading = true;
		if(ApplicationPreferences.getConnected())
		{
			HttpClient.request(10, true, null, null, null, this, this);
		}
		else
		{
			HttpClient.request(5, true, null, null, null, this, this);
		}
		final ImageLabel loaderImage = (ImageLabel)findView(R.id.loaderImage);
		final Timer timer = new Timer();
		loaderTimer = timer;
		loaderFrame = 0;
		// Ticks start immediately and repeat every 150 ms; each tick posts its work to the UI
		// thread, where all the state checks run.
		timer.scheduleAtFixedRate(new TimerTask()
		{
			// Guards UI runnables that were already queued before timer.cancel, so the screen is
			// replaced only once.
			boolean timerCancelled = false;
			@Override
			public void run()
			{
				controller.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						if(!timerCancelled)
						{
							loaderFrame++;
							// loaderFrame%8 cycles 0 to 7 over drawable ids counted from
							// n0003_loader_0; at loaderFrame 9 the image is loader_0 + 1.
							loaderImage.setImage(R.drawable.n0003_loader_0 + (loaderFrame%8));
							// From 80 each tick adds 1, so 100 is shown after 20 ticks, about 3 s,
							// even if loading is not done; navigation still waits for dataLoaded.
							if(loadingPercentage >= 80 && loadingPercentage < 100)
							{
								loadingProgress.setText(ResManager.getString(R.string.TXT_LOADING) + "\n" + (++loadingPercentage) + " %");
							}
							if(dataLoaded)
							{
								loadingProgress.setText(ResManager.getString(R.string.TXT_LOADING) + "\n" + 100 + " %");
								timer.cancel();
								timerCancelled = true;
								// The target depends on the connection state at that moment, which
								// the error path may have set to false.
								if(ApplicationPreferences.getConnected())
									controller.replaceCurrentScreen(MainTabScreen.class);
								else
									controller.replaceCurrentScreen(GameListScreenV2.class);
							}
						}
					}
				});
			}
		}, 0, 150);
	}

	@Override
	public void onHttpClientResponse(HttpResponse response, int requestType, String error)
	{
		// Request types 6 and 31 move the chain on whether or not they failed.
		if (requestType == 6)
		{
			HttpClient.request(31, true, null, null, null, this, null);
		}
		else if (requestType == 31)
		{
			loadData();
		}
		else if(error != null)
		{
			if (response != null)
			{
				System.out.println("onHttpClientResponse : " + error + " - isSuccess: " + response.isSuccess() + " - HttpCode: " + response.getHttpCode());
				// A type 2 response that succeeded but has a code other than 200, or any error
				// without a response, switches to disconnected mode: pending requests are
				// cancelled and request type 5 is issued.
				if ((requestType == 2) && response.isSuccess() && response.getHttpCode() != 200)
				{
					HttpClient.cancel();
					ApplicationPreferences.setConnected(false);
					HttpClient.request(5, true, null, null, null, this, this);
				}
				else
				{
					WeArePlaystationGeneric.showNetworkErrorDialog(ResManager.getString(R.string.TXT_NETWORK_ERROR));
				}
			}
			else
			{
				HttpClient.cancel();
				ApplicationPreferences.setConnected(false);
				HttpClient.request(5, true, null, null, null, this, this);
			}
		}
		else
		{
			// Only successful type 5 and type 10 responses set dataLoaded, which the timer waits
			// for.
			dataLoading = false;
			if (requestType == 5)
			{
				dataLoaded = true;
			}
			else if (requestType == 10)
			{
				ApplicationPreferences.refreshAccount = false;
				dataLoaded = true;
			}
		}
	}

	@Override
	public void onRetry(int requestType)
	{
	}

	@Override
	public void onCancel(int requestType)
	{
		// Clears dataLoading only; dataLoaded is left as it was.
		dataLoading = false;
	}

	@Override
	public void onProgressUpdate(long currentLength, long totalLength)
	{
		// Maps download progress onto 0 to 80; 400000 of 1000000 bytes gives 80*400000/1000000 =
		// 32, and the 80L keeps the product in long arithmetic.
		if(loadingPercentage < 80)
		{
			// Unknown total length is estimated at 1600000 bytes
			loadingPercentage = (int)(80L*currentLength/(totalLength==-1?1600000:totalLength));
			// The clamp is needed when the real size exceeds the 1600000 estimate, since
			// currentLength can then pass the assumed total.
			if(loadingPercentage > 80)
				loadingPercentage = 80;
			// The label update is posted through the root controller's runOnUiThread.
			controller.getRootController().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					loadingProgress.setText(ResManager.getString(R.string.TXT_LOADING) + "\n" + loadingPercentage + " %");
				}
			});
		}
	}
	
	public static boolean isVisible()
	{
		return visible;
	}
}
