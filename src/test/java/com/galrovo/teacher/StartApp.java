/*
 * Launches the app under Robolectric against the StubServer and follows every activity it starts,
 * printing each one's simple name. Each pass of the loop idles the main looper, takes the next
 * started intent and builds that activity by hand. If the phone and password system properties are
 * set, the login runs once, when the login screen shows the agreement dialog. The loop ends when
 * no new screen has appeared for a while, and then the server is stopped.
 */
package com.galrovo.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galrovo.teacher.dialog.AgreementDialog;
import com.galrovo.teacher.ui.activity.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * The README's start command: starts the stand-in backend, then runs the manifest's launcher in Robolectric through
 * the real MyApplication and prints each screen it reaches. With -Dteacher.phone and -Dteacher.password it accepts the
 * agreement and logs in on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // TestApp.server() sets the app's server system property, so it has to run before the
        // Application is created, which is why it sits in @BeforeClass.
        server = TestApp.server();
        System.out.println("stand-in backend: " + server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        Activity screen = TestApp.launch();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        // Moves the looper clock 1.5 s forward so the launcher's delayed step runs before polling
        // starts.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        boolean loggingIn = false;
        // The first window is 20 s. Each new screen resets the end to 8 s from that moment, so a
        // screen reached at 3 s ends the loop at about 11 s unless another screen follows.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // Robolectric only records started intents. Each one is taken here once and built with
            // setup(), which is how the app's navigation gets followed.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("screen: " + screen.getClass().getSimpleName());
                end = System.currentTimeMillis() + 8000;
            }
            // loggingIn makes the login happen at most once, even though the agreement dialog can
            // stay the latest dialog over many passes.
            if (!loggingIn && System.getProperty("teacher.phone") != null && screen instanceof LoginActivity
                    && ShadowDialog.getLatestDialog() instanceof AgreementDialog) {
                loggingIn = true;
                TestApp.login((LoginActivity) screen, System.getProperty("teacher.phone"), System.getProperty("teacher.password"));
            }
            // A short pause lets requests on other threads progress between idles.
            Thread.sleep(10);
        }
        System.out.println("reached: " + screen.getClass().getSimpleName());
        server.stop();
    }
}
