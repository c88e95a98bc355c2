package com.ralverio.weareplaystation;

import com.ralverio.weareplaystation.screens.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start example (not part of the test run): Android launches the app under
 * Robolectric against the stub server named by -Dstub.port (or one started here), and the first
 * screen after the splash is printed with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        String port = System.getProperty("stub.port");
        if (port != null) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
        } else {
            AppDriver.startServer();
        }
        AppDriver app = new AppDriver().launch();
        app.waitFor("the first screen after the splash", () -> app.screen() != null && !(app.screen() instanceof SplashScreen));
        System.out.println("Screen shown: " + app.screen().getClass().getSimpleName());
        for (String text : app.texts())
            System.out.println("  " + text.replace('\n', ' '));
    }
}
