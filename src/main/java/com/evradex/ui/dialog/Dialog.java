/*
 * Base wrapper that builds a themed android.app.Dialog holding a View's UI, and tracks it together
 * with the Controller that showed it. show always calls hide first, so an instance keeps at most
 * one native window. hide dismisses the window, notifies the controller through hideDialog and
 * clears both references. Dismissals coming from Android arrive in onDismiss and run the same
 * cleanup, and setTitle also updates a window that is already open.
 */
package com.evradex.ui.dialog;

import android.content.DialogInterface;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.ui.Theme;
import com.evradex.ui.View;

public class Dialog implements DialogInterface.OnDismissListener {

    protected boolean cancellable = true;
    protected String title;
    protected Theme theme;
    protected Controller controller;

    protected android.app.Dialog androidDialog;
    protected View content;

    /**
     * Creates a new dialog.
     */
    public Dialog() {
        // Uses the theme style named Dialog; passing null to the other constructor gives the
        // platform default theme instead.
        this(Theme.style("Dialog"));
    }

    public Dialog(final Theme aTheme) {
        theme = aTheme;
    }

    public void hide() {
        if (isShowing()) {
            androidDialog.dismiss();
        }
        if (controller != null) {
            controller.hideDialog();
        }
        androidDialog = null;
        controller = null;
    }

    public boolean isShowing() {
        return androidDialog != null && androidDialog.isShowing();
    }

    @Override
    public void onDismiss(android.content.DialogInterface arg0) {
        // Ignores dismissals of an earlier native window, so they cannot tear down the one now
        // showing.
        if (arg0 == androidDialog) {
            hide();
        }
    }

    public void setCancellable(boolean aCancellable) {
        cancellable = aCancellable;
    }

    public void setContent(View aContent) {
        content = aContent;
    }

    public void setTitle(int aTitleResource) {
        setTitle(ResManager.getString(aTitleResource));
    }

    public void setTitle(String aTitle) {
        title = aTitle;
        if (androidDialog != null) {
            androidDialog.setTitle(aTitle);
        }
    }

    public void show(Controller aController) {
        hide();
        controller = aController;

        if (theme != null) {
            androidDialog = new android.app.Dialog(View.currentContext(), theme.getResID());
        } else {
            androidDialog = new android.app.Dialog(View.currentContext());
        }

        if (title != null) {
            androidDialog.setTitle(title);
        }
        if (content != null) {
            androidDialog.setContentView(content.getUI());
        }
        androidDialog.setOnDismissListener(this);
        androidDialog.setCancelable(cancellable);
        // show
        androidDialog.show();
    }
}
