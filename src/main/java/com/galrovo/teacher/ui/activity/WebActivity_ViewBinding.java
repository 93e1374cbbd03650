/*
 * Looks up the header, the top spacer and the WebView by id and assigns them to WebActivity's
 * fields; unbind nulls all three and throws if called a second time.
 */
package com.galrovo.teacher.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target) {
        // The window's decor view is the search root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        // Bound as a plain View with no type check, since the activity only toggles its
        // visibility.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // target is nulled on the first unbind, so a repeated call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.topView = null;
        target.webView = null;
    }
}
