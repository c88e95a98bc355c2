/*
 * Launches the app with the HTTP proxy pointed at a port where nothing listens, so the splash's
 * first request fails and the network error dialog shows. The test then presses the dialog's
 * cancel button. After the proxy port is restored and a short wait, the splash must still be shown
 * and the stub server's request count must be unchanged.
 */
package com.ralverio.weareplaystation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.ralverio.weareplaystation.screens.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

/**
 * Cancel in the network error dialog drops the request: nothing is sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorCancelTest {

    @Test
    public void cancelDropsTheFailedRequest() throws Exception {
        AppDriver.startServer();
        String port = System.getProperty("http.proxyPort");
        // Binding port 0 gets a free port, and closing the socket at once leaves it unbound, so
        // connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        AppDriver app = new AppDriver().launch();
        // Counted while the proxy still points at the closed port, so any later increase could
        // only come from a resend.
        int before = AppDriver.server.requests();
        // The real port is restored before cancel, so a resent request would reach the server and
        // be counted.
        System.setProperty("http.proxyPort", port);
        NetworkErrorTest.networkErrorDialog(app).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Waits a fixed 1.5 seconds, which gives a resend time to happen.
        long end = System.currentTimeMillis() + 1500;
        app.waitFor("a while", () -> System.currentTimeMillis() > end);
        assertTrue(app.screen() instanceof SplashScreen);
        assertEquals(before, AppDriver.server.requests());
    }
}
