package com.evradex.ui.dialog;

import com.evradex.app.Controller;

/**
 * A dialog to indicate an activity that is in progress, for example file
 * uploading or heavy data processing.
 */
public class WaitDialog extends MessageDialog {

    private android.app.ProgressDialog androidProgressDialog;

    @Override
    public void hide() {
        super.hide();
        // Cleared together with the parent's references so none outlives the dismissed dialog.
        androidProgressDialog = null;
    }

    @Override
    public void show(Controller aController) {
        hide();
        controller = aController;

        // create the native dialog
        androidDialog = androidAlertDialog = androidProgressDialog = new android.app.ProgressDialog(aController.getContext());
        androidDialog.setOnDismissListener(this);
        androidDialog.setCancelable(cancellable);
        // style the title and message
        androidProgressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        if (title != null) {
            androidProgressDialog.setTitle(title);
        }
        if (message != null) {
            androidProgressDialog.setMessage(message);
        }
        androidProgressDialog.show();
        // Alignment is applied after show() because it needs the dialog to be showing.
        setMessageAlignment(messageAlignment);
    }
}
