/*
 * Base share hook whose share method does nothing unless overridden.
 */
package com.ralverio.weareplaystation;

import com.evradex.app.Controller;

public abstract class AbstractGeneratedShare {

	public void share(String title, String content, Controller controller) {
	}
}
