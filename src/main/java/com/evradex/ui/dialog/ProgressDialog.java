/*
 * Shows a horizontal progress bar dialog. setProgressValue stores a new value and posts this
 * Runnable to a Handler created along with the object. run then copies the stored value to the
 * native dialog on that Handler's thread, and show builds the native dialog with the current
 * value, title and message.
 */
package com.evradex.ui.dialog;

import android.os.Handler;
import android.os.Message;

import com.evradex.app.Controller;

public class ProgressDialog extends MessageDialog implements Runnable {

    private int progress = 0;
    private Handler handler = new Handler();
    /**
     * The same native object as androidDialog and androidAlertDialog, held with its own type for
     * the progress calls.
     */
    private android.app.ProgressDialog androidProgressDialog;

    @Override
    public void hide() {
        super.hide();
        androidProgressDialog = null;
    }

    @Override
    public void run() {
        // A post that arrives after hide finds this null and does nothing.
        if (androidProgressDialog != null) {
            androidProgressDialog.setProgress(progress);
        }
    }

    /**
     * Update the dialogs progress value
     * 
     * @param aValue
     *            The new value for the dialogs progress
     */
    public void setProgressValue(int aValue) {
        // Accepts only values from 0 to 100 that differ from the current one; for example, 50 set
        // twice posts once, and 120 is ignored.
        if (progress != aValue && aValue <= 100 && aValue >= 0) {
            progress = aValue;
            handler.post(this);
        }
    }

    @Override
    public void show(Controller aController) {
        hide();
        controller = aController;
        Message msg = new Message();
        handler.sendMessage(msg);

        // create the native dialog
        androidDialog = androidAlertDialog = androidProgressDialog = new android.app.ProgressDialog(aController.getContext());
        androidDialog.setOnDismissListener(this);
        androidDialog.setCancelable(cancellable);
        // style the title and message
        androidProgressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
        // Applies a value set before showing, since run had no dialog to update at that time.
        androidProgressDialog.setProgress(progress);
        if (title != null) {
            androidProgressDialog.setTitle(title);
        }
        if (message != null) {
            androidProgressDialog.setMessage(message);
        }
        androidProgressDialog.show();
        setMessageAlignment(messageAlignment);
    }
}
