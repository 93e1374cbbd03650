/*
 * Shows four system permissions and whether each one is granted. Tapping any row opens this app's
 * system settings page. The list is rebuilt in every onResume, so the states are current when the
 * user comes back from settings. Each row's state comes from CommonUtils.permissionCheck at the
 * moment the list is built.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.SettingPrivacyPermissionAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.PrivacyPermissionBean;
import com.galrovo.teacher.ui.iView.mine.ISettingPrivacyPermissionView;
import com.galrovo.teacher.ui.presenter.mine.SettingPrivacyPermissionPresenter;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐私权限：应用申请的系统权限及其状态，未开启的点击去系统设置
 */
public class SettingPrivacyPermissionActivity extends BaseHeaderActivity<SettingPrivacyPermissionPresenter> implements ISettingPrivacyPermissionView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;

    private SettingPrivacyPermissionPresenter presenter;

    @Override
    protected HeaderView getHeaderView() {
        // The title is set each time the base class asks for the header.
        headerView.setTitleLabelText("隐私权限");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new SettingPrivacyPermissionPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Only the layout manager is set here, because the adapter is replaced on every resume.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting_privacy_permission;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从系统设置返回时刷新权限状态
        List<PrivacyPermissionBean> list = new ArrayList<>();
        // The list holds four fixed rows, and the order of the adds is the order on screen.
        list.add(permission("存储权限", "用于选择、保存图片和下载新版本", Manifest.permission.WRITE_EXTERNAL_STORAGE));
        list.add(permission("电话权限", "用于读取设备信息，保障账号安全", Manifest.permission.READ_PHONE_STATE));
        list.add(permission("位置权限", "用于按所在地区查找学校", Manifest.permission.ACCESS_FINE_LOCATION));
        list.add(permission("麦克风权限", "用于朗读录音和语音评测", Manifest.permission.RECORD_AUDIO));
        // A new adapter is made on each resume instead of updating the old one, so every row shows
        // the check just run.
        SettingPrivacyPermissionAdapter adapter = new SettingPrivacyPermissionAdapter(this, list);
        adapter.setOnItemClick(new SettingPrivacyPermissionAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, PrivacyPermissionBean privacyPermissionBean, int position, int type) {
                // Every row opens the same application-details settings screen for this package,
                // whatever its position or type, and the user changes the permission there.
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Pairs a label and a description with the current grant result for one Manifest permission
     * string.
     */
    private PrivacyPermissionBean permission(String name, String desc, String permission) {
        return new PrivacyPermissionBean(name, desc, CommonUtils.permissionCheck(this, permission));
    }
}
