/*
 * Adds a message and its alignment to Dialog for subclasses backed by an android.app.AlertDialog,
 * which they keep in androidAlertDialog alongside androidDialog. hide clears that second reference
 * too, and setMessage updates an alert that is already open.
 */
package com.evradex.ui.dialog;

import android.widget.TextView;

import com.evradex.app.ResManager;
import com.evradex.ui.ViewUtils;

public class MessageDialog extends Dialog {

    protected android.app.AlertDialog androidAlertDialog;
    protected String message;
    protected int messageAlignment;

    @Override
    public void hide() {
        super.hide();
        androidAlertDialog = null;
    }

    public void setMessage(int aMessageResource) {
        setMessage(ResManager.getString(aMessageResource));
    }

    public void setMessage(String aMessage) {
        message = aMessage;
        if (androidAlertDialog != null) {
            androidAlertDialog.setMessage(aMessage);
        }
    }

    /**
     * Only implemented for alert dialogs
     */
    public void setMessageAlignment(int anAlignment) {
        messageAlignment = anAlignment;
        // With alignment 0, or before the dialog is shown, the value is only stored; subclasses
        // call this again right after show so that it takes effect.
        if (anAlignment != 0 && isShowing() && androidAlertDialog != null) {
            TextView androidTextView = (TextView) androidAlertDialog.findViewById(android.R.id.message);
            if (androidTextView != null) {
                androidTextView.setGravity(ViewUtils.toGravity(messageAlignment));
            }
        }
    }

}
