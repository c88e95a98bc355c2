/*
 * Links a logged-in member to Facebook from tab index 1 by driving the SDK's activities by hand.
 * AppDriver.follow only builds ScreenActivity intents, so FacebookActivity and LoginActivity are
 * built, fed results and destroyed here. A first attempt is destroyed before any login and must
 * leave no Facebook token. The second attempt completes the web login and ends on the connected
 * network screen, with the Facebook id from the stub data.
 */
package com.ralverio.weareplaystation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.facebook.LoginActivity;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.screens.MyAccountScreen;
import com.ralverio.weareplaystation.screens.MyNetworkScreen;
import com.ralverio.weareplaystation.screens.MyNetworkScreenConnected;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/**
 * A member not yet linked to Facebook connects from the network tab through the
 * Facebook SDK's web login, and the portal then knows him by his Facebook token.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookConnectTest {

    @Test
    public void memberConnectsToFacebookAndSeesHisFriendsComments() throws Exception {
        AppDriver.startServer();
        // Android grants the manifest's INTERNET permission at install
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        AppDriver app = new AppDriver().launch();
        app.login("joueur", "manette");
        app.waitForScreen(MyAccountScreen.class);
        app.tab(1);
        app.waitForScreen(MyNetworkScreen.class);

        // Android destroys the Facebook activity before any login ran: no login is reported
        app.tap(app.view(R.id.img_my_network_connect_facebook));
        // Takes the intent the tap started and runs FacebookActivity through its whole lifecycle
        // with no login result coming back.
        Robolectric.buildActivity(FacebookActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .setup().pause().stop().destroy();
        assertNull(HttpClient.getFacebookToken());

        app.tap(app.view(R.id.img_my_network_connect_facebook));

        // Read straight from the application's queue, since follow would skip this non-screen
        // activity.
        Intent toFacebook = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), toFacebook.getComponent().getClassName());
        ActivityController<FacebookActivity> facebook = Robolectric.buildActivity(FacebookActivity.class, toFacebook).setup();
        // FacebookActivity starts the login for a result; that intent builds LoginActivity.
        IntentForResult toLogin = shadowOf(facebook.get()).getNextStartedActivityForResult();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent);
        // Set before setup, so the login activity already has FacebookActivity as its caller while
        // it is created.
        shadowOf(login.get()).setCallingActivity(facebook.get().getComponentName());
        login.setup();

        // the Facebook service's login page redirects with the member's token (stubs/data)
        WebView page = (WebView) AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof WebView);
        // Calls the client's redirect hook directly with the success URL, which carries the token
        // and its expiry in the fragment, as the login page would.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "fbconnect://success#access_token=fb-joueur-7c1d&expires_in=3600");
        shadowOf(Looper.getMainLooper()).idle();
        // Hands the login's result code and intent to FacebookActivity for the same request
        // intent.
        shadowOf(facebook.get()).receiveResult(toLogin.intent, shadowOf(login.get()).getResultCode(), shadowOf(login.get()).getResultIntent());
        app.waitFor("the Facebook login to end", () -> facebook.get().isFinishing());
        // Destroyed by hand, since follow does not track this activity.
        facebook.pause().stop().destroy();

        app.waitForScreen(MyNetworkScreenConnected.class);
        app.waitFor("the friends' comments", () -> app.texts().contains("Les courses de nuit sont superbes."));
        // The portal's stub data maps the Facebook token to this Facebook id.
        assertEquals(100005425L, ApplicationPreferences.getAccount().getFacebookId());
    }
}
