/*
 * Shows one user's answers to a task, loaded through the presenter and displayed in one of two
 * modes chosen by type. startThis packs the user, task id, type and word count into the intent.
 * initView reads them back with fallbacks, fills the header texts, asks the presenter for the
 * detail and builds the adapters for the chosen mode. The presenter answers through
 * showCheckDetail, which refills the lists those adapters were built on and notifies them, so
 * initView must run before the result arrives. Type 2 shows every answer as a tag, and any other
 * type shows answer titles as selectable tags above the text of the selected one.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.CheckCustomTaskInfoPicturesAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.CheckDetailBean;
import com.galrovo.teacher.bean.TaskCorrectDetailInfoBean;
import com.galrovo.teacher.ui.iView.task.ITaskDetailWriteInfoView;
import com.galrovo.teacher.ui.presenter.task.TaskDetailWriteInfoPresenter;
import com.galrovo.teacher.utils.ViewUtils;
import com.galrovo.teacher.widget.HeaderView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TaskDetailWriteInfoActivity extends BaseHeaderActivity<TaskDetailWriteInfoPresenter>
        implements ITaskDetailWriteInfoView {

    /**
     * Intent extra keys written by startThis and read back in initView; both sides must use these
     * same constants.
     */
    public final static String TASK_DETAIL_WRITE_INFO_DATA_OUTSIDE_DATA = "TASK_DETAIL_WRITE_INFO_DATA_OUTSIDE_DATA";
    public final static String TASK_DETAIL_WRITE_INFO_DATA_TEACHER_TASK_ID = "TASK_DETAIL_WRITE_INFO_DATA_TEACHER_TASK_ID";
    public final static String TASK_DETAIL_WRITE_INFO_DATA_TYPE = "TASK_DETAIL_WRITE_INFO_DATA_TYPE";
    public final static String TASK_DETAIL_WRITE_INFO_DATA_NUM = "TASK_DETAIL_WRITE_INFO_DATA_NUM";

    /**
     * Values read from the intent in initView. type must be set before getHeaderView or
     * showCheckDetail compares it with 2.
     */
    private TaskCorrectDetailInfoBean.UserBean userBean;
    private String teacherTaskId;
    private Integer type;
    private Integer num;

    private CheckCustomTaskInfoPicturesAdapter mAdapter;
    /**
     * Picture paths, cleared and refilled in place by showCheckDetail before mAdapter is notified.
     */
    private List<String> mStringData = new ArrayList<>();

    /**
     * Answers for type 2, refilled in place by showCheckDetail and then announced through
     * mTagAdapter.
     */
    private List<CheckDetailBean.AnswerListDTO> wordsList = new ArrayList<>();
    private TagAdapter mTagAdapter;
    private TagAdapter mSelectAdapter;
    /**
     * Answer groups for the other types. After a tap or a load, only one group has select set, and
     * that group's content fills contentLayout.
     */
    private List<CheckDetailBean.AnswerListDTO> mTasks = new ArrayList<>();

    /**
     * Puts the four values under the keys above and starts the screen from the given context.
     */
    public static void startThis(Context context, TaskCorrectDetailInfoBean.UserBean userBean, String teacherTaskId, Integer type, Integer num) {
        Intent intent = new Intent(context, TaskDetailWriteInfoActivity.class);
        intent.putExtra(TASK_DETAIL_WRITE_INFO_DATA_OUTSIDE_DATA, userBean);
        intent.putExtra(TASK_DETAIL_WRITE_INFO_DATA_TEACHER_TASK_ID, teacherTaskId);
        intent.putExtra(TASK_DETAIL_WRITE_INFO_DATA_TYPE,type);
        intent.putExtra(TASK_DETAIL_WRITE_INFO_DATA_NUM,num);
        context.startActivity(intent);
    }

    private TaskDetailWriteInfoPresenter presenter;

    @BindView(R.id.header_view)
    HeaderView headerView;

    @BindView(R.id.top_title_tv)
    TextView titleTv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.accuracy_tv)
    TextView accuracyTv;
    @BindView(R.id.m_flowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.select_layout)
    TagFlowLayout selectLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.content_layout)
    TextView contentLayout;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_task_detail_write_info;
    }

    @Override
    protected HeaderView getHeaderView() {
        // The title depends on type, so type must already be read: 2 picks the first string and
        // any other value picks the second.
        headerView.setTitleLabelText(type.equals(2)?getString(R.string.task_detail_write_info_dictation_text):getString(R.string.task_detail_write_info_memory_text));
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setRightLabelColor(R.color.color_white);
        headerView.setLeftImageView(R.mipmap.icon_back);
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new TaskDetailWriteInfoPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        userBean = getIntent().getParcelableExtra(TASK_DETAIL_WRITE_INFO_DATA_OUTSIDE_DATA);
        // Missing extras fall back to an empty user, an empty task id, type 2 and a count of 0, so
        // the lines below never dereference a null bean or id.
        userBean = userBean == null? new TaskCorrectDetailInfoBean.UserBean() : userBean;
        teacherTaskId = getIntent().getStringExtra(TASK_DETAIL_WRITE_INFO_DATA_TEACHER_TASK_ID);
        teacherTaskId = teacherTaskId == null? "" : teacherTaskId;
        type = getIntent().getIntExtra(TASK_DETAIL_WRITE_INFO_DATA_TYPE,2);
        num = getIntent().getIntExtra(TASK_DETAIL_WRITE_INFO_DATA_NUM,0);

        titleTv.setText(type.equals(2)?getString(R.string.task_detail_write_info_name_dictation_text,userBean.getUserName()):getString(R.string.task_detail_write_info_name_memory_text,userBean.getUserName()));
        countTv.setText(getString(R.string.correcting_task_total_words_text,num));
        // The rate is concatenated with the percent string as is, with no formatting.
        accuracyTv.setText(userBean.getRate()+getString(R.string.percent_text));

        // showCheckDetail uses the adapters built below, so this relies on the result arriving
        // after initView has finished.
        presenter.checkDetail(userBean.getUserId(),teacherTaskId,type);

        if (type.equals(2)){
            mFlowlayout.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);

            // In type 2 mode each answer becomes a tag, with "<br />", newlines and ampersands
            // removed from its text; for example "ca<br />t\n&" becomes "cat".
            mTagAdapter = new TagAdapter<CheckDetailBean.AnswerListDTO>(wordsList) {
                @Override
                public View getView(FlowLayout parent, int position, CheckDetailBean.AnswerListDTO answerListDTO) {
                    TextView tv = (TextView) LayoutInflater.from(TaskDetailWriteInfoActivity.this).inflate(R.layout.task_selct_class_tv_flowlayout,
                            mFlowlayout, false);
                    String replace = answerListDTO.getAnswerContent().replace("<br />","").replace("\n","").replace("&","");
                    contentLayout.setText(replace);
                    tv.setText(replace);
                    // A result of 1 gets one background and text colour, and any other value gets
                    // the other; both branches set the tag height to 48dp.
                    if (wordsList.get(position).getAnswerResult().equals(1)){
                        tv.setBackground(getResources().getDrawable(R.drawable.shape_1a01af66_r4_bg));
                        tv.setTextColor(getResources().getColor(R.color.color_01AF66));
                        ViewUtils.setVHeight(DensityUtil.dp2px(48),tv);
                    }else {
                        tv.setBackground(getResources().getDrawable(R.drawable.shape_1a01fc3926_r4_bg));
                        tv.setTextColor(getResources().getColor(R.color.color_FC3926));
                        ViewUtils.setVHeight(DensityUtil.dp2px(48),tv);
                    }
                    return tv;
                }
            };
            mFlowlayout.setAdapter(mTagAdapter);
        }else {
            mFlowlayout.setVisibility(View.GONE);
            selectLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);

            // Usually this does nothing because mTasks starts empty; showCheckDetail marks the
            // first group again after it fills the list.
            if (mTasks.size()>0){
                mTasks.get(0).setSelect(true);
            }

            mSelectAdapter = new TagAdapter<CheckDetailBean.AnswerListDTO>(mTasks) {
                @Override
                public View getView(FlowLayout parent, int position, CheckDetailBean.AnswerListDTO answerListDTO) {
                    TextView tv = (TextView) LayoutInflater.from(TaskDetailWriteInfoActivity.this).inflate(R.layout.task_selct_class_tv_flowlayout,
                            selectLayout, false);
                    tv.setText(answerListDTO.getTitle());
                    // The selected group gets the highlighted background and colour. Padding is
                    // 12dp by 6dp in both branches.
                    if (mTasks.get(position).isSelect()){
                        tv.setBackground(getResources().getDrawable(R.drawable.shape_stroke_c4b70ef_c1a4b70ef_r4_bg));
                        tv.setTextColor(getResources().getColor(R.color.color_4B70EF));
                        tv.setPadding(DensityUtil.dp2px(12),DensityUtil.dp2px(6),DensityUtil.dp2px(12),DensityUtil.dp2px(6));
                    }else {
                        tv.setBackground(getResources().getDrawable(R.drawable.shape_ebeef1_r4_bg));
                        tv.setTextColor(getResources().getColor(R.color.color_7E8BAC));
                        tv.setPadding(DensityUtil.dp2px(12),DensityUtil.dp2px(6),DensityUtil.dp2px(12),DensityUtil.dp2px(6));
                    }
                    return tv;
                }
            };
            selectLayout.setAdapter(mSelectAdapter);

            selectLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Every flag is cleared first, so after the tap only the tapped group is
                    // selected.
                    for (int i1 = 0; i1 < mTasks.size(); i1++) {
                        mTasks.get(i1).setSelect(false);
                    }
                    mTasks.get(position).setSelect(true);

                    StringBuilder sb1 = new StringBuilder();
                    for (int i1 = 0; i1 < mTasks.get(position).getContentList().size(); i1++) {
                        // Parts with result 0 are wrapped in the replace_text format string, and
                        // others are appended unchanged. Then "&" and newlines become "<br />",
                        // which Html.fromHtml renders as line breaks. For example, parts "a"(1),
                        // "&"(1), "b"(0) give "a<br />" followed by the formatted "b".
                        if (mTasks.get(position).getContentList().get(i1).getAnswerResult().equals(0)){
                            sb1.append(getString(R.string.task_detail_write_info_replace_text,mTasks.get(position).getContentList().get(i1).getAnswerContent()));
                        }else {
                            sb1.append(mTasks.get(position).getContentList().get(i1).getAnswerContent());
                        }
                    }
                    String replace = sb1.toString().replace("&", "<br />").replace("\n","<br />");
                    contentLayout.setText(Html.fromHtml(replace));

                    // Redraws the tags so the new selection style shows.
                    mSelectAdapter.notifyDataChanged();
                    return false;
                }
            });
        }

        // The picture list is set up in both modes and is filled later by showCheckDetail.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CheckCustomTaskInfoPicturesAdapter(this,mStringData);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Presenter callback. It refills the list behind the adapter for the current mode and notifies
     * that adapter, so it relies on initView having built the adapters.
     */
    @Override
    public void showCheckDetail(CheckDetailBean result) {
        if (type.equals(2)){
            wordsList.clear();
            wordsList.addAll(result.getAnswerList());
            mTagAdapter.notifyDataChanged();
        }else {
            List<CheckDetailBean.AnswerListDTO> answerList = result.getAnswerList();
            List<CheckDetailBean.AnswerListDTO> mOutTasks = new ArrayList<>(deepCopy(result.getAnswerList()));
            // An empty answer list returns here, before mTasks, the content text or the pictures
            // are touched, so the earlier display stays.
            if (answerList.size() == 0) return;
            mTasks.clear();
            mTasks.addAll(result.getAnswerList());
            // The first group starts selected and its content is shown, built the same way a tap
            // on it would build it.
            if (mTasks.size()>0){
                mTasks.get(0).setSelect(true);
            }
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < mTasks.get(0).getContentList().size(); j++) {
                if (mTasks.get(0).getContentList().get(j).getAnswerResult().equals(0)){
                    sb.append(getString(R.string.task_detail_write_info_replace_text,mTasks.get(0).getContentList().get(j).getAnswerContent()));
                }else {
                    sb.append(mTasks.get(0).getContentList().get(j).getAnswerContent());
                }
            }
            String replace = sb.toString().replace("&", "<br />").replace("\n","<br />");
            contentLayout.setText(Html.fromHtml(replace));

            mSelectAdapter.notifyDataChanged();
        }

        // Pictures are refreshed in both modes, except after the empty-list return above.
        mStringData.clear();
        mStringData.addAll(result.getImages());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Copies a list by writing it through Java serialization and reading it back, so the result
     * shares no element objects with src, and every element must be Serializable. Any failure,
     * such as a non-serializable element, is printed and yields an empty list instead of throwing.
     */
    public static <E> List<E> deepCopy(List<E> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            @SuppressWarnings("unchecked")
            List<E> dest = (List<E>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

}
