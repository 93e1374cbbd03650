/*
 * Shows one read-aloud item's title and offers two actions: playing its audio or starting to read
 * aloud. Callers open the screen through startActivity, which packs the item and its lesson and
 * book details into the intent. initView reads these back into fields, and both click actions pass
 * the same four values on. The screen closes when a submit-success message arrives.
 */
package com.galrovo.teacher.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.ResultListBean;
import com.galrovo.teacher.ui.iView.home.IReadingEvaluationDetailView;
import com.galrovo.teacher.ui.presenter.home.ReadingEvaluationDetailPresenter;
import com.galrovo.teacher.widget.HeaderView;

public class ReadingEvaluationDetailActivity extends BaseHeaderActivity<ReadingEvaluationDetailPresenter> implements IReadingEvaluationDetailView {
    /**
     * These keys are used both to write the intent extras and to read them back, so the two sides
     * stay in step.
     */
    public final static String TASK_WORK_INFO_BEAN="TASK_WORK_INFO_BEAN";
    public final static String TASK_WORK_INFO_BOOK_ID="TASK_WORK_INFO_BOOK_ID";
    public final static String TASK_WORK_INFO_LESSON_ID="TASK_WORK_INFO_LESSON_ID";
    public final static String TASK_WORK_INFO_LESSON_NAME="TASK_WORK_INFO_LESSON_NAME";

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.play_audio_tv)
    TextView playAudioTv;
    @BindView(R.id.start_aloud_tv)
    TextView startAloudTv;

    private ResultListBean resultListBean;

    private String bookId;
    private String lessonId;
    private String lessonName;

    private ReadingEvaluationDetailPresenter presenter;


    /**
     * The item travels as a Serializable extra, and bookId and lessonId travel as strings.
     */
    public static void startActivity(Context mContext, ResultListBean resultListBean,String lessonName,String bookId,String lessonId) {
        Intent intent = new Intent(mContext, ReadingEvaluationDetailActivity.class);
        intent.putExtra(TASK_WORK_INFO_BEAN, resultListBean);
        intent.putExtra(TASK_WORK_INFO_LESSON_NAME,lessonName);
        intent.putExtra(TASK_WORK_INFO_BOOK_ID,bookId);
        intent.putExtra(TASK_WORK_INFO_LESSON_ID,lessonId);
        mContext.startActivity(intent);
    }
    @Override
    protected int getLayoutID() {
        return R.layout.activity_reading_evaluation_detail;
    }

    @Override
    protected HeaderView getHeaderView() {
        // Sets the header title before returning the view.
        headerView.setTitleLabelText("朗读任务");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter=new ReadingEvaluationDetailPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        resultListBean= (ResultListBean) getIntent().getSerializableExtra(TASK_WORK_INFO_BEAN);
        lessonName=getIntent().getStringExtra(TASK_WORK_INFO_LESSON_NAME);
        bookId=getIntent().getStringExtra(TASK_WORK_INFO_BOOK_ID);
        lessonId=getIntent().getStringExtra(TASK_WORK_INFO_LESSON_ID);
        // The item extra is required here; without it resultListBean is null and getTitle fails.
        contentTv.setText(resultListBean.getTitle());//收到数据
    }

    @OnClick({R.id.play_audio_tv, R.id.start_aloud_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_audio_tv:
                // Audio playback opens PlayAudioActivity directly, while starting to read aloud
                // goes through the presenter.
                PlayAudioActivity.startPlayAudioActivity(this,resultListBean,lessonName,bookId,lessonId);
                //播放音频 传当前的内容即可
                break;
            case R.id.start_aloud_tv:
                presenter.startReadAloudActivity(this,resultListBean,lessonName,bookId,lessonId);
                //跳转页面 进行朗读
                break;
        }
    }
    @Override
    protected void handleMessage(String message) {
        super.handleMessage(message);
        // Closing here returns to the list screen, which reacts to the same message by reloading
        // its tasks.
        if (message.equals("READ_ALOUD_SUBMIT_SUCCESS")) {
            finish();
        }
    }

}
