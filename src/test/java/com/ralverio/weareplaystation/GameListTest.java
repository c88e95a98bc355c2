/*
 * Drives a visitor's game list through two filters and checks the result after each. The PS3
 * console filter keeps only PS3 games and lists them by recommendation count. Adding the racing
 * universe narrows that list further while the console filter stays applied. Tapping a game that
 * remains then opens its card screen.
 */
package com.ralverio.weareplaystation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralverio.weareplaystation.screens.GameListScreenV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game list filtered by platform and universe, in order of recommendations; a game
 * opens its card.
 */
@RunWith(RobolectricTestRunner.class)
public class GameListTest {

    @Test
    public void filtersKeepTheGamesThatMatchThemAll() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver().launch();
        app.waitForScreen(GameListScreenV2.class);

        app.tap("Consoles");
        app.tap("PS3");
        // The heading that names the platform shows the filtered list has replaced the earlier
        // one. Asserting before it appears would read the unfiltered list.
        app.waitFor("the PS3 games", () -> app.texts().contains("Le Top PS3"));
        assertTrue(app.texts().contains("Gran Turismo 6"));
        assertTrue(app.texts().contains("Uncharted 3"));
        assertTrue(app.texts().contains("FIFA 14"));
        assertFalse(app.texts().contains("Tearaway"));
        // ordered by recommendations: Gran Turismo 6 (3), FIFA 14 (1), Uncharted 3 (0)
        assertTrue(app.texts().indexOf("Gran Turismo 6") < app.texts().indexOf("FIFA 14"));
        assertTrue(app.texts().indexOf("FIFA 14") < app.texts().indexOf("Uncharted 3"));

        app.tap("Univers");
        app.tap("COURSE");
        // Both filters now apply together: the heading names the universe and the platform, and
        // Uncharted 3, a PS3 game outside racing, is gone.
        app.waitFor("the PS3 racing games", () -> app.texts().contains("Le Top COURSE / PS3"));
        assertTrue(app.texts().contains("Gran Turismo 6"));
        assertFalse(app.texts().contains("Uncharted 3"));

        app.tap("Gran Turismo 6");
        app.waitForScreen(com.ralverio.weareplaystation.screens.GameCardScreenV2.class);
    }
}
