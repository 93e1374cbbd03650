/*
 * Shows the report for one teacher task, whose id arrives in the launching Intent, and lets the
 * user share the report as one long screenshot. initView sets up two lists that do not scroll on
 * their own, then asks the presenter for the report data. The presenter answers through
 * showReportShare, which fills the two counters and rebuilds the contents of both adapters. The
 * share button first asks for storage permissions. It then captures the scroll view with the tip
 * labels hidden and an opaque background, restores both, and opens a share dialog with the bitmap.
 */
package com.galrovo.teacher.ui.activity.task;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.ShareReportAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.ReportShareBean;
import com.galrovo.teacher.bean.ReportShareListBean;
import com.galrovo.teacher.dialog.ShareDialog;
import com.galrovo.teacher.ui.iView.task.IShareReportView;
import com.galrovo.teacher.ui.presenter.task.ShareReportPresenter;
import com.galrovo.teacher.utils.PermissionsHelper;
import com.galrovo.teacher.utils.ScreenShotUtils;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享报告
 */
public class ShareReportActivity extends BaseHeaderActivity<ShareReportPresenter> implements IShareReportView {
    /**
     * Intent extra key for the teacher task id; startShareReportActivity writes it and initView
     * reads it back.
     */
    public static final String CHECK_TASK_DATA_TASK_ID = "CHECK_TASK_DATA_TASK_ID";
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tip_1_tv)
    TextView tip1Tv;
    @BindView(R.id.tip_2_tv)
    TextView tip2Tv;
    @BindView(R.id.complete_count_tv)
    TextView completeCountTv;
    @BindView(R.id.complete_RecyclerView)
    RecyclerView completeRecyclerView;
    @BindView(R.id.complete_info_layout)
    LinearLayout completeInfoLayout;
    @BindView(R.id.not_corrected_count_tv)
    TextView notCorrectedCountTv;
    @BindView(R.id.not_corrected_RecyclerView)
    RecyclerView notCorrectedRecyclerView;
    @BindView(R.id.not_corrected_layout)
    LinearLayout notCorrectedLayout;
    @BindView(R.id.share_tv)
    TextView shareTv;
    @BindView(R.id.m_NestedScrollView)
    NestedScrollView mNestedScrollView;

    private String teacherTaskId;

    private ShareReportPresenter presenter;
    private ShareReportAdapter completeShareReportAdapter;
    private ShareReportAdapter correctShareReportAdapter;

    /**
     * Builds the launch Intent. A null id is passed through unchanged, so initView would read null
     * and send it to the presenter.
     */
    public static void startShareReportActivity(Context context, String teacherTaskId) {
        Intent intent = new Intent(context, ShareReportActivity.class);
        intent.putExtra(CHECK_TASK_DATA_TASK_ID, teacherTaskId);
        context.startActivity(intent);
    }

    /**
     * 重写要显示的header页面
     */
    @Override
    protected HeaderView getHeaderView() {
        // Sets the header title, white text colours and the back icon on the left, then returns
        // the same view to the base class.
        headerView.setTitleLabelText("分享报告");
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setRightLabelColor(R.color.color_white);
        headerView.setLeftImageView(R.mipmap.icon_back);
        return headerView;
    }

    @Override
    protected void initPresenter() {
        // Keeps the presenter in a field, because initView and the share callbacks call it later;
        // initView depends on this having run first.
        presenter = new ShareReportPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        teacherTaskId = getIntent().getStringExtra(CHECK_TASK_DATA_TASK_ID);

        // Vertical scrolling is turned off, so the list lays out all its rows inside the outer
        // NestedScrollView. Only that scroll view scrolls, and the screenshot taken from it
        // includes every row.
        LinearLayoutManager mLinearLayoutManager4 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        completeRecyclerView.setLayoutManager(mLinearLayoutManager4);
        // The adapter starts with an empty list; showReportShare later swaps in new contents
        // through getMyResults.
        completeShareReportAdapter = new ShareReportAdapter(this, new ArrayList<>());
        completeRecyclerView.setAdapter(completeShareReportAdapter);


        LinearLayoutManager mLinearLayoutManager3 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        notCorrectedRecyclerView.setLayoutManager(mLinearLayoutManager3);
        correctShareReportAdapter = new ShareReportAdapter(this, new ArrayList<>());
        notCorrectedRecyclerView.setAdapter(correctShareReportAdapter);

        // The data request is sent only after both adapters exist, because the response writes
        // straight into them.
        presenter.reportShare(teacherTaskId);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_share_report;
    }

    @OnClick(R.id.share_tv)
    public void onViewClicked() {
        // Both storage permissions are requested together. The callback branches on isOk: the
        // capture runs when it is true, and a denial toast shows when it is false.
        PermissionsHelper.getPermissions(this, this, "获取文件读写权限", "以便存储图片", new PermissionsHelper.MyClickListener() {
            @Override
            public void onClick(boolean isOk) {
                if (isOk) {
                    // The tips are hidden only for the capture and shown again straight after, so
                    // they never appear in the shared image.
                    tip1Tv.setVisibility(View.GONE);
                    tip2Tv.setVisibility(View.GONE);
                    // An opaque background is set just for the shot, because the scroll view is
                    // normally transparent; it is reset to transparent right after.
                    mNestedScrollView.setBackgroundColor(getResources().getColor(R.color.color_F8F9FA));
                    Bitmap bitmap = ScreenShotUtils.shotScreenLongBitmap(mNestedScrollView);
                    mNestedScrollView.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tip1Tv.setVisibility(View.VISIBLE);
                    tip2Tv.setVisibility(View.VISIBLE);
                    // A null bitmap means the capture failed, so a failure toast replaces the
                    // dialog.
                    if (bitmap == null) {
                        showToast("分享失败");
                    } else {
                        new ShareDialog(ShareReportActivity.this, getWindowManager(), "检查报告", bitmap, 0, true).show();
                    }
                } else {
                    showToast(getString(R.string.permission_request_denied));
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void showReportShare(ReportShareBean reportShareBean) {
        // 已完成学生
        completeCountTv.setText("" + reportShareBean.getFinishNum());
        // Concatenating with an empty string turns the count into text before it is shown.
        notCorrectedCountTv.setText("" + reportShareBean.getCorrectNum());

        // Sections are added in the fixed order A, B, C. A rating list that is null or empty adds
        // no section, so a report with only B and C students produces two sections.
        List<ReportShareListBean> completeList = new ArrayList<>();
        if (reportShareBean.getRatingA() != null && reportShareBean.getRatingA().size() > 0) {
            completeList.add(new ReportShareListBean("获得A的学生", reportShareBean.getRatingA()));
        }
        if (reportShareBean.getRatingB() != null && reportShareBean.getRatingB().size() > 0) {
            completeList.add(new ReportShareListBean("获得B的学生", reportShareBean.getRatingB()));
        }
        if (reportShareBean.getRatingC() != null && reportShareBean.getRatingC().size() > 0) {
            completeList.add(new ReportShareListBean("获得C的学生", reportShareBean.getRatingC()));
        }

        // Clearing and refilling the adapter's own list keeps the object the adapter reads from,
        // and notifyDataSetChanged then redraws every row.
        completeShareReportAdapter.getMyResults().clear();
        completeShareReportAdapter.getMyResults().addAll(completeList);
        completeShareReportAdapter.notifyDataSetChanged();
        // 待定正学生
        List<ReportShareListBean> correctList = new ArrayList<>();
        // This list gets at most one section, and only when the list from the report is non-empty;
        // otherwise the second list ends up empty.
        if (reportShareBean.getCorrectList() != null && reportShareBean.getCorrectList().size() > 0) {
            correctList.add(new ReportShareListBean("待定正学生", reportShareBean.getCorrectList()));
        }
        correctShareReportAdapter.getMyResults().clear();
        correctShareReportAdapter.getMyResults().addAll(correctList);
        correctShareReportAdapter.notifyDataSetChanged();
    }

}
