/*
 * Shows a confirmation alert with up to three buttons whose labels come from plain strings or
 * string resources. show follows the same steps as AlertDialog: it hides any earlier window,
 * records the controller, builds the native alert and adds one button per non-null label. It then
 * shows the alert and applies message alignment, but unlike AlertDialog it does not check whether
 * the activity is finishing.
 */
package com.evradex.ui.dialog;

import android.content.DialogInterface;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;

public class ConfirmDialog extends ButtonDialog {

    /**
     * Labels for the positive, negative and neutral buttons, which the listener receives as 1, 2
     * and 3.
     */
    private String button1Text;
    private String button2Text;
    private String button3Text;

    public void setButton1Text(int aButton1Text) {
        setButton1Text(ResManager.getString(aButton1Text));
    }

    public void setButton1Text(String aButton1Text) {
        button1Text = aButton1Text;
    }

    public void setButton2Text(int aButton2Text) {
        setButton2Text(ResManager.getString(aButton2Text));
    }

    public void setButton2Text(String aButton2Text) {
        button2Text = aButton2Text;
    }

    @Override
    public void show(Controller aController) {
        hide();
        controller = aController;

        // create the native alert dialog with its builder
        androidDialog = androidAlertDialog = new android.app.AlertDialog.Builder(aController.getContext()).create();
        androidAlertDialog.setOnDismissListener(this);
        // This value is replaced below once the buttons have been added.
        androidAlertDialog.setCancelable(cancellable);
        // style the title and message
        androidAlertDialog.setTitle(title);
        androidAlertDialog.setMessage(message);
        // set the buttons
        addButton(DialogInterface.BUTTON_POSITIVE, button1Text);
        addButton(DialogInterface.BUTTON_NEGATIVE, button2Text);
        addButton(DialogInterface.BUTTON_NEUTRAL, button3Text);

        // cancellable when configured so, or when a third button is set
        androidAlertDialog.setCancelable(cancellable || button3Text != null);
        androidAlertDialog.show();
        setMessageAlignment(messageAlignment);
    }
}
