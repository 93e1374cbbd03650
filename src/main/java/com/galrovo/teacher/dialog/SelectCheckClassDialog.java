/*
 * Shows a bottom-anchored dialog that lists classes from the given beans so the user can tick
 * several and confirm. The adapter reports each item click back through onItemClick, which
 * rebuilds the selected class ids from the beans' select flags. The confirm button hands that id
 * list to an optional listener. The window follows the stored eye-protection setting, tinting the
 * content and the navigation bar. Views exist only after onCreate, so everything that touches them
 * runs from there.
 */
package com.galrovo.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.SelectCheckClassAdapter;
import com.galrovo.teacher.bean.DetectedClassBean;
import com.galrovo.teacher.utils.SaveMessageType;
import com.galrovo.teacher.utils.ShieldEyesModeUtils;
import com.galrovo.teacher.utils.ToastUtils;
import com.galrovo.teacher.utils.UserManager;
import com.galrovo.teacher.widget.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择班级弹窗
 */
public class SelectCheckClassDialog extends Dialog implements SelectCheckClassAdapter.MyItemClickListener {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.m_RecyclerView)
    MaxHeightRecyclerView mRecyclerView;//限制最大高度的RecyclerView
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.eye_content)
    FrameLayout eyeContent;

    private Context context;
    private WindowManager windowManager;
    private SelectCheckClassAdapter selectCheckClassAdapter;
    private ClickListenerInterface clickListenerInterface;

    /**
     * Ids of the currently ticked classes; the list is emptied and refilled on every item click,
     * never appended to one entry at a time.
     */
    private List<String> selectList = new ArrayList<>();    //选中班级
    private List<DetectedClassBean> mData; //班级数据

    public SelectCheckClassDialog(Context context, WindowManager windowManager, List<DetectedClassBean> mData) {
        super(context, R.style.my_dialog);
        this.context = context;
        this.windowManager = windowManager;
        this.mData = mData;

        // A null list becomes an empty one so the adapter and the loops never meet null; the
        // dialog then shows no rows.
        this.mData = this.mData == null ? new ArrayList<DetectedClassBean>() : this.mData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_select_check_class_dialog, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置Dialog距离底部的距离
        lp.x = 0; // 新位置X坐标
        // The full display height as the y offset pins the window to the bottom edge, as in the
        // permission dialog.
        lp.y = windowManager.getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;       // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;     // 高度
        onWindowAttributesChanged(lp);   // 当Window的属性改变时调用

        initFindView(view);
    }

    private void initFindView(View view) {
        ButterKnife.bind(this, view);
        // Reads the saved eye-protection flag each time the views are bound, so a change takes
        // effect the next time the dialog is created.
        boolean isEyeMode = UserManager.getIns().getShieldEyesMode(SaveMessageType.SHIELD_EYES_MODE.getSaveCode());
        if (isEyeMode) {
            // The filter color tints the whole content layer, and the navigation bar gets its own
            // tint from a different argument.
            eyeContent.setBackgroundColor(ShieldEyesModeUtils.getFilterColor(20));
            //代码动态设置导航栏颜色（5.0以上）
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(ShieldEyesModeUtils.getFilterColor(10));
            }
        } else {
            // Zero is a fully transparent color, so no tint is drawn over the content.
            eyeContent.setBackgroundColor(0);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(Color.WHITE);
            }
        }

        //列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same list object, so its select flags are what onItemClick later
        // reads.
        selectCheckClassAdapter = new SelectCheckClassAdapter(context, mData);
        mRecyclerView.setAdapter(selectCheckClassAdapter);
        selectCheckClassAdapter.setOnItemClick(this);
    }

    @OnClick({R.id.cancel_tv, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;

            case R.id.commit_tv:
                // With nothing ticked, a toast asks for a class and the dialog stays open without
                // calling the listener.
                if (selectList.size() == 0){
                    ToastUtils.init(context).show(context.getString(R.string.select_class_please_text));
                    return;
                }
                if (this.clickListenerInterface != null) {
                    // The listener receives the live selectList rather than a copy, and confirm
                    // does not dismiss the dialog, so closing it is left to the caller.
                    this.clickListenerInterface.onRightClick(selectList);
                }
                break;
        }
    }

    @Override
    public void onItemClick(List<DetectedClassBean> data, int position) {
        // Rebuilds from the whole list rather than toggling one entry, so unticked classes drop
        // out; with three classes where the first and third are selected, selectList ends as their
        // two ids in list order.
        selectList.clear();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect())
                selectList.add(data.get(i).getClassId());
        }
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void onRightClick(List<String> classIds);
    }
}
