/*
 * Shows a teacher's read-aloud task list for one textbook and lets the teacher switch books.
 * Loading is a chain of presenter callbacks. initView asks for the virtual class, and
 * showVirtualClass stores its id and requests arrangement info. showArrangeInfo then stores the
 * book id, fills the cover and title, and requests the default tasks, which showDefaultTaskList
 * places in the adapter. The change button fetches the class's books and opens a picker; choosing
 * a different book reloads the tasks, and a submit-success message reloads them too. bookId and
 * taskType are the shared state that every task request uses.
 */
package com.galrovo.teacher.ui.activity.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.galrovo.teacher.adapter.ReadingEvaluationAdapter;
import com.galrovo.teacher.base.BaseActivity;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.ClassBookBean;
import com.galrovo.teacher.bean.MultipleDefaultTaskBean;
import com.galrovo.teacher.bean.TaskUnitListBean;
import com.galrovo.teacher.bean.VirtualClassBean;
import com.galrovo.teacher.ui.iView.home.IReadingEvaluationView;
import com.galrovo.teacher.ui.presenter.home.ReadingEvaluationPresenter;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.utils.QuestionTypeConstant;
import com.galrovo.teacher.utils.TaskStatus;

import java.util.ArrayList;
import java.util.List;

public class ReadingEvaluationActivity extends BaseActivity<ReadingEvaluationPresenter> implements IReadingEvaluationView{


    @BindView(R.id.bac_iv)
    ImageView bacIv;
    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.grade_tv)
    TextView gradeTv;
    @BindView(R.id.change_tv)
    TextView changeTv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;


    private ReadingEvaluationAdapter readingEvaluationAdapter;
    /**
     * Holds the last task list received; showDefaultTaskList copies it into the adapter's own
     * list.
     */
    private List<MultipleDefaultTaskBean> allData=new ArrayList<>();

    private ReadingEvaluationPresenter presenter;

    /**
     * Never reassigned in this class, so every presenter request made here uses the preview task
     * type.
     */
    private int taskType= TaskStatus.TASK_PREVIEW.getValue();
    private ArrangeInfoBean infoBean;

    private String classId;
    /**
     * Starts out null and is set by showArrangeInfo and by the picker. It is kept as text so it
     * can be compared with each book's id after that id is turned into a string by appending an
     * empty string.
     */
    private String bookId;//书本id

    @Override
    protected int getLayoutID() {
        return R.layout.activity_reading_evaluation;
    }

    @Override
    protected void initPresenter() {
        // initView calls methods on presenter, so presenter must be created before initView runs.
        presenter=new ReadingEvaluationPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Vertical scrolling is turned off in the layout manager, so the list itself never
        // scrolls.
        LinearLayoutManager manager=new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(manager);
        readingEvaluationAdapter=new ReadingEvaluationAdapter(this, new ArrayList<MultipleDefaultTaskBean>());
        mRecyclerView.setAdapter(readingEvaluationAdapter);
        // A tap on a lesson asks the presenter for its read-aloud exercise. It passes the lesson
        // id as text, plus the current task type, the lesson name and the book id.
        readingEvaluationAdapter.setOnItemClick(new ReadingEvaluationAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, TaskUnitListBean data, int pos) {
                //跳转
                presenter.getExercise(QuestionTypeConstant.READ_ALOUD.getType(), data.getLessonId() + "", taskType,
                        data.getLessonName(), bookId);


            }
        });

        // Starts the loading chain; the remaining requests are issued from the show callbacks
        // below.
        presenter.getVirtualClass();
    }

    @OnClick({R.id.bac_iv, R.id.change_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bac_iv:
                finish();
                break;
            case R.id.change_tv:
                presenter.getClassBook();
                break;
        }
    }

    @Override
    public void showVirtualClass(VirtualClassBean virtualClassBean) {
        classId =virtualClassBean.getId();
        // The class id goes straight into the arrangement request; the task list is not loaded
        // until that answer arrives.
        presenter.getArrangeInfo(taskType, classId);
    }


    @Override
    public void showArrangeInfo(ArrangeInfoBean bean) {
        infoBean=bean;
        // bookId must be set before getDefaultTask because the picker and later refreshes reuse
        // the same value.
        bookId=bean.getBookId()+"";
        gradeTv.setText(bean.getBookName() + bean.getGradeName() + bean.getVolume());
        LoadImageUtils.loadCenterCropImage(this, bean.getImage(), coverIv);
        presenter.getDefaultTask(bookId, taskType);
    }

    @Override
    public void showDefaultTaskList(List<MultipleDefaultTaskBean> resultList) {
        // The adapter's own list is cleared and refilled in place rather than replaced, and
        // notifyDataSetChanged then redraws every row.
        allData.clear();
        allData.addAll(resultList);
        readingEvaluationAdapter.getMyResults().clear();
        readingEvaluationAdapter.getMyResults().addAll(allData);//填充值
        readingEvaluationAdapter.notifyDataSetChanged();
    }

    private OptionsPickerView pvOptions;
    @Override
    public void showBookList(List<ClassBookBean> data) {
        // An empty book list opens no picker, so the change button then shows nothing.
        if (data.size() > 0) {
            hintKeyboard();
            initOptionPicker(data);
        }

    }

    private void initOptionPicker(final List<ClassBookBean> options1Items) {
        List<String> options1ItemsPickerData = new ArrayList<>();
        // Stays 0 unless a book matches bookId, and if several match the last one wins. With book
        // ids 5, 12 and 20 and bookId "12", position ends at 1 and the picker opens on the second
        // row.
        int position = 0; // 默认的下标
        for (int i = 0; i < options1Items.size(); i++) {
            String label = options1Items.get(i).getName() + options1Items.get(i).getGradeName() + options1Items.get(i).getLevel();
            options1ItemsPickerData.add(label);
            if (!TextUtils.isEmpty(bookId) && (options1Items.get(i).getBookId() + "").equals(bookId)) {
                position = i;
            }
        }
        //条件选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The header label and cover are refreshed on every confirm, even when the same
                // book is picked again.
                gradeTv.setText(options1Items.get(options1).getName() + options1Items.get(options1).getGradeName() + options1Items.get(options1).getLevel());
                //图片加载
                LoadImageUtils.loadCenterCropImage(ReadingEvaluationActivity.this, options1Items.get(options1).getImage(), coverIv);

                // Tasks are reloaded only when the chosen book's id, compared as text, differs
                // from the current one.
                if (!(options1Items.get(options1).getBookId() + "").equals(bookId)) {//刷新界面
                    bookId = options1Items.get(options1).getBookId() + "";//得到选中的课本ID
                    presenter.getDefaultTask(bookId, taskType);//刷新任务列表
                }
            }
        }).setTitleText("请选择")
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.color_DEB654))
                .setCancelColor(getResources().getColor(R.color.color_DEB654))
                .setTextColorCenter(getResources().getColor(R.color.color_4B70EF))
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(position, 1)
                .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();

        // Only a first-level list is supplied, so options2 and options3 in the select callback go
        // unused.
        pvOptions.setPicker(options1ItemsPickerData);//一级选择器
        pvOptions.show();
    }

    @Override
    protected void handleMessage(String message) {
        super.handleMessage(message);
        // The detail screen closes on this same message; here the task list is reloaded for the
        // current book so the submitted result appears.
        if (message.equals("READ_ALOUD_SUBMIT_SUCCESS")) {
            presenter.getDefaultTask(bookId, taskType);
        }

    }
}
