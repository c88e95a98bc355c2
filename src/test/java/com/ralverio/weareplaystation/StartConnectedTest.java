package com.ralverio.weareplaystation;

import static org.junit.Assert.assertTrue;

import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.screens.MainTabScreen;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A member connected in an earlier run (account tokens kept in the preferences): the splash
 * loads the account (request 10), refreshing the expired access token, and the main tabs show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartConnectedTest {

    @Test
    public void savedConnectedAccountOpensTheMainTabs() throws Exception {
        AppDriver.startServer();
        JSONObject token;
        java.net.HttpURLConnection login = (java.net.HttpURLConnection) new URL("http://www.community-portal.example/oauth/v2/token"
                + "?grant_type=password&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET").openConnection();
        login.setDoOutput(true);
        login.getOutputStream().write("username=joueur&password=manette".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = login.getInputStream()) {
            token = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // the earlier run saved its connected account; this run starts from the preferences alone
        ApplicationPreferences.loadPreferences();
        // its access token has expired since: the server no longer knows it, the refresh token
        // gets a new one
        HttpClient.setToken("expired-access-token", token.getString("refresh_token"));
        ApplicationPreferences.setConnected(true);
        ApplicationPreferences.savePreferences();
        // what a new process has in memory before it reads its preferences
        java.lang.reflect.Field connected = ApplicationPreferences.class.getDeclaredField("isConnected");
        connected.setAccessible(true);
        connected.setBoolean(null, false);
        HttpClient.setToken(null, null);

        AppDriver app = new AppDriver().launch();
        app.waitForScreen(MainTabScreen.class);
        app.waitFor("the member's account", () -> app.texts().contains("joueur"));
        assertTrue(ApplicationPreferences.getConnected());
    }
}
