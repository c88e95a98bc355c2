package com.evradex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Intermediary activity used to start the application: it passes the extras
 * of its intent to the current Application, then finishes.
 */
public class ApplicationStart extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The extras reach the application before super.onCreate, and the activity finishes at
        // once, so it is never shown.
        Intent i = getIntent();
        Application.getCurrent().onInit(i.getExtras());
        super.onCreate(savedInstanceState);

        finish();
    }
}
