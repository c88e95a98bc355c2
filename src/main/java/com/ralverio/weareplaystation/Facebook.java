package com.ralverio.weareplaystation;

import android.app.Activity;
import android.content.Intent;

import com.evradex.app.Screen;
import com.evradex.platform.SpecificUtils;
import com.ralverio.weareplaystation.screens.listener.FacebookConnectListener;

import java.io.IOException;
import java.net.MalformedURLException;

/**
 * This class permit to connect with facebook
 * 
 * 
 */
public class Facebook extends AbstractGeneratedFacebook {

	private static com.facebook.android.Facebook	mFacebook	= null;
	private static Activity							context		= null;
	public static FacebookConnectListener			listener	= null;

	/**
	 * Use to connect with facebook.
	 * The connection result will be returned through the facebook connect listener.
	 * @param currentScreen current application screen
	 * @param connectListener listener to callback after faceboook connect
	 */
	public static void connect(Screen currentScreen, FacebookConnectListener connectListener) {
		// The activity and the listener are kept in static fields, so a later connect replaces
		// them. closeSession reuses this activity for logout.
		context = SpecificUtils.getSpecificScreen(currentScreen);
		listener = connectListener;
		Intent myIntent = new Intent(context, FacebookActivity.class);
		SpecificUtils.getSpecificScreen(currentScreen).startActivity(myIntent);
	}

	/**
	 * Set the session object.
	 * @param facebook current session
	 */
	public static void setFacebookSession(com.facebook.android.Facebook facebook) {
		mFacebook = facebook;
	}

	/**
	 * This method close current facebook session
	 */
	public static void closeSession() {
		System.out.println("closeSession: " + (mFacebook != null));
		if(mFacebook != null) {
			// Logout runs on a separate thread because it does I/O. mFacebook is cleared only if
			// logout returns without an exception.
			final com.facebook.android.Facebook session = mFacebook;
			new Thread(new Runnable() {

				@Override
				public void run() {
					String closeString;
					try {
						closeString = session.logout(context);
						System.out.println("closeString: " + closeString);
						mFacebook = null;
					} catch(MalformedURLException e) {
						e.printStackTrace();
					} catch(IOException e) {
						e.printStackTrace();
					}

				}
			}).start();


		}
	}

}
