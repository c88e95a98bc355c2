package com.evradex.ui;

/**
 * Inherits from {@link TextEdit}.
 */
public class TextArea extends TextEdit {

	/**
	 * androidEditText must exist once super() returns, since it is configured right after.
	 */
	public TextArea() {
		super();
		androidEditText.setSingleLine(false);
		androidEditText.setVerticalScrollBarEnabled(true);
	}

	@Override
	protected int getSpecialTextInputType() {
		// multi-line text input flag
		return 131072;
	}
}
