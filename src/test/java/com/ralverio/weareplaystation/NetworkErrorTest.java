/*
 * Starts the app with its proxy pointed at a closed port, so the splash's request fails. It checks
 * that the network error dialog shows and that the splash stays on screen. It then restores the
 * proxy and presses retry, and the resent request must load the game list. networkErrorDialog is
 * also used by NetworkErrorCancelTest.
 */
package com.ralverio.weareplaystation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralverio.weareplaystation.screens.GameListScreenV2;
import com.ralverio.weareplaystation.screens.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.ServerSocket;

/**
 * Start with the servers out of reach: the network error dialog shows; retry re-sends the
 * request once they can be reached again.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorTest {

    /**
     * Waits until Robolectric's latest alert dialog is showing, then asserts its message is the
     * network error text. A different dialog therefore fails the test instead of being returned.
     */
    static AlertDialog networkErrorDialog(AppDriver app) {
        app.waitFor("the network error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Erreur de connexion au réseau.", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void failedRequestShowsTheNetworkErrorDialogAndRetryResendsIt() throws Exception {
        AppDriver.startServer();
        // The stub server's proxy port, saved before it is replaced by a port where nothing
        // listens.
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        AppDriver app = new AppDriver().launch();
        AlertDialog dialog = networkErrorDialog(app);
        assertTrue(app.screen() instanceof SplashScreen);

        // The saved port is put back before retry, so the resent request reaches the stub server.
        System.setProperty("http.proxyPort", port);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitForScreen(GameListScreenV2.class);
        assertTrue(app.texts().contains("Gran Turismo 6"));
    }
}
