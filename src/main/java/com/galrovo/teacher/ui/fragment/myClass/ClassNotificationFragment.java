/*
 * Shows a paged, pull-to-refresh list of class notices and opens either a notice's detail page or
 * the create form in a React Native screen. The presenter fetches pages by number and reports back
 * through the view interface. showList appends each page to allData and copies that into the
 * adapter, while finishRefresh, finishLoadMore, showNoMoreData and showEmptyView drive the refresh
 * layout. page and allData are shared state: every reload sets page to 1 and clears allData before
 * requesting, and load-more increments page. Messages sent after creating or refreshing a notice
 * trigger the same reload.
 */
package com.galrovo.teacher.ui.fragment.myClass;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.ClassNotificationAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.ClassNoticeBean;
import com.galrovo.teacher.dialog.ClassNotifySuccessDialog;
import com.galrovo.teacher.rn.IntentBean;
import com.galrovo.teacher.rn.RNActivity;
import com.galrovo.teacher.ui.iView.myClass.IClassNotificationView;
import com.galrovo.teacher.ui.presenter.myClass.ClassNotificationPresenter;
import com.galrovo.teacher.utils.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClassNotificationFragment extends BaseFragment<ClassNotificationPresenter> implements IClassNotificationView,
        OnRefreshListener,
        OnLoadMoreListener {
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data_tv2)
    TextView noDataTv2;
    @BindView(R.id.no_data_refresh_tv)
    TextView noDataRefreshTv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_no_data_lt)
    RelativeLayout mNoDataLt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.add_notification_iv)
    ImageView addNotificationIv;

    /**
     * Created in initPresenter; initView and the refresh callbacks dereference it, so
     * initPresenter must have run before them.
     */
    private ClassNotificationPresenter presenter;

    private ClassNotificationAdapter classNotificationAdapter;
    /**
     * 1-based number of the page to request next; reset to 1 on every full reload and incremented
     * by onLoadMore.
     */
    private int page = 1;
    /**
     * Every notice received since the last reset, in arrival order; showList copies it wholesale
     * into the adapter, so it is the single source of the list's rows.
     */
    private List<ClassNoticeBean> allData = new ArrayList<>();


    /**
     * Attaches an empty argument Bundle; the fragment takes no parameters.
     */
    public static ClassNotificationFragment newInstance() {
        Bundle args = new Bundle();
        ClassNotificationFragment fragment = new ClassNotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        this.presenter = new ClassNotificationPresenter(getActivity(), this);
        presenter.init();
    }


    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Auto load-more fires when the list is scrolled to its end, but load-more itself stays
        // disabled until showList sees at least 20 accumulated rows.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty; showList refills the list that getMyResults returns.
        classNotificationAdapter = new ClassNotificationAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(classNotificationAdapter);
        classNotificationAdapter.setOnItemClick(new ClassNotificationAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, ClassNoticeBean myResults, int position, int ptype) {
                Gson gson = new Gson();
                // Serialises the access token, the "NoticeDetail" page name and the tapped
                // notice's id into JSON, then opens the "RNTeacher" module with it; the login data
                // is dereferenced, so a logged-in user is required.
                RNActivity.startActivity(getActivity(),"RNTeacher",gson.toJson(new IntentBean(UserManager.getIns().getLoginData().getAccess_token(),"NoticeDetail",myResults.getId())));
            }
        });
        // Initial load: page 1 with an empty cache.
        page = 1;
        allData.clear();
        presenter.getClassNotice(page);
    }

    @OnClick({R.id.no_data_refresh_tv, R.id.add_notification_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_data_refresh_tv:
                break;
            case R.id.add_notification_iv:
                Gson gson = new Gson();
                // Same launch as the item click, but to "NoticeForm" and with no notice id.
                RNActivity.startActivity(getActivity(),"RNTeacher",gson.toJson(new IntentBean(UserManager.getIns().getLoginData().getAccess_token(),"NoticeForm")));
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before requesting, so after pages 1 and 2 the next request is page 3.
        page++;
        presenter.getClassNotice(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Clearing first makes showList rebuild the list from the first page instead of appending
        // to old rows.
        allData.clear();
        presenter.getClassNotice(page);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Clears any no-more-data state left by showNoMoreData, so load-more works again after a
        // refresh.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void showEmptyView() {
        // Only shows the empty layout; showList hides it again when a non-empty page arrives.
        mNoDataLt.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showList(List<ClassNoticeBean> results) {
        // An empty page leaves the empty layout's visibility unchanged.
        if (results.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        }
        allData.addAll(results);
        // The threshold applies to the accumulated total, not the page size. A first page of 12
        // rows gives 12 < 20 and disables load-more, while pages of 20 and then 5 give 25 and keep
        // it enabled.
        if (allData.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The adapter's list is replaced with a full copy of allData and redrawn in full, so each
        // page re-renders every row.
        classNotificationAdapter.getMyResults().clear();
        classNotificationAdapter.getMyResults().addAll(allData);
        classNotificationAdapter.notifyDataSetChanged();

    }

    //创建通知成功或刷新通知
    @Override
    protected void handleMessage(String msg) {
        super.handleMessage(msg);
        // Only these two message strings are handled here; any other is passed only to the base
        // class.
        if(msg.equals("create_class_notification_success")){
            // Reloads from page 1 so the new notice appears, then shows the success dialog.
            page = 1;
            allData.clear();
            presenter.getClassNotice(page);
            // Posted with runOnUiThread, so the dialog is built on the UI thread whichever thread
            // delivered the message.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ClassNotifySuccessDialog notifySuccessDialog = new ClassNotifySuccessDialog(getActivity(), getActivity().getWindowManager());
                    notifySuccessDialog.show();
                    notifySuccessDialog.onClickListener(new ClassNotifySuccessDialog.MyItemClickListener() {
                        @Override
                        public void onItemClick(View v, int type) {
                            // Button type 1 opens a fixed external app's launcher activity in a
                            // new task. If that app is not installed, startActivity throws
                            // ActivityNotFoundException and a long toast asks the user to install
                            // it. Other types do nothing here.
                            if(type == 1){
                                try {
                                    Intent intent1 = new Intent(Intent.ACTION_MAIN);
                                    ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent1.setComponent(componentName);
                                    startActivity(intent1);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(getActivity(), "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });

                }
            });
        } else if (msg.equals("refresh_class_notification_success")) {
            // Refresh only reloads, without showing the dialog.
            page = 1;
            allData.clear();
            presenter.getClassNotice(page);
        }

    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_class_notification;
    }

}
