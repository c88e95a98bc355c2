/*
 * Logs in a member, opens a game from the member's list and its reviews, expands a review and
 * answers its helpful question twice. The first vote is thanked; the second, on the other answer,
 * is refused as already given. Each reply comes as a dialog that the test dismisses. The write a
 * review button then opens the review form.
 */
package com.ralverio.weareplaystation;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;

import com.ralverio.weareplaystation.screens.GameCardScreenV2;
import com.ralverio.weareplaystation.screens.GameListScreenV2;
import com.ralverio.weareplaystation.screens.MyAccountScreen;
import com.ralverio.weareplaystation.screens.SendReviewScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * For a member: a review found helpful (once only, says the reviews API) and the write a
 * review screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewFeedbackTest {

    @Test
    public void memberVotesOnceForAReviewAndOpensTheReviewForm() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver().launch();
        app.login("joueur", "manette");
        app.waitForScreen(MyAccountScreen.class);
        app.tab(2);
        app.waitForScreen(GameListScreenV2.class);
        app.waitFor("my games", () -> app.texts().contains("Gran Turismo 6"));
        app.tap("Gran Turismo 6");
        app.waitForScreen(GameCardScreenV2.class);
        // The reviews button is used only after the game's product and its reviews are both set on
        // the game that GameCardTest.findUserGame returns.
        app.waitFor("the product's reviews", () -> GameCardTest.findUserGame("Gran Turismo 6").getBazaarProduct() != null
                && GameCardTest.findUserGame("Gran Turismo 6").getBazaarProduct().getReviews() != null);
        app.tap("Détails");
        app.tap("Voir les avis");
        app.waitFor("the reviews", () -> app.texts().contains("Superbe"));
        app.tap(app.view(R.id.n0208_expend_image_view));
        app.waitFor("the question", () -> app.texts().contains("Ce commentaire t'a-t-il été utile ?"));

        // The button labels carry the vote counts, both zero at the start.
        app.tap("OUI(0)");
        assertEquals("Merci pour ton avis.", app.dialogMessage());
        app.press(BUTTON_POSITIVE);
        // A vote on the other answer of the same review counts as a second vote and is refused.
        app.tap("NON(0)");
        assertEquals("Tu as déjà donné ton avis sur ce commentaire.", app.dialogMessage());
        app.press(BUTTON_POSITIVE);

        app.tap("Donner mon avis");
        app.waitForScreen(SendReviewScreen.class);
    }
}
