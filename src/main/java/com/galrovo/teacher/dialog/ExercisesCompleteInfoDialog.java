/*
 * Bottom sheet listing the students who answered a question right or wrong. The constructor copies
 * the given list, using an empty one for null. onCreate then writes a title with the head count,
 * lays students out five per row, and hands the copy to ExercisesCompleteInfoAdapter. The close
 * icon only dismisses.
 */
package com.galrovo.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.ExercisesCompleteInfoAdapter;
import com.galrovo.teacher.bean.CheckQuestionsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目统计：答对 / 答错的学生列表
 */
public class ExercisesCompleteInfoDialog<T extends CheckQuestionsBean.ErrorUserDTO> extends Dialog {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;

    private Context context;
    private List<CheckQuestionsBean.ErrorUserDTO> userList;
    private boolean isCorrect;

    /**
     * @param userList  学生
     * @param isCorrect true 答对的学生，false 答错的学生
     */
    public ExercisesCompleteInfoDialog(Context context, WindowManager windowManager, List<T> userList, boolean isCorrect) {
        super(context, R.style.my_dialog);
        this.context = context;
        // Copying means later changes to the caller's list do not reach the dialog, though the
        // student objects themselves are shared. Storing as the base ErrorUserDTO type lets any
        // subtype list be accepted.
        this.userList = userList == null ? new ArrayList<CheckQuestionsBean.ErrorUserDTO>()
                : new ArrayList<CheckQuestionsBean.ErrorUserDTO>(userList);
        this.isCorrect = isCorrect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exercises_complete_info_view, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ButterKnife.bind(this, view);
        // The count comes from the copied list; for example, 12 correct students give the title
        // 答对的学生（12人）.
        titleTv.setText((isCorrect ? "答对的学生" : "答错的学生") + "（" + userList.size() + "人）");
        // Five columns per row, so 12 students fill three rows, the last holding two.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        mRecyclerView.setAdapter(new ExercisesCompleteInfoAdapter(context, userList));
    }

    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        dismiss();
    }
}
