/*
 * Robolectric tests of the Controller showing screens. A test pushes a Screen class, takes the
 * intent of the activity that started, builds the ScreenActivity from it by hand and idles the
 * main looper before checking what the window shows. Controller.sharedInstance is the state the
 * tests share, so it is cleared after each one.
 */
package com.evradex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evradex.ui.ListView;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ControllerTest.App.class)
public class ControllerTest {

    /**
     * onStart does nothing here, so each test decides which screen gets pushed.
     */
    public static class App extends Application {
        @Override
        protected void onStart(Controller controller) {
        }
    }

    public static class HelloScreen extends Screen {
        @Override
        protected void onCreate() {
            VerticalLayout layout = new VerticalLayout();
            layout.addView(new TextLabel("Bonjour"));
            setContent(layout);
        }
    }

    /** Each test's application gets a controller of its own. */
    @org.junit.After
    public void newControllerForTheNextApplication() {
        Controller.sharedInstance = null;
    }

    /**
     * Searches the view tree depth first for a TextView whose whole text equals the given text; a
     * partial match does not count.
     */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    @Test
    public void pushedScreenShowsItsLayoutInAScreenActivity() {
        Controller controller = Controller.sharedInstance;
        controller.pushScreen(HelloScreen.class);
        // Under Robolectric the started activity is only recorded, so the test builds the
        // ScreenActivity from that intent itself.
        Intent intent = shadowOf(Application.getCurrent()).getNextStartedActivity();
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class, intent).setup().get();
        // Idling runs work posted to the main looper before the assertions read the window.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.getCurrent() instanceof HelloScreen);
        assertSame(activity, controller.getCurrentActivity());
        assertTrue(shows(activity.getWindow().getDecorView(), "Bonjour"));
        // no licence key: the evaluation label shows above the screen
        assertTrue(shows(activity.getWindow().getDecorView(), "Evaluation version\nwww.vendor.example"));
        // touches are placed from where the screen's content starts in the window, below the label
        int[] content = new int[2];
        controller.getCurrent().getContent().getUI().getLocationInWindow(content);
        assertTrue(content[1] > 0);
        // getContentY must equal the content's window y, which is above 0 because the evaluation
        // label sits above the content.
        assertEquals(content[1], controller.getCurrent().getContentY());
    }

    public static class ListScreen extends Screen {
        /**
         * Static so the count survives the screen being created by the activity; only this test's
         * screen increments it.
         */
        static int taps;

        @Override
        protected void onCreate() {
            ListView list = new ListView();
            TextLabel row = new TextLabel("Ligne");
            // A 600-pixel row puts y = 50, 300 and 302 inside the same row, so the second gesture
            // fails because of the drag, not because it leaves the row.
            row.setHeight(600);
            row.setTouchListener((view, event) -> {
                // Only a release that is not cancelled counts as a tap; returning false leaves the
                // event to the list.
                if (event.isReleased() && !event.isCancelled())
                    taps++;
                return false;
            });
            list.addView(row);
            setContent(list);
        }
    }

    private static void touch(android.view.View view, int action, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        // Builds each event at x = 20 with equal down and event times and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 20, y, 0));
    }

    @Test
    public void aListRowIsTappedByATapButNotByADrag() {
        Controller.sharedInstance.pushScreen(ListScreen.class);
        Intent intent = shadowOf(Application.getCurrent()).getNextStartedActivity();
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View list = com.ralverio.weareplaystation.AppDriver.find(activity.getWindow().getDecorView(),
                v -> v instanceof android.widget.ListView);

        touch(list, MotionEvent.ACTION_DOWN, 50);
        // A down and an up at the same y form a tap, so taps goes from 0 to 1.
        touch(list, MotionEvent.ACTION_UP, 50);
        assertEquals(1, ListScreen.taps);

        // the finger drags down the list, slows down and lifts
        touch(list, MotionEvent.ACTION_DOWN, 50);
        // The 250-pixel move makes a drag, and the small last move checks that slowing before the
        // lift still does not count; taps stays 1.
        touch(list, MotionEvent.ACTION_MOVE, 300);
        touch(list, MotionEvent.ACTION_MOVE, 302);
        touch(list, MotionEvent.ACTION_UP, 302);
        assertEquals(1, ListScreen.taps);
    }
}
