/*
 * Checks the app's start flow against the StubServer. The server's start-up image flag decides
 * whether the splash leads to the ad page or straight to login, and a login through the agreement
 * reaches the main screen, whose tab buttons swap the visible fragment. Each test starts through
 * launch(), which resets the app's statics as a fresh process would, and then follows the screens
 * the app starts with TestApp.next. All tests in the class share one server, and each test sets
 * its flag before launching.
 */
package com.galrovo.teacher;

import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.dialog.AgreementDialog;
import com.galrovo.teacher.dialog.TipDialog;
import com.galrovo.teacher.ui.activity.AdvertisingPageActivity;
import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.SplashActivity;
import com.galrovo.teacher.ui.activity.login.LoginActivity;
import com.galrovo.teacher.ui.fragment.home.HomeFragment;
import com.galrovo.teacher.ui.fragment.mine.MineFragment;
import com.galrovo.teacher.ui.fragment.myClass.ClassFragment;
import com.galrovo.teacher.ui.fragment.report.ReportFragment;
import com.galrovo.teacher.utils.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The start: launcher → splash → ad page or login (agreement first) → main with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Shared by every test in the class. Each test sets the start-up image flag on it before
     * launching, because the splash reads it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Must run before the Application is created, so that the server setting already points at
        // this server.
        server = TestApp.server();
    }

    /** Starts the app from its launcher, which is the splash, and lets the splash's 1.5 s delay pass. */
    private static void launch() throws Exception {
        // Confirms Robolectric built the manifest's MyApplication, so the app's real startup code
        // has run.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(TestApp.launch() instanceof SplashActivity);
        // Moves the looper clock past the splash's delay so its navigation fires.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
    }

    /** The one tab fragment on show. */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        // Walks every fragment the main screen holds. The assertNull fails if two are visible at
        // once, and the method returns null if none is visible.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull("one tab at a time", shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void startUpImageShowsTheAdPageThenLogin() throws Exception {
        // With the flag on, the splash routes through AdvertisingPageActivity before reaching
        // login.
        server.setStartUpImage(true);
        launch();
        AdvertisingPageActivity ad = next(AdvertisingPageActivity.class);
        // The skip label starts its countdown at 3.
        assertEquals("跳过 3", ((TextView) ad.findViewById(R.id.skip_tv)).getText().toString());
        next(LoginActivity.class);
    }

    @Test
    public void loggedOutStartAsksForTheAgreementAndLogsIntoMain() throws Exception {
        server.setStartUpImage(false);
        launch();
        LoginActivity login = next(LoginActivity.class);
        waitFor("the agreement dialog", () -> ShadowDialog.getLatestDialog() instanceof AgreementDialog);
        TestApp.login(login, "13800000000", "123456");
        // Accepting the agreement leaves isFirst true. In the refusal test below it reads false.
        assertTrue(UserManager.getIns().isFirst());
        // The login flow has to leave a non-empty registration id on the application.
        assertFalse(MyApplication.getInstance().getRegistrationId().isEmpty());

        MainActivity main = next(MainActivity.class);
        // Reaching the main screen finishes the login screen.
        assertTrue(login.isFinishing());
        TextView name = main.findViewById(R.id.name_tv);
        // The greeting is built from the seed teacher's name returned by the login.
        assertEquals("您好，王芳老师", name.getText().toString());
        assertTrue(shown(main) instanceof HomeFragment);
        // Each tab layout click swaps the shown fragment. shown() also checks that no two are
        // visible together.
        click(main.findViewById(R.id.home_tab_class_Layout));
        assertTrue(shown(main) instanceof ClassFragment);
        click(main.findViewById(R.id.home_tab_report_Layout));
        assertTrue(shown(main) instanceof ReportFragment);
        click(main.findViewById(R.id.home_tab_mine_Layout));
        assertTrue(shown(main) instanceof MineFragment);

        // started again, the saved login goes straight to the main screen
        launch();
        // launch() clears only its listed static fields, so the login saved above is still there.
        next(MainActivity.class);
    }

    @Test
    public void refusingTheAgreementEndsTheApp() throws Exception {
        server.setStartUpImage(false);
        launch();
        LoginActivity login = next(LoginActivity.class);
        waitFor("the agreement dialog", () -> ShadowDialog.getLatestDialog() instanceof AgreementDialog);
        // Refusing opens a TipDialog instead of closing the app right away.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.disagree_tv));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TipDialog);
        // Confirming on the tip's right button finishes the login screen.
        click(tip.findViewById(R.id.dialog_right_tv));
        assertTrue(login.isFinishing());
        assertFalse(UserManager.getIns().isFirst());
    }
}
