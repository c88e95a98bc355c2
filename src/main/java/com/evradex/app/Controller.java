/*
 * Drives screen navigation and dialogs: it turns a screen class into an Intent, passes parameters
 * and result listeners across through numbered slots it keeps, and starts the activity from the
 * top of its activity stack or from a themed application context. Application.onCreate creates one
 * shared instance and attaches it, which picks the theme and sets up DataResManager; updateTheme
 * must have run before createIntent uses the themed context. UI work goes through runOnUiThread,
 * and the dialog methods require the UI thread. destroy clears params, listeners and the stack and
 * finishes the activities the stack held.
 */
package com.evradex.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.evradex.internal.DataResManager;
import com.evradex.ui.CrossThreadException;
import com.evradex.ui.dialog.Dialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

public class Controller {

    /**
     * Style IDs are looked up by name through DataResManager when the class loads; updateTheme
     * picks among them.
     */
    protected static final int R_style_AppTheme = DataResManager.getRSubClassField("style", "AppTheme");
    protected static final int R_style_AppTheme_Light = DataResManager.getRSubClassField("style", "AppThemeLight");
    protected static final int R_style_AppTheme_Light_DarkActionBar = DataResManager.getRSubClassField("style", "AppThemeLightWithDarkActionBar");
    protected static final int R_style_AppTheme_NoActionBar = DataResManager.getRSubClassField("style", "AppThemeNoActionBar");
    protected static final int R_style_AppTheme_Light_NoActionBar = DataResManager.getRSubClassField("style", "AppThemeLightNoActionBar");

    /**
     * The shared Controller instance, set when the application is created.
     */
    public static Controller sharedInstance;

    /**
     * The dialog currently shown by this controller
     */
    Dialog currentDialog;

    /**
     * The stack of activities shown by this controller
     */
    Stack<Activity> activityStack = new Stack<Activity>();

    /**
     * The application this controller is attached to
     */
    public Application application;

    /**
     * Context that can be used to display the next views
     */
    private Context themedContext;

    /**
     * Runs each Runnable passed to it in order on a background thread; one that throws is printed
     * and skipped, so the rest still run.
     */
    private static AsyncTask backgroundExecutor = new AsyncTask() {
        protected final Object doInBackground(Object... n) {

            for (int i = 0; i < n.length; i++) {
                try {
                    Runnable r = (Runnable) n[i];
                    r.run();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            return null;
        }
    };

    /**
     * Compares the current thread with the main looper's thread.
     */
    protected static boolean isOnUiThread() {
        return (Looper.getMainLooper().getThread() == Thread.currentThread());
    }

    /**
     * Guard used by hideDialog and showDialog; it throws instead of letting view changes happen
     * off the UI thread.
     */
    public static void checkUiThread() throws CrossThreadException {
        if (!isOnUiThread()) {
            throw new CrossThreadException("Trying to modify the visual tree from outside the UI-Thread. " +
                    "Try to use the Controller.runOnUiThread(Runnable) method");
        }
    }

    /* Set while an activity is being started */
    private static boolean startingAnActivity = false;

    /**
     * Raised before startActivity by pushScreen when it has an intent, and by replaceCurrentScreen
     * and resetScreenStack.
     */
    public static synchronized void setStartingAnActivity(boolean startingAnActivity) {
        Controller.startingAnActivity = startingAnActivity;
    }

    public static boolean isStartingAnActivity() {
        return startingAnActivity;
    }

    /**
     * Listeners are addressed by their index, sent as result.id; used slots are set to null rather
     * than removed, so the other indexes stay valid.
     */
    private ArrayList resultListeners = new ArrayList();
    /**
     * Params waiting to be picked up by a screen, keyed key.N; each entry is removed when it is
     * extracted.
     */
    private HashMap<String, ScreenParams> screenParams = new HashMap<String, ScreenParams>();
    private int nextParamsId = 0;

    /**
     * Screen subclasses run inside ScreenActivity, with the class name and optional params and
     * listener indexes as extras. Plain Activity classes are started directly with the params
     * copied into the intent, and any other class throws IllegalArgumentException.
     */
    private Intent createIntent(Class<?> classScreen, ScreenParams params, ScreenResultListener listener) {
        Intent intent;
        if (Screen.class.isAssignableFrom(classScreen)) {
            intent = new Intent(this.themedContext, ScreenActivity.class);
            if (params != null)
                intent.putExtra("params.id", insertScreenParams(params));
            intent.putExtra("screenName", classScreen.getName());
            if (listener != null) {
                resultListeners.add(listener);
                // indexOf returns the first equal entry, so a listener already in the list gets
                // its earlier index.
                intent.putExtra("result.id", resultListeners.indexOf(listener));
            }
        } else if (Activity.class.isAssignableFrom(classScreen)) {
            intent = new Intent(getContext(), classScreen);
            if (params != null)
                params.fillIntent(intent);
        } else {
            throw new IllegalArgumentException("Bad type of class parameter '" + classScreen + "' should extends Screen in its hierarchy");
        }
        // With no activity on the stack the intent starts from a non-activity context, which
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (activityStack.isEmpty())
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Called from Application.onCreate; application must be set first because updateTheme reads
     * its theme fields.
     */
    final void attach(Application application) {
        this.application = application;
        updateTheme();
        DataResManager.setMode(0);
        DataResManager.checkLicense();
    }

    /**
     * Shows the throwable's class and message in a dialog over the current context on the UI
     * thread and logs it with its stack trace.
     */
    final void showError(final Throwable t) {
        final Controller controller = this;
        runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(controller.getContext());
                builder.setTitle("Error");
                builder.setMessage(t.getClass().getSimpleName() + "\n\n" + t.getMessage() + "\n\n See LogCat for more details");
                AlertDialog dialog = builder.create();
                dialog.show();
                Log.e("AndroidRuntime", t.getMessage(), t);
            }
        });

    }

    Controller() {
    }

    /**
     * True only when no dialog is set and the activity is the only entry of the stack.
     */
    final boolean isRootActivity(Activity activity) {
        return currentDialog == null && !activityStack.isEmpty() && activityStack.size() == 1 && activity == activityStack.firstElement();
    }

    /**
     * The stack is replaced before its activities are finished, so the controller already reports
     * no current activity while they finish; hideDialog requires the UI thread.
     */
    public void destroy() {
        hideDialog();
        Stack<Activity> oldActivityStack = activityStack;
        activityStack = new Stack<Activity>();
        screenParams.clear();
        resultListeners.clear();

        for (Activity activity : oldActivityStack) {
            activity.finish();
        }
    }

    /**
     * Works only once: a second call with the same id returns null. Example: the first params
     * inserted get id 0, and extractScreenParams(0) reads key.0 and removes it.
     */
    public ScreenParams extractScreenParams(int id) {
        String key = "key." + id;
        ScreenParams param = null;
        if (screenParams.containsKey(key)) {
            param = screenParams.get(key);
            screenParams.remove(key);
        }
        return param;
    }

    /**
     * The top activity when one exists; otherwise the themed application context built by
     * updateTheme.
     */
    public Context getContext() {
        if (!activityStack.isEmpty()) {
            return activityStack.peek();
        }
        return themedContext;
    }

    /**
     * Returns null when the stack is empty or the top activity is not a ScreenActivity; the failed
     * cast in the latter case is caught.
     */
    public Screen getCurrent() {
        ScreenActivity sa = null;
        try {
            sa = (ScreenActivity) getCurrentActivity();
        } catch (ClassCastException ex) {
        }
        return sa != null ? sa.screen : null;
    }

    public Activity getCurrentActivity() {
        return !activityStack.empty() ? activityStack.peek() : null;
    }

    public Controller getRootController() {
        return sharedInstance;
    }

    /**
     * currentDialog is cleared even when it was not showing.
     */
    public void hideDialog() {
        checkUiThread();
        if (currentDialog != null) {
            if (currentDialog.isShowing()) {
                currentDialog.hide();
            }
        }
        currentDialog = null;
    }

    /**
     * Returns the id used before the increment. Example: with nextParamsId at 3 the params go
     * under key.3, the counter becomes 4, and 4 minus 1 gives 3.
     */
    public int insertScreenParams(ScreenParams params) {
        String key = "key." + nextParamsId;
        nextParamsId++;
        screenParams.put(key, params);
        return nextParamsId - 1;
    }

    public boolean isFragmentController() {
        return false;
    }

    /**
     * The listener is looked up and its slot cleared on the UI thread; resultId is its index in
     * resultListeners.
     */
    public void onActivityResult(final ScreenParams result, final int resultId) {
        final Controller controller = this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Calls the listener at resultId, then nulls its slot so it fires once and the
                // other indexes do not shift.
                if (controller.resultListeners != null) {
                    ((ScreenResultListener) controller.resultListeners.get(resultId)).onScreenResult(result);
                    controller.resultListeners.set(resultId, null);
                }
            }
        });
    }

    public void popScreen() {
        // Finishes the top activity without removing it from activityStack here.
        if (!activityStack.isEmpty() && activityStack.size() > 0) {
            activityStack.peek().finish();
        }
    }

    public void pushScreen(Class<?> classScreen) {
        pushScreen(classScreen, null, null);
    }

    public void pushScreen(Class<?> classScreen, ScreenParams screenParams) {
        pushScreen(classScreen, screenParams, null);
    }

    /**
     * A null class is ignored; the starting flag is raised before startActivity.
     */
    public void pushScreen(Class<?> classScreen, ScreenParams screenParams, ScreenResultListener listener) {
        if (classScreen != null) {
            Intent intent = createIntent(classScreen, screenParams, listener);
            if (intent != null) {
                setStartingAnActivity(true);
                getContext().startActivity(intent);
            }
        }
    }

    public void replaceCurrentScreen(Class<?> classScreen) {
        replaceCurrentScreen(classScreen, null);
    }

    public void replaceCurrentScreen(Class<?> classScreen, ScreenParams screenParams) {
        if (classScreen != null) {
            Intent intent = createIntent(classScreen, screenParams, null);
            // Passes the replace flag and the index of the current top activity, for example 2
            // with three activities stacked.
            intent.putExtra("replace", true);
            intent.putExtra("screen.index", activityStack.size() - 1);
            setStartingAnActivity(true);
            getContext().startActivity(intent);
        }
    }

    public void resetScreenStack(Class<?> classScreen) {
        resetScreenStack(classScreen, null);
    }

    public void resetScreenStack(Class<?> classScreen, ScreenParams screenParams) {
        if (classScreen != null) {
            Intent intent = createIntent(classScreen, screenParams, null);
            // Passes resetStack and index 0 and adds FLAG_ACTIVITY_NEW_TASK even when createIntent
            // did not.
            intent.putExtra("resetStack", true);
            intent.putExtra("screen.index", 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            setStartingAnActivity(true);
            getContext().startActivity(intent);
        }
    }

    /**
     * Runs inline on the UI thread; otherwise it posts through the top activity and drops the
     * runnable when there is none or it is finishing.
     */
    public void runOnUiThread(Runnable runnable) {

        if (isOnUiThread()) {
            runnable.run();
        } else {
            Activity activity = getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(runnable);
            }
        }
    }

    /**
     * A request for the dialog already shown is ignored, and passing null hides any current
     * dialog. With no activity it only prints a message.
     */
    public void showDialog(final Dialog dialog) {
        checkUiThread();

        Activity activity = this.getCurrentActivity();
        if (activity == null) {
            System.out.println("A dialog can't be displayed if no screen is visible");
        } else if (!activity.isFinishing() && dialog != currentDialog) {
            hideDialog();
            currentDialog = dialog;
            if (dialog != null) {
                dialog.show(this);
            }
        }
    }

    /**
     * Returns -1 when the lookup throws.
     */
    public static int getThemeResID(String themeName) {
        int themeResID = -1;
        try{
            themeResID = DataResManager.getRSubClassField("style", themeName);
        }catch(Exception e){

        }

        return themeResID;
    }

    /**
     * With no manifest theme and the action bar on, it picks AppTheme, or AppThemeLight when
     * themeVariant is 1, or AppThemeLightWithDarkActionBar when actionBarTheme is also 2. With the
     * action bar off, themeVariant picks between the two NoActionBar styles. Example: action bar
     * off and variant 1 give AppThemeLightNoActionBar.
     */
    public void updateTheme() {
        int themeResID;
        if (application.themeName == null) {
            if (application.actionBarEnabled) {
                if (application.themeVariant == 1) {
                    if (application.actionBarTheme == 2) {
                        // light app with dark action bar theme
                        themeResID = R_style_AppTheme_Light_DarkActionBar;
                    } else {
                        // light app theme
                        themeResID = R_style_AppTheme_Light;
                    }
                } else {
                    //dark app theme
                    themeResID = R_style_AppTheme;
                }
            } else {
                if (application.themeVariant == 1) {
                    // light app with no action bar theme
                    themeResID = R_style_AppTheme_Light_NoActionBar;
                }
                else {
                    //dark app with no action bar theme
                    themeResID = R_style_AppTheme_NoActionBar;
                }
            }
        } else {
            themeResID = -1;
        }
        // The manifest-theme case also arrives here as -1 and ends on the base app theme.
        if (themeResID == -1)
            themeResID = R_style_AppTheme;
        // This wrapper around the application is what getContext returns while no activity is on
        // the stack.
        themedContext = new ContextThemeWrapper(application, themeResID);
        themedContext.setTheme(themeResID);
    }
}
