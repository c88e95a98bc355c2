/*
 * Shows a single-button native alert built from the stored title, message and button text. show
 * first closes any window this instance already has open, records the controller, and builds the
 * native alert. It attaches the button through ButtonDialog.addButton so clicks reach onClick, and
 * shows the alert only while the controller's current activity is not finishing.
 */
package com.evradex.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;

public class AlertDialog extends ButtonDialog {

    /**
     * Label of the positive button; when it is null, addButton adds nothing and the alert has no
     * button.
     */
    private String buttonText;

    public void setButtonText(int aButtonTextResource) {
        setButtonText(ResManager.getString(aButtonTextResource));
    }

    public void setButtonText(String aButtonText) {
        buttonText = aButtonText;
    }

    @Override
    public void show(Controller aController) {
        // Closes the window from an earlier show, so a second show replaces it instead of leaving
        // two open.
        hide();
        controller = aController;

        // create the native alert dialog with its builder
        androidDialog = androidAlertDialog = new android.app.AlertDialog.Builder(aController.getContext()).create();
        androidAlertDialog.setOnDismissListener(this);
        androidAlertDialog.setCancelable(cancellable);
        // style the title and message
        androidAlertDialog.setTitle(title);
        androidAlertDialog.setMessage(message);
        // set the buttons
        addButton(DialogInterface.BUTTON_POSITIVE, buttonText);

        Activity activity = aController.getCurrentActivity();
        androidAlertDialog.setOwnerActivity(activity);
        // and show if activity not being finished
        if (!activity.isFinishing()) {
            androidAlertDialog.show();
            // Alignment is applied after show, because setMessageAlignment does nothing until
            // isShowing is true.
            setMessageAlignment(messageAlignment);
        }
    }
}
