/*
 * Full-screen prompt shown after a class notice is published, with two choices. Each click
 * dismisses the dialog, then reports 0 for the left button or 1 for the right through
 * MyItemClickListener. Outside taps are ignored while the back key still closes it.
 */
package com.galrovo.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.teacher.R;

/**
 * 班级通知发布成功弹窗：暂不(0) / 去微信通知家长(1)
 */
public class ClassNotifySuccessDialog extends Dialog {
    @BindView(R.id.dialog_left_tv)
    TextView dialogLeftTv;
    @BindView(R.id.dialog_right_tv)
    TextView dialogRightTv;

    private Context context;
    private MyItemClickListener mListener;

    public interface MyItemClickListener {
        void onItemClick(View v, int type);
    }

    public ClassNotifySuccessDialog(Context context, WindowManager windowManager) {
        super(context, R.style.my_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_class_notify_success_view, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Setting the window layout to match the parent in both directions makes the dialog fill
        // the screen, in addition to the content view's own layout params.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.dialog_left_tv, R.id.dialog_right_tv})
    public void onViewClicked(View view) {
        // Dismissal happens before the listener check, so the dialog closes even when no listener
        // is set.
        dismiss();
        // Without a listener, a click only closes the dialog.
        if (mListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.dialog_left_tv:
                mListener.onItemClick(view, 0);
                break;
            case R.id.dialog_right_tv:
                mListener.onItemClick(view, 1);
                break;
        }
    }

    /**
     * Set the listener before the user clicks, since the choice is reported only once and the
     * dialog is gone afterwards.
     */
    public void onClickListener(MyItemClickListener myItemClickListener) {
        this.mListener = myItemClickListener;
    }
}
