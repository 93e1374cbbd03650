/*
 * Full-screen modal that renders HTML agreement text with agree and disagree buttons. The caller
 * registers a listener through onClickListener and receives position 1 for agree or 6 for
 * disagree. Agree dismisses before notifying, while disagree leaves the dialog open so the
 * listener decides what follows. The back key and outside taps are disabled, so only the buttons
 * end it.
 */
package com.galrovo.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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
 * 用户协议和隐私政策弹窗：同意(1)、不同意(6)
 */
public class AgreementDialog extends Dialog {
    @BindView(R.id.agreement_content_tv)
    TextView agreementContentTv;
    @BindView(R.id.agree_tv)
    TextView agreeTv;
    @BindView(R.id.disagree_tv)
    TextView disagreeTv;

    private Context context;
    private String content;
    private MyDialogClickListener mListener;

    public interface MyDialogClickListener {
        void onDialogClick(View view, int position);
    }

    public AgreementDialog(Context context, WindowManager windowManager, String content, int type) {
        super(context, R.style.my_dialog);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement_view, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
        //必须选择同意或不同意
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Html.fromHtml renders the markup; a null content is shown as empty text instead of being
        // passed to fromHtml.
        agreementContentTv.setText(content == null ? "" : Html.fromHtml(content));
    }

    @OnClick({R.id.agree_tv, R.id.disagree_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agree_tv:
                // Dismissing before the callback means the listener runs while the dialog is
                // already closing.
                dismiss();
                if (mListener != null) {
                    mListener.onDialogClick(view, 1);
                }
                break;
            case R.id.disagree_tv:
                // Disagree does not dismiss, and the dialog cannot be cancelled, so it stays on
                // screen until the listener or caller closes it.
                if (mListener != null) {
                    mListener.onDialogClick(view, 6);
                }
                break;
        }
    }

    /**
     * Register before the user can click. With no listener, agree only closes the dialog and
     * disagree does nothing.
     */
    public void onClickListener(MyDialogClickListener listener) {
        this.mListener = listener;
    }
}
