/*
 * Walks a visitor from the game list to the offers, into the offer "Code pour tous" and on to its
 * retailer screen. The card must show the code and the prompt to log in. The retailer screen
 * repeats the code and loads the retailer's page in its web view; Robolectric records the last
 * address that web view loaded.
 */
package com.ralverio.weareplaystation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ralverio.weareplaystation.screens.GameListScreenV2;
import com.ralverio.weareplaystation.screens.OfferCardScreen;
import com.ralverio.weareplaystation.screens.OfferListScreen;
import com.ralverio.weareplaystation.screens.OfferRetailerScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The offers (request 7), an offer's card with the code for everyone, and the retailer's
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    @Test
    public void offerListCardAndRetailerPage() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver().launch();
        app.waitForScreen(GameListScreenV2.class);
        app.tap("Promos");
        app.waitForScreen(OfferListScreen.class);
        // Waits for the offer itself as well as the screen, because the list's content arrives
        // after the screen shows.
        app.waitFor("the offers", () -> app.texts().contains("Code pour tous"));
        app.tap("Code pour tous");
        app.waitForScreen(OfferCardScreen.class);
        // a visitor gets the code for everyone, and is asked to connect for the members' one
        app.waitFor("the offer's code", () -> app.texts().contains("PS4TOUS"));
        assertTrue(app.texts().contains("Connecte-toi pour profiter de cette promo."));
        app.tap("Utiliser la promo");
        app.waitForScreen(OfferRetailerScreen.class);
        assertTrue(app.texts().contains("Code promo : PS4TOUS"));
        // The web view is found by type in the window's view tree.
        android.webkit.WebView web = (android.webkit.WebView) AppDriver.find(app.activity().getWindow().getDecorView(), v -> v instanceof android.webkit.WebView);
        assertEquals("http://www.retailer.example/promo-ps4", shadowOf(web).getLastLoadedUrl());
    }
}
