package com.galrovo.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.dialog.AgreementDialog;
import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.login.LoginActivity;
import com.galrovo.teacher.utils.ButtonUtils;
import com.galrovo.teacher.utils.MediaPlayerUtil;
import com.galrovo.teacher.utils.MyActivityManager;
import com.galrovo.teacher.utils.RNActivityManager;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.UpdateApkUtil;
import com.galrovo.teacher.utils.clickCheck.AntiShake;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test helpers: the stand-in backend and the setting that points the app at it, waiting on the app's main looper
 * while requests run on Rx's io threads, and following the screens the app starts.
 */
public final class TestApp {

    /**
     * One server for the whole JVM, shared by all test classes.
     */
    private static StubServer server;

    private TestApp() {
    }

    /** Starts the stand-in backend once and points the app's server setting at it; call before the Application starts (@BeforeClass). */
    public static StubServer server() throws Exception {
        if (server == null) {
            // Port 0 takes any free port; port() gives the one chosen.
            server = StubServer.start(0);
            StubServer.useAsDefaultTrust();
        }
        // Set on every call, outside the start-once check, so each test class's Application reads
        // it.
        System.setProperty(MyApplication.SERVER_SETTING, "127.0.0.1:" + server.port() + "/app");
        return server;
    }

    /** Starts the manifest's launcher screen, as tapping the app's icon does, in a new process: the app's static singletons and lists (and FileProvider's cached paths) are reset. */
    public static Activity launch() throws Exception {
        // Clears statics that would otherwise carry state from a previous launch in the same JVM.
        reset(new Object[][]{{RxBus.class, "instance"}, {MediaPlayerUtil.class, "instance"}, {UpdateApkUtil.class, "instance"}});
        Object[][] lists = {{RNActivityManager.class, "activities"}, {MyActivityManager.class, "activities"}, {FileProvider.class, "sCache"}};
        for (Object[] name : lists) {
            Field field = ((Class<?>) name[0]).getDeclaredField((String) name[1]);
            field.setAccessible(true);
            Object list = field.get(null);
            // Each field must hold a Map or a List; any other type throws ClassCastException.
            if (list instanceof Map) ((Map<?, ?>) list).clear(); else ((List<?>) list).clear();
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity that answers the launcher intent for this package.
        String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
    }

    /** Sets the named static fields of the app back to where a new process has them (null, 0). */
    private static void reset(Object[][] statics) throws ReflectiveOperationException {
        for (Object[] name : statics) {
            Field field = ((Class<?>) name[0]).getDeclaredField((String) name[1]);
            field.setAccessible(true);
            // Long fields get 0L and all others null, so only long and reference fields can be
            // listed.
            field.set(null, field.getType() == long.class ? (Object) 0L : null);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads), or fails after 15 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Fails after 15 s without the condition holding.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Runs what is posted to the main looper, then sleeps so Rx io threads can answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more run after the condition holds, so anything posted along with it also runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a view the way a person would: not within a second of the last tap, which the app's click guards
     * (ButtonUtils, AntiShake) ignore; ButterKnife ignores a second click until the main looper has run.
     */
    public static void click(View view) {
        try {
            // Clears the click guards' last time and id before every click, so no tap is dropped.
            reset(new Object[][]{{ButtonUtils.class, "lastClickTime"}, {AntiShake.class, "lastId"}, {AntiShake.class, "lastTime"}});
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        // Running the looper after each tap lets ButterKnife accept the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start the given screen, then creates it with the intent it was started with. */
    public static <T extends Activity> T next(Class<T> screen) {
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName() + " to be started", () -> {
            // Taking the next started intent removes it, so intents for other screens are dropped
            // while waiting.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(screen.getName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        // setup() takes the new screen through create, start and resume.
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** Accepts the privacy agreement if it is on show, and grants the phone state the login reads. */
    public static void agree() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AgreementDialog) {
            click(dialog.findViewById(R.id.agree_tv));
        }
        // Granted whether or not the dialog was shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Accepts the privacy agreement and logs in with a password on the login screen. */
    public static void login(LoginActivity login, String phone, String password) {
        agree();
        // Tapped before the fields are filled, since this login uses a password.
        click(login.findViewById(R.id.login_type_tv));
        ((EditText) login.findViewById(R.id.phone_num_et)).setText(phone);
        ((EditText) login.findViewById(R.id.pwd_et)).setText(password);
        // The agreement box is ticked before the login tap.
        click(login.findViewById(R.id.select_agreement_iv));
        click(login.findViewById(R.id.login_tv));
    }

    /** From the launcher (no start-up ad) to the login screen of a fresh install, its agreement dialog on show. */
    public static LoginActivity loginScreen() throws Exception {
        // server() must have been called first, or server is null here.
        server.setStartUpImage(false);
        launch();
        // Lets the splash's 1.5 s delay pass.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        LoginActivity login = next(LoginActivity.class);
        waitFor("the agreement dialog", () -> ShadowDialog.getLatestDialog() instanceof AgreementDialog);
        return login;
    }

    /** From the launcher (no start-up ad) through the agreement and the seed teacher's login to the main screen. */
    public static MainActivity loginToMain() throws Exception {
        return loginToMain("13800000000", "123456");
    }

    /** From the launcher (no start-up ad) through the agreement and this teacher's login to the main screen. */
    public static MainActivity loginToMain(String phone, String password) throws Exception {
        login(loginScreen(), phone, password);
        return next(MainActivity.class);
    }
}
