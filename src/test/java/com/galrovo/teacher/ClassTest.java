/*
 * Logs in through Robolectric and checks the class tab's two pages, the React Native pages they
 * open, and the native modules those pages call from JS. reactPage clicks a view, takes the
 * started RNActivity, checks its component name and token, and returns its props parsed from JSON.
 * reactPage also stores that screen in the static page field, which a later step reads. module
 * reaches a native module through the running React context, so each test calls it only after
 * reactPage has started a page. nextStarted reads started intents off the application's shadow for
 * screens outside React Native.
 */
package com.galrovo.teacher;

import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.NativeModule;
import com.galrovo.teacher.dialog.ClassNotifySuccessDialog;
import com.galrovo.teacher.rn.EventModule;
import com.galrovo.teacher.rn.IntentBean;
import com.galrovo.teacher.rn.IntentModule;
import com.galrovo.teacher.rn.RNActivity;
import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.MyMultiImageSelectorActivity;
import com.galrovo.teacher.ui.activity.WebActivity;
import com.galrovo.teacher.ui.activity.login.LoginActivity;
import com.galrovo.teacher.ui.activity.task.AssignTaskActivity;
import com.galrovo.teacher.ui.activity.task.AssignTaskSuccessActivity;
import com.galrovo.teacher.ui.activity.task.PreviewHomeworkActivity;
import com.galrovo.teacher.ui.fragment.myClass.ClassFragment;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.UserManager;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The class tab: class list and notices, the React Native pages they open (and the assigned-task list), and the native modules those pages call. */
@RunWith(RobolectricTestRunner.class)
public class ClassTest {

    /** The React Native page started last. */
    private static RNActivity page;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once, so every test's login talks to the same server.
        TestApp.server();
    }

    /** Logs in and opens the class tab, on its page 0 (班级管理) or 1 (班级通知). */
    private static View classTab(int page) throws Exception {
        MainActivity main = TestApp.loginToMain();
        click(main.findViewById(R.id.home_tab_class_Layout));
        ViewGroup tabs = main.findViewById(R.id.m_TabLayout);
        click(tabs.getChildAt(page));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassFragment) {
                // The class fragment's child fragments are indexed by the same number as the tab
                // clicked: 0 for 班级管理, 1 for 班级通知.
                return f.getChildFragmentManager().getFragments().get(page).getView();
            }
        }
        // Reached only when no ClassFragment is attached to the main screen.
        throw new AssertionError("no class tab");
    }

    /** The row at the position, once the list holds that many rows. */
    private static View row(RecyclerView list, int position, int rows) {
        // The count must equal rows exactly, so the wait keeps going while the list holds fewer or
        // more rows.
        waitFor(rows + " rows", () -> list.getAdapter().getItemCount() == rows);
        return Views.row(list, position);
    }

    /** Clicks the view and returns the React Native page it starts with the props that page gets. */
    private static IntentBean reactPage(View view) {
        click(view);
        // The screen is kept in page so a test can still reach it after other pages start.
        page = next(RNActivity.class);
        assertEquals("RNTeacher", page.getReactActivityDelegate().getMainComponentName());
        // The launch options carry the props as a JSON string under data, which Gson maps onto
        // IntentBean.
        IntentBean props = new Gson().fromJson(page.getReactActivityDelegate().getLoadedLaunchOptions().getString("data"), IntentBean.class);
        // Each page must get the logged-in user's access token in its props.
        assertEquals(UserManager.getIns().getLoginData().getAccess_token(), props.getToken());
        return props;
    }

    private static <T extends NativeModule> T module(Class<T> type) {
        ReactApplication app = (ReactApplication) RuntimeEnvironment.getApplication();
        // Goes from the app's React Native host to the current context, which exists only once a
        // page has been started.
        return app.getReactNativeHost().getReactInstanceManager().getCurrentReactContext().getNativeModule(type);
    }

    private static Intent nextStarted() {
        Intent[] started = new Intent[1];
        // getNextStartedActivity hands out each started intent once, so successive calls see
        // successive starts.
        waitFor("a started screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void classListOpensItsReactNativePages() throws Exception {
        View manage = classTab(0);
        RecyclerView list = manage.findViewById(R.id.class_RecyclerView);
        View first = row(list, 0, 2);
        assertEquals("三年级一班", ((TextView) first.findViewById(R.id.name_tv)).getText().toString());
        waitFor("the virtual class", () -> "虚拟体验班级".equals(((TextView) manage.findViewById(R.id.has_class_virtual_name)).getText().toString()));

        IntentBean detail = reactPage(first);
        assertEquals("ListClass", detail.getLabel());
        // The first row gives class id 101 and type 1; the virtual class below gives 103 and type
        // 0.
        assertEquals("101", detail.getClassId());
        assertEquals("三年级一班", detail.getClassName());
        assertEquals(1, detail.getClassType());
        IntentBean virtual = reactPage(manage.findViewById(R.id.has_class_class_layout));
        assertEquals("ListClass", virtual.getLabel());
        assertEquals("103", virtual.getClassId());
        assertEquals(0, virtual.getClassType());
        assertEquals("CreateClass", reactPage(manage.findViewById(R.id.add_class_tv)).getLabel());
        assertEquals("HistoryList", reactPage(manage.findViewById(R.id.history_class_tv)).getLabel());
        click(first.findViewById(R.id.invite_student_tv));
        // The invite opens a web screen whose WEBVIEW_DATA_URL extra carries the row's
        // classId=101.
        assertEquals("https://h5.teacher.example/h5-teacher/#/share?isInvite=true&classId=101", nextStarted().getStringExtra("WEBVIEW_DATA_URL"));
    }

    @Test
    public void classNoticesOpenTheirPagesAndAPublishedNoticeIsAnnounced() throws Exception {
        View notices = classTab(1);
        RecyclerView list = notices.findViewById(R.id.m_RecyclerView);
        // Three notices, with the newest first and not yet published.
        View newest = row(list, 0, 3);
        assertEquals("朗读比赛报名", ((TextView) newest.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("未发布", ((TextView) newest.findViewById(R.id.status_tv)).getText().toString());

        IntentBean detail = reactPage(newest);
        assertEquals("NoticeDetail", detail.getLabel());
        assertEquals("1103", detail.getNoticeId());
        assertEquals("NoticeForm", reactPage(notices.findViewById(R.id.add_notification_iv)).getLabel());
        // Called as JS would call it after a notice is published; the native side answers with
        // ClassNotifySuccessDialog.
        module(EventModule.class).releaseClassNotificationSuccess("");
        waitFor("the published notice's dialog", () -> ShadowDialog.getLatestDialog() instanceof ClassNotifySuccessDialog);
    }

    @Test
    public void reactNativeModulesAsJsCallsThem() throws Exception {
        View manage = classTab(0);
        reactPage(manage.findViewById(R.id.add_class_tv));
        IntentModule intents = module(IntentModule.class);
        EventModule events = module(EventModule.class);
        // Taken before other pages start, since each reactPage call replaces page and this form is
        // checked at the end.
        Activity form = page;

        List<Object> posted = new ArrayList<>();
        // Subscribed before the event fires so the post is captured.
        RxBus.getInstance().toObservable(String.class).subscribe(posted::add);
        events.createClassSuccess("");
        assertEquals("create_class_success", posted.get(0));

        String[] toJs = new String[1];
        // The error callback writes a different value, so the assertion shows which callback ran.
        intents.dataToJS(args -> toJs[0] = (String) args[0], args -> toJs[0] = "error");
        assertEquals("没有数据", toJs[0]);

        // The JSON string reaches the new page unchanged as its data.
        intents.startRNActivityFromJS("RNTeacher", "{\"label\":\"ClassMember\"}");
        RNActivity member = next(RNActivity.class);
        assertEquals("{\"label\":\"ClassMember\"}", member.getReactActivityDelegate().getLoadedLaunchOptions().getString("data"));
        // Finishes the page just started, while the form stays until the 401 step.
        intents.finishRNActivityFromJS("");
        assertTrue(member.isFinishing());

        intents.startLocalWebActivityFromJS(WebActivity.class.getName(), "https://h5.teacher.example/h5-teacher/#/help");
        assertEquals("https://h5.teacher.example/h5-teacher/#/help", nextStarted().getStringExtra("WEBVIEW_DATA_URL"));

        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted first so the call starts the image selector.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        intents.toChooseImageFromJS(3);
        Intent chooser = nextStarted();
        assertEquals(MyMultiImageSelectorActivity.class.getName(), chooser.getComponent().getClassName());
        // The count JS asks for is passed on as the selector's limit.
        assertEquals(3, chooser.getIntExtra(MyMultiImageSelectorActivity.EXTRA_SELECT_COUNT, 0));

        events.ShareThird("{\"title\":\"三年级一班\",\"text\":\"邀请加入班级\",\"url\":\"https://h5.teacher.example/h5-teacher/#/share\"}", 0);
        // String.valueOf turns a missing toast into the text null, so the wait keeps polling
        // instead of throwing.
        waitFor("the share's failure", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("分享失败"));

        // the page's session expired: JS sends the user back to login
        intents.startLocalActivityFromJS(LoginActivity.class.getName(), "401", 0);
        // With 401 as the argument, the login data is cleared, the calling page finishes and the
        // login screen starts.
        assertNull(UserManager.getIns().getLoginData());
        assertTrue(form.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void reactNativeTaskListRepublishesATaskThroughTheNativeScreens() throws Exception {
        MainActivity main = TestApp.loginToMain();
        waitFor("the assign button", () -> main.findViewById(R.id.assign_task_tv).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.assign_task_tv));
        AssignTaskActivity assign = next(AssignTaskActivity.class);
        assertEquals("ArrangeList", reactPage(assign.findViewById(R.id.select_assigned_task_layout)).getLabel());

        // JS asks to release task list SN0001 to class 102, 三年级二班, and the native homework preview
        // opens with it.
        module(IntentModule.class).startLocalActivityTaskOrderReleaseTask("SN0001", 0, "102", "三年级二班");
        PreviewHomeworkActivity preview = next(PreviewHomeworkActivity.class);
        // The tip fills in once the list's detail loads; the pattern takes any count, such as
        // 共计3个任务，预计…完成.
        waitFor("the task list's detail", () -> ((TextView) preview.findViewById(R.id.tip_tv)).getText().toString().matches("共计\\d+个任务，预计.*完成"));
        assertEquals("三年级二班", ((TextView) preview.findViewById(R.id.class_tv)).getText().toString());
        ((EditText) preview.findViewById(R.id.name_et)).setText("大青树下的小学预习任务（二班）");
        click(preview.findViewById(R.id.commit_tv));
        AssignTaskSuccessActivity done = next(AssignTaskSuccessActivity.class);
        // The success tip names the class the list was sent to.
        assertEquals("任务单已经发布给三年级二班", ((TextView) done.findViewById(R.id.tip_tv)).getText().toString());
    }
}
