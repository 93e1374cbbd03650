/*
 * Shows a task for preview and lets the teacher change its name, submission type and start and end
 * times before publishing it through the presenter. The release-type extra picks one of two modes.
 * In mode 0 the form is filled at once from a CustomTaskBean read from the intent. In mode 1 the
 * presenter is asked for task details by sn and task type, and showReleasedTaskDetail fills the
 * form when they arrive. The fields startDate, endDate and submitType are written by these
 * fillers, the time picker and the submission-type dialog, and are read by the commit branch of
 * onViewClicked. Commit checks the input and then either calls assignedPublish (mode 1) or builds
 * one TeacherTaskDto and publishes it, compressing images or video first when media are attached.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.AddImageAdapter;
import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.CustomTaskBean;
import com.galrovo.teacher.bean.ImageSize;
import com.galrovo.teacher.bean.ReleasedTaskDetailBean;
import com.galrovo.teacher.bean.TeacherTaskDto;
import com.galrovo.teacher.dialog.ChoosePhotosDialog;
import com.galrovo.teacher.ui.activity.ImagePagerActivity;
import com.galrovo.teacher.ui.activity.VideoPlayerActivity;
import com.galrovo.teacher.ui.iView.task.IPreviewCustomTaskView;
import com.galrovo.teacher.ui.presenter.task.PreviewCustomTaskPresenter;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.GridDividerItemDecoration;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PreviewCustomTaskActivity extends BaseHeaderActivity<PreviewCustomTaskPresenter> implements IPreviewCustomTaskView {

    /**
     * Intent extra keys, written by the start overloads and read back in initView; a key changed
     * on one side must also be changed on the other.
     */
    private static final String TASK_INFO = "task_info";
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_SN = "task_sn";
    private static final String TASK_RELEASE_TYPE = "task_release_type";
    private static final String TASK_CLASS_IDS = "task_class_ids";
    private static final String TASK_CLASS_NAMES = "task_class_names";
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.class_layout)
    RelativeLayout classLayout;
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.commit_type_tv)
    TextView commitTypeTv;
    @BindView(R.id.commit_type_layout)
    RelativeLayout commitTypeLayout;
    @BindView(R.id.image_RecyclerView)
    RecyclerView imageRecyclerView;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.start_time_layout)
    RelativeLayout startTimeLayout;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.end_time_layout)
    RelativeLayout endTimeLayout;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    /**
     * Created in initPresenter; initView, the commit branch and the detail flow all call it.
     */
    private PreviewCustomTaskPresenter presenter;
    /**
     * Read only on the mode-0 paths of initView and onViewClicked.
     */
    private CustomTaskBean customTaskBean;
    private int taskType; //任务表类型
    private int taskReleaseType; //传入类型 0 为自定义 1 为指定发送
    private String sn;
    private ReleasedTaskDetailBean releasedTaskDetailBean;
    /**
     * Taken from the intent when the six-argument start was used; otherwise showReleasedTaskDetail
     * fills them from the task details. Passed to assignedPublish.
     */
    private String classIds;
    private String classNames;

    private Integer submitType;  //提交方式  0 上传图片 1 上传视频
    private String startDate;  //开始时间
    private String endDate;    //结束时间
    private TimePickerView pvTime;  //日期选择器
    private AddImageAdapter addImageAdapter;

    /**
     * Sends no release-type extra, so initView reads 0 and fills the form from this bean, which it
     * reads back with getSerializableExtra.
     */
    public static void start(Context context, CustomTaskBean customTaskBean) {
        Intent starter = new Intent(context, PreviewCustomTaskActivity.class);
        starter.putExtra(TASK_INFO, customTaskBean);
        context.startActivity(starter);
    }

    /**
     * Sends no class extras, so showReleasedTaskDetail takes the class id and name from the
     * fetched details.
     */
    public static void start(Context context, int taskType, String sn, int taskReleaseType) {
        Intent starter = new Intent(context, PreviewCustomTaskActivity.class);
        starter.putExtra(TASK_TYPE, taskType);
        starter.putExtra(TASK_SN, sn);
        starter.putExtra(TASK_RELEASE_TYPE, taskReleaseType);
        context.startActivity(starter);
    }

    /**
     * The class id and name given here take precedence over those in the fetched task details.
     */
    public static void start(Context context, int taskType, String sn, int taskReleaseType, String classId, String className) {
        Intent starter = new Intent(context, PreviewCustomTaskActivity.class);
        starter.putExtra(TASK_TYPE, taskType);
        starter.putExtra(TASK_SN, sn);
        starter.putExtra(TASK_RELEASE_TYPE, taskReleaseType);
        starter.putExtra(TASK_CLASS_IDS, classId);
        starter.putExtra(TASK_CLASS_NAMES, className);
        context.startActivity(starter);
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("自定义任务");
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_preview_custom_task;
    }

    @Override
    protected void initPresenter() {
        // The presenter is ready once this returns, before initView can call getTaskDetail.
        presenter = new PreviewCustomTaskPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Missing int extras default to 0 and missing strings to null.
        customTaskBean = (CustomTaskBean) getIntent().getSerializableExtra(TASK_INFO);
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);
        taskReleaseType = getIntent().getIntExtra(TASK_RELEASE_TYPE, 0);
        sn = getIntent().getStringExtra(TASK_SN);
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);

        // Mode 1 leaves the form empty here and fills it later in showReleasedTaskDetail.
        if(taskReleaseType == 1){
            presenter.getTaskDetail(sn,taskType);
        }else {
            List<String> strings = new ArrayList<>();
            // Media are listed only when a content type is set and the images string is not empty;
            // otherwise the grid starts empty.
            if (customTaskBean.getContentType() != null) {
                if (!TextUtils.isEmpty(customTaskBean.getImages())) {
                    strings.addAll(CommonUtils.StringToList(customTaskBean.getImages()));
                }
            }

            nameEt.setText(customTaskBean.getTaskName());
            contentTv.setText(customTaskBean.getContent());
            classTv.setText(customTaskBean.getClassNames());
            // A submitType of 0 shows 图片; any other value, such as 1, shows 视频.
            commitTypeTv.setText(customTaskBean.getSubmitType() == 0 ? "图片" : "视频");
            startTimeTv.setText(customTaskBean.getStartDateStr());
            endTimeTv.setText(customTaskBean.getEndDateStr());

            // Seeds the shared state so that commit works without the teacher opening either
            // picker.
            startDate = customTaskBean.getStartDate();
            endDate = customTaskBean.getEndDate();
            submitType = customTaskBean.getSubmitType();

            // A four-column grid whose own vertical scrolling is turned off.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            imageRecyclerView.setLayoutManager(layoutManager);

            // Adds a 2dp transparent gap between the grid cells.
            GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(CommonUtils.dip2px(this, 2), getResources().getColor(R.color.transparent));
            imageRecyclerView.addItemDecoration(gridDividerItemDecoration);

            // The last argument is true only when the content type is 1, the case that the click
            // handler below treats as video.
            addImageAdapter = new AddImageAdapter(this, strings, 2, 9, true, customTaskBean.getContentType() != null && customTaskBean.getContentType() == 1);
            imageRecyclerView.setAdapter(addImageAdapter);
            addImageAdapter.setOnItemClick(new AddImageAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(View view, int type, int position) {
                    // A click of type 1 does nothing; a click of type 2 opens a viewer for the
                    // tapped item.
                    if (type == 1) {

                    } else if (type == 2) {
                        if (customTaskBean.getContentType() != null) {
                            // Content type 0 opens the image pager at the tapped position, sized
                            // from the cell's measured size. Any other type plays the images
                            // string as a video, using it as both the URL and the cover.
                            if (customTaskBean.getContentType() == 0) {
                                ImageSize imageSize = new ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                                ImagePagerActivity.startImagePagerActivity(PreviewCustomTaskActivity.this, CommonUtils.StringToList(customTaskBean.getImages()), position,
                                        imageSize, false, false, true);
                            } else {
                                startActivity(new Intent(PreviewCustomTaskActivity.this, VideoPlayerActivity.class)
                                        .putExtra("videoUrl", customTaskBean.getImages())
                                        .putExtra("videoCover", customTaskBean.getImages()));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * One handler serves every bound click; class_layout is listed but its case does nothing.
     */
    @OnClick({R.id.delete_iv, R.id.commit_type_layout, R.id.start_time_layout, R.id.end_time_layout, R.id.commit_tv, R.id.class_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_layout:
                break;
            case R.id.delete_iv:
                nameEt.setText("");
                break;
            case R.id.commit_type_layout:
                hintKeyboard();
                ChoosePhotosDialog choosePhotosDialog = new ChoosePhotosDialog(this, getWindowManager());
                choosePhotosDialog.show();
                choosePhotosDialog.setContent("图片", "视频");
                // The label and submitType are changed together: doAlbum selects 1 (视频) and
                // doCamera selects 0 (图片).
                choosePhotosDialog.setClickListener(new ChoosePhotosDialog.ClickListenerInterface() {
                    @Override
                    public void doAlbum() {
                        commitTypeTv.setText("视频");
                        submitType = 1;
                    }

                    @Override
                    public void doCamera() {
                        commitTypeTv.setText("图片");
                        submitType = 0;
                    }
                });

                break;
            case R.id.start_time_layout:
                hintKeyboard();
                // The argument picks which shared date the picker writes: 0 for startDate, 1 for
                // endDate.
                timePicker(0);
                break;
            case R.id.end_time_layout:
                hintKeyboard();
                timePicker(1);
                break;
            case R.id.commit_tv:
                // Checks run in order and the first failure stops commit. In mode 1 only startDate
                // is prefilled, so the end-time toast appears until the teacher picks an end time.
                if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
                    showToast("请输入任务包名称");
                    return;
                }
                if (TextUtils.isEmpty(endDate)) {
                    showToast("请选择结束时间");
                    return;
                }
                // Publishing goes ahead only when compareTwoTime3 returns true for the pair
                // (startDate, endDate).
                if (!TimeUtil.compareTwoTime3(startDate, endDate)) {
                    showToast("结束时间不能小于开始时间");
                    return;
                }

                // Mode 1 sends the edited fields along with the sn, task type and class data; no
                // DTO is built.
                if (taskReleaseType == 1) {
                    presenter.assignedPublish(this,taskType,sn, classIds, classNames, nameEt.getText().toString().trim(),
                            startDate, endDate, submitType);
                } else {
                    String video = null;
                    String images = null;
                    // Content type 0 sends the stored string as images and any other non-null type
                    // sends it as video. A null type leaves both null.
                    if (customTaskBean.getContentType() != null) {
                        if (customTaskBean.getContentType() == 0) {
                            images = customTaskBean.getImages();
                        } else {
                            video = customTaskBean.getImages();
                        }
                    }
                    TeacherTaskDto teacherTaskDto = new TeacherTaskDto(customTaskBean.getClassIds(), nameEt.getText().toString().trim(),
                            customTaskBean.getTaskType(), customTaskBean.getContent(), video, images, submitType, startDate, endDate);

                    // The presenter methods take a list, so a single task is wrapped in a
                    // one-element list.
                    List<TeacherTaskDto> teacherTaskDtoList = new ArrayList<>();
                    teacherTaskDtoList.add(teacherTaskDto);
                    // Routing: with no content type or no media the task is published directly;
                    // with images they are compressed first; with video it is compressed first,
                    // using the fragment manager the presenter receives.
                    if (customTaskBean.getContentType() != null) {
                        if (TextUtils.isEmpty(customTaskBean.getImages())) {
                            //无图片
                            presenter.publishTask(this, teacherTaskDtoList, customTaskBean.getClassNames());
                        } else {
                            if (customTaskBean.getContentType() == 0) {
                                //压缩图片发布
                                presenter.compressImages(this, teacherTaskDtoList, customTaskBean.getClassNames());
                            } else {
                                //压缩视频发布
                                presenter.compressVideo(getSupportFragmentManager(), this, teacherTaskDtoList, customTaskBean.getClassNames());
                            }
                        }
                    } else {
                        //无图片
                        presenter.publishTask(this, teacherTaskDtoList, customTaskBean.getClassNames());
                    }
                }
                break;
        }
    }

    @Override
    public void showReleasedTaskDetail(ReleasedTaskDetailBean releasedTaskDetailBean) {
        this.releasedTaskDetailBean = releasedTaskDetailBean;
        // Class data passed in the intent wins; otherwise it is adopted from the details so that
        // assignedPublish receives it.
        if(!TextUtils.isEmpty(classIds)){
            classTv.setText(classNames);
        }else {
            classTv.setText(releasedTaskDetailBean.getClassName());
            classIds = releasedTaskDetailBean.getClassId();
            classNames =   releasedTaskDetailBean.getClassName();
        }

        List<String> strings = new ArrayList<>();
        int contentType = 0;
        // Images are preferred over video. If both are set, the images are listed and contentType
        // stays 0; if only video is set, contentType becomes 1.
        if (!TextUtils.isEmpty(releasedTaskDetailBean.getContent().get(0).getImages())) {
            strings.addAll(CommonUtils.StringToList(releasedTaskDetailBean.getContent().get(0).getImages()));
        } else if (!TextUtils.isEmpty(releasedTaskDetailBean.getContent().get(0).getVideo())) {
            strings.addAll(CommonUtils.StringToList(releasedTaskDetailBean.getContent().get(0).getVideo()));
            contentType = 1;
        }

        nameEt.setText(releasedTaskDetailBean.getTaskName());
        contentTv.setText(releasedTaskDetailBean.getContent().get(0).getIntroduce());
        commitTypeTv.setText(releasedTaskDetailBean.getContent().get(0).getSubmitType() == 0 ? "图片" : "视频");
        // The start time is built from the day selected on the home screen plus the current time
        // of day; the label then adds the weekday.
        startDate = MyApplication.getInstance().getHomeSelectDay() + " " + TimeUtil.getNowTime4();
        startTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(startDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(startDate),"yyyy-MM-dd")));

        submitType = releasedTaskDetailBean.getContent().get(0).getSubmitType();

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        imageRecyclerView.setLayoutManager(layoutManager);

        GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(CommonUtils.dip2px(this, 2), getResources().getColor(R.color.transparent));
        imageRecyclerView.addItemDecoration(gridDividerItemDecoration);
        // A final copy, because the anonymous listener below can capture only an effectively final
        // local.
        int finalContentType = contentType;
        addImageAdapter = new AddImageAdapter(this, strings, 2, 9, false, contentType == 1);
        imageRecyclerView.setAdapter(addImageAdapter);
        addImageAdapter.setOnItemClick(new AddImageAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int type, int position) {
                if (type == 1) {

                } else if (type == 2) {
                    // Uses the list built above for images, and for video plays the first entry's
                    // video string as both the URL and the cover.
                    if (finalContentType == 0) {
                        ImageSize imageSize = new ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                        ImagePagerActivity.startImagePagerActivity(PreviewCustomTaskActivity.this, strings, position,
                                imageSize, false, false, false);
                    } else {
                        String video = releasedTaskDetailBean.getContent().get(0).getVideo();
                        startActivity(new Intent(PreviewCustomTaskActivity.this, VideoPlayerActivity.class)
                                .putExtra("videoUrl", video)
                                .putExtra("videoCover", video));
                    }
                }
            }
        });
    }

    /**
     * 时间选择器
     */
    private void timePicker(int type) {
        // startDateLocal is the date the picker opens on, and endDateLocal becomes the earliest
        // date allowed. Both start at the current time.
        Calendar startDateLocal = Calendar.getInstance();
        Calendar endDateLocal = Calendar.getInstance();
        // For the start time the picker opens on the current startDate, and the lower bound stays
        // at now.
        if (type == 0) {
            //开始时间
            if (!TextUtils.isEmpty(startDate)) {
                startDateLocal.setTime(TimeUtil.StringToDate(startDate));
            }
        } else if (type == 1) {
            //结束时间
            if (!TextUtils.isEmpty(endDate)) {
                // For the end time the picker opens on the current endDate, and the lower bound
                // becomes startDate. With no startDate the bound stays at now.
                startDateLocal.setTime(TimeUtil.StringToDate(endDate));
            }
            if (!TextUtils.isEmpty(startDate)) {
                endDateLocal.setTime(TimeUtil.StringToDate(startDate));
            }
        }


        Calendar selectedDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        // The upper bound is the same calendar day two years ahead. For example, day D of month M
        // in year Y allows picks up to D/M/Y+2.
        maxDate.set(selectedDate.get(Calendar.YEAR) + 2, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));

        // A pick shows the date with its weekday and stores the value in yyyy-MM-dd HH:mm:ss form,
        // which commit and later picker openings parse back.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    // type is the picker's argument captured by the listener, so each picker
                    // writes only its own date.
                    switch (type) {
                        case 0:
                            //开始时间
                            String s = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm");
                            startTimeTv.setText(TimeUtil.getDateToString(date) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(date, "yyyy-MM-dd")));
                            startDate = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                            break;
                        case 1:
                            endTimeTv.setText(TimeUtil.getDateToString(date) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(date, "yyyy-MM-dd")));
                            endDate = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                            break;
                    }
                }
            }
        }).setTitleText("选择日期").setDate(startDateLocal)
                .setTitleColor(getResources().getColor(R.color.color_333333)).setSubmitColor(getResources().getColor(R.color.color_4B70EF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_4B70EF))//取消按钮文字颜色
                .setType(new boolean[]{true, true, true, true, true, false})//只显示年月日时分，不显示秒
                .setLabel("年", "月", "日", "时", "分", "秒")//年月日时分秒单位
                .setRangDate(endDateLocal, maxDate).build();
        // A new picker is built on every call; pvTime holds only the most recent one.
        pvTime.show();
    }

}
