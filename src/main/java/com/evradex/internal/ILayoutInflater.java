package com.evradex.internal;

import com.evradex.ui.View;

/**
 * Builds the layouts of an application, by layout id; generated with the application.
 */
public interface ILayoutInflater {

    public View inflateLayout(int layoutId);

}
