/*
 * Tests SMS and password login against the stub server, which is started once and shared by all
 * tests in the class. smsLogin fills the phone number, waits for the code countdown, enters either
 * a given code or the code the server recorded for PHONE, ticks the agreement and logs in. The
 * tests check the main screen's greeting, the toasts for a wrong code or password, the agreement
 * prompt before third-party login, and the return to login after the server revokes the token.
 * Each failure case also checks that UserManager holds no login data.
 */
package com.galrovo.teacher;

import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.login.LoginActivity;
import com.galrovo.teacher.utils.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Logging in with an SMS code, and the error paths every request rests on: 401, 426 and a business error's message. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13800000000";
    /**
     * Kept so that tests can read the last SMS code and revoke tokens. It is set once in
     * startServer.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
    }

    /** Accepts the agreement, asks for a code (the login screen opens on SMS login) and logs in with the given code, or the one "sent". */
    private static void smsLogin(LoginActivity login, String code) {
        TestApp.agree();
        ((EditText) login.findViewById(R.id.phone_num_et)).setText(PHONE);
        TextView getCode = login.findViewById(R.id.get_code_tv);
        click(getCode);
        // The countdown text shows that the code request has finished, so lastSmsCode has the new
        // code by the time it is read below.
        waitFor("the code's countdown", () -> getCode.getText().toString().endsWith("s后重新获取"));
        ((EditText) login.findViewById(R.id.code_et)).setText(code != null ? code : server.lastSmsCode(PHONE));
        click(login.findViewById(R.id.select_agreement_iv));
        click(login.findViewById(R.id.login_tv));
    }

    @Test
    public void smsCodeLogsIntoMain() throws Exception {
        LoginActivity login = TestApp.loginScreen();
        smsLogin(login, null);
        MainActivity main = next(MainActivity.class);
        assertEquals("您好，王芳老师", ((TextView) main.findViewById(R.id.name_tv)).getText().toString());
        waitFor("login to close", login::isFinishing);
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessage() throws Exception {
        LoginActivity login = TestApp.loginScreen();
        // lastSmsCode is read before smsLogin asks for a new code. If that value is 000000, the
        // test enters 111111; otherwise it enters 000000.
        smsLogin(login, "000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000");
        waitFor("the business error's message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserManager.getIns().getLoginData());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordStaysOnLogin() throws Exception {
        LoginActivity login = TestApp.loginScreen();
        // With password 654321 the server answers 426, and its message is shown as a toast. No
        // login data is stored and no activity is started.
        TestApp.login(login, PHONE, "654321");
        waitFor("the 426 toast", () -> "手机号或密码或验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserManager.getIns().getLoginData());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void thirdPartyLoginAsksForTheAgreementAndAFailedOneKeepsTheLoginModes() throws Exception {
        LoginActivity login = TestApp.loginScreen();
        TestApp.agree();
        click(login.findViewById(R.id.login_wechat_iv));
        // The agreement box has not been ticked yet, so the WeChat tap only shows the agreement
        // prompt.
        assertEquals("请阅读并同意《用户注册协议》和《用户隐私协议》", ShadowToast.getTextOfLatestToast());

        click(login.findViewById(R.id.select_agreement_iv));
        click(login.findViewById(R.id.login_qq_iv));
        ShadowLooper.idleMainLooper(); // no QQ client here: the sign-in fails
        // login_type_tv switches to the password form, and a visible pwd_layout shows the login
        // modes still work after the failed sign-in.
        click(login.findViewById(R.id.login_type_tv));
        assertEquals(View.VISIBLE, login.findViewById(R.id.pwd_layout).getVisibility());
    }

    @Test
    public void revokedTokenGoesBackToLogin() throws Exception {
        MainActivity main = TestApp.loginToMain();
        // The stub server stops accepting the stored access token, so the next request made with
        // it gets a 401.
        server.revokeToken(UserManager.getIns().getLoginData().getAccess_token());

        // Switching to the class tab and back to home triggers requests with the revoked token.
        // The test then expects LoginActivity to open, the login data to be cleared and main to
        // finish.
        click(main.findViewById(R.id.home_tab_class_Layout));
        click(main.findViewById(R.id.home_tab_home_Layout));
        next(LoginActivity.class);
        assertNull(UserManager.getIns().getLoginData());
        waitFor("main to close", main::isFinishing);
    }
}
