/*
 * Shows the teacher's class list on a pull-to-refresh screen with two alternative panels: one for
 * an empty list and one for a list with entries, and each also shows a virtual class summary.
 * Loading runs as a chain. initView, a pull-down refresh or a create_class_success message clears
 * allData and asks the presenter for the class list. showClassList then switches panels, fills the
 * adapter and asks for the virtual class. showVirtualClass stores that class and writes it into
 * whichever panel is visible. Clicks on list items and panel views open a web page or an
 * RNActivity screen, passing a JSON IntentBean that carries the login access token.
 */
package com.galrovo.teacher.ui.fragment.myClass;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.ClassManageAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.ClassListBean;
import com.galrovo.teacher.bean.VirtualClassBean;
import com.galrovo.teacher.rn.IntentBean;
import com.galrovo.teacher.rn.RNActivity;
import com.galrovo.teacher.ui.activity.WebActivity;
import com.galrovo.teacher.ui.iView.myClass.IClassManageView;
import com.galrovo.teacher.ui.presenter.myClass.ClassManagePresenter;
import com.galrovo.teacher.utils.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClassManageFragment extends BaseFragment<ClassManagePresenter> implements IClassManageView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.no_class_teacher_num_tv)
    TextView noClassTeacherNumTv;
    @BindView(R.id.no_class_student_num_tv)
    TextView noClassStudentNumTv;
    @BindView(R.id.no_class_class_layout)
    LinearLayout noClassClassLayout;
    @BindView(R.id.class_tip_layout)
    LinearLayout classTipLayout;
    @BindView(R.id.no_class_student_account_tv)
    TextView noClassStudentAccountTv;
    @BindView(R.id.no_class_student_pwd_tv)
    TextView noClassStudentPwdTv;
    @BindView(R.id.no_class_student_layout)
    LinearLayout noClassStudentLayout;
    @BindView(R.id.student_tip_tv)
    TextView studentTipTv;
    @BindView(R.id.student_tip_layout)
    LinearLayout studentTipLayout;
    @BindView(R.id.no_class_create_class_tv)
    TextView noClassCreateClassTv;
    @BindView(R.id.no_class_layout)
    LinearLayout noClassLayout;
    @BindView(R.id.history_class_tv)
    TextView historyClassTv;
    @BindView(R.id.add_class_tv)
    TextView addClassTv;
    @BindView(R.id.class_RecyclerView)
    RecyclerView classRecyclerView;
    @BindView(R.id.has_class_teacher_num_tv)
    TextView hasClassTeacherNumTv;
    @BindView(R.id.has_class_student_num_tv)
    TextView hasClassStudentNumTv;
    @BindView(R.id.has_class_class_layout)
    LinearLayout hasClassClassLayout;
    @BindView(R.id.has_class_student_account_tv)
    TextView hasClassStudentAccountTv;
    @BindView(R.id.has_class_student_pwd_tv)
    TextView hasClassStudentPwdTv;
    @BindView(R.id.has_class_student_layout)
    LinearLayout hasClassStudentLayout;
    @BindView(R.id.has_class_layout)
    LinearLayout hasClassLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_class_virtual_name)
    TextView noClassVirtualName;
    @BindView(R.id.has_class_virtual_name)
    TextView hasClassVirtualName;

    private ClassManagePresenter presenter;
    /**
     * Holds the class entries gathered since the last clear. Its size later decides which panel
     * showVirtualClass fills.
     */
    private List<ClassListBean> allData = new ArrayList<>();
    private ClassManageAdapter classManageAdapter;
    /**
     * Null until the first showVirtualClass. The two class-layout click cases check it before
     * reading its id and name.
     */
    private VirtualClassBean virtualClassBean;

    public static ClassManageFragment newInstance() {
        Bundle args = new Bundle();
        ClassManageFragment fragment = new ClassManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new ClassManagePresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        // Load-more is switched off here, so scrolling never reaches onLoadMore. Only a pull-down
        // refresh reloads the list.
        refreshLayout.setEnableLoadMore(false);

        // This layout manager reports that it cannot scroll vertically, so the RecyclerView never
        // scrolls its own items up or down.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        classRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list. showClassList later replaces that list's contents
        // from allData.
        classManageAdapter = new ClassManageAdapter(getActivity(), new ArrayList<>());
        classRecyclerView.setAdapter(classManageAdapter);
        classManageAdapter.setOnItemClick(new ClassManageAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, ClassListBean bean, int classPosition, int type) {
                switch (type) {
                    case 0://分享
                        WebActivity.startWebActivity(getActivity(), "https://h5.teacher.example/h5-teacher/#/share?isInvite=true" + "&classId=" + bean.getId());
                        break;
                    case 1://班级详情
                        RNActivity.startActivity(getActivity(),
                                "RNTeacher",
                                new Gson().toJson(new IntentBean(
                                        UserManager.getIns().getLoginData().getAccess_token(),
                                        "ListClass",
                                        bean.getId(),
                                        bean.getName(),
                                        1)));
                        break;
                }
            }
        });
        // Clearing before the request keeps the previous load's entries out of allData when
        // showClassList appends the new ones.
        allData.clear();
        presenter.getClassList();
    }

    @OnClick({R.id.no_class_class_layout, R.id.no_class_student_layout, R.id.student_tip_tv, R.id.no_class_create_class_tv, R.id.add_class_tv, R.id.history_class_tv, R.id.has_class_class_layout, R.id.has_class_student_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_class_class_layout://未创建班级(班级)
                // The click is ignored until the virtual class has arrived, because the intent
                // needs its id and name.
                if (virtualClassBean == null) break;
                RNActivity.startActivity(getActivity(),
                        "RNTeacher",
                        new Gson().toJson(new IntentBean(
                                UserManager.getIns().getLoginData().getAccess_token(),
                                "ListClass",
                                virtualClassBean.getId(),
                                virtualClassBean.getName(),
                                0)));
                break;
            // Both panels' class layouts open the same virtual-class screen with a final argument
            // of 0. They differ only in which panel is on screen.
            case R.id.has_class_class_layout://已创建班级(班级)
                if (virtualClassBean == null) break;
                RNActivity.startActivity(getActivity(),
                        "RNTeacher",
                        new Gson().toJson(new IntentBean(
                                UserManager.getIns().getLoginData().getAccess_token(),
                                "ListClass",
                                virtualClassBean.getId(),
                                virtualClassBean.getName(),
                                0)));
                break;
            // Both create-class views open the same screen with just the token and a screen name,
            // so they need no class data.
            case R.id.no_class_create_class_tv://创建班级
                RNActivity.startActivity(getActivity(),
                        "RNTeacher",
                        new Gson().toJson(new IntentBean(
                                UserManager.getIns().getLoginData().getAccess_token(),
                                "CreateClass")));
                break;
            case R.id.add_class_tv://创建班级
                RNActivity.startActivity(getActivity(),
                        "RNTeacher",
                        new Gson().toJson(new IntentBean(
                                UserManager.getIns().getLoginData().getAccess_token(),
                                "CreateClass")));
                break;
            // The history list likewise needs only the access token.
            case R.id.history_class_tv:
                RNActivity.startActivity(getActivity(),
                        "RNTeacher",
                        new Gson().toJson(new IntentBean(
                                UserManager.getIns().getLoginData().getAccess_token(),
                                "HistoryList")));
                break;
            default:
                break;
        }
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // This is the same reload path as initView: clear, then request. The refresh indicator is
        // stopped in showClassList.
        allData.clear();
        presenter.getClassList();
    }

    /**
     * 上拉加载回调
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void showClassList(List<ClassListBean> data) {
        // The refresh indicator is stopped first, so it ends whichever branch below runs.
        refreshLayout.finishRefresh();

        // Example: with 3 entries the has-class panel is shown and those 3 go into the adapter.
        // With 0 entries the no-class panel is shown and the adapter is not touched.
        if (data.size() > 0) {
            noClassLayout.setVisibility(View.GONE);
            hasClassLayout.setVisibility(View.VISIBLE);
            allData.addAll(data);
            // The adapter's list is rebuilt from allData instead of appended to, so after each
            // call it holds exactly what allData holds.
            classManageAdapter.getMyResults().clear();
            classManageAdapter.getMyResults().addAll(allData);
            classManageAdapter.notifyDataSetChanged();
        } else {
            noClassLayout.setVisibility(View.VISIBLE);
            hasClassLayout.setVisibility(View.GONE);
        }

        // The virtual class is requested only after allData is filled, so showVirtualClass sees
        // the new list size when it picks a panel.
        presenter.getVirtualClass();
    }

    @Override
    public void showVirtualClass(VirtualClassBean bean) {
        // Stored for the class-layout clicks in onViewClicked.
        virtualClassBean = bean;
        // This is the same test as the branch in showClassList, so the text is written into the
        // panel that is visible. Each count and credential is shown after a fixed label prefix.
        if (allData.size() > 0) {
            hasClassVirtualName.setText(bean.getName());
            hasClassTeacherNumTv.setText("教师：" + bean.getTeacherNum() + "人");
            hasClassStudentNumTv.setText("学生：" + bean.getStudentNum() + "人");
            hasClassStudentAccountTv.setText("账号：" + bean.getStudentId());
            hasClassStudentPwdTv.setText("密码：" + bean.getStudentPassword());
        } else {
            noClassVirtualName.setText(bean.getName());
            noClassTeacherNumTv.setText("教师：" + bean.getTeacherNum() + "人");
            noClassStudentNumTv.setText("学生：" + bean.getStudentNum() + "人");
            noClassStudentAccountTv.setText("账号：" + bean.getStudentId());
            noClassStudentPwdTv.setText("密码：" + bean.getStudentPassword());
        }
    }

    @Override
    protected void handleMessage(String msg) {
        super.handleMessage(msg);
        // Reloads the list when another screen reports a new class. Any other message goes only to
        // the base class.
        if (msg.equals("create_class_success")) {
            allData.clear();
            presenter.getClassList();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_class_manage;
    }
}
