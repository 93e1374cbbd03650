/*
 * Full-screen update prompt that shows the release description from UpdateVersionBean. Confirm
 * switches the message to a downloading notice and passes 1 to the listener; cancel only dismisses
 * and never calls the listener. During the download the caller can call setMessage to report
 * progress or results, which hides confirm and relabels cancel as a close button. Outside taps do
 * not close it, but the back key still can.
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
import com.galrovo.teacher.bean.UpdateVersionBean;

/**
 * 版本更新弹窗：取消(0)、立即更新(1)
 */
public class AppUpdateDialog extends Dialog {
    @BindView(R.id.update_message_tv)
    TextView updateMessageTv;
    @BindView(R.id.update_cancel_tv)
    TextView updateCancelTv;
    @BindView(R.id.update_confirm_tv)
    TextView updateConfirmTv;

    private Context context;
    private UpdateVersionBean updateVersionBean;
    private MyDialogClickListener mListener;

    public interface MyDialogClickListener {
        void onDialogClick(int button);
    }

    public AppUpdateDialog(Context context, WindowManager windowManager, UpdateVersionBean updateVersionBean) {
        super(context, R.style.my_dialog);
        this.context = context;
        this.updateVersionBean = updateVersionBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_app_update_view, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);
        // The bean's android entry must be set before showing, because it is dereferenced here; a
        // null description shows as empty text.
        updateMessageTv.setText(updateVersionBean.getAndroid().getDescription());
    }

    /**
     * 更新下载状态
     */
    public void setMessage(String message) {
        // Call only after onCreate has bound the views, since they are null before that. Hiding
        // confirm means no second download can be started from this dialog afterwards.
        updateMessageTv.setText(message);
        updateConfirmTv.setVisibility(View.GONE);
        updateCancelTv.setText("关闭");
    }

    @OnClick({R.id.update_cancel_tv, R.id.update_confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_cancel_tv:
                dismiss();
                break;
            case R.id.update_confirm_tv:
                // The message is replaced before the callback, so the listener can overwrite it at
                // once through setMessage.
                updateMessageTv.setText("正在下载…");
                if (mListener != null) {
                    mListener.onDialogClick(1);
                }
                break;
        }
    }

    public void onClickListener(MyDialogClickListener listener) {
        this.mListener = listener;
    }
}
