/*
 * Fills the registration form step by step and fixes only what the previous error dialog named, so
 * each check of the form is reached in turn. The checks are empty fields, invalid e-mail,
 * passwords that differ, and conditions not accepted. The conditions screen is opened and left,
 * the checkbox is ticked, and the server's answer leads to the validation screen. The new member
 * then logs in with the same username and password.
 */
package com.ralverio.weareplaystation;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralverio.weareplaystation.screens.GameListScreenV2;
import com.ralverio.weareplaystation.screens.GeneralConditionsOfUseScreen;
import com.ralverio.weareplaystation.screens.InscriptionScreen;
import com.ralverio.weareplaystation.screens.InscriptionValidationScreen;
import com.ralverio.weareplaystation.screens.MyAccountScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Registration (the form's own checks, the general conditions, the server's answer and the
 * validation screen), then the new member logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Test
    public void formChecksThenRegisteredMemberLogsIn() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver().launch();
        app.waitForScreen(GameListScreenV2.class);
        app.tap("Inscription");
        app.waitForScreen(InscriptionScreen.class);

        // Every field is empty, so the first check stops the submission and shows its dialog.
        app.tap("Valider");
        assertEquals("Merci de remplir tous les champs.", app.dialogMessage());
        app.press(BUTTON_POSITIVE);

        app.type(R.id.text_field_pseudo_mail, "nouveau");
        app.type(R.id.text_field_pseudo_pseudo, "nouveau-example.com");
        app.type(R.id.text_field_pseudo_password, "secret1");
        app.type(R.id.text_field_pseudo_confirm_password, "secret1");
        app.type(R.id.text_field_pseudo_firstname, "Paul");
        app.type(R.id.text_field_pseudo_lastname, "Durand");
        app.tap("Valider");
        assertEquals("Adresse e-mail invalide.", app.dialogMessage());
        app.press(BUTTON_POSITIVE);

        // Fixing the address and changing the confirmation together moves the failure to the
        // password match check.
        app.type(R.id.text_field_pseudo_pseudo, "nouveau@example.com");
        app.type(R.id.text_field_pseudo_confirm_password, "secret2");
        app.tap("Valider");
        assertEquals("Les mots de passe ne correspondent pas.", app.dialogMessage());
        app.press(BUTTON_POSITIVE);

        // With matching passwords, the unticked conditions are the only check left.
        app.type(R.id.text_field_pseudo_confirm_password, "secret1");
        app.tap("Valider");
        assertEquals("Merci d'accepter les conditions générales d'utilisation.", app.dialogMessage());
        app.press(BUTTON_POSITIVE);

        // Tapping the label opens the conditions screen; either of two passages is accepted as
        // proof that its text loaded.
        app.tap("J'accepte les conditions générales d'utilisation");
        app.waitForScreen(GeneralConditionsOfUseScreen.class);
        app.waitFor("the conditions", () -> app.texts().toString().contains("Une participation") || app.texts().toString().contains("4. Données personnelles"));
        app.tap("Retour");
        app.waitForScreen(InscriptionScreen.class);

        // The checkbox view is clicked directly to accept the conditions.
        app.view(R.id.button_small_checkbox_gcu).performClick();
        app.tap("Valider");
        app.waitForScreen(InscriptionValidationScreen.class);
        assertTrue(app.texts().contains("Inscription réussie !"));

        app.tap("Retour à l'accueil");
        // Logging in with the new username and password shows the server stored the account.
        app.login("nouveau", "secret1");
        app.waitForScreen(MyAccountScreen.class);
        app.waitFor("the new member's account", () -> app.texts().contains("nouveau"));
    }
}
