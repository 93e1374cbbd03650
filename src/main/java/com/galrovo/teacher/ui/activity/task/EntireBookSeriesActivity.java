/*
 * Lists books for one grade, filtered by an optional book type, and lets the teacher page through
 * them, change the grade or type with wheel pickers, and open a book's detail screen. Grade, class
 * and task-type values arrive in the start intent. gradeId, type and page form the query sent to
 * the presenter on first load, on refresh, on load-more and on every picker choice. Results come
 * back through the view callbacks: showList appends each page to allData and copies the whole
 * collection into the adapter, while the finish and no-more-data callbacks drive the refresh
 * layout. Every fresh query first resets page to 1 and clears allData, so pages from different
 * filters never mix.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.EntireBookSeriesAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.GradeListBean;
import com.galrovo.teacher.bean.OverallBookListBean;
import com.galrovo.teacher.ui.iView.task.IEntireBookSeriesView;
import com.galrovo.teacher.ui.presenter.task.EntireBookSeriesPresenter;
import com.galrovo.teacher.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class EntireBookSeriesActivity extends BaseHeaderActivity<EntireBookSeriesPresenter> implements IEntireBookSeriesView, OnRefreshListener, OnLoadMoreListener {
    /**
     * Extra keys shared by start and initView; both must use the same constants, or initView gets
     * nulls and a task type of 0.
     */
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_CLASS_IDS = "task_class_ids";
    private static final String TASK_CLASS_NAMES = "task_class_names";
    private static final String TASK_GRADE_ID = "task_grade_id";
    private static final String TASK_GRADE_NAME = "task_grade_name";

    private String classIds, classNames, gradeId, gradeName;
    /**
     * Page number of the latest request; it starts at 1, is reset to 1 whenever the query changes,
     * and only onLoadMore increments it.
     */
    private int page = 1;

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.grade_tv)
    TextView gradeTv;
    @BindView(R.id.grade_layout)
    RelativeLayout gradeLayout;
    @BindView(R.id.book_tv)
    TextView bookTv;
    @BindView(R.id.book_layout)
    RelativeLayout bookLayout;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data_tv2)
    TextView noDataTv2;
    @BindView(R.id.no_data_refresh_tv)
    TextView noDataRefreshTv;
    @BindView(R.id.m_no_data_lt)
    RelativeLayout mNoDataLt;

    private EntireBookSeriesAdapter entireBookSeriesAdapter;
    private EntireBookSeriesPresenter presenter;
    /**
     * Every item loaded since the last reset, in page order; the adapter's list is rebuilt from it
     * on each showList.
     */
    private List<OverallBookListBean> allData = new ArrayList<>();
    /**
     * Book-type filter sent with each query: null until the type picker is used, then the picker
     * index 0 or 1; nothing on this screen sets it back to null.
     */
    private Integer type = null;
    /**
     * Options for the grade picker, replaced by showGradeList; it is empty until that callback
     * arrives.
     */
    private List<GradeListBean> gradeList = new ArrayList<>();

    /**
     * Both pickers are built again each time their row is tapped, so they always reflect the
     * current gradeList and type.
     */
    private OptionsPickerView pvOptions, pvOptionsType;

    private int taskType;

    /**
     * Packs the task type, the class ids and names, and the starting grade into the intent;
     * initView reads them back with the same keys.
     */
    public static void start(Context context, int taskType, String classIds, String classNames, String gradeId, String gradeName) {
        Intent intent = new Intent(context, EntireBookSeriesActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        intent.putExtra(TASK_GRADE_ID, gradeId);
        intent.putExtra(TASK_GRADE_NAME, gradeName);
        context.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        return headerView;
    }

    @Override
    protected void initPresenter() {
        // Stored in this class's own field for the calls below; initView uses it, so it must be
        // set before initView runs.
        presenter = new EntireBookSeriesPresenter(this, this);
        presenter.init();
    }



    @Override
    public void initView() {
        // A missing task type becomes 0; the string extras may be null, and a null gradeId is
        // handled in the grade picker by the isEmpty check.
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);
        gradeId = getIntent().getStringExtra(TASK_GRADE_ID);
        gradeName = getIntent().getStringExtra(TASK_GRADE_NAME);

        gradeTv.setText(gradeName);
        // The type label starts at 全部 while type is still null, so the first query carries a null
        // type.
        bookTv.setText("全部");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        // Load-more stays off until showList has at least 20 items in allData; auto load-more only
        // matters once load-more is enabled.
        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        entireBookSeriesAdapter = new EntireBookSeriesAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(entireBookSeriesAdapter);
        entireBookSeriesAdapter.setOnItemClick(new EntireBookSeriesAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, OverallBookListBean m, int position, int from) {
                // Passes on the task type, the classes and the tapped book; the current grade is
                // not passed.
                EntireBookDetailActivity.start(EntireBookSeriesActivity.this, taskType,classIds, classNames, m);
            }
        });

        // Same reset-and-fetch as onRefresh, and it also asks for the grade list that the grade
        // picker needs.
        page = 1;
        allData.clear();
        presenter.getOverallBookList(page, gradeId, type);
        presenter.gradeList();
    }

    @OnClick({R.id.grade_layout, R.id.book_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.grade_layout:
                hintKeyboard();
                // The picker uses gradeList as it stands at tap time, so it opens empty if
                // showGradeList has not run yet.
                initOptionPicker(gradeList);
                break;
            case R.id.book_layout:
                hintKeyboard();
                initTypePicker();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page without clearing allData, so showList appends the next page to what is
        // already shown.
        page++;
        presenter.getOverallBookList(page, gradeId, type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Clears first so the first page replaces the list rather than extending it; the grade
        // list is fetched again too.
        allData.clear();
        presenter.getOverallBookList(page, gradeId, type);
        presenter.gradeList();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData, which would
        // otherwise leave the footer in its no-more state.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void showEmptyView() {
        // Only this method shows the empty layout; showList hides it again once a non-empty page
        // arrives.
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
    public void showList(List<OverallBookListBean> lists) {
        // An empty page leaves the empty layout as it was, so an earlier showEmptyView stays
        // visible.
        if (lists.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        }
        allData.addAll(lists);
        // The threshold is checked against the total collected so far, not the page just received:
        // a first page of 12 gives 12 < 20 and turns load-more off, while a first page of 20 turns
        // it on.
        if (allData.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The adapter list is cleared and refilled from allData rather than appended to, so it
        // always matches allData exactly.
        entireBookSeriesAdapter.getMyResults().clear();
        entireBookSeriesAdapter.getMyResults().addAll(allData);
        entireBookSeriesAdapter.notifyDataSetChanged();
    }



    @Override
    public void showGradeList(List<GradeListBean> gradeList) {
        // Stores the reference it is given; the next time the grade picker opens, it builds its
        // options from this list.
        this.gradeList = gradeList;
    }


    private void initOptionPicker(final List<GradeListBean> options1Items) {
        List<String> list1 = new ArrayList<>();
        // Index to preselect: the position whose id equals gradeId, with the last match winning;
        // it stays 0 when gradeId is empty or has no match. For example, ids 3, 5, 7 with gradeId
        // "5" give select = 1.
        int select = 0;
        for (int i = 0; i < options1Items.size(); i++) {
            list1.add(options1Items.get(i).getGradeName());
            if (!TextUtils.isEmpty(gradeId)){
                if (options1Items.get(i).getId().equals(gradeId)){
                    select = i;
                }
            }
        }

        //条件选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= options1Items.size()) {
                    return;
                }
                gradeTv.setText(options1Items.get(options1).getGradeName());
                // A new grade restarts paging at page 1 with the current type kept.
                gradeId = options1Items.get(options1).getId();
                page = 1;
                allData.clear();
                presenter.getOverallBookList(page, gradeId, type);
            }
        })
                //标题
                .setTitleText("选择年级")
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.color_DEB654))
                .setCancelColor(getResources().getColor(R.color.color_DEB654))
                .setTextColorCenter(getResources().getColor(R.color.color_4B70EF))
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(select, 1)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                }).build();
        pvOptions.setPicker(list1);//添加数据源
        pvOptions.show();
    }

    private void initTypePicker() {
        List<String> list = new ArrayList<>();
        list.add("课标非必读书目");
        list.add("课标必读书目");


        // Preselects the current type, or the first entry while type is null; this works because
        // type holds the picker index itself.
        int index = 0;
        if (type != null) {
            index = type;
        }
        pvOptionsType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                bookTv.setText(list.get(options1));
                // The chosen index becomes the filter value itself, so the order of this list
                // decides what 0 and 1 mean in queries.
                type = options1;

                // Same reset as a grade change: back to page 1 with allData cleared, keeping
                // gradeId.
                page = 1;
                allData.clear();
                presenter.getOverallBookList(page, gradeId, type);
            }
        })
                //标题
                .setTitleText("选择年级")
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.color_DEB654))
                .setCancelColor(getResources().getColor(R.color.color_DEB654))
                .setTextColorCenter(getResources().getColor(R.color.color_4B70EF))
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(index, 1)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                }).build();

        pvOptionsType.setPicker(list);//添加数据源
        pvOptionsType.show();
    }


    @Override
    protected void handleMessage(String messageEvent) {
        super.handleMessage(messageEvent);
        // Closes this screen when handleMessage receives the assign_task_success event.
        if (messageEvent.equals("assign_task_success")) {
            finish();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_entire_book_series;
    }
}
