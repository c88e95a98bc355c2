/*
 * Base Android application that owns the shared Controller, forwards appearance setters to a
 * ComponentProperties store and tracks a three-state lifecycle. onCreate publishes itself as the
 * current application, reuses or creates the shared Controller and attaches it, then calls the
 * subclass hook. onInit receives the start intent's extras and dispatches a push message, a local
 * notification, a network change or a plain start, then refreshes the theme and moves to
 * background. The do methods relay platform events to protected hooks, and exit and shutdown tear
 * down the controller and kill the process after the subclass hooks run.
 */
package com.evradex.app;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.evradex.graphics.Background;
import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.graphics.Image;
import com.evradex.internal.DataResManager;
import com.evradex.io.NetworkEvent;
import com.evradex.location.Location;
import com.evradex.location.ProximityRegion;
import com.evradex.notification.Notification;
import com.evradex.notification.push.PushMessage;
import com.evradex.notification.push.PushServiceManager;
import com.evradex.ui.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must supply onStart, which runs only when the start intent carries none of the
 * recognised extras.
 */
public abstract class Application extends android.app.Application implements AppComponent {

    /**
     * Set in onCreate and read through getCurrent, for example by the start activity to route its
     * intent extras into onInit.
     */
    static Application currentApplication;

    /**
     * Same object as Controller.sharedInstance; an existing shared controller is reused, so
     * Application instances in one process share it.
     */
    protected Controller controller;

    /**
     * Root property store: its owner returns itself from getParentOrRootComponent, so the store is
     * its own parent and lookups never climb further.
     */
    private AppCompProperties properties = new ComponentProperties(this);
    /**
     * Chooses between the action-bar and no-action-bar styles in Controller.updateTheme; onInit
     * forces it to false when the manifest declares a theme.
     */
    boolean actionBarEnabled = false;
    // 1 selects the light themes
    int themeVariant = 0;
    /**
     * Theme name read from the manifest application element in onInit; any non-null value makes
     * updateTheme fall back to the base app theme.
     */
    String themeName = null;
    public static Application getCurrent() {
        return currentApplication;
    }
    // 0: not started, 1: background, 2: foreground
    private int lifecycleState = 0;
    // 2 selects the dark action bar with the light theme
    public int actionBarTheme = 0;



    /**
     * Order matters: the controller finishes its activities and drops pending params and listeners
     * first, then the lifecycle drops to background, the deactivate and exit hooks run, and only
     * then is the process killed, after which nothing more runs.
     */
    final void shutdown() {
        if (controller != null)
            controller.destroy();
        enterBackground();
        onDeactivated();
        onExit();
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    /**
     * onBackground fires only on a transition, so repeated calls while already in background do
     * nothing; both onInit and shutdown rely on this.
     */
    final void enterBackground() {
        if (lifecycleState != 1) {
            lifecycleState = 1;
            onBackground();
        }
    }

    /**
     * Never jumps straight from not started to foreground. From state 0 gives onBackground then
     * onForeground, state 1 gives only onForeground, and state 2 gives nothing.
     */
    final void enterForeground() {
        if (lifecycleState == 0) {
            lifecycleState = 1;
            onBackground();
        }
        if (lifecycleState == 1) {
            lifecycleState = 2;
            onForeground();
        }
    }

    /**
     * Exceptions from the subclass hook are printed and swallowed so they do not reach the caller;
     * onInit routes launch-time notifications through here.
     */
    public void doLocalNotificationReceived(final Notification notification) {
        try {
            onLocalNotificationReceived(notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Relays straight to the hook without a catch, so exceptions from onProximityChanged reach the
     * caller.
     */
    public void doProximityChanged(final Location location, final ProximityRegion region,
                                  final int status) {
        onProximityChanged(location, region, status);
    }

    /**
     * Exceptions from the hook are printed and swallowed.
     */
    public void doPushMessageReceived(final PushMessage message) {
        try {
            onPushMessageReceived(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doPushRegistrationChanged(final int registrationState, final String deviceID) {
        try {
            onPushRegistrationChanged(registrationState, deviceID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The check and shutdown run on the UI thread through the controller; off that thread with no
     * live activity the runnable is dropped. Only a true result from onBeforeExit leads to
     * shutdown.
     */
    public void exit() {
        final Application app = this;
        controller.runOnUiThread(new Runnable() {
            public void run() {
                boolean exit = app.onBeforeExit(app.controller);
                if (exit) {
                    app.shutdown();
                }
            }
        });
    }

    /**
     * Looks up a drawable named icon in the current application's package; getIdentifier returns 0
     * when no such resource exists.
     */
    public int getApplicationIcon() {
        return getResources().getIdentifier("icon", "drawable", getCurrent().getPackageName());
    }

    /**
     * Derived by naming convention: a subclass app.Demo yields app.DemoActivity.
     */
    public String getApplicationStartActivityName() {
        return this.getClass().getName() + "Activity";
    }

    /**
     * Reads the label declared for the application in its package info; onCreate uses it as the
     * default title.
     */
    public String getName() {
        ApplicationInfo appInfo = super.getApplicationInfo();
        PackageManager pm = getPackageManager();
        CharSequence charSeq = appInfo.loadLabel(pm);
        return charSeq.toString();
    }

    public String getPackageName() {
        return super.getPackageName();
    }

    /**
     * Returning itself marks this as the root and ends the parent chain walked by
     * ComponentProperties.
     */
    public AppComponent getParentOrRootComponent() {
        return this;
    }

    public AppCompProperties getProperties() {
        return properties;
    }

    /**
     * Check if the application is in foreground.
     */
    public boolean isForeground() {
        // True only between enterForeground and the next enterBackground.
        return lifecycleState == 2;
    }

    protected void onActivated() {
    }

    protected void onBackground() {
    }

    /**
     * Called when the application is about to exit.
     *
     * @param controller the application's Controller
     * @return true to continue exiting, false to cancel it
     */
    protected boolean onBeforeExit(Controller controller) {
        // The default allows the exit; override and return false to keep the application running.
        return true;
    }

    /**
     * Order matters: the title and orientation defaults go into the root store first, and
     * currentApplication is published before attach so code reached from attach can use
     * getCurrent. The subclass hook runs last, with a ready controller.
     */
    public void onCreate() {
        super.onCreate();
        properties.setTitle(getName());
        properties.setSupportedOrientation(0);
        currentApplication = this;

        // Reuses a controller left by an earlier Application instance in the same process instead
        // of creating a second one.
        if (Controller.sharedInstance == null) {
            controller = new Controller();
            Controller.sharedInstance = controller;
        } else {
            controller = Controller.sharedInstance;
        }
        
        // attach applies the theme from the fields above, so actionBarEnabled and themeVariant
        // must already hold their values to take effect at creation.
        controller.attach(this);

        onCreate(controller);
    }

    /**
     * Called once the application and its controller have been created.
     *
     * @param controller the application's Controller
     */
    protected void onCreate(Controller controller) {

    }

    /**
     * Called while the application shuts down, before {@link #onExit()}.
     */
    protected void onDeactivated() {

    }

    /**
     * Called right before the application process is killed.
     */
    protected void onExit() {

    }

    protected void onForeground() {

    }

    /**
     * Called with the extras of the intent that started the application.
     *
     * @param extra the start parameters, may be null
     */
    protected void onInit(Bundle extra) {
        // Exactly one branch runs, checked in this order: a push message wins over a notification,
        // which wins over a network change. onStart runs when extra is null or holds none of these
        // keys.
        if (extra != null && extra.containsKey("PushMessage")) {
            // The extra holds a string that is parsed into a PushMessage; only its payload is
            // forwarded to the push service manager.
            PushMessage pm = new PushMessage(extra.getString("PushMessage"));
            PushServiceManager.getDefault().callbackPushMessage(pm.getPayload());
        } else if (extra != null && extra.containsKey("Notification")) {

            try {

                // A malformed notification string throws JSONException, which is printed and
                // dropped, so no hook runs for it.
                JSONObject JO = new JSONObject(extra.getString("Notification"));
                doLocalNotificationReceived(new Notification(JO));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (extra != null && extra.containsKey("EXTRA_NETWORK_STATE_CHANGED")) {

            // A new NetworkEvent is passed; the extras themselves are not read.
            onNetworkStateChanged(new NetworkEvent());
        } else
            onStart(controller);
        //Reading the global theme name from manifest ("theme" attribute)
        themeName = DataResManager.readAndroidManifestAttribute(this, "application", "theme");
        // A manifest theme clears the flags, and updateTheme then takes its themeName branch.
        if (themeName != null) {
            actionBarEnabled = false;
            themeVariant = 0;
        }

        // Re-applies the theme now that themeName may be set, then fires onActivated and settles
        // the lifecycle in background; foreground comes later through enterForeground.
        controller.updateTheme();
        onActivated();
        enterBackground();
    }

    protected void onLocalNotificationReceived(Notification notification) {

    }

    public void onNetworkStateChanged(NetworkEvent event) {

    }

    protected void onProximityChanged(Location location, ProximityRegion region, int status) {

    }

    protected void onPushMessageReceived(PushMessage message) {

    }

    protected void onPushRegistrationChanged(int registrationState, String deviceID) {

    }

    /**
     * Called when the application is started without push message, notification
     * or network state extras.
     *
     * @param controller the application's Controller
     */
    protected abstract void onStart(Controller controller);

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on the application context,
     * not on an activity.
     */
    public void openURL(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Every setter delegates to the root store. The final ones cannot be overridden, while the
     * background, fullscreen, title and title view setters can.
     */
    public final void setBackButtonText(String text) {
        properties.setBackButtonText(text);
    }

    public void setBackground(Background background) {
        properties.setBackground(background);
    }

    public void setBackgroundColor(Color color) {
        properties.setBackgroundColor(color);
    }

    public void setBackgroundImage(int resourceId) {
        properties.setBackgroundImage(resourceId);
    }

    public void setBackgroundImage(Image image) {
        properties.setBackgroundImage(image);
    }

    public void setFullscreenMode(boolean fullscreenMode) {
        properties.setFullscreenMode(fullscreenMode);
    }

    /**
     * The store throws IllegalArgumentException for values outside 0 to 3.
     */
    public final void setSupportedOrientation(int orientation) {
        properties.setSupportedOrientation(orientation);
    }

    /**
     * The root store has no container, so the value is only stored; screens without their own
     * title inherit it.
     */
    public void setTitle(String title) {
        properties.setTitle(title);
    }

    public final void setTitleBackground(Background titleBackground) {
        properties.setTitleBackground(titleBackground);
    }

    public final void setTitleBackgroundColor(Color titleBackgroundColor) {
        properties.setTitleBackgroundColor(titleBackgroundColor);
    }

    public final void setTitleBackgroundImage(int resourceId) {
        properties.setTitleBackgroundImage(resourceId);
    }

    public final void setTitleBackgroundImage(Image titleBackgroundImage) {
        properties.setTitleBackgroundImage(titleBackgroundImage);
    }

    /**
     * The store discards this value.
     */
    public final void setTitleBarStyle(int titleBarStyle) {
        properties.setTitleBarStyle(titleBarStyle);
    }

    public final void setTitleBarTranslucent(boolean translucent) {
        properties.setTitleBarTranslucent(translucent);
    }

    public final void setTitleBarVisible(boolean titleBarVisible) {
        properties.setTitleBarVisible(titleBarVisible);
    }

    public final void setTitleColor(Color titleColor) {
        properties.setTitleColor(titleColor);
    }

    public final void setTitleFont(Font titleFont) {
        properties.setTitleFont(titleFont);
    }

    public void setTitleView(View titleView) {
        properties.setTitleView(titleView);
    }
}
