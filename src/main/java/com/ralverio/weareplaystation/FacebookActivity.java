/*
 * Runs the Facebook authorization dialog when started by Facebook.connect and reports the outcome
 * through Facebook.listener. onCreate starts authorize with the publish_actions and email
 * permissions; each dialog callback records result and, on success, the access token and session,
 * then finishes the activity. onActivityResult hands the returned data to authorizeCallback so the
 * SDK can complete the login, and onDestroy delivers result and token to the listener.
 */
package com.ralverio.weareplaystation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.FacebookError;

/**
 * This activity performs the facebook authorization.
 * 
 * 
 */
public class FacebookActivity extends Activity {

	private com.facebook.android.Facebook	mFacebook;
	private AsyncFacebookRunner				mAsyncRunner;
	/**
	 * 0 means success, 1 error and 2 cancel; this value is delivered with token to the listener
	 * when the activity is destroyed. It stays cancel when no dialog callback ran.
	 */
	private int								result	= 2;
	/**
	 * Stays empty unless onComplete ran.
	 */
	private String							token	= "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		System.out.println("*********** FacebookActivity.onCreate");
		mFacebook = new com.facebook.android.Facebook("YOUR_FACEBOOK_APP_ID");
		mAsyncRunner = new AsyncFacebookRunner(mFacebook);

		mFacebook = new com.facebook.android.Facebook("YOUR_FACEBOOK_APP_ID");
		mFacebook.authorize(this, new String[] { "publish_actions", "email" }, new com.facebook.android.Facebook.DialogListener() {

			@Override
			public void onComplete(Bundle values) {
				System.out.println("onComplete");
				Facebook.setFacebookSession(mFacebook);
				result = 0;
				token = mFacebook.getAccessToken();
				finish();
			}

			@Override
			public void onFacebookError(FacebookError e) {
				System.out.println("onFacebookError");
				result = 1;
				finish();
			}

			@Override
			public void onError(DialogError e) {
				System.out.println("onError");
				result = 1;
				finish();
			}

			@Override
			public void onCancel() {
				System.out.println("onCancel");
				result = 2;
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs on every destroy, so Facebook.listener must already be set, as Facebook.connect
		// does; with no callback the listener receives 2 and an empty token.
		Facebook.listener.onConnectionResult(result, token);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		System.out.println("onActivityResult");
		mFacebook.authorizeCallback(requestCode, resultCode, data);
	}
}
