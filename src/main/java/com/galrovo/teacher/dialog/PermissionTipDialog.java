/*
 * Shows a bottom-anchored dialog that names a permission and explains why it is needed, with
 * cancel and confirm buttons. The constructor only stores the texts. The layout is inflated,
 * positioned and bound in onCreate, so the views exist only once the dialog is first shown.
 * Confirm reports to an optional listener registered through onClickListener and then closes;
 * cancel only closes.
 */
package com.galrovo.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.teacher.R;

/**
 * 权限提示弹窗
 */
public class PermissionTipDialog extends Dialog {
    @BindView(R.id.permission_name_tv)
    TextView permissionNameTv;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.ok_tv)
    TextView okTv;

    private Context context;
    private WindowManager windowManager;
    /**
     * Optional; it stays null unless onClickListener is called, and in that case confirm only
     * closes the dialog.
     */
    private MyClickListener myClickListener;   //点击监听

    private String permission;  //权限名称
    private String tip;         //提示内容

    public PermissionTipDialog(Context context, WindowManager windowManager, String permission, String tip) {
        // The my_dialog theme supplies the frame and background; the texts are applied later
        // because no views exist yet.
        super(context, R.style.my_dialog);
        this.context = context;
        this.windowManager = windowManager;
        this.permission = permission;
        this.tip = tip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_permission_tip_dialog, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置Dialog距离底部的距离
        lp.x = 0; // 新位置X坐标
        // Using the full display height as the y offset pushes the window down to the bottom edge,
        // while the match-parent width spans the screen.
        lp.y = windowManager.getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;       // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;     // 高度
        // Applies the edited attributes to the window so the new position and size take effect.
        onWindowAttributesChanged(lp);   // 当Window的属性改变时调用

        initFindView(view);
    }

    private void initFindView(View view) {
        // Fills the bound fields and wires both click handlers; it must run before the texts are
        // set, which would otherwise hit null fields.
        ButterKnife.bind(this, view);

        permissionNameTv.setText(permission);
        messageTv.setText(tip);
    }

    @OnClick({R.id.cancel_tv, R.id.ok_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;

            case R.id.ok_tv:
                if (myClickListener != null) {
                    // Type 1 marks confirmation; the listener runs before dismiss, so it still
                    // sees the dialog open.
                    myClickListener.onClick(view, 1);
                }
                dismiss();
                break;
        }
    }

    public void onClickListener(MyClickListener onClickListener) {
        this.myClickListener = onClickListener;
    }

    public interface MyClickListener {
        void onClick(View view, int type);
    }
}
