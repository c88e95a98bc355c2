/*
 * Opens game cards from the list with no member logged in. It checks what the stub reviews API
 * gives on three games. The first has 35 reviews, loaded by pages of 30. The second only raises an
 * "unavailable" dialog. The third, Gran Turismo 6, shows its summary, general rating, reviews
 * filtered by note and discussions. The loaded reviews are checked on the screen and on the Game
 * objects of ApplicationPreferences' community list, looked up by title with findGame.
 */
package com.ralverio.weareplaystation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralverio.weareplaystation.screens.ConnectionScreen;
import com.ralverio.weareplaystation.screens.GameCardScreenV2;
import com.ralverio.weareplaystation.screens.GameListScreenV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A game card opened from the list, with its summary, its ratings and reviews from the
 * reviews API (by pages of 30, filtered by note), and its discussions.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCardTest {

    /**
     * Matches any shown text that contains part, where texts().contains needs the whole text.
     */
    private static boolean shows(AppDriver app, String part) {
        for (String t : app.texts())
            if (t.contains(part))
                return true;
        return false;
    }

    @Test
    public void cardShowsSummaryRatingsReviewsAndDiscussions() throws Exception {
        AppDriver.startServer();
        // No login: the game list shows at launch.
        AppDriver app = new AppDriver().launch();
        // a game with 35 reviews: its count, then its reviews by pages of 30
        app.waitForScreen(GameListScreenV2.class);
        app.tap("Killzone Shadow Fall");
        app.waitForScreen(GameCardScreenV2.class);
        // Reviews are stored on the Game of the community list; the product and its reviews are
        // null until the server's reply is read, so both are checked.
        app.waitFor("the product's reviews", () -> findGame("Killzone Shadow Fall").getBazaarProduct() != null
                && findGame("Killzone Shadow Fall").getBazaarProduct().getReviews() != null);
        app.tap("Détails");
        app.waitFor("the review count", () -> app.texts().contains("35"));
        app.tap("Voir les avis");
        // The reference is kept: the wait for 35 below reads this same Vector, so it passes only
        // if the next page is added to it.
        final java.util.Vector pages = findGame("Killzone Shadow Fall").getBazaarProduct().getReviews();
        assertTrue(pages.size() == 30);
        // Scrolling to the list's end brings up the "Voir plus de commentaires" item.
        showLast(app);
        app.tap("Voir plus de commentaires");
        app.waitFor("the next page", () -> pages.size() == 35);
        showLast(app);
        // The second page adds the last 5 reviews (30 + 5 = 35); once all are loaded, the "more"
        // item is gone.
        app.waitFor("the last review", () -> app.texts().contains("Mission 35") && !app.texts().contains("Voir plus de commentaires"));
        app.activity().onBackPressed();

        // a game whose only review gives no status: its card is said to be unavailable
        app.waitForScreen(GameListScreenV2.class);
        app.tap("Uncharted 3");
        // dialogMessage waits for this dialog itself, since no card screen opens.
        assertEquals("Infos indisponibles", app.dialogMessage());
        app.press(android.content.DialogInterface.BUTTON_POSITIVE);

        app.tap("Gran Turismo 6");
        app.waitForScreen(GameCardScreenV2.class);
        // The summary spans two lines in one text view, so the match is on a substring.
        assertTrue(shows(app, "La simulation automobile.\nPlus de 1200 voitures."));

        // ratings: the reviews API's statistics, then its reviews, then those of one note
        app.waitFor("the product's reviews", () -> ((com.ralverio.weareplaystation.data.Game) ApplicationPreferences.getCommunities().elementAt(0)) != null
                && findGame("Gran Turismo 6").getBazaarProduct() != null && findGame("Gran Turismo 6").getBazaarProduct().getReviews() != null);
        app.tap("Détails");
        app.waitFor("the general rating", () -> app.texts().contains("Note générale"));
        app.tap("Voir les avis");
        app.waitFor("the reviews", () -> app.texts().contains("Superbe") && app.texts().contains("Très bien"));
        app.tap("Filtrer par note");
        // every note starts selected: unchecking 4 leaves the reviews noted 1, 2, 3 and 5
        app.tap("TRÈS BIEN");
        final java.util.Vector reviews = findGame("Gran Turismo 6").getBazaarProduct().getReviews();
        // Of the stub's reviews, 3 remain once those noted 4 are left out.
        app.waitFor("the reviews not noted 4", () -> reviews.size() == 3);
        for (Object r : reviews)
            assertTrue(((com.ralverio.weareplaystation.data.BazaarReview) r).getGeneralRating() != 4);
        // The shown list is awaited apart from the data, since it refreshes after the Vector
        // changes.
        app.waitFor("the list of those reviews", () -> app.texts().contains("Superbe") && !app.texts().contains("Très bien"));

        app.tap("Discussions");
        app.waitFor("the discussions", () -> app.texts().contains("Les courses de nuit sont superbes."));
        assertTrue(app.texts().contains("Quelqu'un pour une course en ligne ?"));

        // writing a review needs a member
        app.tap("Détails");
        // With no member logged in, this button leads to the connection screen.
        app.tap("Donner mon avis");
        app.waitForScreen(ConnectionScreen.class);
        // "Superbe" is gone because the card's views are no longer shown.
        assertFalse(app.texts().contains("Superbe"));
    }

    /** The finger scrolls the reviews to their end. */
    private static void showLast(AppDriver app) {
        // The first shown ListView in the tree, depth first.
        android.widget.ListView list = (android.widget.ListView) AppDriver.find(app.activity().getWindow().getDecorView(),
                v -> v instanceof android.widget.ListView && v.isShown());
        list.setSelection(list.getCount() - 1);
        // The last visible position only catches up after layout, so it is awaited rather than
        // read at once.
        app.waitFor("the list's end", () -> list.getLastVisiblePosition() == list.getCount() - 1);
    }

    /**
     * Looks in the member's own game list; a title must match exactly, and null is returned when
     * none does.
     */
    static com.ralverio.weareplaystation.data.Game findUserGame(String title) {
        for (Object g : ApplicationPreferences.getUserCommunities())
            if (((com.ralverio.weareplaystation.data.Game) g).getTitle().equals(title))
                return (com.ralverio.weareplaystation.data.Game) g;
        return null;
    }

    /**
     * Same search over the community list, which findGame's callers read the loaded reviews from.
     */
    static com.ralverio.weareplaystation.data.Game findGame(String title) {
        for (Object g : ApplicationPreferences.getCommunities())
            if (((com.ralverio.weareplaystation.data.Game) g).getTitle().equals(title))
                return (com.ralverio.weareplaystation.data.Game) g;
        return null;
    }
}
