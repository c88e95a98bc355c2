/*
 * Checks that a member's games on the server follow the add and remove buttons of the add game
 * screen. myGames reads the member's list straight from the stub portal with the app's current
 * token, so each assertion sees the server's state, not the app's. button finds a cell in the last
 * shown grid, which grids collects by walking the view tree. The test then returns to the member's
 * games and rotates the device, and checks that the games tab stays selected.
 */
package com.ralverio.weareplaystation;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.screens.AddGameScreen;
import com.ralverio.weareplaystation.screens.GameListScreenV2;
import com.ralverio.weareplaystation.screens.MyAccountScreen;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A member adds a game to his games and removes it (requests 25 and 26).
 */
@RunWith(RobolectricTestRunner.class)
public class MyGamesTest {

    /**
     * Joins the titles the server returns, in its order, with comma and space between them; an
     * empty list gives an empty string. For example, Gran Turismo 6 then Uncharted 3 gives "Gran
     * Turismo 6, Uncharted 3". The token is read at call time, so the call must come after login.
     */
    static String myGames() throws Exception {
        try (InputStream in = new URL("http://www.community-portal.example/api/user/communities.json?access_token=" + HttpClient.getToken()).openStream()) {
            JSONArray games = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            StringBuilder titles = new StringBuilder();
            for (int i = 0; i < games.length(); i++)
                titles.append(i > 0 ? ", " : "").append(games.getJSONObject(i).getString("title"));
            return titles.toString();
        }
    }

    /** The add or remove button of a game's cell: the games are shown in the site's order. */
    static View button(AppDriver app, int index) {
        java.util.List<View> grids = new java.util.ArrayList<>();
        grids(app.activity().getWindow().getDecorView(), grids);
        // The last shown grid in depth-first order is taken as the add game grid. index counts
        // cells from zero, so 1 is the second game in the site's order. With no grid shown,
        // get(-1) throws.
        View cell = ((android.view.ViewGroup) grids.get(grids.size() - 1)).getChildAt(index);
        View left = cell.findViewById(Res.id.ID_ADD_REMOVE_GAME_LEFT_IMAGE_CONTAINER);
        // The left container is used when it is shown; otherwise the right one is returned.
        return left.isShown() ? left : cell.findViewById(Res.id.ID_ADD_REMOVE_GAME_RIGHT_IMAGE_CONTAINER);
    }

    /**
     * Walks depth-first, each parent before its children, so deeper grids come later in the list.
     * A hidden grid is skipped, but its children are still walked.
     */
    private static void grids(View v, java.util.List<View> out) {
        if (v instanceof android.widget.GridView && v.isShown())
            out.add(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                grids(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void memberAddsAndRemovesAGame() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver().launch();
        app.login("joueur", "manette");
        app.waitForScreen(MyAccountScreen.class);
        // Tab 2, counting from zero, holds the member's games.
        app.tab(2);
        app.waitForScreen(GameListScreenV2.class);
        app.waitFor("my games", () -> app.texts().contains("Uncharted 3"));

        app.tap("Ajouter un jeu");
        app.waitForScreen(AddGameScreen.class);
        // the site's games: Gran Turismo 6, FIFA 14, Killzone Shadow Fall, Uncharted 3, Tearaway
        app.waitFor("the games", () -> ApplicationPreferences.getCommunities().size() == 5);
        // Index 1 is FIFA 14 in the site's list, and the positive button of the dialog that
        // follows confirms the add.
        app.tap(button(app, 1));
        app.press(BUTTON_POSITIVE);
        // The app's stored list grows from two games to three once the server has answered; only
        // then is the server queried directly.
        app.waitFor("FIFA 14 added", () -> ApplicationPreferences.getUserCommunities().size() == 3);
        assertEquals("Gran Turismo 6, Uncharted 3, FIFA 14", myGames());

        // Index 0 is Gran Turismo 6, already one of the member's games, so its button removes it;
        // no dialog is pressed for the removal.
        app.tap(button(app, 0));
        app.waitFor("Gran Turismo 6 removed", () -> ApplicationPreferences.getUserCommunities().size() == 2);
        assertEquals("Uncharted 3, FIFA 14", myGames());

        // the phone is turned: the games tab stays shown
        app.tap("Retour");
        app.waitFor("my games", () -> app.texts().contains("FIFA 14"));
        // Rotating can recreate the activity; the current tab must still be 2 afterwards, and the
        // list must show its games again.
        app.rotate();
        assertEquals(2, ((android.widget.TabHost) app.view(android.R.id.tabhost)).getCurrentTab());
        app.waitFor("my games again", () -> app.texts().contains("Uncharted 3"));
    }
}
