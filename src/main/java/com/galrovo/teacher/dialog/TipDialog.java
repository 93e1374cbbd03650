/*
 * Shows a full-screen tip dialog with a message, an optional title and two buttons, in immersive
 * mode with the system bars hidden. onCreate inflates the layout, fills the window, applies the
 * immersive flags and binds the views. Each show overload calls show() first, because on first use
 * that is what runs onCreate, and only then writes the texts. A tap on either button dismisses the
 * dialog and then notifies one listener, with 0 for the left button and 1 for the right.
 */
package com.galrovo.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.utils.SaveMessageType;
import com.galrovo.teacher.utils.ShieldEyesModeUtils;
import com.galrovo.teacher.utils.UserManager;

public class TipDialog extends Dialog {
    @BindView(R.id.dialog_title_tv)
    TextView dialogTitleTv;
    @BindView(R.id.dialog_message_tv)
    TextView dialogMessageTv;
    @BindView(R.id.dialog_line_view_1)
    View dialogLineView1;
    @BindView(R.id.dialog_left_tv)
    TextView dialogLeftTv;
    @BindView(R.id.dialog_line_view_2)
    View dialogLineView2;
    @BindView(R.id.dialog_right_tv)
    TextView dialogRightTv;
    @BindView(R.id.dialog_bottom_layout)
    LinearLayout dialogBottomLayout;
    @BindView(R.id.dialog_content_Layout)
    RelativeLayout dialogContentLayout;
    @BindView(R.id.dialog_container_Layout)
    RelativeLayout dialogContainerLayout;

    /*
     * 全背景
     * */
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.eye_content)
    FrameLayout eyeContent;

    private String leftText;
    private String rightText;
    private String message;

    private Context context;
    private WindowManager windowManager;

    /**
     * Notified for both buttons, not only the right one; when it is null, a button tap just
     * dismisses the dialog.
     */
    private MyItemClickListener mRightListener;

    public interface MyItemClickListener {
        void onItemClick(View v, int type);
    }

    public TipDialog(Context context, WindowManager windowManager) {
        super(context, R.style.my_dialog);
        this.windowManager = windowManager;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip_view, null);
        // Both the content view and the window fill the screen, so the layout itself decides where
        // the message appears.
        this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WindowManager.LayoutParams lp = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        this.onWindowAttributesChanged(lp);

        //暂时设为不可获取焦点
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        //告诉屏幕需要全屏
        fullScreenImmersive(this.getWindow().getDecorView());
        //清除不可获取焦点标志
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        initFindView(view);
    }

    // 隐藏虚拟按键，并且全屏
    private void fullScreenImmersive(View view) {
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY needs API 19, so older devices show the system bars as
        // usual.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //大于4.4.得新特性
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    public void show(String message, String leftText, String rightText) {
        // show() must come first: on the first call it runs onCreate, which binds the text views,
        // and before that they are null.
        show();
        // This form hides the title, so only the message and the two buttons appear.
        dialogTitleTv.setVisibility(View.GONE);
        dialogMessageTv.setText(message);
        dialogLeftTv.setText(leftText);
        dialogRightTv.setText(rightText);
    }

    public void show(String titleText, String message, String leftText, String rightText) {
        show();
        dialogTitleTv.setText(titleText);
        dialogMessageTv.setText(message);
        dialogLeftTv.setText(leftText);
        dialogRightTv.setText(rightText);
    }

    public void show(String titleText, String message, String leftText, String rightText, int type) {
        show();
        dialogTitleTv.setText(titleText);
        dialogMessageTv.setText(message);
        dialogLeftTv.setText(leftText);
        dialogRightTv.setText(rightText);

        // Type 1 gives the left button color_666666 text on the cf3f6fa shape and the right button
        // white text on the c4b70ef shape. Type 2 swaps the two styles, and any other value leaves
        // the buttons as they are.
        if (type == 1) {
            dialogLeftTv.setTextColor(context.getResources().getColor(R.color.color_666666));
            dialogLeftTv.setBackground(context.getResources().getDrawable(R.drawable.shape_cf3f6fa_r44_bg));

            dialogRightTv.setTextColor(context.getResources().getColor(R.color.color_white));
            dialogRightTv.setBackground(context.getResources().getDrawable(R.drawable.shape_c4b70ef_r44_bg));
        } else if (type == 2) {
            dialogLeftTv.setTextColor(context.getResources().getColor(R.color.color_white));
            dialogLeftTv.setBackground(context.getResources().getDrawable(R.drawable.shape_c4b70ef_r44_bg));

            dialogRightTv.setTextColor(context.getResources().getColor(R.color.color_666666));
            dialogRightTv.setBackground(context.getResources().getDrawable(R.drawable.shape_cf3f6fa_r44_bg));
        }
    }

    private void initFindView(View view) {
        ButterKnife.bind(this, view);
        //设置点击外部不可消失
        this.setCanceledOnTouchOutside(false);
        if (UserManager.getIns().getShieldEyesMode(SaveMessageType.SHIELD_EYES_MODE.getSaveCode())) {//保护眼睛模式
            eyeContent.setBackgroundColor(ShieldEyesModeUtils.getFilterColor(20));
            // setNavigationBarColor exists only from API 21, so the call is skipped on older
            // devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(ShieldEyesModeUtils.getFilterColor(10));
            }
        } else {
            eyeContent.setBackgroundColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(Color.WHITE);
            }
        }
    }

    @OnClick({R.id.dialog_left_tv, R.id.dialog_right_tv, R.id.dialog_content_Layout, R.id.dialog_container_Layout})
    public void onViewClicked(View view) {
        // Clicks on the content and container layouts also reach this method but match no case, so
        // they are consumed with no effect.
        switch (view.getId()) {
            case R.id.dialog_left_tv:
                // dismiss runs before the callback, so the listener is notified after the dialog
                // has begun to close.
                dismiss();
                if (mRightListener != null) {
                    mRightListener.onItemClick(view, 0);
                }
                break;
            case R.id.dialog_right_tv:
                dismiss();
                if (mRightListener != null) {
                    mRightListener.onItemClick(view, 1);
                }
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void onClickListener(MyItemClickListener myItemClickListener) {
        this.mRightListener = myItemClickListener;
    }
}
