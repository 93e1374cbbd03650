/*
 * Loads one day task's detail for the view and sets up a WebView that shows either a remote page
 * or an HTML string. getDayTaskDetail fetches on an IO thread and passes the result to the view on
 * the main thread, but only when the response code is "0" and data is present. initWebView
 * configures the settings and starts the load. It then installs a client that keeps every
 * navigation inside the same WebView. After each page on the home origin finishes, the client
 * calls the page's tokenCallback with the login token and phone, or with two empty strings when no
 * one is logged in.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.DayTaskDetailBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.task.IStudyPlanTaskDetailView;
import com.galrovo.teacher.utils.StringUtils;
import com.galrovo.teacher.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudyPlanTaskDetailPresenter extends BasePresenter<IStudyPlanTaskDetailView> {
    public StudyPlanTaskDetailPresenter(Context context, IStudyPlanTaskDetailView iView) {
        super(context, iView);
    }

    public void getDayTaskDetail(String id) {
        // The request runs on an IO thread and onNext runs on the main thread, so the view can be
        // touched directly in the callback.
        NetWorkClient.getInstance().getDayTaskDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<DayTaskDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<DayTaskDetailBean> dayTaskDetailBeanBaseObjectModel) {
                        super.onNext(dayTaskDetailBeanBaseObjectModel);
                        // Only code "0" counts as success; any other code, or a null data field,
                        // leaves the view untouched.
                        if (dayTaskDetailBeanBaseObjectModel.code.equals("0")) {
                            if (dayTaskDetailBeanBaseObjectModel.getData() != null) {
                                iView.showDayTaskDetail(dayTaskDetailBeanBaseObjectModel.getData());
                            }
                        }
                    }
                });
    }

    /**
     * url holds a page address when isUrl is true and raw HTML markup otherwise; isShow switches
     * zoom support and the built-in zoom controls on or off together.
     */
    public void initWebView(final WebView mWebView, String url, boolean isUrl, boolean isShow) {
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        WebSettings webSettings = mWebView.getSettings();
        //设置自适应屏幕，两者合用
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);        //支持通过JS打开新窗口
        webSettings.setUseWideViewPort(true);                                        //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);                                    // 缩放至屏幕的大小
        // JavaScript must be enabled for the javascript: URLs loaded in onPageFinished to run at
        // all.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // The app cache is placed in the context's own cache directory.
        String appCacheDir = this.context.getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCacheDir);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        webSettings.setBlockNetworkImage(false);                                    //解决图片不显示
        webSettings.setSupportZoom(isShow);                                            //支持缩放(适配到当前屏幕)
        webSettings.setBuiltInZoomControls(isShow);                                    //显示放大缩小

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {            // Android 5.0及以上仅允许加载被动混合内容（如图片）
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (isUrl) {
            mWebView.loadUrl(url);                                                     //加载url
        } else {
            // With a null base URL the page is reported as about:blank, which is the value homeUrl
            // uses below for inline HTML, so the origin check in onPageFinished can still match.
            mWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }

        // homeUrl is the reference for token injection: the given URL in URL mode, or about:blank
        // for inline HTML.
        final String homeUrl = isUrl ? url : "about:blank";
        //加载及网页错误处理
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("LLSSQQ", "shouldOverrideUrlLoading+url->" + url);
                //均在当前webview中加载url
                view.loadUrl(url);
                // Returning true after loading the URL here keeps every link inside this WebView
                // instead of handing it to another app.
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
                //调用图片适应css类，使html内的标签中的图片宽度适应屏幕
                mWebView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto';  }})()");
                // Pages whose origin differs from homeUrl, as judged by StringUtils.isPageOrigin,
                // still get the image script but not tokenCallback; for example, a link followed
                // to another site stops here.
                if (!StringUtils.isPageOrigin(url, homeUrl)) {
                    return;
                }
                // When login data exists, the access token and the user's phone are spliced in as
                // the two quoted string arguments of tokenCallback.
                if (UserManager.getIns().getLoginData() != null) {
                   mWebView.loadUrl("javascript:tokenCallback('" + UserManager.getIns().getLoginData().getAccess_token() + "','" + UserManager.getIns().getUser().getPhone() + "')");
                    Log.e(TAG, "onPageFinished: javascript:tokenCallback");
                } else {
                   // With no login data the page still gets tokenCallback, with two empty strings,
                   // so it is told the login state either way.
                   mWebView.loadUrl("javascript:tokenCallback('','')");
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Load errors are only logged; there is no retry and no view callback from here.
                Log.e("onReceivedError", String.format("errorCode: %s, description: %s, when open: %s", errorCode, description, failingUrl));
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so a page with a certificate problem is not
                // shown.
                handler.cancel();
            }
        });
        // Returning true consumes every long press, which suppresses the WebView's default
        // long-press handling such as text selection.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }
}
