/*
 * Receives the text edit whose text changed, with that text.
 */
package com.evradex.ui.listeners;

import com.evradex.ui.TextEdit;

public interface TextChangedListener {

    public void onTextChanged(TextEdit textEdit, String text);

}
