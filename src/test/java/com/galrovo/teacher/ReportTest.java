/*
 * Checks the report tab's embedded H5 page. The app loads the first class's report URL, then, once
 * the page finishes, pushes the login to it through a javascript: URL. When the page's JSBridge
 * asks to switch the lesson, the app opens the native chapter list and sends the chosen lesson
 * back with evaluated JavaScript. The test plays the web side by hand, calling the WebViewClient
 * and the bridge directly, because the shadow WebView runs no script.
 */
package com.galrovo.teacher;

import static com.galrovo.teacher.TestApp.click;
import static com.galrovo.teacher.TestApp.next;
import static com.galrovo.teacher.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.task.SelectTextChaptersActivity;
import com.galrovo.teacher.utils.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/** The report tab: the H5 report of the first class, the login handed to the page, and the page's switch of lesson. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the shared stub server only.
        TestApp.server();
    }

    @Test
    public void reportTabShowsTheFirstClassesReportAndSwitchesItsLesson() throws Exception {
        MainActivity main = TestApp.loginToMain();
        click(main.findViewById(R.id.home_tab_report_Layout));
        WebView web = main.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(web);
        String report = "https://h5.teacher.example/h5-teacher/#/report/index?classId=101";
        // The page loads after the tab is shown, so the test waits for this exact URL.
        waitFor("the report page", () -> report.equals(page.getLastLoadedUrl()));

        // the page has loaded: the app hands it the login
        page.getWebViewClient().onPageFinished(web, report);
        // Calling onPageFinished by hand triggers the login hand-off. The app loads tokenCallback
        // with the current access token and two further arguments taken from the logged-in data.
        assertEquals("javascript:tokenCallback('" + UserManager.getIns().getLoginData().getAccess_token() + "','13800000000','22')",
                page.getLastLoadedUrl());

        // the page's JS asks to switch the lesson: the native chapters list, whose choice goes back to the page
        Object bridge = page.getJavascriptInterface("JSBridge");
        // The bridge method is looked up by name with three String parameters, as the page's JS
        // would call it.
        Method switchText = bridge.getClass().getDeclaredMethod("switchTextNativePage", String.class, String.class, String.class);
        // Makes the call work whatever the bridge class's visibility.
        switchText.setAccessible(true);
        switchText.invoke(bridge, "201", "语文三年级上册", "2011");
        SelectTextChaptersActivity chapters = next(SelectTextChaptersActivity.class);
        RecyclerView units = chapters.findViewById(R.id.m_RecyclerView);
        // The chapter list fills after loading, so the test waits for the two units the server
        // serves for this book.
        waitFor("the units", () -> units.getAdapter() != null && units.getAdapter().getItemCount() == 2);
        ViewGroup lessons = Views.row(units, 0).findViewById(R.id.m_RecyclerView);
        // Choosing the second lesson of the first unit finishes the list screen at once.
        click(lessons.getChildAt(1).findViewById(R.id.select_iv));
        assertTrue(chapters.isFinishing());
        // String.valueOf guards the poll against no script having run yet, where the last
        // evaluated JavaScript is still null.
        waitFor("the chosen lesson sent to the page", () -> String.valueOf(page.getLastEvaluatedJavascript()).startsWith("switchTextCallback("));
        assertTrue(page.getLastEvaluatedJavascript().contains("花的学校"));
    }
}
