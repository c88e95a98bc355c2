package com.ralverio.weareplaystation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorvarix.S4MAnalytic;
import com.dorvarix.S4MService;
import com.ralverio.weareplaystation.screens.ConnectionScreen;
import com.ralverio.weareplaystation.screens.GameListScreenV2;
import com.ralverio.weareplaystation.screens.MyAccountScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The S4M events reach the tracking endpoint (install, browsing, connection); those made
 * while it cannot be reached wait in the cache and go with the next.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    static List<String> events(String field) {
        List<String> out = new ArrayList<>();
        synchronized (AppDriver.server.trackedEvents) {
            for (Map<String, String> e : AppDriver.server.trackedEvents)
                out.add(e.get("event") + ":" + e.get(field));
        }
        return out;
    }

    @Test
    public void eventsReachTheTrackingServerAndWaitInTheCacheWhenItIsOutOfReach() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver().launch();
        app.waitForScreen(GameListScreenV2.class);

        // Android starts the SDK's service, which reports the install while the app is in front
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(S4MService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(S4MService.class, service).create().startCommand(0, 1);
        app.waitFor("the install event", () -> events("ei").contains("install:null"));
        app.waitFor("the home page's browsing event", () -> events("ei").contains("browsing:AccueilScreen"));

        // out of reach: the connection screen's event waits in the cache
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        app.tap("Connexion");
        app.waitForScreen(ConnectionScreen.class);
        long end = System.currentTimeMillis() + 1000;
        app.waitFor("a while", () -> System.currentTimeMillis() > end);
        assertTrue(!events("ei").contains("browsing:Connexion"));
        // the service status check, as the service starts it when the app goes to the background
        S4MAnalytic sdk = S4MAnalytic.getInstance(RuntimeEnvironment.getApplication());
        sdk.checkNextDate();

        System.setProperty("http.proxyPort", port);
        // once back in reach, a second check runs and stores the date of the next one
        sdk.checkNextDate();
        app.waitFor("the next status check date", () -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("S4M_Shared_Prefs", 0).getString("next_date_value", null) != null);
        app.fields().get(0).setText("joueur");
        app.fields().get(1).setText("manette");
        app.tap("Valider");
        app.waitForScreen(MyAccountScreen.class);
        app.waitFor("the connection event", () -> events("uz").contains("connection:{\"data\":\"login\\/mdp\"}"));
        app.waitFor("the cached browsing event", () -> events("ei").contains("browsing:Connexion"));
    }
}
