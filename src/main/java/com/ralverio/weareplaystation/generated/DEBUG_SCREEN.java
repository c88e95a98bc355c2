/*
 * Builds a bare white screen with a text field (id 595, edit mode 1) above a button (id 596) whose
 * "Push" caption is a literal string rather than a string resource.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.Button;
import com.evradex.ui.TextField;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;

public class DEBUG_SCREEN implements DoNotObfuscate {
	public static View inflateLayout() {
		VerticalLayout root = new VerticalLayout();
		root.setBackgroundColor(Color.rgb(0xffffff));
		root.setContentAlignment(3);
		root.setStretchHorizontalMode(4);
		root.setStretchVerticalMode(4);
		TextField inputField = new TextField();
		inputField.setEditMode(1);
		inputField.setId(595);
		root.addView(inputField);
		Button pushButton = new Button();
		pushButton.setId(596);
		pushButton.setText("Push");
		root.addView(pushButton);
		return root;
	}
}
