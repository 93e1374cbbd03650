/*
 * Centered dialog that lists the preset comments for one grade level and lets the teacher tap one
 * or switch to a text box and type a custom comment. Callers use the four-argument showThis, which
 * stores the level and list before the two-argument showThis runs, so both are in place when
 * initView reads them for the title and the adapter. The chosen or typed text goes back through
 * ClickListenerInterface. Tapping a preset, confirm or cancel closes the dialog. The saved
 * eye-protection setting tints an overlay.
 */
package com.galrovo.teacher.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.TaskCommentSelectAdapter;
import com.galrovo.teacher.base.BaseCenterDialog;
import com.galrovo.teacher.bean.StringSelectBean;
import com.galrovo.teacher.utils.SaveMessageType;
import com.galrovo.teacher.utils.ShieldEyesModeUtils;
import com.galrovo.teacher.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择评语：某一等级的预设评语列表，或输入自定义评语
 */
public class TaskCommentListDialog extends BaseCenterDialog {

    /**
     * Shown as the limit in the character counter next to the current length.
     */
    private static final int MAX_LENGTH = 100;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.inout_comment_tv)
    TextView inoutCommentTv;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.eye_content)
    FrameLayout eyeContent;
    @BindView(R.id.add_layout)
    ConstraintLayout addLayout;
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.count_tv)
    TextView countTv;

    private String level;
    /**
     * Starts as an empty list so the adapter gets a non-null list even if the level-taking
     * showThis was never used; a list passed in is held by reference.
     */
    private List<StringSelectBean> commentList = new ArrayList<>();
    private ClickListenerInterface clickListener;

    public interface ClickListenerInterface {
        /**
         * 选中预设评语
         */
        void onItemClick(String commentToSelect, int pos);

        /**
         * 输入自定义评语
         */
        void onAddComment(String commentToAdd);
    }

    public void setClickListener(ClickListenerInterface clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stores level and list first, because initView reads both while the dialog is being shown.
     */
    public void showThis(FragmentManager manager, String tag, String level, List<StringSelectBean> list) {
        this.level = level;
        this.commentList = list;
        showThis(manager, tag);
    }

    @Override
    protected void initBundle(Bundle bundle) {
    }

    @Override
    protected int setViewId() {
        return R.layout.dialog_task_comment_list_view;
    }

    @Override
    protected float halfTpValue() {
        return 0.5f;
    }

    @Override
    protected boolean clickBack() {
        return true;
    }

    @Override
    protected boolean setOutSide() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // When eye-protection mode is saved as on, the overlay gets ShieldEyesModeUtils' filter
        // colour for the argument 20; otherwise it stays transparent.
        eyeContent.setBackgroundColor(UserManager.getIns().getShieldEyesMode(SaveMessageType.SHIELD_EYES_MODE.getSaveCode())
                ? ShieldEyesModeUtils.getFilterColor(20) : Color.TRANSPARENT);
        // The level fills the title string resource's format argument.
        titleTv.setText(getString(R.string.task_comment_list_title_text, level));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        TaskCommentSelectAdapter adapter = new TaskCommentSelectAdapter(getActivity(), commentList);
        mRecyclerView.setAdapter(adapter);
        // Reports the tapped preset's name and position, then closes; with no listener set, the
        // tap only closes the dialog.
        adapter.setOnItemClick(new TaskCommentSelectAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(StringSelectBean bean, int position) {
                if (clickListener != null) {
                    clickListener.onItemClick(bean.getName(), position);
                }
                dismiss();
            }
        });
        // The counter starts with 0 and MAX_LENGTH as its format arguments and is redrawn after
        // every edit.
        countTv.setText(getString(R.string.task_comment_list_count_text, 0, MAX_LENGTH));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.length() counts every character, spaces included, while confirm sends trimmed
                // text, so the count can exceed what is sent.
                countTv.setText(getString(R.string.task_comment_list_count_text, s.length(), MAX_LENGTH));
            }
        });
    }

    @OnClick({R.id.inout_comment_tv, R.id.cancel_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Swaps visibility inside the same dialog, hiding the preset list and showing the
            // input panel.
            case R.id.inout_comment_tv://输入评语
                contentLayout.setVisibility(View.GONE);
                addLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.confirm_tv:
                // Trimmed text, so "  good  " is sent as "good"; an empty or whitespace-only entry
                // sends nothing but still closes the dialog.
                String comment = mEditText.getText().toString().trim();
                if (!comment.isEmpty() && clickListener != null) {
                    clickListener.onAddComment(comment);
                }
                dismiss();
                break;
        }
    }
}
