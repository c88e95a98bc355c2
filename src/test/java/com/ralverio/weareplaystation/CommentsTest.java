/*
 * A logged-in member opens Gran Turismo 6's discussion and posts three comments to it. The first
 * has a video link that is refused with a dialog. The second has the same text with an accepted
 * link. The third, posted after the discussion is reopened, is a photo chosen from the gallery.
 * openDiscussion and hasCamera are package-level helpers, and ChallengesTest also calls hasCamera.
 * After each accepted post the test waits for the game card and then for the comment's text.
 */
package com.ralverio.weareplaystation;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ralverio.weareplaystation.screens.GameCardScreenV2;
import com.ralverio.weareplaystation.screens.GameListScreenV2;
import com.ralverio.weareplaystation.screens.MyAccountScreen;
import com.ralverio.weareplaystation.screens.SendCommentScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * A member comments a game (text, then a video link refused and one accepted, then a photo
 * from the gallery) and the discussion shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /**
     * Needs a logged-in member and the main tab bar. Tab index 2 shows the game list, which fills
     * from the server, so the game's title is awaited before it is tapped.
     */
    static void openDiscussion(AppDriver app) {
        app.tab(2);
        app.waitForScreen(GameListScreenV2.class);
        app.waitFor("my games", () -> app.texts().contains("Gran Turismo 6"));
        app.tap("Gran Turismo 6");
        app.waitForScreen(GameCardScreenV2.class);
        app.tap("Discussions");
        // The discussion counts as loaded once a comment known from the stub data shows.
        app.waitFor("the discussion", () -> app.texts().contains("Les courses de nuit sont superbes."));
    }

    /** The phone has a camera application. */
    static void hasCamera(AppDriver app) {
        // Only the package and class names are filled: enough for the shadow package manager to
        // return this entry when the image capture intent is queried.
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // The entry goes to the current activity's package manager, so the app must already be
        // running.
        shadowOf(app.activity().getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @Test
    public void memberCommentsWithTextVideoAndPhoto() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver().launch();
        app.login("joueur", "manette");
        app.waitForScreen(MyAccountScreen.class);
        openDiscussion(app);

        app.tap("Commenter");
        app.waitForScreen(SendCommentScreen.class);
        app.type(R.id.AnswerField, "Mon meilleur tour !");
        // A plain http link to a host that is not a video site; the next click must raise the
        // "Lien invalide." dialog.
        app.type(R.id.SendVideoField, "http://video.example/tour");
        app.view(R.id.ButtonLeft).performClick();
        assertEquals("Lien invalide.", app.dialogMessage());
        // press clicks OK and waits for the dialog to close, leaving the typed text in place for
        // the retry.
        app.press(BUTTON_POSITIVE);
        // A YouTube watch link with the same comment text is accepted, and the app goes back to
        // the game card.
        app.type(R.id.SendVideoField, "https://www.youtube.com/watch?v=tour42");
        app.view(R.id.ButtonLeft).performClick();
        app.waitForScreen(GameCardScreenV2.class);
        app.waitFor("the new comment", () -> app.texts().contains("Mon meilleur tour !"));

        // a photo from the gallery, after Discussions is opened a second time
        app.tap("Résumé");
        app.tap("Discussions");
        app.waitFor("the discussion again", () -> app.texts().contains("Mon meilleur tour !"));
        app.tap("Commenter");
        app.waitForScreen(SendCommentScreen.class);
        hasCamera(app);
        // Tapping the photo container, rather than its inner image, still reaches the nearest
        // listener by tap's walk up the parents.
        app.tap(app.view(R.id.photoContainer));
        Activity activity = app.activity();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The app asks for a chooser intent, not a direct camera or gallery intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File photo = File.createTempFile("photo", ".png");
        try (java.io.InputStream in = activity.getResources().openRawResource(R.drawable.n0084_comment_photo)) {
            Files.write(photo.toPath(), in.readAllBytes());
        }
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The preview showing is the sign that the app has read the returned file.
        app.waitFor("the photo's preview", () -> app.view(R.id.PreviewImage).isShown());
        app.type(R.id.AnswerField, "En photo");
        app.view(R.id.ButtonLeft).performClick();
        app.waitForScreen(GameCardScreenV2.class);
        app.waitFor("the photo comment", () -> app.texts().contains("En photo"));
    }
}
