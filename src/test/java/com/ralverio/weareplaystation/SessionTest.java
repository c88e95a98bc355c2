/*
 * Runs a visitor through the forgotten password screen. An unknown name brings up the network
 * error dialog, and a known address reaches the validation screen. The test then logs in from the
 * connection screen. On the network tab, the Facebook connect button starts FacebookActivity,
 * which the test builds itself and which starts the Facebook SDK's login activity. Last, the log
 * out button returns to the visitor's game list with the connected flag cleared.
 */
package com.ralverio.weareplaystation;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralverio.weareplaystation.screens.ConnectionScreen;
import com.ralverio.weareplaystation.screens.GameListScreenV2;
import com.ralverio.weareplaystation.screens.MyAccountScreen;
import com.ralverio.weareplaystation.screens.MyNetworkScreen;
import com.ralverio.weareplaystation.screens.PasswordRenewalScreen;
import com.ralverio.weareplaystation.screens.PasswordRenewalValidationScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Forgotten password (an unknown member is refused), Facebook connect up to the SDK, and
 * logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void forgottenPasswordFacebookConnectAndLogout() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver().launch();
        app.waitForScreen(GameListScreenV2.class);
        app.tap("Connexion");
        app.waitForScreen(ConnectionScreen.class);
        app.tap("Mot de passe oublié ?");
        app.waitForScreen(PasswordRenewalScreen.class);
        app.fields().get(0).setText("inconnu");
        app.tap("Valider");
        // The unknown member is refused with the network error message, and the negative button
        // dismisses it.
        assertEquals("Erreur de connexion au réseau.", app.dialogMessage());
        app.press(BUTTON_NEGATIVE);
        app.fields().get(0).setText("joueur@example.com");
        app.tap("Valider");
        app.waitForScreen(PasswordRenewalValidationScreen.class);
        app.tap("Retour");
        app.waitForScreen(ConnectionScreen.class);

        // On the connection screen the first field takes the username and the second the password.
        app.fields().get(0).setText("joueur");
        app.fields().get(1).setText("manette");
        app.tap("Valider");
        app.waitForScreen(MyAccountScreen.class);

        // my network: Facebook connect hands over to the Facebook SDK
        app.tab(1);
        app.waitForScreen(MyNetworkScreen.class);
        app.tap(app.view(R.id.img_my_network_connect_facebook));
        // Robolectric records started activities instead of running them, so the intent is read
        // back and its target checked.
        Intent facebook = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        // The recorded intent is used to build the activity, and the main looper is idled so its
        // start-up work runs before the activity it starts is read.
        FacebookActivity activity = Robolectric.buildActivity(FacebookActivity.class, facebook).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent sdk = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.facebook.LoginActivity", sdk.getComponent().getClassName());

        // log out
        app.tab(0);
        app.waitForScreen(MyAccountScreen.class);
        app.tap(app.view(R.id.img_my_account_deconnect));
        app.waitFor("the game list of visitors", () -> app.screen() instanceof GameListScreenV2 && app.texts().contains("Connexion"));
        // The stored connected flag must be false, not just the screen changed.
        assertFalse(ApplicationPreferences.getConnected());
    }
}
