/*
 * Screen for one task on a lesson, holding a read grid and a write grid of items in five columns
 * each. A caller opens it with start, which packs the task type, item type, task id, lesson id and
 * lesson name into the intent. initView reads them back, shows the lesson name, sets up both grids
 * with empty adapters and then asks the presenter for the exercise using those values. Clicks on
 * five views arrive at a single handler.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.LiteracyTaskAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.ui.iView.task.ILiteracyTaskView;
import com.galrovo.teacher.ui.presenter.task.LiteracyTaskPresenter;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.GridDividerItemDecoration;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

import java.util.ArrayList;

public class LiteracyTaskActivity extends BaseHeaderActivity<LiteracyTaskPresenter> implements ILiteracyTaskView {

    /**
     * Intent extra keys. start writes the same strings as literals, so if a key changes here it
     * must also change there, or initView falls back to its defaults.
     */
    private static final String TASK_TYPE = "task_type";

    private static final String TASK_ITEM_TYPE = "task_item_type";

    private static final String TASK_ID = "task_id";

    private static final String LESSON_ID = "lesson_id";

    private static final String LESSON_NAME = "lesson_name";

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.top_tip_tv)
    TextView topTipTv;
    @BindView(R.id.select_all_iv)
    ImageView selectAllIv;
    @BindView(R.id.select_all_tv)
    TextView selectAllTv;
    @BindView(R.id.select_all_layout)
    LinearLayout selectAllLayout;
    @BindView(R.id.read_count_tv)
    TextView readCountTv;
    @BindView(R.id.read_select_all_iv)
    ImageView readSelectAllIv;
    @BindView(R.id.read_RecyclerView)
    RecyclerView readRecyclerView;
    @BindView(R.id.write_count_tv)
    TextView writeCountTv;
    @BindView(R.id.write_select_all_iv)
    ImageView writeSelectAllIv;
    @BindView(R.id.write_RecyclerView)
    RecyclerView writeRecyclerView;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.my_bottom_task_time_tv)
    TextView myBottomTaskTimeTv;
    @BindView(R.id.my_bottom_task_time_iv)
    ImageView myBottomTaskTimeIv;
    @BindView(R.id.my_bottom_task_time_layout)
    RelativeLayout myBottomTaskTimeLayout;
    @BindView(R.id.my_bottom_RecyclerView)
    RecyclerView myBottomRecyclerView;
    @BindView(R.id.my_bottom_task_detail_layout)
    MaxHeightLinearLayout myBottomTaskDetailLayout;
    @BindView(R.id.my_bottom_commit_tv)
    TextView myBottomCommitTv;
    @BindView(R.id.my_task_bottom_layout)
    LinearLayout myTaskBottomLayout;

    private LiteracyTaskPresenter presenter;

    private LiteracyTaskAdapter readLiteracyTaskAdapter;
    private LiteracyTaskAdapter writeLiteracyTaskAdapter;

    /**
     * Copied from the intent in initView; the ints are -1 and the strings null when an extra is
     * absent.
     */
    private int taskType;
    private int type;
    private String taskId;
    private String lessonId;
    private String lessonName;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_literacy_task;
    }

    /**
     * taskType and type are both ints, so swapping them in a call compiles and passes the wrong
     * values without any error.
     */
    public static void start(Context order, int taskType, int type, String taskId, String lessonId, String lessonName) {
        Intent intent = new Intent(order, LiteracyTaskActivity.class);
        intent.putExtra("task_type", taskType);
        intent.putExtra("task_item_type", type);
        intent.putExtra("task_id", taskId);
        intent.putExtra("lesson_id", lessonId);
        intent.putExtra("lesson_name", lessonName);
        order.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("识字任务");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new LiteracyTaskPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // getIntExtra returns -1 when the extra is absent, for example for an intent not built by
        // start.
        taskType = getIntent().getIntExtra(TASK_TYPE, -1);
        type = getIntent().getIntExtra(TASK_ITEM_TYPE, -1);
        taskId = getIntent().getStringExtra(TASK_ID);
        lessonId = getIntent().getStringExtra(LESSON_ID);
        lessonName = getIntent().getStringExtra(LESSON_NAME);
        nameTv.setText(lessonName);
        // Five columns per row; vertical scrolling is turned off, so this grid never scrolls on
        // its own.
        GridLayoutManager layoutManager1 = new GridLayoutManager(LiteracyTaskActivity.this, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        readRecyclerView.setLayoutManager(layoutManager1);

        // Same setup as the read grid but with its own manager, because one layout manager cannot
        // be attached to two RecyclerViews.
        GridLayoutManager layoutManager2 = new GridLayoutManager(LiteracyTaskActivity.this, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        writeRecyclerView.setLayoutManager(layoutManager2);

        // The 6 dp gap is converted to pixels for this screen, and each grid gets its own
        // decoration instance.
        GridDividerItemDecoration decoration1 = new GridDividerItemDecoration(CommonUtils.dip2px(this, 6),
                getResources().getColor(R.color.color_white));

        GridDividerItemDecoration decoration2 = new GridDividerItemDecoration(CommonUtils.dip2px(this, 6),
                getResources().getColor(R.color.color_white));
        readRecyclerView.addItemDecoration(decoration1);
        writeRecyclerView.addItemDecoration(decoration2);
        // Both adapters start from empty lists, so the grids show no items until data is put into
        // them.
        readLiteracyTaskAdapter = new LiteracyTaskAdapter(LiteracyTaskActivity.this, new ArrayList<>());
        readRecyclerView.setAdapter(readLiteracyTaskAdapter);
        writeLiteracyTaskAdapter = new LiteracyTaskAdapter(LiteracyTaskActivity.this, new ArrayList<>());
        writeRecyclerView.setAdapter(writeLiteracyTaskAdapter);
        // Issued last, after the intent values are read and both grids have adapters. The argument
        // order here is type, taskId, lessonId, taskType, which differs from the order start uses.
        presenter.getExercise(type, taskId, lessonId, taskType);
    }


    /**
     * One handler serves five views and tells them apart by view id; the bindings wrap each view
     * in a debouncing listener that calls this method.
     */
    @OnClick({R.id.read_select_all_iv, R.id.write_select_all_iv, R.id.my_bottom_task_time_layout, R.id.my_bottom_commit_tv, R.id.select_all_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.read_select_all_iv:
                break;
            case R.id.write_select_all_iv:
                break;
            case R.id.my_bottom_task_time_layout:
                break;
            case R.id.my_bottom_commit_tv:
                break;

            case R.id.select_all_layout:
                break;

            default:
                break;
        }
    }
}
