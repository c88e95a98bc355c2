/*
 * Shows read-only text in an Android TextView that ellipsizes at the end, with optional underline,
 * font, colour, alignment and line count. All text goes through applyText, which wraps it in an
 * underline span when the underlined flag is set; setUnderlineThickness flips that flag and
 * reapplies the text the view currently shows, so underlining can be turned on or off after the
 * text is set.
 */
package com.evradex.ui;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.evradex.app.ResManager;
import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.ui.android.EllipsizingTextView;
import com.evradex.util.StringUtils;

public class TextLabel extends View {
	private Color color;
	private int contentAlignment;
	private Font font;
	private boolean underlined;

	private TextView textView;

	public TextLabel() {
		super();
		this.textView = new EllipsizingTextView(View.currentContext());
		androidView = this.textView;

		// Text that does not fit is cut at the end with an ellipsis.
		this.textView.setEllipsize(TextUtils.TruncateAt.END);
	}

	public TextLabel(int ressourceId) {
		this();
		setText(ressourceId);
	}

	public TextLabel(String text) {
		this();
		setText(text);
	}

	/**
	 * The underline span covers the whole string, from index 0 to its length.
	 */
	private void applyText(String text) {
		if (underlined) {
			SpannableString content = new SpannableString(text);
			content.setSpan(new UnderlineSpan(), 0, text.length(), 0);
			this.textView.setText(content);
		} else {
			this.textView.setText(text);
		}
	}

	public String getText() {
		return StringUtils.neverNull(this.textView.getText().toString());
	}

	public void setContentAlignment(int contentAlignment) {
		checkUiThread();
		this.contentAlignment = contentAlignment;
		this.textView.setGravity(toGravity(contentAlignment));
	}

	public void setFont(Font font) {
		if (font == null) {
			throw new NullPointerException(
					"The setFont() method parameter should not be null");
		}
		checkUiThread();
		this.font = font;
		this.textView.setTypeface(font.mAndroidTypeFace);
		this.textView.setTextSize(font.getSize());
	}

	public void setLines(int lines) throws CrossThreadException,
			IllegalArgumentException {
		checkUiThread();

		// Zero or negative counts are rejected, after the thread check.
		if (lines <= 0)
			throw new IllegalArgumentException(
					"The setLines() method parameter must be strictly positive");
		this.textView.setLines(lines);
	}

	public void setText(int ressourceId) {
		this.setText(ResManager.getString(ressourceId));
	}

	public void setText(String val) {
		checkUiThread();
		applyText(val);
	}

	public void setTextColor(Color color) {
		checkUiThread();
		this.color = color;
		// A null colour is stored but leaves the view's current text colour unchanged.
		if (this.color != null) {
			this.textView.setTextColor(color.toARGB());
		}
	}

	public void setUnderlineThickness(int thickness)
			throws CrossThreadException {
		// Any positive thickness only turns underlining on; thickness 1 and 3 look the same, and 0
		// or less removes it.
		this.underlined = thickness > 0;
		applyText(getText());
	}
}
