/*
 * Drives the teacher app's Mine tab end to end under Robolectric against one stub server that the
 * whole class shares. It clicks through real activities, then checks both the screens and what the
 * server or the UserManager singleton holds afterwards. Each test logs in through TestApp and
 * reaches a screen with open. From there it walks forward with next, which returns the activity
 * the last click started. Results of screens started for a result are handed back by hand with
 * receiveResult. Helpers read Robolectric's latest toast and dialog, so each assertion must follow
 * the step that produced them.
 */
package com.galrovo.teacher;

import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.teacher.dialog.ChoosePhotosDialog;
import com.galrovo.teacher.dialog.TipDialog;
import com.galrovo.teacher.ui.activity.CropImageActivity;
import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.MyMultiImageSelectorActivity;
import com.galrovo.teacher.ui.activity.WebActivity;
import com.galrovo.teacher.ui.activity.login.LoginActivity;
import com.galrovo.teacher.ui.activity.login.RetrievePasswordActivity;
import com.galrovo.teacher.ui.activity.login.SettingPwdActivity;
import com.galrovo.teacher.ui.activity.mine.AboutUsActivity;
import com.galrovo.teacher.ui.activity.mine.AccountSettingActivity;
import com.galrovo.teacher.ui.activity.mine.BindNewPhoneActivity;
import com.galrovo.teacher.ui.activity.mine.ChangeSchoolActivity;
import com.galrovo.teacher.ui.activity.mine.FeedbackActivity;
import com.galrovo.teacher.ui.activity.mine.InstructionsListActivity;
import com.galrovo.teacher.ui.activity.mine.PersonalDataActivity;
import com.galrovo.teacher.ui.activity.mine.ReportActivity;
import com.galrovo.teacher.ui.activity.mine.SettingActivity;
import com.galrovo.teacher.ui.activity.mine.SettingNameActivity;
import com.galrovo.teacher.ui.activity.mine.SettingPrivacyPermissionActivity;
import com.galrovo.teacher.ui.fragment.mine.MineFragment;
import com.galrovo.teacher.utils.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/**
 * The Mine tab: personal data, feedback and complaints, help, settings, account, about and update, change school.
 * Jobs that change a teacher's data log in as the seed teachers kept for them (901 data, 902 password, 903 cancel, 904 phone).
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Set once per class in startServer. Tests read the feedback, SMS codes and base URL it
     * records, and aboutShowsTheVersionAndOffersANewerOne changes its latest version.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // TestApp.server() supplies the running stub server. It is kept statically so the static
        // helpers below can query it.
        server = TestApp.server();
    }

    /** The Mine tab's row opens its screen. */
    private static <T extends Activity> T open(MainActivity main, int row, Class<T> screen) {
        // The tab is clicked first so that the row clicked next is the one inside the Mine
        // fragment.
        click(main.findViewById(R.id.home_tab_mine_Layout));
        click(main.findViewById(row));
        // next returns the instance of screen that the row click started, so callers get a typed
        // activity to keep working in.
        return next(screen);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The header's right label ("提交", "保存", "完成"). */
    private static void headerRight(Activity activity) {
        // Relies on the header's child order: index 2 is the right-hand label. A view inserted
        // before it in the header layout would make this click the wrong child.
        click(((ViewGroup) activity.findViewById(R.id.header_view)).getChildAt(2));
    }

    private static String toast() {
        // Reads the most recent toast only, so an assertion right after a step sees that step's
        // message unless a later toast replaced it.
        return ShadowToast.getTextOfLatestToast();
    }

    private static void grantStorage() {
        // Granting both storage permissions on the application lets the avatar, privacy and update
        // screens go on without a permission prompt. It has to happen before the click that checks
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static TipDialog tipDialog() {
        // The tip dialog can appear after background work. Waiting until the newest dialog is a
        // showing TipDialog keeps the cast below from hitting an older dialog.
        waitFor("a tip dialog", () -> ShadowDialog.getLatestDialog() instanceof TipDialog && ShadowDialog.getLatestDialog().isShowing());
        return (TipDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void pictureFromTheGalleryIsCroppedUploadedAndShown() throws Exception {
        // Inserting one image row into MediaStore gives the gallery picker exactly one picture, so
        // row 0 of its grid is this photo.
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Reading the DATA column back gives the file path the content provider assigned to the
        // new row. The PNG must be written at that path.
        try (Cursor row = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File photo = new File(row.getString(0));
            // The provider's folder may not exist yet, and ImageIO.write cannot create it, so
            // mkdirs runs first.
            photo.getParentFile().mkdirs();
            // A real 300×200 PNG, so that the crop screen has an image it can decode.
            ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
        }
        MainActivity main = TestApp.loginToMain("13700000901", "123456");
        // The avatar before the change; the later wait compares against it to tell when the upload
        // has refreshed the user.
        String before = UserManager.getIns().getUser().getAvatar();
        PersonalDataActivity data = open(main, R.id.user_layout, PersonalDataActivity.class);
        grantStorage();
        click(data.findViewById(R.id.avatar_layout));
        MyMultiImageSelectorActivity gallery = next(MyMultiImageSelectorActivity.class);
        click(Views.row(gallery.findViewById(R.id.m_RecyclerView), 0));
        headerRight(gallery);
        // The picker's result is passed back by hand. Its start intent identifies the request, and
        // its result intent carries the chosen picture into PersonalDataActivity's result
        // handling, which then starts the crop screen.
        shadowOf(data).receiveResult(gallery.getIntent(), Activity.RESULT_OK, shadowOf(gallery).getResultIntent());

        CropImageActivity crop = next(CropImageActivity.class);
        headerRight(crop);
        shadowOf(data).receiveResult(crop.getIntent(), Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // The avatar changes only after the cropped file is uploaded and the user record is
        // updated, so the test polls instead of asserting at once.
        waitFor("the new avatar", () -> !before.equals(UserManager.getIns().getUser().getAvatar()));
        // The new avatar must be a URL under the stub server's file/u path, i.e. the file this
        // upload stored.
        assertTrue(UserManager.getIns().getUser().getAvatar().startsWith(server.baseUrl() + "file/u"));
    }

    @Test
    public void nameIsSavedAndABadNameRefused() throws Exception {
        MainActivity main = TestApp.loginToMain("13700000901", "123456");
        PersonalDataActivity data = open(main, R.id.user_layout, PersonalDataActivity.class);
        click(data.findViewById(R.id.name_layout));
        SettingNameActivity name = next(SettingNameActivity.class);
        EditText nameEt = name.findViewById(R.id.name_et);
        // One character is below the 2-8 range, so saving is refused with a toast and the screen
        // stays open.
        nameEt.setText("陈");
        headerRight(name);
        assertEquals("请输入2-8位汉字/字母", toast());
        assertFalse(name.isFinishing());

        // Three characters fall inside the range, so this save goes through and the screen
        // finishes.
        nameEt.setText("陈小静");
        headerRight(name);
        waitFor("the name saved", name::isFinishing);
        assertEquals("陈小静", text(data, R.id.name_tv));
        // The Mine fragment is found by type among main's fragments. Its name label must show the
        // saved name too, not only the personal data screen.
        View mine = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get().getView();
        assertEquals("陈小静", ((TextView) mine.findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void genderIsSavedAndShown() throws Exception {
        MainActivity main = TestApp.loginToMain("13700000901", "123456");
        PersonalDataActivity data = open(main, R.id.user_layout, PersonalDataActivity.class);
        // The test picks the gender opposite the one shown, so it changes the value whatever the
        // seed account holds.
        String other = text(data, R.id.sex_tv).equals("男") ? "女" : "男";
        click(data.findViewById(R.id.sex_layout));
        // The gender row reuses ChoosePhotosDialog. Its camera row stands for 男 and its album row
        // for 女.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChoosePhotosDialog);
        click(dialog.findViewById(other.equals("男") ? R.id.camera_tv : R.id.album_tv));
        waitFor("the gender saved", () -> text(data, R.id.sex_tv).equals(other));
        // The stored sex code is 1 for 男 and 0 for 女; for example, switching to 女 must leave
        // getSex() at 0.
        assertEquals(other.equals("男") ? 1 : 0, UserManager.getIns().getUser().getSex());
    }

    /** A text screen of the Mine tab refuses an empty text, then sends the text to the server's store. */
    private static void sendsText(int row, Class<? extends Activity> screen, int edit, String refused, String sent, String text) throws Exception {
        // Logs in as the default teacher, since feedback and complaints change no teacher data.
        Activity page = open(TestApp.loginToMain(), row, screen);
        // The first submit, with the field still empty, must be refused with the screen's own
        // toast.
        headerRight(page);
        assertEquals(refused, toast());
        ((EditText) page.findViewById(edit)).setText(text);
        headerRight(page);
        // The screen finishes once the server accepts the text; only then are the success toast
        // and the server's record checked.
        waitFor("the text sent", page::isFinishing);
        assertEquals(sent, toast());
        // Both feedback and complaints are read back through lastFeedback, so each call of this
        // helper checks the text its own screen sent.
        assertEquals(text, server.lastFeedback());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
        sendsText(R.id.feedback_layout, FeedbackActivity.class, R.id.feedback_et, "请输入反馈意见", "反馈成功", "希望增加批量布置功能");
    }

    @Test
    public void complaintIsSentAndAnEmptyOneRefused() throws Exception {
        sendsText(R.id.report_layout, ReportActivity.class, R.id.report_et, "请输入投诉内容", "投诉举报成功", "活动页面有不当内容");
    }

    @Test
    public void helpItemOpensItsPage() throws Exception {
        InstructionsListActivity help = open(TestApp.loginToMain(), R.id.instructions_layout, InstructionsListActivity.class);
        // Row 0 of the help list holds a list_layout whose children are the questions of that
        // group; child 0 is the question checked and tapped.
        ViewGroup items = Views.row(help.findViewById(R.id.m_RecyclerView), 0).findViewById(R.id.list_layout);
        assertEquals("如何布置预习任务？", ((TextView) items.getChildAt(0)).getText().toString());
        click(items.getChildAt(0));
        WebActivity page = next(WebActivity.class);
        assertEquals("如何布置预习任务？", page.getIntent().getStringExtra("WEBVIEW_DATA_TITLE"));
        // The answer travels inside the URL extra, so its text must appear in the URL handed to
        // WebActivity.
        assertTrue(page.getIntent().getStringExtra("WEBVIEW_DATA_URL").contains("勾选推荐任务后发布即可"));
    }

    @Test
    public void pushSwitchIsSavedAndReadBack() throws Exception {
        SettingActivity setting = open(TestApp.loginToMain("13700000901", "123456"), R.id.setting_layout, SettingActivity.class);
        Switch push = setting.findViewById(R.id.message_push_switch);
        // The test starts from whatever state is shown, so toggling works for either seed state.
        boolean before = push.isChecked();
        click(push);
        // notification reads 1 when push is on and 0 when off. The test waits for the user record
        // re-read from the server to carry the flipped value.
        waitFor("the switch read back", () -> Integer.valueOf(before ? 0 : 1).equals(UserManager.getIns().getUser().getNotification()));
        assertEquals(!before, push.isChecked());
    }

    @Test
    public void cacheIsShownAndCleared() throws Exception {
        MainActivity main = TestApp.loginToMain();
        // A 1 MiB file of zeros in the cache dir makes the shown cache size differ from the empty
        // reading "0.0MB".
        File cached = new File(main.getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1024 * 1024]);
        }
        SettingActivity setting = open(main, R.id.setting_layout, SettingActivity.class);
        assertNotEquals("0.0MB", text(setting, R.id.cache_tv));
        click(setting.findViewById(R.id.clear_cache_layout));
        // Clearing runs without waiting, so the label and the file are checked immediately after
        // the click.
        assertEquals("0.0MB", text(setting, R.id.cache_tv));
        assertFalse(cached.exists());
    }

    @Test
    public void privacyPermissionsShowTheirStateAndLeadToTheSystemSettings() throws Exception {
        SettingActivity setting = open(TestApp.loginToMain(), R.id.setting_layout, SettingActivity.class);
        // Storage is granted before the privacy screen opens, so its storage row reads 已开启.
        grantStorage();
        click(setting.findViewById(R.id.privacy_permission_layout));
        SettingPrivacyPermissionActivity privacy = next(SettingPrivacyPermissionActivity.class);
        RecyclerView list = privacy.findViewById(R.id.m_RecyclerView);
        View storage = Views.row(list, 0);
        assertEquals("存储权限", ((TextView) storage.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("已开启", ((TextView) storage.findViewById(R.id.status_tv)).getText().toString());
        // Row 2 is a permission that was not granted, so its status offers 去设置.
        View location = Views.row(list, 2);
        assertEquals("去设置", ((TextView) location.findViewById(R.id.status_tv)).getText().toString());
        click(location);
        // Tapping a row that is not granted starts the system's app details settings for this
        // package.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.galrovo.teacher", settings.getDataString());
    }

    @Test
    public void logoutReturnsToLoginAndTheOldTokenIsRefused() throws Exception {
        MainActivity main = TestApp.loginToMain("13700000901", "123456");
        // The token is kept before logout so the server can be asked about it afterwards.
        String token = UserManager.getIns().getLoginData().getAccess_token();
        SettingActivity setting = open(main, R.id.setting_layout, SettingActivity.class);
        click(setting.findViewById(R.id.logout_tv));
        next(LoginActivity.class);
        assertTrue(setting.isFinishing());
        // Logout finishes both the settings screen and the main screen and clears the stored login
        // data.
        assertTrue(main.isFinishing());
        assertEquals(null, UserManager.getIns().getLoginData());
        // A false from revokeToken is read as the token having already been revoked by the logout.
        assertFalse("the token was revoked", server.revokeToken(token));
    }

    /** 账号与安全 → the row (修改密码 or 更换手机号) → the SMS check of the teacher's phone, passed: the check screen. */
    private static RetrievePasswordActivity smsChecked(AccountSettingActivity account, int row, String phone) {
        click(account.findViewById(row));
        RetrievePasswordActivity verify = next(RetrievePasswordActivity.class);
        click(verify.findViewById(R.id.get_code_tv));
        // The code is sent in the background; the helper waits until the server has recorded an
        // SMS for this phone and types that code in.
        waitFor("the SMS code", () -> server.lastSmsCode(phone) != null);
        ((EditText) verify.findViewById(R.id.code_et)).setText(server.lastSmsCode(phone));
        click(verify.findViewById(R.id.next_tv));
        // The check screen is returned so that callers can assert it closes once the following
        // step succeeds.
        return verify;
    }

    @Test
    public void newPasswordLogsIn() throws Exception {
        // Logs in as the password seed teacher, because this test changes that account's password.
        SettingActivity setting = open(TestApp.loginToMain("13700000902", "123456"), R.id.setting_layout, SettingActivity.class);
        click(setting.findViewById(R.id.account_layout));
        AccountSettingActivity account = next(AccountSettingActivity.class);
        RetrievePasswordActivity verify = smsChecked(account, R.id.change_pwd_layout, "13700000902");
        SettingPwdActivity password = next(SettingPwdActivity.class);
        ((EditText) password.findViewById(R.id.pwd_et)).setText("abc12345");
        ((EditText) password.findViewById(R.id.pwd_again_et)).setText("abc12345");
        click(password.findViewById(R.id.commit_tv));
        waitFor("the password changed", password::isFinishing);
        assertEquals("修改密码成功", toast());
        // Committing the new password closes the SMS check screen as well as the password screen.
        assertTrue("the SMS check closes too", verify.isFinishing());

        // Clearing login data forces a fresh login, so the next call must succeed with the new
        // password alone.
        UserManager.getIns().clearLoginData(); // as on another phone
        TestApp.loginToMain("13700000902", "abc12345");
    }

    @Test
    public void reboundPhoneIsShownOnTheAccountScreen() throws Exception {
        SettingActivity setting = open(TestApp.loginToMain("13700000904", "123456"), R.id.setting_layout, SettingActivity.class);
        click(setting.findViewById(R.id.account_layout));
        AccountSettingActivity account = next(AccountSettingActivity.class);
        // Before rebinding, the account screen shows the seed teacher's phone.
        assertEquals("13700000904", text(account, R.id.phone_tv));
        RetrievePasswordActivity verify = smsChecked(account, R.id.change_phone_layout, "13700000904");
        BindNewPhoneActivity bind = next(BindNewPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.phone_et)).setText("13700000914");
        click(bind.findViewById(R.id.commit_tv));
        waitFor("the phone rebound", bind::isFinishing);
        assertEquals("换绑成功", toast());
        assertTrue("the SMS check closes too", verify.isFinishing());
        // The open account screen updates in place after the rebind.
        assertEquals("13700000914", text(account, R.id.phone_tv));

        account.finish();
        click(setting.findViewById(R.id.account_layout));
        // Reopening the account screen still shows the new phone, so the change was kept and not
        // just drawn on the old screen.
        assertEquals("13700000914", text(next(AccountSettingActivity.class), R.id.phone_tv));
    }

    @Test
    public void cancelledAccountCannotLogIn() throws Exception {
        SettingActivity setting = open(TestApp.loginToMain("13700000903", "123456"), R.id.setting_layout, SettingActivity.class);
        click(setting.findViewById(R.id.account_layout));
        AccountSettingActivity account = next(AccountSettingActivity.class);
        click(account.findViewById(R.id.cancel_account_layout));
        // The confirm tip's right button confirms the cancellation, which sends the app back to
        // the login screen.
        click(tipDialog().findViewById(R.id.dialog_right_tv));
        LoginActivity login = next(LoginActivity.class);
        assertTrue(account.isFinishing());

        TestApp.login(login, "13700000903", "123456");
        // Logging in to the cancelled account is answered with 用户不存在 and leaves no login data
        // stored.
        waitFor("the login refused", () -> "用户不存在".equals(toast()));
        assertEquals(null, UserManager.getIns().getLoginData());
    }

    @Test
    public void aboutShowsTheVersionAndOffersANewerOne() throws Exception {
        SettingActivity setting = open(TestApp.loginToMain(), R.id.setting_layout, SettingActivity.class);
        // Raising the server's latest version makes the about screen offer an update. The finally
        // block puts it back so other tests on the shared server see none.
        server.setLatestVersion("2");
        try {
            click(setting.findViewById(R.id.about_us_layout));
            AboutUsActivity about = next(AboutUsActivity.class);
            // The installed version label reads v1.0.0, which is below the version the server now
            // offers.
            assertEquals("v1.0.0", text(about, R.id.version_tv));
            TipDialog offer = tipDialog();
            assertEquals("1. 修复已知问题\n2. 优化布置任务体验", ((TextView) offer.findViewById(R.id.dialog_message_tv)).getText().toString());
            grantStorage();
            click(offer.findViewById(R.id.dialog_right_tv));
            Intent[] install = new Intent[1];
            // A one-element array lets the lambda keep the started intent. getNextStartedActivity
            // consumes the intent it returns, so it is captured the moment it appears.
            waitFor("the downloaded update to be installed", () -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            // The started intent views the downloaded file as an Android package archive, i.e.
            // hands it to the installer.
            assertEquals("application/vnd.android.package-archive", install[0].getType());

            click(about.findViewById(R.id.privacy_policy_tv));
            assertTrue(next(WebActivity.class).getIntent().getStringExtra("WEBVIEW_DATA_URL").contains("用户隐私协议"));
        } finally {
            // Restored even when an assertion fails, since the server outlives this test.
            server.setLatestVersion("1");
        }
    }

    @Test
    public void changeSchoolShowsTheSchoolAndOffersCustomerService() throws Exception {
        PersonalDataActivity data = open(TestApp.loginToMain(), R.id.user_layout, PersonalDataActivity.class);
        click(data.findViewById(R.id.school_layout));
        ChangeSchoolActivity school = next(ChangeSchoolActivity.class);
        // The school name shown comes from the logged-in teacher's data on the server.
        assertEquals("北京市朝阳区实验小学", text(school, R.id.school_tv));
        click(school.findViewById(R.id.connect_server_tv));
        TipDialog call = tipDialog();
        assertEquals("拨打电话 400-800-1234 联系客服", ((TextView) call.findViewById(R.id.dialog_message_tv)).getText().toString());
        click(call.findViewById(R.id.dialog_right_tv));
        // Confirming the tip starts a dial intent with the number from the message, not a direct
        // call.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }
}
