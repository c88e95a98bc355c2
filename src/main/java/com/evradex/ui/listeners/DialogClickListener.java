/*
 * Receives ButtonDialog clicks as 1 for positive, 2 for negative and 3 for neutral.
 */
package com.evradex.ui.listeners;

import com.evradex.ui.dialog.Dialog;

public interface DialogClickListener {

    public void onDialogClick(Dialog dialog, int buttonPressed);

}
