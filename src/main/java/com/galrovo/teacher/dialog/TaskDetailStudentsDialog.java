/*
 * Shows a dialog that lists students in a five-column grid under a title chosen by an integer
 * type. The constructor only stores its arguments. onCreate inflates the layout, sizes and
 * animates the window, then binds the views and fills in the title, colours and grid, so the bound
 * fields stay null until the dialog is first created. The close icon dismisses the dialog.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.TaskDetailStudentsAdapter;
import com.galrovo.teacher.bean.ClassStudentBean;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.GridDividerItemDecoration;
import com.galrovo.teacher.utils.SaveMessageType;
import com.galrovo.teacher.utils.ShieldEyesModeUtils;
import com.galrovo.teacher.utils.UserManager;

import java.util.List;

public class TaskDetailStudentsDialog extends Dialog {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;

    /*
     * 全背景
     * */
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.eye_content)
    FrameLayout eyeContent;

    private SelectCheckClassDialog.ClickListenerInterface clickListenerInterface;
    private TaskDetailStudentsAdapter taskDetailStudentsAdapter;
    private Context context;
    private WindowManager windowManager;
    private List<ClassStudentBean> classStudentBeanList;
    /**
     * Selects the title: 0, 1 and 2 each map to a string resource, and any other value gives an
     * empty title. It must not be null, because the switch unboxes it.
     */
    private Integer type;
    public interface ClickListenerInterface {
        public void onItemClick(View view, int type);
    }

    /**
     * The student list is passed to the adapter when onCreate runs, not here.
     */
    public TaskDetailStudentsDialog(Context context, WindowManager windowManager, List<ClassStudentBean> classStudentBeanList, Integer type) {
        super(context, R.style.my_dialog);
        this.context = context;
        this.windowManager = windowManager;
        this.classStudentBeanList = classStudentBeanList;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_task_detail_students_dialog, null);
        // The width fills the parent while the height follows the content, so the dialog is only
        // as tall as its rows need.
        this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle); //添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        // The vertical position is set to the full display height in pixels, for example 1920 on a
        // display 1920 pixels tall.
        lp.y = windowManager.getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        // Passing the edited attributes here applies the new position and size to the window.
        this.onWindowAttributesChanged(lp);

        initFindView(view);
    }

    private void initFindView(View view) {
        // Binding must come first, because every view field used below is null until it runs.
        ButterKnife.bind(this, view);
        if (UserManager.getIns().getShieldEyesMode(SaveMessageType.SHIELD_EYES_MODE.getSaveCode())) {//保护眼睛模式
            eyeContent.setBackgroundColor(ShieldEyesModeUtils.getFilterColor(20));
            // setNavigationBarColor exists only from API 21, so older devices keep the system
            // colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(ShieldEyesModeUtils.getFilterColor(10));
            }
        } else {
            eyeContent.setBackgroundColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(Color.WHITE);
            }
        }

        // For example, type 1 shows the unfinished-students string and type 5 leaves the title
        // blank.
        switch (type) {
            case 0:
                titleTv.setText(context.getString(R.string.task_detail_students_completed_students_text));
                break;
            case 1:
                titleTv.setText(context.getString(R.string.task_detail_students_unfinished_students_text));
                break;
            case 2:
                titleTv.setText(context.getString(R.string.task_detail_students_uncorrected_students_text));
                break;
            default:
                titleTv.setText("");
                break;
        }

        // With five columns, twelve students fill two full rows and then a third row of two.
        GridLayoutManager gridlayoutManager = new GridLayoutManager(context, 5);//5列
        mRecyclerView.setLayoutManager(gridlayoutManager);
        // The divider colour is transparent, so the decoration only adds 16 dp of spacing,
        // converted to pixels, between cells.
        GridDividerItemDecoration gridItemDecoration = new GridDividerItemDecoration(CommonUtils.dip2px(context, 16), context.getResources().getColor(R.color.transparent));
        mRecyclerView.addItemDecoration(gridItemDecoration);
        taskDetailStudentsAdapter = new TaskDetailStudentsAdapter(context, classStudentBeanList);
        mRecyclerView.setAdapter(taskDetailStudentsAdapter);
    }

    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        dismiss();
    }


    public void setClickListener(SelectCheckClassDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
