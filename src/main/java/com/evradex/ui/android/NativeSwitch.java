/*
 * A thin Switch subclass built from a Context alone, with no added behavior.
 */
package com.evradex.ui.android;

import android.content.Context;
import android.widget.Switch;

import com.evradex.mad.DoNotObfuscate;

public class NativeSwitch extends Switch implements DoNotObfuscate {

    public NativeSwitch(Context context) {
        super(context);
    }

}
