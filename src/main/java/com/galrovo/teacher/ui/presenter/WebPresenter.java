/*
 * Configures a WebView for in-app pages and connects it to the native screen. initWebView applies
 * the settings and loads either a URL or an HTML string. It then installs a client that keeps
 * navigation inside the view, makes images fit the page width once loading ends, and passes the
 * login token and phone to the page's tokenCallback when StringUtils.isPageOrigin accepts the page
 * against the starting address. The JSBridge object exposed to page scripts forwards back, login
 * and share requests to IWebView and posts a refresh event on RxBus.
 */
package com.galrovo.teacher.ui.presenter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ShareObject;
import com.galrovo.teacher.ui.iView.IWebView;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.StringUtils;
import com.galrovo.teacher.utils.UserManager;

public class WebPresenter extends BasePresenter<IWebView> {

    public WebPresenter(Context context, IWebView iView) {
        super(context, iView);
    }


    /**
     * flag turns zoom support and the built-in zoom controls on or off together, and isUrl chooses
     * whether data is loaded as a URL or rendered as HTML text.
     */
    public void initWebView(WebView web, String data, boolean isUrl, boolean flag){
        WebSettings settings = web.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        web.addJavascriptInterface(new JSBridge(), "JSBridge");
        settings.setDomStorageEnabled(true);//打开本地缓存提供JS调用

        String cacheDirPath = context.getCacheDir().getAbsolutePath();
        web.getSettings().setAppCachePath(cacheDirPath);
        web.getSettings().setAllowFileAccess(true);// 开启文件访问
        web.getSettings().setAppCacheEnabled(true);// 开启缓存
        settings.setBlockNetworkImage(false);
        //放大办法
        settings.setSupportZoom(flag);
        settings.setBuiltInZoomControls(flag);
        //自适应
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (isUrl){
            web.loadUrl(data);
        } else {
            web.loadDataWithBaseURL(null,data, "text/html", "utf-8", null);
        }


        // For HTML content, the starting page is taken as about:blank, and that value is what
        // isPageOrigin compares each finished page against.
        final String homeUrl = isUrl ? data : "about:blank";
        web.setWebViewClient(new WebViewClient(  ) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("LLSSQQ","shouldOverrideUrlLoading+url->"+url);
                //不用在跳转去其他软件
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("LLSSQQ","onPageStarted+url->"+url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("LLSSQQ","onPageFinished+url->"+url);
                // Each finished page gets a script that caps every img at 100% width with auto
                // height, so wide images fit the view.
                web.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto';  }})()");
                // A stored login and an accepted page are both required. Otherwise tokenCallback
                // is still called, with two empty strings, so the page gets a reply in every case.
                if (UserManager.getIns().getLoginData() != null && StringUtils.isPageOrigin(url, homeUrl)) {
                    web.loadUrl("javascript:tokenCallback('"+ UserManager.getIns().getLoginData().getAccess_token()+"','"+UserManager.getIns().getUser().getPhone()+"')");
                    Log.e(TAG, "onPageFinished: javascript:tokenCallback" );
                }else{
                    web.loadUrl("javascript:tokenCallback('','')");
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e("onReceivedError", String.format("errorCode: %s, description: %s, when open: %s", errorCode, description, failingUrl));
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of letting it proceed.
                handler.cancel();
            }
        });
        // Returning true for every long press stops the WebView's default long-press handling.
        web.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    private class JSBridge {

        @JavascriptInterface
        public void backNativePage() {
            iView.backNativePage();
        }

        @JavascriptInterface
        public void loginNativePage() {
            iView.loginNativePage();
        }

        @JavascriptInterface
        public void share(String object) {
            // The share argument arrives as JSON text, and Gson parses it into a ShareObject
            // before it reaches the view.
            ShareObject shareObject=new Gson().fromJson(object,ShareObject.class);
            iView.share(shareObject);

        }

        @JavascriptInterface
        public void recommendActivity() {
            // Instead of calling the view, this posts the refresh_activity_list event on RxBus for
            // whichever screen subscribes to it.
            RxBus.getInstance().post("refresh_activity_list");
        }
    }
}
