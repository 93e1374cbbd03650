/*
 * Serves IReportView with the same class-list and virtual-class requests as ClassManagePresenter
 * and sets up a WebView showing either a URL or inline HTML. Page script reaches native screens
 * through JSBridge, which parses question data with Gson and opens exercise or chapter-selection
 * activities. Navigation stays in the WebView only for URLs sharing homeUrl's origin; others open
 * externally. After each page load, images are resized and login details go to the page's
 * tokenCallback.
 */
package com.galrovo.teacher.ui.presenter.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.CheckQuestionsBean;
import com.galrovo.teacher.bean.ClassListBean;
import com.galrovo.teacher.bean.VirtualClassBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.activity.task.SelectTextChaptersActivity;
import com.galrovo.teacher.ui.activity.task.TaskDetailExercisesActivity;
import com.galrovo.teacher.ui.iView.report.IReportView;
import com.galrovo.teacher.utils.StringUtils;
import com.galrovo.teacher.utils.UserManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportPresenter extends BasePresenter<IReportView> {
    public ReportPresenter(Context context, IReportView iView) {
        super(context, iView);

    }

    public void getClassList() {
        NetWorkClient.getInstance().getClassList().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseListModel<ClassListBean>>(context) {
            @Override
            public void onNext(BaseListModel<ClassListBean> result) {
                super.onNext(result);
                // Same handling as ClassManagePresenter.getClassList: code "0" with a null or
                // empty list still gives the view an empty ArrayList.
                if (result.code.equals("0")) {
                    if (result.getList() != null && result.getList().size() > 0) {
                        iView.showClassList(result.getList());
                    } else {
                        iView.showClassList(new ArrayList<>());
                    }
                }
            }
        });
    }

    public void getVirtualClass() {
        NetWorkClient.getInstance().getVirtualClass().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<VirtualClassBean>>(context) {

            @Override
            public void onNext(BaseObjectModel<VirtualClassBean> result) {
                super.onNext(result);
                // Non-null data is required before showVirtualClass is called; otherwise the
                // result is ignored.
                if (result.code.equals("0")) {
                    if (result.getData() != null) {
                        iView.showVirtualClass(result.getData());
                    }
                }
            }
        });
    }

    /**
     * data is a URL when isUrl is true and an HTML string otherwise. zoomView turns on both pinch
     * zoom and the built-in zoom controls.
     */
    public void initWebView(WebView webView, String data, boolean isUrl, boolean zoomView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        // Registered before the load calls below, because an interface added later only becomes
        // visible to script after the next page load.
        webView.addJavascriptInterface(new JSBridge(), "JSBridge");
        //设置本地调用对象及其接口
        settings.setDomStorageEnabled(true);
        String cacheDirPath = context.getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        //开启是否阻塞加载网络图片 false为不阻塞
        settings.setBlockNetworkImage(false);
        settings.setSupportZoom(zoomView);
        settings.setBuiltInZoomControls(zoomView);
        // 完全显示
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // For inline HTML, "about:blank" serves as homeUrl in the origin checks below.
        final String homeUrl = isUrl ? data : "about:blank";
        //判断是html文件还是网络地址
        if (isUrl) {
            webView.loadUrl(data);
        } else {
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("LLSSQQ", "shouldOverrideUrlLoading+url->" + url);
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                if (StringUtils.isPageOrigin(url, homeUrl)) {
                    view.loadUrl(url);
                } else {
                    // Links to another origin go to an ACTION_VIEW intent. FLAG_ACTIVITY_NEW_TASK
                    // lets the start succeed when context is not an Activity.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                // Returns true for every URL, so the WebView never navigates on its own;
                // same-origin pages load only through the explicit loadUrl above.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("LLSSQQ", "onPageStarted+url->" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("LLSSQQ", "onPageFinished+url->" + url);
                // Injected after each load so every img is capped at the view width with
                // proportional height, matching the single-column layout.
                webView.loadUrl("javascript:(function(){"
                        + "var objs = document.getElementsByTagName('img'); "
                        + "for(var i=0;i<objs.length;i++)  " + "{"
                        + "var img = objs[i];       "
                        + "img.style.maxWidth = '100%'; img.style.height = 'auto';  " + "}" + "})()");

                //javascript:tokenCallback(token,phone,'22')
                if (StringUtils.isPageOrigin(url, homeUrl) && UserManager.getIns().getLoginData() != null) {
                    // Sends the access token and phone only when the finished page shares
                    // homeUrl's origin and login data exists. The third argument is '22' in both
                    // branches.
                    webView.loadUrl("javascript:tokenCallback('" + UserManager.getIns().getLoginData().getAccess_token()
                            + "','" + UserManager.getIns().getUser().getPhone() + "','22')");
                    Log.e(TAG, "onPageFinished: javascript:tokenCallback");
                } else {
                    // Other pages still get a tokenCallback call, with empty token and phone
                    // strings.
                    webView.loadUrl("javascript:tokenCallback('','','22')");
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                //记录加载失败信息
                Log.e("onReceivedError", String.format("errorCode: %s, description: %s, when open: %s",
                        errorCode, description, failingUrl));
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时取消加载
                handler.cancel();
            }

        });
        // Returning true consumes the long press, so WebView's default long-press handling does
        // not start.
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                return true;
            }
        });
    }

    private class JSBridge {
        @JavascriptInterface
        public void exercisesNativePage(int quesDoMode, String quesData, int quesResult, String quesTypeStr) {
            // The anonymous TypeToken subclass keeps the generic type List<CheckQuestionsBean>, so
            // Gson builds typed elements instead of maps.
            Type listType = new TypeToken<List<CheckQuestionsBean>>() {
            }.getType();
            List<CheckQuestionsBean> result = new Gson().fromJson(quesData, listType);
            // Arguments are passed on in a different order, and the trailing 1 is fixed for every
            // call from the page.
            TaskDetailExercisesActivity.startThis(context, quesTypeStr, result, quesResult, quesDoMode, 1);
        }

        @JavascriptInterface
        public void switchTextNativePage(String show, String sameId, String where) {
            // The three strings from the page are passed on unchanged.
            SelectTextChaptersActivity.startThis(context, show, sameId, where);
        }
    }

}
