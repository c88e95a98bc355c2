/*
 * Checks the plain start: with the stub server started once for the class, the app launches, the
 * splash hands over to the game list, and the list contains Gran Turismo 6. The list's texts are
 * printed and also serve as the failure message.
 */
package com.ralverio.weareplaystation;

import static org.junit.Assert.assertTrue;

import com.ralverio.weareplaystation.screens.GameListScreenV2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void splashLoadsSiteTopsAndCommunitiesThenShowsTheGameList() {
        AppDriver app = new AppDriver().launch();
        app.waitForScreen(GameListScreenV2.class);
        System.out.println(app.texts());
        assertTrue(app.texts().toString(), app.texts().contains("Gran Turismo 6"));
    }
}
