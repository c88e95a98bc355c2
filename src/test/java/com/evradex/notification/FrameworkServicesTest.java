/*
 * Each test drives the framework's receivers with broadcasts, starts every service those receivers
 * ask for, and waits for the result to show in the application or in Android's shadow managers.
 * The test App records each event it gets as a string in received, and most assertions compare
 * against those strings. The work runs in a fixed order: foreground() shows a screen before each
 * test, broadcast() delivers the broadcast and then runs the services it started, and waitFor()
 * polls while idling the main looper. Controller.sharedInstance is cleared after each test.
 */
package com.evradex.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evradex.app.Application;
import com.evradex.app.Controller;
import com.evradex.app.Service;
import com.evradex.app.service.ServiceEventReceiver;
import com.evradex.location.Location;
import com.evradex.location.ProximityRegion;
import com.evradex.location.proximity.ProximityAlertReceiver;
import com.evradex.notification.local.LocalNotificationReceiver;
import com.evradex.notification.push.PushMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The framework's services as Android calls them: broadcasts reach the receivers, the
 * receivers start their services, and the events reach the application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FrameworkServicesTest.App.class)
public class FrameworkServicesTest {

    public static class App extends Application {
        final List<String> received = new ArrayList<>();

        @Override
        protected void onStart(Controller controller) {
        }

        @Override
        protected void onLocalNotificationReceived(Notification notification) {
            // The JSON id shows up here, so {"id":7} is expected as "notification 7".
            received.add("notification " + notification.getAndroidId());
        }

        @Override
        protected void onPushMessageReceived(PushMessage message) {
            received.add("push " + message.getPayload());
        }

        @Override
        protected void onProximityChanged(Location location, ProximityRegion region, int status) {
            // The radius prints as a floating number and the tests expect status 1 on entering, so
            // a region of radius 500 gives "proximity 500.0 1".
            received.add("proximity " + region.getRadius() + " " + status);
        }
    }

    public static class Counter extends Service {
        /**
         * Static so the count can be read from outside the service instance that Robolectric
         * builds.
         */
        static int runs;

        @Override
        public void onExecute() {
            runs++;
        }
    }

    private App app;
    private org.robolectric.android.controller.ActivityController<com.evradex.app.ScreenActivity> screen;
    /**
     * Holds the controller of each service that broadcast() started, in start order, so a test can
     * get the Nth one, as services.get(1) does.
     */
    private final List<org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new ArrayList<>();

    public static class Home extends com.evradex.app.Screen {
        @Override
        protected void onCreate() {
            setContent(new com.evradex.ui.VerticalLayout());
        }
    }

    /** The application is in front: a screen of it is shown. */
    @Before
    public void foreground() {
        app = (App) RuntimeEnvironment.getApplication();
        Controller.sharedInstance.pushScreen(Home.class);
        // setup() takes the activity to the resumed state, which is what makes isForeground()
        // true.
        screen = Robolectric.buildActivity(com.evradex.app.ScreenActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertTrue(app.isForeground());
    }

    /** Each test's application gets a controller of its own. */
    @org.junit.After
    public void newControllerForTheNextApplication() {
        Controller.sharedInstance = null;
    }

    /** Android delivers the broadcast, then starts and runs each service it asked for. */
    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // sendBroadcast only queues delivery; idling the main looper runs the receivers, which may
        // in turn ask for services.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service;
        // Drains every recorded service start, including ones from several receivers, and builds
        // each service by the class name in its component.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends android.app.Service> c = Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class);
                // create() and then startCommand with flags 0 and start id 1 is the call order
                // Android uses for a newly started service.
                services.add(Robolectric.buildService(c, service).create().startCommand(0, 1));
            } catch (ClassNotFoundException e) {
                // A class name that cannot be loaded fails the test instead of being skipped.
                throw new AssertionError(e);
            }
        }
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Polls every 20 ms for up to 10 seconds, idling the main looper each round so posted work
        // runs between checks.
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    @Test
    public void localNotificationIsScheduledThenDeliveredToTheApplication() throws Exception {
        Intent schedule = new Intent(app, LocalNotificationReceiver.class)
                .setAction(LocalNotificationReceiver.ACTION_SCHEDULE_DATE)
                .putExtra("Notification", "{\"id\":7,\"title\":\"Défi\",\"message\":\"Un nouveau défi !\"}")
                .putExtra("EXTRA_DATE", System.currentTimeMillis() + 60000);
        broadcast(schedule);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        waitFor("the alarm", () -> alarms.peekNextScheduledAlarm() != null);

        // the alarm goes off
        PendingIntent operation = alarms.getNextScheduledAlarm().operation;
        broadcast(shadowOf(operation).getSavedIntent());
        waitFor("the notification", () -> app.received.contains("notification 7"));
    }

    @Test
    public void startedFromANotificationOrAPushMessageTheApplicationGetsIt() {
        // create() alone hands the extras to the application, so the test can assert at once
        // without waiting; the notification is recorded first and the push second.
        Robolectric.buildActivity(com.evradex.app.ApplicationStart.class,
                new Intent().putExtra("Notification", "{\"id\":9,\"message\":\"Rappel\"}")).create();
        Robolectric.buildActivity(com.evradex.app.ApplicationStart.class,
                new Intent().putExtra("PushMessage", "{\"aps\":{\"alert\":\"Promo\"}}")).create();
        assertEquals("notification 9", app.received.get(0));
        // The push string is only checked for its prefix and for the alert text, since the full
        // payload format is not fixed here.
        assertTrue(app.received.get(1).startsWith("push ") && app.received.get(1).contains("Promo"));
    }

    @Test
    public void pushMessageReachesTheApplication() throws Exception {
        // The intent carries the GCM receive action and is limited to the app's package and
        // category, the way a push message is delivered to it.
        Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addCategory(app.getPackageName())
                .putExtra("aps", "{\"alert\":\"Nouveau défi\"}");
        broadcast(gcm);
        // Requiring size 1 also checks that a single broadcast produces exactly one event.
        waitFor("the push message", () -> app.received.size() == 1 && app.received.get(0).startsWith("push "));
        assertTrue(app.received.get(0).contains("Nouveau défi"));

        // the application goes to the background: the next one shows as a notification of its
        // own, not as the service's foreground notice, which Android takes away with the service
        screen.pause().saveInstanceState(new android.os.Bundle()).stop();
        // putExtra replaces the earlier aps value, so the same intent now carries "Promo".
        broadcast(gcm.putExtra("aps", "{\"alert\":\"Promo\"}"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the notification", () -> shadowOf(notifications).size() == 1);
        assertEquals("Promo", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());
        // services.get(1) is the second service started in this test; its last foreground
        // notification must be null.
        assertNull(shadowOf(services.get(1).get()).getLastForegroundNotification());
    }

    @Test
    public void proximityRegionIsWatchedAndItsAlertReachesTheApplication() throws Exception {
        String region = "{\"id\":1,\"latitude\":48.85,\"longitude\":2.35,\"radius\":500}";
        broadcast(new Intent(app, ProximityAlertReceiver.class).setAction(ProximityAlertReceiver.ACTION_REGISTER_REGION)
                .putExtra("Proximity", region));

        // the phone enters the region: Android sends the alert that the service registered
        broadcast(new Intent(app, ProximityAlertReceiver.class).setAction(ProximityAlertReceiver.PROXIMITY_CHANGED)
                .putExtra("Proximity", region).putExtra("entering", true));
        waitFor("the proximity alert", () -> app.received.contains("proximity 500.0 1"));
    }

    @Test
    public void stickyServiceRunsTheServiceAndKeepsItsAlarm() throws Exception {
        broadcast(new Intent(app, ServiceEventReceiver.class).setAction(ServiceEventReceiver.ACTION_SCHEDULE_SERVICE)
                .putExtra("EXTRA_CLASSNAME", Counter.class.getName()).putExtra("EXTRA_INTERVAL", 3600000L));
        waitFor("the service's run", () -> Counter.runs == 1);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        waitFor("its alarm", () -> alarms.peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The scheduled alarm repeats at the given interval and carries the service's class name
        // back in its saved intent.
        assertEquals(3600000L, alarm.getIntervalMs());
        assertEquals(Counter.class.getName(), shadowOf(alarm.operation).getSavedIntent().getStringExtra("EXTRA_CLASSNAME"));
    }
}
