/*
 * Drives the app end to end against the test server. It logs in, opens the account modification
 * screen, edits the city and the country and validates, then reads the user back from the server
 * to check what was saved. Its second part opens the birth date chooser and rotates the phone to
 * check that the chooser shows again. Every step waits for a screen or a text before acting on it.
 */
package com.ralverio.weareplaystation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;

import com.evradex.ui.ComboBox;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.screens.AccountModificationScreen;
import com.ralverio.weareplaystation.screens.MainTabScreen;
import com.ralverio.weareplaystation.screens.MyAccountScreen;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * My account, and its modification (countries of the site, update) saved by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void modifiedAccountIsSavedByTheServer() throws Exception {
        // The server has to run before launch, since the login and the country list both come from
        // it.
        AppDriver.startServer();
        AppDriver app = new AppDriver().launch();
        app.login("joueur", "manette");
        app.waitForScreen(MainTabScreen.class);
        // "#42" appearing is the sign that my account has loaded.
        app.waitFor("my account", () -> app.texts().contains("#42"));

        app.tap("Modifier");
        app.waitForScreen(AccountModificationScreen.class);
        // the names show under their labels: first name, then last name
        assertEquals("Jean", app.fields().get(0).getText().toString());
        assertEquals("Dupont", app.fields().get(1).getText().toString());
        // The countries load from the server, so the spinner is only used once "France" shows.
        app.waitFor("the countries", () -> app.texts().contains("France"));
        // Fields are in form order (first name, last name, address, postal code, city), so index 4
        // is the city.
        app.fields().get(4).setText("Marseille");
        android.widget.Spinner countries = (android.widget.Spinner) app.textView("France").getParent();
        // Position 2 of the server's list is expected to be Belgique, which the server check below
        // confirms.
        countries.setSelection(2);
        app.tap("Valider");
        app.waitForScreen(MyAccountScreen.class);

        JSONObject user;
        // Reads the saved user with the session token the app holds, independently of the app's
        // own screens.
        try (InputStream in = new URL("http://www.community-portal.example/api/user.json?access_token=" + HttpClient.getToken()).openStream()) {
            user = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertEquals("Marseille", user.getString("city"));
        assertEquals("Belgique", user.getJSONObject("country").getString("name"));
        // The first name is checked to make sure the untouched fields were sent unchanged.
        assertEquals("Jean", user.getString("first_name"));

        // the phone is turned while the date chooser shows: it shows again
        app.tap("Modifier");
        app.waitForScreen(AccountModificationScreen.class);
        // the birth date's button opens the date chooser
        app.tap(AppDriver.find(app.activity().getWindow().getDecorView(),
                v -> shadowOf(v).getOnClickListener() instanceof com.evradex.ui.DateDialogPicker));
        app.waitFor("the date chooser", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);

        // The dialog from before the rotation is kept so that the wait below can demand a
        // different, showing date chooser.
        Dialog before = ShadowDialog.getLatestDialog();
        app.rotate();
        app.waitFor("the date chooser again", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
