package com.evradex.ui;

import android.graphics.Rect;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;

/**
 * A TextField is used to get user text input. This text can be optionally
 * limited to a set of chars (numeric...) and in size.
 * 
 */
public class TextField extends TextEdit implements TransformationMethod {
	private boolean passwordMode = false;

	/**
	 * Constructor. Create a new TextField instance.
	 */
	public TextField() {
		super();
		this.androidEditText.setSingleLine();
	}

	/**
	 * Adds the password variation to the class picked in TextEdit.setAndroidMode.
	 */
	@Override
	protected int getSpecialTextInputType() {
		if (this.passwordMode) {
			return InputType.TYPE_TEXT_VARIATION_PASSWORD;
		}
		return super.getSpecialTextInputType();
	}

	@Override
	public CharSequence getTransformation(CharSequence source,
			android.view.View view) {
		// Password mode masks the characters. Otherwise newlines are shown as spaces so the text
		// stays on one line.
		if (this.passwordMode) {
			return PasswordTransformationMethod.getInstance()
					.getTransformation(source, view);
		}
		return SingleLineTransformationMethod.getInstance().getTransformation(
				source, view);
	}

	@Override
	public void onFocusChanged(android.view.View view, CharSequence sourceText,
			boolean focused, int direction, Rect previouslyFocusedRect) {
		if (this.passwordMode) {
			PasswordTransformationMethod.getInstance().onFocusChanged(view,
					sourceText, focused, direction, previouslyFocusedRect);
		}
	}

	@Override
	protected void setAndroidMode(int mode, boolean readonly, int maxLength) {
		// This also runs from the TextEdit constructor, before this class's field initializers, so
		// passwordMode reads false there.
		super.setAndroidMode(mode, readonly, maxLength);
		// Reset to null first to force the transformation to be reapplied
		this.androidEditText.setTransformationMethod(null);
		this.androidEditText.setTransformationMethod(this);
	}
}
