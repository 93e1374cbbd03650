/*
 * Screen that builds a custom task for given classes, with a name, a body of up to 1000
 * characters, an optional attachment of up to nine images or one video, a submission type, and
 * start and end times. start passes the task type and the class ids and names as intent extras,
 * and initView reads them back along with a default start time. Time picks and attachment
 * callbacks fill the fields that the submit click then checks. Chosen media reach the presenter
 * through onActivityResult, and the showImage1 and showVideo1 callbacks update the shared path
 * list and rebuild the grid adapter. Submitting only builds a CustomTaskBean and opens the preview
 * screen; the assign_task_success message closes this screen.
 */
package com.galrovo.teacher.ui.activity.task;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.AddImageAdapter;
import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.CustomTaskBean;
import com.galrovo.teacher.bean.ImageSize;
import com.galrovo.teacher.dialog.ChoosePhotosDialog;
import com.galrovo.teacher.ui.activity.ImagePagerActivity;
import com.galrovo.teacher.ui.activity.VideoPlayerActivity;
import com.galrovo.teacher.ui.iView.task.ICustomTaskView;
import com.galrovo.teacher.ui.presenter.task.CustomTaskPresenter;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.GridDividerItemDecoration;
import com.galrovo.teacher.utils.PermissionsHelper;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomTaskActivity extends BaseHeaderActivity<CustomTaskPresenter> implements ICustomTaskView {
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_CLASS_IDS = "task_class_ids";
    private static final String TASK_CLASS_NAMES = "task_class_names";
    @BindView(R.id.header_view)
    HeaderView headerView;

    /**
     * Launches this screen; the three keys above carry the values that initView reads back, and
     * the task type falls back to 0 if it is absent.
     */
    public static void start(Context context, int task_type, String task_class_ids, String task_class_names) {
        Intent intent = new Intent(context, CustomTaskActivity.class);
        intent.putExtra(TASK_TYPE, task_type);
        intent.putExtra(TASK_CLASS_IDS, task_class_ids);
        intent.putExtra(TASK_CLASS_NAMES, task_class_names);
        context.startActivity(intent);
    }

    @BindView(R.id.commit_type_layout)
    RelativeLayout commitTypeLayout;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.name_delete_iv)
    ImageView nameDeleteIv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.grade_tv)
    TextView gradeTv;
    @BindView(R.id.commit_type_tv)
    TextView commitTypeTv;
    @BindView(R.id.image_RecyclerView)
    RecyclerView imageRecyclerView;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.start_time_layout)
    RelativeLayout startTimeLayout;
    @BindView(R.id.end_time_layout)
    RelativeLayout endTimeLayout;
    /**
     * Created in initPresenter and used to handle picker results in onActivityResult.
     */
    private CustomTaskPresenter presenter;
    private int taskType;
    private String classIds;
    private String classNames;
    private Integer contentType;//作业类型 0 图片 1 视频
    /**
     * Stays null until the type dialog sets it, and a null value blocks submit.
     */
    private Integer submitType;//提交类型 0 图片 1 视频
    /**
     * Both are held as yyyy-MM-dd HH:mm:ss strings once a picker sets them; startDate gets a
     * default in initView, while endDate stays null until the end picker is used.
     */
    private String startDate;//开始时间
    private String endDate;//结束时间


    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("自定义任务");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new CustomTaskPresenter(this, this);
        presenter.init();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_custom_task;
    }

    @Override
    public void initView() {
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);
        gradeTv.setText("布置班级：" + classNames);
        // The default start is the day from getHomeSelectDay plus the current time, so submit's
        // start-time check can pass without opening the picker.
        startDate = MyApplication.getInstance().getHomeSelectDay() + " " + TimeUtil.getNowTime4();
        startTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(startDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(startDate), "yyyy-MM-dd")));
        contentEt.addTextChangedListener(new TextWatcher() {
            private CharSequence enterWords;
            private int enteredWords;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterWords = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // enteredWords holds the characters left, so the label shows the length again; at
                // 37 characters enteredWords is 963 and the label reads 37/1000.
                enteredWords = 1000 - s.length();
                countTv.setText((1000 - enteredWords) + "/1000");
                selectionStart = contentEt.getSelectionStart();
                selectionEnd = contentEt.getSelectionEnd();
                // Past 1000 characters it deletes the character before the cursor plus any
                // selected range, then puts the text back and restores the cursor to the saved end
                // position.
                if (enterWords.length() > 1000) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    contentEt.setText(s);
                    contentEt.setSelection(tempSelection);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon is shown only when the trimmed name is non-empty, so a name of
                // spaces hides it.
                if (!TextUtils.isEmpty(nameEt.getText().toString().trim())) {
                    nameDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    nameDeleteIv.setVisibility(View.GONE);
                }
            }
        });
        // Must exist before setAdapter and before any picker callback adds paths to it.
        imagPathList = new ArrayList<>();
        // Four columns, with vertical scrolling turned off on the grid itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        imageRecyclerView.setLayoutManager(gridLayoutManager);
        GridDividerItemDecoration mGridLayoutItemDecoration = new GridDividerItemDecoration(CommonUtils.dip2px(this, 7),
                getResources().getColor(R.color.transparent));
        imageRecyclerView.addItemDecoration(mGridLayoutItemDecoration);
        setAdapter(imagPathList);
        // Set after the name watcher is attached, so the delete icon shows for this default name.
        nameEt.setText(TimeUtil.getNowTime5() + "自定义任务");
    }

    @OnClick({R.id.name_delete_iv, R.id.commit_tv, R.id.start_time_layout, R.id.end_time_layout, R.id.commit_type_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.name_delete_iv:
                nameEt.setText("");
                break;
            case R.id.start_time_layout:
                // Each picker and dialog hides the soft keyboard first so it does not cover them.
                hintKeyboard();
                timePicker(0);
                break;
            case R.id.end_time_layout:
                hintKeyboard();
                timePicker(1);
                break;
            case R.id.commit_type_layout:
                hintKeyboard();
                ChoosePhotosDialog choosePhotosDialog = new ChoosePhotosDialog(this, getWindowManager());
                choosePhotosDialog.show();
                choosePhotosDialog.setContent("图片", "视频");
                choosePhotosDialog.setClickListener(new ChoosePhotosDialog.ClickListenerInterface() {
                    // In this dialog the album callback picks video (1) and the camera callback
                    // picks image (0).
                    @Override
                    public void doAlbum() {
                        /***
                         * 视频选择
                         */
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
            case R.id.commit_tv:
                // Checks run in this order, and the first one that fails shows its toast and stops
                // the submit.
                if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
                    showToast("请输入任务名称");
                    return;
                }
                if (TextUtils.isEmpty(contentEt.getText().toString().trim())) {
                    showToast("请输入任务内容");
                    return;
                }
                if (null == submitType) {
                    showToast("请选择提交方式");
                    return;
                }
                if (TextUtils.isEmpty(startDate)) {
                    showToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endDate)) {
                    showToast("请选择结束时间");
                    return;
                }

                // A false result from compareTwoTime3 is reported as an end time earlier than the
                // start.
                if (!TimeUtil.compareTwoTime3(startDate, endDate)) {
                    showToast("结束时间不能小于开始时间");
                    return;
                }

                // The payload is the joined image paths when the content is images, the video URL
                // for any other set type, and null with no attachment; a null contentType is then
                // sent as 0.
                String content = null;
                if (contentType != null) {
                    if (contentType == 0) {
                        content = imageStr;
                    } else {
                        content = videoUrl;
                    }
                }
                // Besides the stored date strings, the bean also carries the formatted texts shown
                // in the two time views.
                CustomTaskBean checkTaskBean = new CustomTaskBean(taskType, classIds, classNames, nameEt.getText().toString().trim(),
                        contentEt.getText().toString().trim(), content, contentType == null ? 0 : contentType, submitType, startDate, endDate, startTimeTv.getText().toString().trim(),
                        endTimeTv.getText().toString().trim()
                );
                PreviewCustomTaskActivity.start(this, checkTaskBean);
                break;
        }
    }

    /**
     * Paths in imagPathList joined by CommonUtils.listToString, rebuilt after every add or delete.
     */
    private String imageStr;
    private AddImageAdapter addImageAdapter;
    //dialog
    private TimePickerView pvTime;
    //选择的图片
    private List<LocalMedia> selectList = new ArrayList<>();
    //显示的图片
    private List<String> imagPathList;
    /**
     * 0 before anything is attached, 1 after images, 2 after a video; this sets the adapter's
     * limit and the gallery mode.
     */
    private int uploadType = 0;//上传类型

    /**
     * Builds a new adapter each time the list changes; the limit is 9 while uploadType is 0 or 1
     * and 1 once a video is attached, and the last flag is true only when contentType is 1.
     */
    private void setAdapter(List<String> list) {
        addImageAdapter = new AddImageAdapter(this, list, 0,
                (uploadType == 0 || uploadType == 1) ? 9 : 1,
                true,
                (contentType != null && contentType == 1));
        imageRecyclerView.setAdapter(addImageAdapter);
        addImageAdapter.setOnItemClick(new AddImageAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int tag, int position) {
                switch (tag) {
                    // Delete at the same position in both lists, which relies on selectList and
                    // imagPathList staying in the same order; emptying the list resets the upload
                    // state so any media type can be picked again.
                    case 1:
                        selectList.remove(position);
                        imagPathList.remove(position);
                        if (imagPathList.size() == 0) {
                            uploadType = 0;
                            contentType = null;
                            videoUrl = null;
                        }
                        setAdapter(imagPathList);
                        imageStr = CommonUtils.listToString(imagPathList);
                        break;
                    case 2:
                        // Preview opens the video player when a video is attached, otherwise the
                        // image pager at the tapped position, using the tapped view's measured
                        // size.
                        if (uploadType == 2) {
                            startActivity(new Intent(CustomTaskActivity.this, VideoPlayerActivity.class)
                                    .putExtra("videoUrl", videoUrl)
                                    .putExtra("videoCover", videoCover)
                            );
                        } else {
                            ImageSize imageSize = new ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                            ImagePagerActivity.startImagePagerActivity(CustomTaskActivity.this, list, position, imageSize, false, false
                                    , true);
                        }
                        break;
                    case 3:
                        PermissionsHelper.getPermissions(CustomTaskActivity.this, CustomTaskActivity.this, "获取文件读写权限", "用于读取相册和拍照保存图片", new PermissionsHelper.MyClickListener() {
                            @Override
                            public void onClick(boolean aBoolean) {
                                if (aBoolean) {
                                    // Opens the gallery with uploadType as its mode and lets the
                                    // user pick up to the remaining slots; with 3 images already
                                    // attached, 9 - 3 = 6 more may be chosen, and after a video
                                    // only 1.
                                    PictureSelector.create(CustomTaskActivity.this)
                                            .openGallery(uploadType)
                                            .maxSelectNum(uploadType == 0 || uploadType == 1 ? (9 - imagPathList.size()) : 1)
                                            .minSelectNum(1)
                                            .imageSpanCount(3)
                                            .isCamera(true)
                                            .recordVideoSecond(30)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                } else {
                                    showToast(getString(R.string.permission_request_denied));
                                }
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter handles the picker's result; this screen is then updated through the
        // showImage1 and showVideo1 callbacks.
        presenter.PhotoResult(requestCode, resultCode, data, this);
    }

    private String videoCover;
    private String videoUrl;

    @Override
    public void showVideo1(List<String> list, int contentType, List<LocalMedia> selectList, String videoUrl) {
        // Clears the picker library's cache folders once a result has been handed over.
        PictureFileUtils.deleteCacheDirFile(this);
        PictureFileUtils.deleteExternalCacheDirFile(this);
        this.videoUrl = videoUrl;
        uploadType = 2;
        this.contentType = contentType;
        this.selectList.addAll(selectList);
        // The video URL takes a grid slot like an image path, so the adapter shows it and
        // listToString includes it.
        imagPathList.add(videoUrl);
        setAdapter(imagPathList);
        imageStr = CommonUtils.listToString(imagPathList);
    }

    @Override
    public void showImage1(List<String> list, int contentType, List<LocalMedia> selectList, String videoCover) {
        PictureFileUtils.deleteCacheDirFile(this);
        PictureFileUtils.deleteExternalCacheDirFile(this);
        this.contentType = contentType;
        // Images are added to the list; with contentType 1 this callback only stores the cover
        // that the video preview passes on.
        if (contentType == 0) {
            uploadType = 1;
            imagPathList.addAll(list);
            this.selectList.addAll(selectList);
            setAdapter(imagPathList);
            imageStr = CommonUtils.listToString(imagPathList);
        } else if (contentType == 1) {
            this.videoCover = videoCover;
        }
    }

    //0 开始时间 1 结束时间
    private void timePicker(int type) {
        // The local startDate and endDate calendars hide the fields of the same name, so the
        // fields are reached through this.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        switch (type) {
            case 0:
                if (!TextUtils.isEmpty(this.startDate)) {
                    selectedDate.setTime(TimeUtil.StringToDate(this.startDate));
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(endDate)) {
                    selectedDate.setTime(TimeUtil.StringToDate(endDate));
                }
                // For the end picker the earliest choice is the chosen start time, otherwise now;
                // the initial position is the value already picked, or now.
                if (!TextUtils.isEmpty(this.startDate)) {
                    startDate.setTime(TimeUtil.StringToDate(this.startDate));
                }
                break;
        }

        Calendar now = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The latest choice is the same month and day two years after today.
        endDate.set(now.get(Calendar.YEAR) + 2, now.get(Calendar.MONTH), now.get(Calendar.DATE));
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    switch (type) {
                        case 0:
                            String time = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm");
                            startTimeTv.setText(TimeUtil.getDateToString(date) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(date, "yyyy-MM-dd")));
                            // The stored value keeps seconds in its format, while the view shows
                            // the formatted date and its weekday.
                            CustomTaskActivity.this.startDate = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                            break;
                        case 1:
                            endTimeTv.setText(TimeUtil.getDateToString(date) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(date, "yyyy-MM-dd")));
                            CustomTaskActivity.this.endDate = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                            break;
                    }
                }
            }
        }).setTitleText("选择日期")
                .setDate(selectedDate)
                .setTitleColor(getResources().getColor(R.color.color_333333))  //标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.color_4B70EF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_4B70EF))//取消按钮文字颜色
                .setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(startDate, endDate)
                .build();

        pvTime.show();
    }

    @Override
    protected void handleMessage(String msg) {
        super.handleMessage(msg);
        // Closes this screen only when the assign_task_success message is delivered to it; other
        // messages are left to the base class.
        if (msg.equals("assign_task_success")) {
            finish();
        }
    }
}
