package com.ralverio.weareplaystation;

import static org.junit.Assert.assertTrue;

import com.evradex.preference.Preferences;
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
 * loads the account (request 10) and the main tabs show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartConnectedTest {

    @Test
    public void savedConnectedAccountOpensTheMainTabs() throws Exception {
        AppDriver.startServer();
        JSONObject token;
        try (InputStream in = new URL("http://www.community-portal.example/oauth/v2/token?grant_type=password"
                + "&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&username=joueur&password=manette").openStream()) {
            token = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Preferences prefs = Preferences.getPreferences("com.ralverio.weareplaystation");
        prefs.put("CleanState12", true);
        prefs.put("connected", true);
        prefs.put("Token", token.getString("access_token"));
        prefs.put("RefreshToken", token.getString("refresh_token"));
        prefs.put("FacebookToken", "");
        prefs.save();

        AppDriver app = new AppDriver().launch();
        app.waitForScreen(MainTabScreen.class);
        assertTrue(ApplicationPreferences.getAccount().getUsername().equals("joueur"));
    }
}
