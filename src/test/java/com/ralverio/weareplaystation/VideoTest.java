/*
 * Walks the app from the game list into one game's card and its discussion tab, taps a comment's
 * video link and checks what the player loads; each step waits for its screen or text before the
 * next tap.
 */
package com.ralverio.weareplaystation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.ralverio.weareplaystation.screens.GameCardScreenV2;
import com.ralverio.weareplaystation.screens.GameListScreenV2;
import com.ralverio.weareplaystation.screens.VideoPlayerScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older video player screen, where the program opens it: a comment's video link.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void commentsVideoLinkPlaysInTheVideoPlayer() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver().launch();
        app.waitForScreen(GameListScreenV2.class);
        app.tap("FIFA 14");
        app.waitForScreen(GameCardScreenV2.class);
        app.tap("Discussions");
        app.waitFor("the discussion", () -> app.texts().contains("Le mode carrière est très complet."));
        app.tap("http://www.youtube.com/watch?v=fifagoal");
        app.waitForScreen(VideoPlayerScreen.class);
        // The web view is found by searching the activity's view tree, and Robolectric's shadow
        // keeps the last URL it loaded, so this checks that the full link reached the player
        // unchanged.
        assertEquals("http://www.youtube.com/watch?v=fifagoal",
                shadowOf((android.webkit.WebView) AppDriver.find(app.activity().getWindow().getDecorView(), v -> v instanceof android.webkit.WebView)).getLastLoadedUrl());
    }
}
