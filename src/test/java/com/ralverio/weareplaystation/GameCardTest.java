package com.ralverio.weareplaystation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralverio.weareplaystation.screens.ConnectionScreen;
import com.ralverio.weareplaystation.screens.GameCardScreenV2;
import com.ralverio.weareplaystation.screens.GameListScreenV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3: a game card opened from the list, with its summary, its ratings and reviews from the
 * reviews API (filtered by note), and its discussions.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCardTest {

    private static boolean shows(AppDriver app, String part) {
        for (String t : app.texts())
            if (t.contains(part))
                return true;
        return false;
    }

    @Test
    public void cardShowsSummaryRatingsReviewsAndDiscussions() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver().launch();
        app.waitForScreen(GameListScreenV2.class);
        app.tap("Gran Turismo 6");
        app.waitForScreen(GameCardScreenV2.class);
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
        app.waitFor("the reviews not noted 4", () -> reviews.size() == 3);
        for (Object r : reviews)
            assertTrue(((com.ralverio.weareplaystation.data.BazaarReview) r).getGeneralRating() != 4);
        app.waitFor("the list of those reviews", () -> app.texts().contains("Superbe") && !app.texts().contains("Très bien"));

        app.tap("Discussions");
        app.waitFor("the discussions", () -> app.texts().contains("Les courses de nuit sont superbes."));
        assertTrue(app.texts().contains("Quelqu'un pour une course en ligne ?"));

        // writing a review needs a member
        app.tap("Détails");
        app.tap("Donner mon avis");
        app.waitForScreen(ConnectionScreen.class);
        assertFalse(app.texts().contains("Superbe"));
    }

    static com.ralverio.weareplaystation.data.Game findUserGame(String title) {
        for (Object g : ApplicationPreferences.getUserCommunities())
            if (((com.ralverio.weareplaystation.data.Game) g).getTitle().equals(title))
                return (com.ralverio.weareplaystation.data.Game) g;
        return null;
    }

    static com.ralverio.weareplaystation.data.Game findGame(String title) {
        for (Object g : ApplicationPreferences.getCommunities())
            if (((com.ralverio.weareplaystation.data.Game) g).getTitle().equals(title))
                return (com.ralverio.weareplaystation.data.Game) g;
        return null;
    }
}
