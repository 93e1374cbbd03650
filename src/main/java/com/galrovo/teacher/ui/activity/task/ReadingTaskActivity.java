/*
 * Lets the user choose reading-type exercise items for one lesson, play their audio, and send the
 * choice back. The type extra picks the kind: reading aloud, recitation, follow-along reading,
 * model listening or interpretation. initView reads the launch extras and sets up the list. It
 * then either fills the list from a TaskCallBackBean passed in the intent or asks the presenter
 * for exercises, which arrive through showExerciseBeanList. Loads, item taps and the select-all
 * button all refresh the select-all icon and the bottom summary from the adapter's choose flags.
 * Confirming posts the adapter's lists on RxBus as a TaskCallBackBean and closes the screen.
 */
package com.galrovo.teacher.ui.activity.task;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.ReadingTaskAdapter;
import com.galrovo.teacher.adapter.TaskCountListAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.ResultListBean;
import com.galrovo.teacher.bean.TaskCallBackBean;
import com.galrovo.teacher.ui.iView.task.IReadingTaskView;
import com.galrovo.teacher.ui.presenter.task.ReadingTaskPresenter;
import com.galrovo.teacher.utils.DownloadImageUtils;
import com.galrovo.teacher.utils.MediaPlayerUtil;
import com.galrovo.teacher.utils.PermissionsHelper;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务列表
 */

public class ReadingTaskActivity extends BaseHeaderActivity<ReadingTaskPresenter> implements IReadingTaskView {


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
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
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


    /**
     * Intent extra keys written by both start overloads and read back in initView; renaming one on
     * only one side loses that value.
     */
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_ITEM_TYPE = "task_item_type";
    private static final String TASK_ID = "task_id";
    private static final String LESSON_ID = "lesson_id";
    private static final String LESSON_NAME = "lesson_name";
    private static final String TASK_LIST = "task_list";

    /**
     * Owns the list shown in mRecyclerView; its getMyResults list holds the choose and playing
     * flags that setTotalTask reads and the commit button posts.
     */
    private ReadingTaskAdapter readingTaskAdapter;


    /**
     * type is the item kind (0, 4, 5, 6 or 7) that picks the title and is sent to the presenter;
     * taskType is only passed through to the presenter.
     */
    private int type;
    private String taskId;
    private int taskType;
    private String lessonId;
    private String lessonName;

    private boolean isTaskBottomShow;

    /**
     * Whether every item is chosen; it is read back from the adapter after each load and item tap,
     * and flipped by the select-all button.
     */
    private boolean isSelectAll;


    private ReadingTaskPresenter presenter;

    private TaskCountListAdapter taskCountListAdapter;

    /**
     * Holds the last loaded exercises; the adapter list is refilled from it, so both hold the same
     * ExerciseBean objects.
     */
    private List<ExerciseBean> allData = new ArrayList<>();

    /**
     * Non-null only when the second start overload passed an earlier selection; then no request is
     * made.
     */
    private TaskCallBackBean taskCallBackBean;

    /**
     * Shared player from MediaPlayerUtil.getInstance, used for every item's audio and released in
     * onDestroy.
     */
    private MediaPlayerUtil mediaPlayer;


    /**
     * @param context
     * @param taskType   作业类型
     * @param type       0朗读，4背诵，5跟读，6范听，7释读
     * @param taskId     任务ID
     * @param lessonId   课时id
     * @param lessonName 课时名称
     */
    public static void start(Context context, int taskType, int type, String taskId, String lessonId, String lessonName) {
        // Starts without a prior selection, so initView will request exercises from the presenter.
        Intent starter = new Intent(context, ReadingTaskActivity.class);
        starter.putExtra(TASK_TYPE, taskType);
        starter.putExtra(TASK_ITEM_TYPE, type);
        starter.putExtra(TASK_ID, taskId);
        starter.putExtra(LESSON_ID, lessonId);
        starter.putExtra(LESSON_NAME, lessonName);
        context.startActivity(starter);
    }

    /**
     * Same extras as the other overload plus a TaskCallBackBean, read back with
     * getSerializableExtra; initView then shows that selection instead of loading.
     */
    public static void start(Context context, int taskType, int type, String taskId, String lessonId, String lessonName, TaskCallBackBean callBackBean) {
        Intent starter = new Intent(context, ReadingTaskActivity.class);
        starter.putExtra(TASK_TYPE, taskType);
        starter.putExtra(TASK_ITEM_TYPE, type);
        starter.putExtra(TASK_ID, taskId);
        starter.putExtra(LESSON_ID, lessonId);
        starter.putExtra(LESSON_NAME, lessonName);
        starter.putExtra(TASK_LIST, callBackBean);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_reading_task;
    }


    @Override
    protected HeaderView getHeaderView() {
        return headerView;
    }

    @Override
    protected void initPresenter() {
        // setTotalTask calls presenter.getTotalTime and initView may call presenter.getExercise,
        // so presenter must be set before either runs.
        presenter = new ReadingTaskPresenter(this, this);
        presenter.init();
    }


    @Override
    public void initView() {

        // Missing int extras become -1, which matches none of the title branches below, so no
        // title is set here.
        taskType = getIntent().getIntExtra(TASK_TYPE, -1);
        type = getIntent().getIntExtra(TASK_ITEM_TYPE, -1);
        taskId = getIntent().getStringExtra(TASK_ID);
        lessonId = getIntent().getStringExtra(LESSON_ID);
        lessonName = getIntent().getStringExtra(LESSON_NAME);
        // Null when the first start overload was used.
        taskCallBackBean = (TaskCallBackBean) this.getIntent().getSerializableExtra(TASK_LIST);

        nameTv.setText(lessonName);
        myBottomCommitTv.setText("确认选入");

        if (type == 0) {
            //0朗读
            headerView.setTitleLabelText("朗读任务");
        } else if (type == 4) {
            //4背诵
            headerView.setTitleLabelText("背诵任务");
        } else if (type == 5) {
            //5跟读
            headerView.setTitleLabelText("跟读任务");
        } else if (type == 6) {
            //6范听
            headerView.setTitleLabelText("范听任务");
        } else if (type == 7) {
            //7释读
            headerView.setTitleLabelText("释读任务");
        }
        myBottomTaskTimeIv.setVisibility(View.GONE);

        mediaPlayer = MediaPlayerUtil.getInstance();

        // This layout manager reports that it cannot scroll vertically, so the RecyclerView does
        // not scroll vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);

        // Starts empty; data is added below, either from the intent bean or from
        // showExerciseBeanList.
        readingTaskAdapter = new ReadingTaskAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(readingTaskAdapter);

        readingTaskAdapter.setOnItemClick(new ReadingTaskAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, ResultListBean resultListBean, int position, int childPosition, int type) {

                // type 0 marks a selection change, so the select-all icon and summary are
                // recomputed from the adapter's data; type 1 asks to play or stop that item's
                // audio.
                if (type == 0) {

                    if (readingTaskAdapter.isSelectAll()) {
                        isSelectAll = true;
                        selectAllIv.setImageResource(R.mipmap.yellow_selected);
                    } else {
                        isSelectAll = false;
                        selectAllIv.setImageResource(R.mipmap.yellow_select);
                    }

                    setTotalTask();

                } else if (type == 1) {

                    // Storage permissions are requested before each play or stop, since the audio
                    // is downloaded to a file first; if they are refused only a toast is shown.
                    PermissionsHelper.getPermissions(ReadingTaskActivity.this, ReadingTaskActivity.this, "获取文件读写权限", "用于存储app的音频文件", new PermissionsHelper.MyClickListener() {
                        @Override
                        public void onClick(boolean clickType) {
                            if (clickType) {

                                // A tap on the item marked playing stops it: only the flag at
                                // (position, childPosition) is cleared, and the shared player is
                                // paused.
                                if (resultListBean.isPlayer()) {
                                    for (int i = 0; i < readingTaskAdapter.getMyResults().size(); i++) {

                                        for (int j = 0; j < readingTaskAdapter.getMyResults().get(i).getResultList().size(); j++) {
                                            if (i == position && j == childPosition) {
                                                readingTaskAdapter.getMyResults().get(i).getResultList().get(j).setPlayer(false);
                                            }
                                        }
                                    }
                                    readingTaskAdapter.notifyDataSetChanged();

                                    mediaPlayer.pause();
                                } else {

                                    // Otherwise the audio is downloaded first, and nothing changes
                                    // until the download reports success with a local path.
                                    DownloadImageUtils.downloadWav(ReadingTaskActivity.this, resultListBean.getAudio(), new DownloadImageUtils.OnDownloadListener() {
                                        @Override
                                        public void onDownloadSuccess(String path) {
                                            // Exactly one item ends up marked playing. For
                                            // example, tapping group 1 item 2 while group 0 item 0
                                            // plays clears (0,0) and sets (1,2).
                                            for (int i = 0; i < readingTaskAdapter.getMyResults().size(); i++) {
                                                for (int j = 0; j < readingTaskAdapter.getMyResults().get(i).getResultList().size(); j++) {
                                                    if (i == position && j == childPosition) {
                                                        readingTaskAdapter.getMyResults().get(i).getResultList().get(j).setPlayer(true);
                                                    } else {
                                                        readingTaskAdapter.getMyResults().get(i).getResultList().get(j).setPlayer(false);
                                                    }
                                                }
                                            }

                                            mediaPlayer.playUrl(ReadingTaskActivity.this, path);
                                            // The listener is attached to the player that playUrl
                                            // has just set up, and clears only the tapped item's
                                            // flag when its audio ends.
                                            mediaPlayer.getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mediaPlayer) {
                                                    for (int i = 0; i < readingTaskAdapter.getMyResults().size(); i++) {

                                                        for (int j = 0; j < readingTaskAdapter.getMyResults().get(i).getResultList().size(); j++) {
                                                            if (i == position && j == childPosition) {
                                                                readingTaskAdapter.getMyResults().get(i).getResultList().get(j).setPlayer(false);
                                                            }
                                                        }
                                                    }
                                                }
                                            });
                                            // Shows the new playing flags once the loop above has
                                            // set them.
                                            readingTaskAdapter.notifyDataSetChanged();
                                        }
                                    });


                                }

                            } else {
                                showToast(getString(R.string.permission_request_denied));
                            }
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);


                }
            }
        });

        // A passed-in selection is shown as it came. The select-all and summary refresh is the
        // same as in showExerciseBeanList, and the presenter is not asked for data.
        if (taskCallBackBean != null) {
            allData.clear();
            allData.addAll(taskCallBackBean.getTaskList());
            readingTaskAdapter.getMyResults().clear();
            readingTaskAdapter.getMyResults().addAll(allData);
            readingTaskAdapter.notifyDataSetChanged();

            if (readingTaskAdapter.isSelectAll()) {
                isSelectAll = true;
                selectAllIv.setImageResource(R.mipmap.yellow_selected);
            } else {
                isSelectAll = false;
                selectAllIv.setImageResource(R.mipmap.yellow_select);
            }

            setTotalTask();

        } else {
            // Results come back through showExerciseBeanList.
            presenter.getExercise(type, taskId, lessonId, taskType);
        }
    }

    @OnClick({R.id.select_all_layout, R.id.my_bottom_task_time_layout, R.id.my_bottom_commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.select_all_layout:
                // The new state is pushed to every item through the adapter rather than worked out
                // from the current flags.
                isSelectAll = !isSelectAll;

                if (isSelectAll) {
                    readingTaskAdapter.selectAll();
                    selectAllIv.setImageResource(R.mipmap.yellow_selected);
                } else {
                    readingTaskAdapter.selectNo();
                    selectAllIv.setImageResource(R.mipmap.yellow_select);
                }

                setTotalTask();
                break;
            case R.id.my_bottom_task_time_layout:

                break;
            case R.id.my_bottom_commit_tv:
                // The bean holds the adapter's results list with every item, chosen or not, each
                // keeping its choose flag.
                TaskCallBackBean bean = new TaskCallBackBean(readingTaskAdapter.getMyResults());
                RxBus.getInstance().post(bean);
                finish();
                break;
        }
    }

    @Override
    public void showExerciseBeanList(List<ExerciseBean> exerciseBeanList) {
        // Replaces whatever is shown with the loaded list.
        allData.clear();
        allData.addAll(exerciseBeanList);
        readingTaskAdapter.getMyResults().clear();
        readingTaskAdapter.getMyResults().addAll(allData);
        readingTaskAdapter.notifyDataSetChanged();

        // Loaded items may already carry choose flags, so the select-all state is read back from
        // the adapter rather than reset.
        if (readingTaskAdapter.isSelectAll()) {
            isSelectAll = true;
            selectAllIv.setImageResource(R.mipmap.yellow_selected);
        } else {
            isSelectAll = false;
            selectAllIv.setImageResource(R.mipmap.yellow_select);
        }

        setTotalTask();
    }

    /**
     * Collects every result item in every group whose getChoose() is 1, then shows their count and
     * the presenter's total time for them, formatted by TimeUtil.formatTimeS. For example, two
     * groups of 3 and 2 items with 1 and 2 chosen give 3 tasks; an empty list gives 0.
     */
    private void setTotalTask() {

        List<ResultListBean> total = new ArrayList<>();

        for (int i = 0; i < readingTaskAdapter.getMyResults().size(); i++) {

            for (int j = 0; j < readingTaskAdapter.getMyResults().get(i).getResultList().size(); j++) {
                if (readingTaskAdapter.getMyResults().get(i).getResultList().get(j).getChoose() == 1) {
                    total.add(readingTaskAdapter.getMyResults().get(i).getResultList().get(j));
                }
            }
        }

        // Text reads as recommending the count of tasks with the formatted time expected to finish
        // them.
        myBottomTaskTimeTv.setText("推荐" + total.size() + "个任务，预计" + TimeUtil.formatTimeS(presenter.getTotalTime(total)) + "完成");
    }


    @Override
    protected void onDestroy() {
        // Releases the shared player when the screen goes away; the null check covers a destroy
        // before initView set it.
        super.onDestroy();

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
