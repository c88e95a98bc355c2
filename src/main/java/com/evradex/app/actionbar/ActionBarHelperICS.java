package com.evradex.app.actionbar;

import com.evradex.app.ScreenActivity;
import com.evradex.mad.DoNotObfuscate;

/**
 * The action bar helper of Android 4.0 and above: the system action bar, as from Honeycomb on.
 */
public class ActionBarHelperICS extends ActionBarHelperHoneycomb implements DoNotObfuscate {

    protected ActionBarHelperICS(ScreenActivity activity) {
        super(activity);
    }
}
