package com.ralverio.weareplaystation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralverio.weareplaystation.screens.ConnectionScreen;
import com.ralverio.weareplaystation.screens.MainTabScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Logging in with a name and a password (a wrong password is refused by the server), then
 * the member's tabs; leaving the app keeps the account in the preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneOpensTheMembersTabs() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver().launch();
        app.login("joueur", "joystick");
        assertEquals("Identifiant ou mot de passe incorrect.", app.dialogMessage());
        app.dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.screen() instanceof ConnectionScreen);

        app.fields().get(1).setText("manette");
        app.tap("Valider");
        app.waitForScreen(MainTabScreen.class);
        assertTrue(ApplicationPreferences.getConnected());
        assertEquals("Dupont", ApplicationPreferences.getAccount().getLast_name());
        app.waitFor("my account", () -> app.texts().contains("#42"));

        // leaving the app saves the connected account for the next run
        app.activity().onBackPressed();
        com.evradex.preference.Preferences prefs = com.evradex.preference.Preferences.getPreferences("com.ralverio.weareplaystation");
        app.waitFor("the account saved", () -> prefs.getBoolean("connected"));
        assertEquals(com.ralverio.weareplaystation.communication.HttpClient.getToken(), prefs.getString("Token"));
    }
}
