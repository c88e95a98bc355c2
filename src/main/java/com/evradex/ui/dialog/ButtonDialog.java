/*
 * Routes button clicks of the native alert to a DialogClickListener, numbering the positive,
 * negative and neutral buttons 1, 2 and 3. Subclasses call addButton while building
 * androidAlertDialog; a click hides the dialog first and then reports the number.
 */
package com.evradex.ui.dialog;

import android.content.DialogInterface;

import com.evradex.ui.listeners.DialogClickListener;

public class ButtonDialog extends MessageDialog implements DialogInterface.OnClickListener {

    private DialogClickListener clickListener;

    /**
     * A null label skips that button slot; androidAlertDialog must already exist when this runs.
     */
    protected void addButton(int buttonID, String aText) {
        if (aText != null) {
            androidAlertDialog.setButton(buttonID, aText, this);
        }
    }

    @Override
    public void onClick(android.content.DialogInterface arg0, int arg1) {
        // Hiding before the callback lets the listener show this or another dialog without it
        // being closed right afterwards.
        hide();
        if (clickListener != null) {
            switch (arg1) {
            case DialogInterface.BUTTON_POSITIVE:
                clickListener.onDialogClick(this, 1);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                clickListener.onDialogClick(this, 2);
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                clickListener.onDialogClick(this, 3);
                break;
            }
        }
    }

    /**
     * Sets the listener for button clicks
     */
    public void setDialogClickListener(DialogClickListener aClickListener) {
        clickListener = aClickListener;
    }

}
