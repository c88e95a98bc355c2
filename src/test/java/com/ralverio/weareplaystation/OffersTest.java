package com.ralverio.weareplaystation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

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

    static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView)
            return (android.webkit.WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null)
                    return w;
            }
        return null;
    }

    @Test
    public void offerListCardAndRetailerPage() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver().launch();
        app.waitForScreen(GameListScreenV2.class);
        app.tap("Promos");
        app.waitForScreen(OfferListScreen.class);
        app.waitFor("the offers", () -> app.texts().contains("Code pour tous"));
        app.tap("Code pour tous");
        app.waitForScreen(OfferCardScreen.class);
        // a visitor gets the code for everyone, and is asked to connect for the members' one
        app.waitFor("the offer's code", () -> app.texts().contains("PS4TOUS"));
        assertTrue(app.texts().contains("Connecte-toi pour profiter de cette promo."));
        app.tap("Utiliser la promo");
        app.waitForScreen(OfferRetailerScreen.class);
        assertTrue(app.texts().contains("Code promo : PS4TOUS"));
        android.webkit.WebView web = webView(app.activity().getWindow().getDecorView());
        assertEquals("http://www.retailer.example/promo-ps4", shadowOf(web).getLastLoadedUrl());
    }
}
