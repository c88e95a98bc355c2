package com.ralverio.weareplaystation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evradex.app.Controller;
import com.evradex.app.Screen;
import com.evradex.app.ScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Does Android's part for the app under Robolectric: starts the activities that the app asks
 * for, runs the main looper while the app's threads talk to the stub server (the JVM's HTTP
 * proxy), and reads what the screens show.
 */
public class AppDriver {

    public static StubServer server;

    /** Starts the stub server on a free port (once per JVM) and points the JVM's HTTP at it. */
    public static StubServer startServer() throws Exception {
        if (server == null) {
            server = new StubServer(0, Paths.get("stubs/data"));
            int port = server.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
        }
        return server;
    }

    public final List<ActivityController<? extends Activity>> activities = new ArrayList<>();

    /** Android starts the launcher activity, as from the home screen. */
    public AppDriver launch() {
        // the screens' fixed-height panels are laid out for small system fonts
        org.robolectric.shadows.ShadowLog.stream = System.out;
        activities.add(Robolectric.buildActivity(WeArePlaystationActivity.class).setup());
        follow();
        return this;
    }

    private final java.util.Set<Activity> destroyed = new java.util.HashSet<>();

    /** Creates each activity that the app started, and destroys each one it finished, as Android would. */
    public void follow() {
        for (ActivityController<? extends Activity> c : new ArrayList<>(activities)) {
            if (c.get().isFinishing() && destroyed.add(c.get()))
                c.pause().stop().destroy();
        }
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && ScreenActivity.class.getName().equals(intent.getComponent().getClassName()))
                activities.add(Robolectric.buildActivity(ScreenActivity.class, intent).setup());
        }
    }

    /** The phone is turned: Android saves the shown activity's state and re-creates it. */
    public void rotate() {
        for (ActivityController<? extends Activity> c : activities)
            if (c.get() == activity())
                c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, starting activities, until the condition holds. */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for " + what + "; screen " + screen() + " shows " + texts());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public void waitForScreen(Class<? extends Screen> screen) {
        waitFor(screen.getSimpleName(), () -> screen.isInstance(screen())
                || (Controller.sharedInstance != null && screen.isInstance(Controller.sharedInstance.getCurrent())));
    }

    /** The screen shown: the root controller's, or within a tab screen the tab's top screen. */
    public Screen screen() {
        Screen root = Controller.sharedInstance == null ? null : Controller.sharedInstance.getCurrent();
        if (!(root instanceof com.evradex.app.TabScreen))
            return root;
        Screen shown = root;
        for (android.support.v4.app.Fragment f : fragments(((android.support.v4.app.FragmentActivity) activity()).getSupportFragmentManager()))
            if (f instanceof com.evradex.app.ScreenFragment && f.getView() != null && f.getView().isShown() && ((com.evradex.app.ScreenFragment) f).getScreen() != null)
                shown = ((com.evradex.app.ScreenFragment) f).getScreen();
        return shown;
    }

    private static List<android.support.v4.app.Fragment> fragments(android.support.v4.app.FragmentManager fm) {
        List<android.support.v4.app.Fragment> out = new ArrayList<>();
        if (fm.getFragments() != null)
            for (android.support.v4.app.Fragment f : fm.getFragments()) {
                if (f == null)
                    continue;
                out.add(f);
                out.addAll(fragments(f.getChildFragmentManager()));
            }
        return out;
    }

    public Activity activity() {
        return Controller.sharedInstance.getCurrentActivity();
    }

    /** The shown text view with exactly this text. */
    public TextView textView(String text) {
        List<TextView> found = new ArrayList<>();
        find(activity().getWindow().getDecorView(), text, found);
        if (found.isEmpty())
            throw new AssertionError("no \"" + text + "\" on " + screen() + ": " + texts());
        return found.get(0);
    }

    private static void find(View view, String text, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            out.add((TextView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                find(((ViewGroup) view).getChildAt(i), text, out);
    }

    /** The first view of the tree under root, depth first, that matches. */
    public static View find(View root, java.util.function.Predicate<View> match) {
        if (match.test(root))
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** A finger taps the text: the innermost view under it that listens gets the touch. */
    public void tap(String text) {
        tap(textView(text));
    }

    public void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (shadowOf(v).getOnTouchListener() != null) {
                float x = Math.max(0, v.getWidth() / 2f), y = Math.max(0, v.getHeight() / 2f);
                long t = android.os.SystemClock.uptimeMillis();
                v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            if (shadowOf(v).getOnClickListener() != null) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            if (v.getParent() instanceof android.widget.AdapterView
                    && ((android.widget.AdapterView<?>) v.getParent()).getOnItemClickListener() != null) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(view + " does not listen to touches");
    }

    /** The shown text fields of the current screen, in order. */
    public List<android.widget.EditText> fields() {
        List<android.widget.EditText> out = new ArrayList<>();
        fields(activity().getWindow().getDecorView(), out);
        return out;
    }

    private static void fields(View view, List<android.widget.EditText> out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof android.widget.EditText)
            out.add((android.widget.EditText) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                fields(((ViewGroup) view).getChildAt(i), out);
    }

    /** The shown view of that id. */
    public View view(int id) {
        View v = activity().getWindow().getDecorView().findViewById(id);
        if (v == null)
            throw new AssertionError("no view " + id + " on " + screen());
        return v;
    }

    public void type(int fieldId, String text) {
        ((android.widget.EditText) view(fieldId)).setText(text);
    }

    /** Presses the dialog's button (positive, negative) and waits until it is gone. */
    public void press(int button) {
        android.app.AlertDialog d = dialog();
        d.getButton(button).performClick();
        waitFor("the dialog to close", () -> !d.isShowing());
    }

    /** The finger selects the tab of that index in the main tab bar (Robolectric's TabHost keeps no tab views). */
    public void tab(int index) {
        ((android.widget.TabHost) view(android.R.id.tabhost)).setCurrentTab(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the view tree (for looking into a failure). */
    static void dump(View v, String indent) {
        System.out.println(indent + v.getClass().getSimpleName() + " id=" + v.getId() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    /** The latest message dialog, once it shows; a wait or progress dialog is not one. */
    public android.app.AlertDialog dialog() {
        waitFor("a dialog", () -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
    }

    public String dialogMessage() {
        return String.valueOf(shadowOf(dialog()).getMessage());
    }

    /** From the game list, a member logs in through the connection screen. */
    public void login(String username, String password) {
        waitForScreen(com.ralverio.weareplaystation.screens.GameListScreenV2.class);
        tap("Connexion");
        waitForScreen(com.ralverio.weareplaystation.screens.ConnectionScreen.class);
        fields().get(0).setText(username);
        fields().get(1).setText(password);
        tap("Valider");
    }

    /** The texts that the current screen shows, in order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        Activity a = Controller.sharedInstance == null ? null : activity();
        if (a != null)
            collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }
}
