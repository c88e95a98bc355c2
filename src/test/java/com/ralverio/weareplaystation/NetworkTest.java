/*
 * Logs in a member whose account is linked to Facebook and opens the network tab. It checks that a
 * friend's comment is listed with its count, its text and the game it belongs to.
 */
package com.ralverio.weareplaystation;

import static org.junit.Assert.assertTrue;

import com.ralverio.weareplaystation.screens.MyAccountScreen;
import com.ralverio.weareplaystation.screens.MyNetworkScreenConnected;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A member connected to Facebook sees his friends' comments (request 30).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Test
    public void facebookMemberSeesHisFriendsComments() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver().launch();
        app.login("amie", "console");
        app.waitForScreen(MyAccountScreen.class);
        // Tab 1 is the network tab; for this member the connected version of the screen is
        // expected.
        app.tab(1);
        app.waitForScreen(MyNetworkScreenConnected.class);
        // joueur, a friend, commented Gran Turismo 6
        app.waitFor("the friends' comments", () -> app.texts().contains("1 Commentaires"));
        assertTrue(app.texts().contains("Quelqu'un pour une course en ligne ?"));
        // The game's name is searched in the joined text of the whole list, so it may appear
        // inside a longer label.
        assertTrue(app.texts().toString().contains("Gran Turismo 6"));
    }
}
