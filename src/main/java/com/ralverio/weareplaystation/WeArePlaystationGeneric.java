/*
 * Application entry point and shared UI helper class. onStart stores the controller, sets
 * orientation, camera labels, trackers and the HTTP client, loads preferences and pushes the
 * splash screen, and onBeforeExit saves preferences. Every static dialog helper reads the stored
 * controller, so none can run before onStart. Each helper posts its dialog work through
 * runOnUiThread on the root controller, so it can be called from any thread. The progress dialog
 * keeps its instance, message and visible flag in static fields shared across calls.
 */
package com.ralverio.weareplaystation;

import com.evradex.app.Application;
import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.media.Camera;
import com.evradex.ui.dialog.AlertDialog;
import com.evradex.ui.dialog.ConfirmDialog;
import com.evradex.ui.dialog.Dialog;
import com.evradex.ui.dialog.ProgressDialog;
import com.evradex.ui.dialog.WaitDialog;
import com.evradex.ui.listeners.DialogClickListener;
import com.ralverio.fbappevents.FBTracker;
import com.ralverio.googleanalytics.GATracker;
import com.ralverio.googleconversion.GCTracker;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.screens.SplashScreen;

public class WeArePlaystationGeneric extends Application
{
	/**
	 * Set once in onStart. Every static helper below dereferences it.
	 */
	static Controller controller;
	
	/**
	 * Holds the dialog from the latest showProgressDialog call so that setProgressDialogProgress
	 * can update it.
	 */
	private static ProgressDialog progressDialog;
	/**
	 * Set true when the dialog is shown and false when it is hidden. isProgressDialogVisible reads
	 * it without going through the UI thread.
	 */
	private static boolean progressDialogVisible = false;
	private static String progressDialogMessage;
	
	@Override
	public void onStart(Controller controller)
	{
		WeArePlaystationGeneric.controller = controller;
		
		setSupportedOrientation(1);
		
		/* Init camera strings */
		Camera.getDefault().setCameraActionText(R.string.TXT_CAMERA);
		Camera.getDefault().setGalleryActionText(R.string.TXT_GALERY);
		Camera.getDefault().setCancelActionText(R.string.TXT_CANCEL);
		Camera.getDefault().setConfirmPictureSelectionText(R.string.TXT_VALIDATE);
		
		// Init analytics
		GATracker.setAppID("GA_TRACKING_ID");
		GATracker.setFlushInterval(0L);
		
		// Init Facebook App Events
	    FBTracker.activateApp("FACEBOOK_APP_ID");
		
		// Init conversion tracking
	    GCTracker.ping("CONVERSION_ID", "init", "", false);
		
		// Init HTTPClient
		HttpClient.init();
		
		// Preferences load before the splash screen is pushed, so the first screen sees saved
		// values.
		ApplicationPreferences.loadPreferences();
		
		WeArePlaystationGeneric.controller.pushScreen(SplashScreen.class);
		
	}
	
	@Override
    protected boolean onBeforeExit(Controller arg0)
	{
		ApplicationPreferences.savePreferences();
		// Preferences are saved first, then the base class's exit decision is returned unchanged.
		return super.onBeforeExit(arg0);
    }
	
	public static void showInfoDialog(final String message, final DialogClickListener listener)
	{
		controller.getRootController().runOnUiThread(new Runnable() {

			public void run()
			{
				AlertDialog infoDialog = new AlertDialog();
				infoDialog.setMessage(message);
				infoDialog.setButtonText(ResManager.getString(R.string.TXT_CLOSE));
				// With a null listener, no click listener is set on the dialog.
				if(listener != null)
				{
					infoDialog.setDialogClickListener(listener);
				}
				controller.getRootController().showDialog(infoDialog);					
			}
		});
	}
	
	public static void showInfoDialog(final String message)
	{
		showInfoDialog(message, null);
	}
	
	public static void showNetworkErrorDialog(final String message)
	{
		
		controller.getRootController().runOnUiThread(new Runnable() {

			public void run()
			{
				ConfirmDialog networkErrorDialog = new ConfirmDialog();
				// The dialog cannot be cancelled, so the user answers through one of its two
				// buttons.
				networkErrorDialog.setCancellable(false);
				networkErrorDialog.setMessage(message);
				networkErrorDialog.setButton1Text(ResManager.getString(R.string.TXT_RETRY));
				networkErrorDialog.setButton2Text(ResManager.getString(R.string.TXT_CANCEL));
				networkErrorDialog.setDialogClickListener(new DialogClickListener() {
					
					public void onDialogClick(Dialog dialog, int buttonType)
					{
						// First button is "retry"
						if(buttonType == 1)
						{
							HttpClient.retry();
						}else
						{
							// Any button type other than 1 cancels through HttpClient.
							HttpClient.cancel();
						}
					}
				});
				controller.getRootController().showDialog(networkErrorDialog);
			}
		});
	}
	
	public static void showWaitDialog(final String message)
	{
		controller.getRootController().runOnUiThread(new Runnable() {

			public void run() 
			{
				WaitDialog waitDialog = new WaitDialog();
				waitDialog.setCancellable(false);
				waitDialog.setMessage(message);
				controller.getRootController().showDialog(waitDialog);
			}
		});
	}	
	
	public static void hideWaitDialog()
	{
		controller.getRootController().runOnUiThread(new Runnable() {

			public void run() 
			{
				// hideDialog is given no dialog here, and hideProgressDialog makes the same call.
				controller.getRootController().hideDialog();
			}
		});
	}
	
	public static void showProgressDialog(final String message)
	{
		controller.getRootController().runOnUiThread(new Runnable() 
		{

			public void run() 
			{
				progressDialog = new ProgressDialog();
				progressDialog.setCancellable(false);
				
				// The message and flag are stored inside the runnable, so the flag is set only
				// once the UI thread runs it.
				WeArePlaystationGeneric.progressDialogMessage = message;
				WeArePlaystationGeneric.progressDialogVisible = true;
				
				progressDialog.setMessage(progressDialogMessage);
				// Each new dialog starts at progress 0, using the same helper that callers use.
				setProgressDialogProgress(0);
				controller.getRootController().showDialog(progressDialog);
			}
		});
	}	
	
	public static void hideProgressDialog()
	{
		controller.getRootController().runOnUiThread(new Runnable() {

			public void run() 
			{
				controller.getRootController().hideDialog();
			}
		});
		// The flag is cleared on the calling thread rather than inside the runnable, so it can
		// read false before the dialog is hidden.
		progressDialogVisible = false;
	}
	
	public static void setProgressDialogProgress(final int progress)
	{
		controller.getRootController().runOnUiThread(new Runnable() {

			public void run() 
			{
				// Updates the dialog stored by the last showProgressDialog call, passing the value
				// through unchecked.
				progressDialog.setProgressValue(progress);
			}
		});
	}
	
	public static boolean isProgressDialogVisible()
	{
		return progressDialogVisible;
	}
	
	public static Controller getRootController()
	{
		return controller.getRootController();
	}

	
	
}
