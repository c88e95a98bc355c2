/*
 * Wraps an Android EditText as a framework View and keeps its input setup in three fields: edit
 * mode, read-only flag and maximum length. Every setter that changes one of them goes through
 * setAndroidMode with the other two current values, so filters, input type and focus behaviour are
 * rebuilt together. Text changes reach the TextChangedListener through the TextWatcher callbacks
 * this object installs on its own EditText.
 */
package com.evradex.ui;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.widget.EditText;

import com.evradex.app.ResManager;
import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.ui.listeners.TextChangedListener;
import com.evradex.util.StringUtils;

public class TextEdit extends View implements TextWatcher {
	private TextChangedListener textChangedListener;
	/**
	 * Key listener the EditText had before going read-only; null while editable, so it also marks
	 * whether one is waiting to be restored.
	 */
	private KeyListener savedKeyListener;
	private Font font;

	/**
	 * Shared empty filter array; setAndroidMode compares against it by identity to tell whether a
	 * length filter was added.
	 */
	protected static InputFilter[] nullFilter = new InputFilter[] {};
	protected EditText androidEditText;
	protected boolean readonly = false;
	protected int editMode = 0;
	/**
	 * -1 means no length limit; any value from 0 up installs a LengthFilter of that size.
	 */
	protected int maxLength = -1;

	public TextEdit() {
		super();
		androidEditText = new EditText(View.currentContext());
		androidView = androidEditText;
		// Has the EditText keep its text in its saved instance state.
		androidEditText.setFreezesText(true);
		androidEditText.addTextChangedListener(this);
		// Applies the defaults (free text, editable, no limit) so the field is configured before
		// any setter runs.
		setAndroidMode(editMode, readonly, maxLength);
		setContentAlignment(20);
	}
	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/**
	 * Hook OR'd into the input type by setAndroidMode; subclasses return variation flags, while
	 * the base adds none.
	 */
	protected int getSpecialTextInputType() {
		return 0;
	}

	public String getText() {
		return StringUtils.neverNull(androidEditText.getText().toString());
	}

	@Override
	public boolean isVisible() {
		// isShown is true only when this view and all its ancestors are visible, so this can
		// differ from a check of this view's own visibility.
		return this.androidEditText.isShown();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (this.textChangedListener != null) {
			// The listener receives the whole current text, not just the changed range.
			this.textChangedListener.onTextChanged(this, s.toString());
		}
	}

	/**
	 * Rebuilds filters, input type and focus settings from the arguments, then stores them.
	 * Example: mode 1 with maxLength 5 gives filters {DigitsKeyListener, LengthFilter(5)} and
	 * TYPE_CLASS_PHONE; mode 1 with maxLength -1 gives only the digits filter.
	 */
	protected void setAndroidMode(int mode, boolean readonly, int maxLength) {
		int textInputType = 0;
		InputFilter[] filters = nullFilter;
		InputFilter.LengthFilter lengthFilter = null;
		if (maxLength >= 0) {
			lengthFilter = new InputFilter.LengthFilter(maxLength);
			filters = new InputFilter[] { lengthFilter };
		}
		switch (mode) {
		case 1:
			// Digits only
			textInputType = InputType.TYPE_CLASS_PHONE;
			// Identity check: still holding the shared empty array means no maximum length was
			// requested.
			if (filters == nullFilter) {
				filters = new InputFilter[] { DigitsKeyListener.getInstance() };
			} else {
				filters = new InputFilter[] { DigitsKeyListener.getInstance(),
						lengthFilter };
			}
			this.androidEditText.setFilters(filters);
			break;
		// Phone keyboard but, unlike mode 1, no digit filter, so any character can still be
		// entered.
		case 3:
			textInputType = InputType.TYPE_CLASS_PHONE;
			this.androidEditText.setFilters(filters);
			break;
		case 4:
			textInputType = InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
			this.androidEditText.setFilters(filters);// Filters with MaxLength if set
			break;
		default:
			this.androidEditText.setFilters(filters);// Filters with MaxLength if set
			textInputType = InputType.TYPE_CLASS_TEXT;
			break;
		}
		this.editMode = mode;
		this.readonly = readonly;
		this.maxLength = maxLength;
		// Done after the switch so subclass flags combine with whichever input class was chosen.
		textInputType |= getSpecialTextInputType();
		this.androidEditText.setInputType(textInputType);
		if (readonly) {
			setFocusable(false);
			this.androidEditText.setCursorVisible(false);

			this.androidEditText.setClickable(false); // EditText default is
														// clickable

			this.androidEditText.setFocusableInTouchMode(false);

			// Only the first read-only call saves it; a second call would otherwise save null and
			// lose the original listener.
			if (savedKeyListener == null)
				this.savedKeyListener = this.androidEditText.getKeyListener();

			this.androidEditText.setKeyListener(null); // Android's way to NOT
														// receive input
		} else {
			if (savedKeyListener != null) {
				this.androidEditText.setKeyListener(savedKeyListener);
				savedKeyListener = null;
			}

			// setFocusable here also turns off focus in touch mode, so the
			// setFocusableInTouchMode(true) below must come after it.
			setFocusable(true);
			this.androidEditText.setCursorVisible(true);
			this.androidEditText.setClickable(true);
			this.androidEditText.setFocusableInTouchMode(true);
		}
	}

	public void setContentAlignment(int contentAlignment) {
		checkUiThread();
		this.androidEditText.setGravity(toGravity(contentAlignment));
	}

	/**
	 * Set the hint text shown while the field is empty, from a string
	 * resource.
	 * 
	 * @param res
	 *            The string resource identifier
	 */
	public void setDefaultText(int res) {
		this.setDefaultText(ResManager.getString(res));
	}

	/**
	 * Set the hint text shown while the field is empty. This text is not
	 * returned by getText().
	 * 
	 * @param val
	 *            The hint text
	 */
	public void setDefaultText(String val) {
		checkUiThread();
		this.androidEditText.setHint(val);
	}

	public void setEditMode(int newEditMode) {
		checkUiThread();
		// Keeps the read-only state and maximum length as they are; only the mode changes.
		this.setAndroidMode(newEditMode, this.readonly, this.maxLength);
	}

	@Override
	public void setFocusable(boolean enable) {
		checkUiThread();

		this.androidEditText.setFocusable(enable);

		// Prevent the keyboard from popping up when touching
		this.androidEditText.setFocusableInTouchMode(false);
	}

	public void setFont(Font font) {
		if (font == null) {
			throw new NullPointerException(
					"The setFont() method parameter should not be null");
		}
		checkUiThread();
		this.font = font;
		this.androidEditText.setTypeface(font.mAndroidTypeFace);
		this.androidEditText.setTextSize(font.getSize());
	}

	@Override
	protected void setInternalBackgroundDrawable(Drawable d) {
		super.setInternalBackgroundDrawable(d);
		// Font padding is kept only when a background drawable exists; without one the text loses
		// that extra top and bottom spacing.
		this.androidEditText.setIncludeFontPadding(d != null);
	}

	public void setMaxLength(int maxLength) {
		checkUiThread();
		// Keeps the current mode and read-only state; only the length filter changes.
		this.setAndroidMode(this.editMode, this.readonly, maxLength);
	}

	public void setText(String val) {
		checkUiThread();
		this.androidEditText.setText(val);
	}

	public void setTextColor(Color color) {
		if (color == null) {
			throw new NullPointerException("Text color is null");
		}
		this.androidEditText.setTextColor(color.toARGB());
	}

	@Override
	public void setVisible(boolean b) {
		checkUiThread();
		this.androidEditText.setVisibility(b ? android.view.View.VISIBLE
				: android.view.View.GONE);
	}
}
