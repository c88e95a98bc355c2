/*
 * Sends title and content through a platform ShareAction as subject and text; the controller is
 * ignored.
 */
package com.ralverio.weareplaystation;

import com.evradex.app.Controller;
import com.evradex.social.ShareAction;

public class Share extends AbstractGeneratedShare {

	@Override
	public void share(String title, String content, Controller controller) {
		ShareAction action = ShareAction.newShareAction();

		action.setSubject(title);
		action.setText(content);

		action.share();
	}

}
