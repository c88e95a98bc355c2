/*
 * Application entry activity inheriting all its behaviour from ApplicationStart.
 */
package com.ralverio.weareplaystation;

import com.evradex.app.ApplicationStart;

public class WeArePlaystationActivity extends ApplicationStart {
	public WeArePlaystationActivity() {
		super();
	}
}
