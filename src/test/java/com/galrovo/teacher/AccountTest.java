package com.galrovo.teacher;

import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.teacher.dialog.PermissionTipDialog;
import com.galrovo.teacher.dialog.TipDialog;
import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.login.CompleteInfoActivity;
import com.galrovo.teacher.ui.activity.login.LoginActivity;
import com.galrovo.teacher.ui.activity.login.RetrievePasswordActivity;
import com.galrovo.teacher.ui.activity.login.SelectSchoolActivity;
import com.galrovo.teacher.ui.activity.login.SettingPwdActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;

import stubserver.StubServer;

/** Accounts: registering with an SMS code (password rule, school by location, grade) and finding a lost password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Both location permissions are granted and denied together.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
    }

    /** Asks for a code on the screen and waits for the stand-in to send a new one. */
    private static String smsCode(String phone, TextView getCode) {
        // The earlier code is remembered, so a code left over from another test is never accepted.
        String before = server.lastSmsCode(phone);
        click(getCode);
        // Waits until the server records a code that differs from the earlier one.
        waitFor("an SMS code", () -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(before));
        return server.lastSmsCode(phone);
    }

    private static void search(SelectSchoolActivity select, String name) {
        ((EditText) select.findViewById(R.id.search_et)).setText(name);
        click(select.findViewById(R.id.search_iv));
    }

    private static void setPassword(SettingPwdActivity screen, String password) {
        ((EditText) screen.findViewById(R.id.pwd_et)).setText(password);
        ((EditText) screen.findViewById(R.id.pwd_again_et)).setText(password);
        click(screen.findViewById(R.id.commit_tv));
    }

    @Test
    public void registersWithTheShownPasswordRuleAndTheSchoolOfTheFallbackArea() throws Exception {
        LoginActivity login = TestApp.loginScreen();
        TestApp.agree();
        String phone = "13700000001";
        ((EditText) login.findViewById(R.id.phone_num_et)).setText(phone);
        ((EditText) login.findViewById(R.id.code_et)).setText(smsCode(phone, login.findViewById(R.id.get_code_tv)));
        click(login.findViewById(R.id.select_agreement_iv));
        click(login.findViewById(R.id.login_tv));

        // a new number sets a password; the rule shown is the rule checked
        SettingPwdActivity password = next(SettingPwdActivity.class);
        String rule = ((TextView) password.findViewById(R.id.tip_tv)).getText().toString();
        assertEquals("密码为8-20位字母、数字组合", rule);
        // Five characters break the 8–20 rule, so the toast must repeat the shown rule word for
        // word.
        setPassword(password, "abc12");
        assertEquals(rule, ShadowToast.getTextOfLatestToast());
        setPassword(password, "abcd1234");

        // completing the info: the school list of the area the code falls back to when location is refused
        CompleteInfoActivity info = next(CompleteInfoActivity.class);
        ((EditText) info.findViewById(R.id.name_et)).setText("赵敏");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The grant covers only the tap on the school row. The denial follows before the school
        // screen checks, so that screen asks and is then refused.
        app.grantPermissions(LOCATION);
        click(info.findViewById(R.id.school_layout));
        app.denyPermissions(LOCATION);
        SelectSchoolActivity select = next(SelectSchoolActivity.class);
        // Cancelling the permission tip is what makes the screen load the fallback area.
        click(((PermissionTipDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.cancel_tv));
        RecyclerView schools = select.findViewById(R.id.school_RecyclerView);
        waitFor("the area's schools", () -> schools.getAdapter().getItemCount() > 0);
        search(select, "无此学校");
        waitFor("a search that matches no school to empty the list", () -> schools.getAdapter().getItemCount() == 0);
        // An empty search restores the area's list before row 0 is picked.
        search(select, "");
        click(Views.row(schools, 0));
        assertEquals("重庆市渝北区实验小学", ((TextView) info.findViewById(R.id.school_tv)).getText().toString());

        click(info.findViewById(R.id.grade_layout));
        waitFor("the grade picker", () -> Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择年级") != null);
        // Confirming without scrolling picks the picker's first grade.
        Views.clickText(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("一年级", ((TextView) info.findViewById(R.id.grade_tv)).getText().toString());
        click(info.findViewById(R.id.commit_tv));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Committing opens a TipDialog, and its right button confirms the registration.
        assertEquals(TipDialog.class, confirm.getClass());
        click(confirm.findViewById(R.id.dialog_right_tv));

        MainActivity main = next(MainActivity.class);
        waitFor("the new teacher's name", () -> "您好，赵敏老师".equals(((TextView) main.findViewById(R.id.name_tv)).getText().toString()));
    }

    @Test
    public void recoveringThePasswordLogsInAndClosesTheRecoveryScreen() throws Exception {
        LoginActivity login = TestApp.loginScreen();
        TestApp.agree();
        // The login type is switched before the forgot-password link is tapped.
        click(login.findViewById(R.id.login_type_tv));
        click(login.findViewById(R.id.forget_pwd_tv));
        RetrievePasswordActivity retrieve = next(RetrievePasswordActivity.class);
        assertEquals("找回密码", ((TextView) retrieve.findViewById(R.id.title_tv)).getText().toString());
        String phone = "13900000000";
        ((EditText) retrieve.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) retrieve.findViewById(R.id.code_et)).setText(smsCode(phone, retrieve.findViewById(R.id.get_code_tv)));
        click(retrieve.findViewById(R.id.next_tv));

        SettingPwdActivity password = next(SettingPwdActivity.class);
        setPassword(password, "newpass88");
        MainActivity main = next(MainActivity.class);
        // Finishing happens after the new screen starts, so this waits for both recovery screens
        // rather than checking once.
        waitFor("the recovery screens to close", () -> password.isFinishing() && retrieve.isFinishing());
        assertFalse(main.isFinishing());
        // The greeting adds its suffix to the stored name unchanged, so the expected text repeats
        // the suffix the name already ends with.
        assertEquals("您好，李老师老师", Objects.toString(((TextView) main.findViewById(R.id.name_tv)).getText()));
    }
}
