/*
 * Receives the framework View on which a click happened.
 */
package com.evradex.ui.listeners;

import com.evradex.ui.View;

public interface ClickListener {

    public void onClick(View view);

}
