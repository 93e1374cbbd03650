/*
 * Shows a page in a WebView, taking the address, an optional title and an isUrl flag from the
 * intent extras written by the startWebActivity helpers; WebPresenter sets up and loads the view.
 * An empty title hides the header and shows a top spacer instead, and the title "广告" marks an ad
 * page. The page can call back into this activity through backNativePage, loginNativePage and
 * share, which wrap their UI work in runOnUiThread so they can be called from any thread. After a
 * login, refreshLogin pushes the new access token and phone into the page through a JavaScript
 * tokenCallback.
 */
package com.galrovo.teacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.ShareObject;
import com.galrovo.teacher.dialog.ShareDialog;
import com.galrovo.teacher.dialog.TipDialog;
import com.galrovo.teacher.ui.activity.login.LoginActivity;
import com.galrovo.teacher.ui.iView.IWebView;
import com.galrovo.teacher.ui.presenter.WebPresenter;
import com.galrovo.teacher.utils.ToastUtils;
import com.galrovo.teacher.utils.UserManager;
import com.galrovo.teacher.widget.HeaderView;

import java.util.HashMap;

import rx.Subscription;

public class WebActivity extends BaseHeaderActivity<WebPresenter> implements HeaderView.OnHeaderClickListener,IWebView {
    /**
     * Intent extra keys shared by the startWebActivity helpers and initView.
     */
    private static final String WEBVIEW_DATA_URL = "WEBVIEW_DATA_URL";
    private static final String WEBVIEW_DATA_TITLE = "WEBVIEW_DATA_TITLE";
    private static final String WEBVIEW_DATA_ISURL = "WEBVIEW_DATA_ISURL";
    private static final int PAY_CALLBACK_FAILED_STATUS = 0;
    private static final int PAY_CALLBACK_SUCCESS_STATUS = 1;
    private static final int PAY_CALLBACK_CANCEL_STATUS = 2;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.top_view)
    View topView;
    private WebPresenter presenter;
    private String protocalUrl;
    private Subscription rxSubscription;
    private String webTitle;
    /**
     * Defaults to true and is overwritten in initView from the extra, which itself defaults to
     * true.
     */
    private boolean isUrl = true;

    /**
     * Omits the isUrl extra, so initView treats the address as a URL (default true).
     */
    public static void startWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WEBVIEW_DATA_URL, url);
        intent.putExtra(WEBVIEW_DATA_TITLE, title);
        context.startActivity(intent);
    }

    public static void startWebActivity(Context context, String title, String url,boolean isUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WEBVIEW_DATA_URL, url);
        intent.putExtra(WEBVIEW_DATA_TITLE, title);
        intent.putExtra(WEBVIEW_DATA_ISURL, isUrl);
        context.startActivity(intent);
    }

    /**
     * Omits the title, so initView hides the header and shows the top spacer.
     */
    public static void startWebActivity(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WEBVIEW_DATA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected HeaderView getHeaderView() {
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new WebPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        protocalUrl = getIntent().getStringExtra(WEBVIEW_DATA_URL);
        webTitle = getIntent().getStringExtra(WEBVIEW_DATA_TITLE);
        isUrl = getIntent().getBooleanExtra(WEBVIEW_DATA_ISURL, true);
        boolean isAd = false;
        // TextUtils.isEmpty covers both null and "", so the title-less helper ends up here.
        if (TextUtils.isEmpty(webTitle)) {
            headerView.setVisibility(View.GONE);
            topView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.VISIBLE);
            topView.setVisibility(View.GONE);
            // An ad page keeps the header visible but does not set the title text; it only raises
            // isAd for the presenter.
            if (!webTitle.equals("广告")) {
                headerView.setTitleLabelText(webTitle);
            } else {
                isAd = true;
            }
        }
        presenter.initWebView(webView, protocalUrl, isUrl, isAd);
    }

    @Override
    public void backNativePage() {
        finish();
    }

    @Override
    public void loginNativePage() {
        // The dialog is built and shown on the UI thread, since the request may come from the page
        // on another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final TipDialog dialog = new TipDialog(WebActivity.this, getWindowManager());
                dialog.show("请先登录", "取消", "确定");
                dialog.onClickListener(new TipDialog.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Only position 1 opens LoginActivity; any other choice closes without
                        // action.
                        if (position == 1) {
                            startActivity(LoginActivity.class);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void share(final ShareObject shareObject) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final ShareDialog dialog = new ShareDialog(WebActivity.this, getWindowManager(), shareObject, shareObject.type);
                dialog.show();
                dialog.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        // getMessage can be null, in which case the toast shows "null" after the
                        // prefix.
                        ToastUtils.init(WebActivity.this).show("分享失败" + throwable.getMessage());
                        Log.d("leo","分享失败"+throwable);
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtils.init(WebActivity.this).show("分享取消");
                    }
                });
            }
        });
    }

    /**
     * 登录时更新h5token
     */
    public void loginRefresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With a login, the page receives the access token and the user's phone through
                // tokenCallback; without one, it receives two empty strings.
                if (UserManager.getIns().getLoginData() != null) {
                    webView.loadUrl("javascript:tokenCallback('" + UserManager.getIns().getLoginData().getAccess_token() + "','" + UserManager.getIns().getUser().getPhone() + "')");
                } else {
                    webView.loadUrl("javascript:tokenCallback('','')");
                }
            }
        });
    }

    @Override
    protected void refreshLogin() {
        super.refreshLogin();
        // Runs after the base class has handled the login refresh, then forwards the current token
        // to the page.
        loginRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroyed after super.onDestroy, once the activity's own teardown has run.
        webView.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history. With no history left, an ad page opens
        // MainActivity if logged in, else LoginActivity, and then finishes; any other page just
        // finishes.
        if (!TextUtils.isEmpty(webTitle)) {
            if (webTitle.equals("广告")) {
                if (webView.canGoBack()){
                    webView.goBack();
                }else {
                    if (UserManager.getIns().getLoginData()!=null){
                        startActivity(MainActivity.class);
                    }else {
                        startActivity(LoginActivity.class);
                    }
                    finish();
                }
            }else {
                if (webView.canGoBack()){
                    webView.goBack();
                }else {
                    finish();
                }
            }
        } else {
            if (webView.canGoBack()){
                webView.goBack();
            }else {
                finish();
            }
        }
    }

    @Override
    public void onLeftImageClicked() {
        // The header's left button uses the same rules as onBackPressed: step back in web history,
        // or leave, going to MainActivity or LoginActivity first when on the ad page.
        if (!TextUtils.isEmpty(webTitle)) {
            if (webTitle.equals("广告")) {
                if (webView.canGoBack()){
                    webView.goBack();
                }else {
                    if (UserManager.getIns().getLoginData()!=null){
                        startActivity(MainActivity.class);
                    }else {
                        startActivity(LoginActivity.class);
                    }
                    finish();
                }
            }else {
                if (webView.canGoBack()){
                    webView.goBack();
                }else {
                    finish();
                }
            }
        } else {
            if (webView.canGoBack()){
                webView.goBack();
            }else {
                finish();
            }
        }
    }

    @Override
    public void onRightImageClicked() {

    }

    @Override
    public void onRightTextClicked() {

    }
}
