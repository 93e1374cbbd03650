/*
 * Shows a class report in a WebView and forwards lesson selections into the page. initView first
 * subscribes to LessonListBean events on the RxBus, then asks the presenter for the class list.
 * The report loads for the first class or, when there are no classes, for the virtual class
 * fetched next. Each lesson event is passed to the page's switchTextCallback function until
 * onDestroy ends the subscription.
 */
package com.galrovo.teacher.ui.fragment.report;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.ClassListBean;
import com.galrovo.teacher.bean.LessonListBean;
import com.galrovo.teacher.bean.VirtualClassBean;
import com.galrovo.teacher.ui.iView.report.IReportView;
import com.galrovo.teacher.ui.presenter.report.ReportPresenter;
import com.galrovo.teacher.utils.RxBus;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ReportFragment extends BaseFragment<ReportPresenter> implements IReportView {


    private ReportPresenter presenter;
    /**
     * Held so onDestroy can end the bus subscription; otherwise the observer would keep reaching
     * the destroyed fragment's WebView.
     */
    private Subscription subscription;
    @BindView(R.id.web_view)
    WebView webView;

    public static ReportFragment newInstance() {
        Bundle args = new Bundle();
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_report;
    }

    @Override
    protected void initPresenter() {
        presenter = new ReportPresenter(getActivity(), this);
        presenter.init();

    }

    @Override
    public void initView() {
        selectTextCallBack();
        presenter.getClassList();
    }

    @Override
    public void showClassList(List<ClassListBean> classList) {
        // Only the first class is used, so ids [7, 9] load the report with classId 7. An empty
        // list calls getVirtualClass, whose result arrives in showVirtualClass.
        if (classList.size() > 0) {
            presenter.initWebView(webView, "https://h5.teacher.example/h5-teacher/#/report/index?classId=" + classList.get(0).getId(), true, false);
        } else {
            presenter.getVirtualClass();
        }
    }

    @Override
    public void showVirtualClass(VirtualClassBean bean) {
        presenter.initWebView(webView, "https://h5.teacher.example/h5-teacher/#/report/index?classId=" + bean.getId(), true, false);
    }

    private void selectTextCallBack() {
        subscription = RxBus.getInstance()
                .toObservable(LessonListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LessonListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LessonListBean bean) {
                        // The bean becomes JSON text, and that text is encoded again as a JSON
                        // string, which makes a quoted, escaped JavaScript string literal. The
                        // page function therefore receives a string, not an object. observeOn
                        // delivers the event on the main thread, where WebView calls must run.
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(bean);
                        webView.evaluateJavascript("switchTextCallback(" + gson.toJson(jsonStr) + ")", null);

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initView subscribed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
