/*
 * Drives the challenges tab end to end against the stub server. A member logs in and opens tab
 * index 3 of the main tab bar. The test then checks the challenge list and its arrow scrolling,
 * and opens a challenge card and its rules. Finally it sends a photo answer and a text answer.
 * Each step waits on a screen class or on a shown text, because the server's replies reach the
 * screens only while AppDriver runs the main looper.
 */
package com.ralverio.weareplaystation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralverio.weareplaystation.screens.AnswerChallengeScreen;
import com.ralverio.weareplaystation.screens.ChallengeCardScreen;
import com.ralverio.weareplaystation.screens.ChallengeRules;
import com.ralverio.weareplaystation.screens.MyAccountScreen;
import com.ralverio.weareplaystation.screens.MyChallengesScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * My challenges (the month's challenge first, the others scrolled with the arrows), a
 * challenge's card and rules, and answers with a photo and with a text.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengesTest {

    @Test
    public void challengesCardRulesAndAnswers() throws Exception {
        // Called before launch so the proxy properties already point at the stub server when the
        // app makes its first requests; later tests in the same JVM reuse that server.
        AppDriver.startServer();
        AppDriver app = new AppDriver().launch();
        // login waits for the game list, opens the connection screen, fills its first two text
        // fields and taps Valider.
        app.login("joueur", "manette");
        app.waitForScreen(MyAccountScreen.class);
        // Tab indexes start at zero, so this is the fourth tab.
        app.tab(3);
        app.waitForScreen(MyChallengesScreen.class);
        app.waitFor("the challenges", () -> app.texts().contains("Montre ta plus belle victoire"));
        // texts() returns whole texts, so the count must match exactly, with its two leading
        // spaces.
        assertTrue(app.texts().contains("  (3)"));

        // the arrows scroll the other challenges by half the list's width
        View list = app.view(R.id.lst_my_challenges_scroll_view);
        // tap starts at the container and walks up its parents to the first view with a touch,
        // click or item listener.
        app.tap(app.view(R.id.lst_my_challenges_next_arrow_container));
        assertTrue(list.getScrollX() > 0);
        assertTrue(app.view(R.id.lst_my_challenges_prev_arrow).isShown());
        app.tap(app.view(R.id.lst_my_challenges_prev_arrow_container));
        // Back to exactly zero: one step back undoes the single step forward.
        assertEquals(0, list.getScrollX());
        assertTrue(app.view(R.id.lst_my_challenges_next_arrow).isShown());

        // the month's challenge: its rules, and a photo from the gallery as the answer
        app.tap("Montre ta plus belle victoire");
        app.waitForScreen(ChallengeCardScreen.class);
        app.tap("Règlement du défi");
        app.waitForScreen(ChallengeRules.class);
        app.activity().onBackPressed();
        app.waitForScreen(ChallengeCardScreen.class);

        // Registers a camera activity for the image capture intent before the photo button is
        // tapped.
        CommentsTest.hasCamera(app);
        app.tap("Prendre une photo");
        Activity activity = app.activity();
        // The same intent must be handed to receiveResult below so that the result matches the
        // request the activity made.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        File photo = File.createTempFile("victoire", ".png");
        // The photo is a real PNG copied from the app's own drawables into a temp file, so that a
        // file Uri can be returned.
        try (java.io.InputStream in = activity.getResources().openRawResource(R.drawable.n0069_challenge_image)) {
            Files.write(photo.toPath(), in.readAllBytes());
        }
        // Answers as a gallery would: RESULT_OK with the photo's Uri as the data.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.waitFor("the photo sent", () -> app.texts().contains("Ta photo a bien été envoyée."));

        // a challenge answered with a text
        app.activity().onBackPressed();
        app.waitForScreen(MyChallengesScreen.class);
        app.tap("Dis-nous pourquoi");
        app.waitForScreen(ChallengeCardScreen.class);
        app.tap("Répondre");
        app.waitForScreen(AnswerChallengeScreen.class);
        app.type(R.id.AnswerField, "Pour ses décors en papier.");
        // performClick calls ButtonLeft's click listener directly, with no walk up the parents as
        // tap does.
        app.view(R.id.ButtonLeft).performClick();
        app.waitForScreen(ChallengeCardScreen.class);
        // The card shows the same confirmation text after a text answer as after a photo.
        app.waitFor("the answer sent", () -> app.texts().contains("Ta photo a bien été envoyée."));
    }
}
