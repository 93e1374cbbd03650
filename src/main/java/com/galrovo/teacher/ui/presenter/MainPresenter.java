/*
 * Drives the main screen's four tabs and its app update check. setTabSelection builds one fragment
 * transaction: it hides every fragment created so far, adds the chosen tab's fragment on first use
 * or shows the cached one, tells the view which tab is selected, and commits. The four public
 * fragment fields act as the cache that keeps each tab alive between switches. updateVersion asks
 * the server for the current version. When the Android version code is higher than the installed
 * one, up1dateDownLoad shows the update dialog and, once storage permissions are granted, starts
 * the APK download.
 */
package com.galrovo.teacher.ui.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.UpdateVersionBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.dialog.AppUpdateDialog;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.fragment.home.HomeFragment;
import com.galrovo.teacher.ui.fragment.mine.MineFragment;
import com.galrovo.teacher.ui.fragment.myClass.ClassFragment;
import com.galrovo.teacher.ui.fragment.report.ReportFragment;
import com.galrovo.teacher.ui.iView.IMainView;
import com.galrovo.teacher.utils.PermissionsHelper;
import com.galrovo.teacher.utils.PhoneInfoUtils;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.UpdateApkUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<IMainView> {

    public MainPresenter(Context context, IMainView iView) {
        super(context, iView);
    }


    // 实现主页四个fragment
    public HomeFragment homeFragment;
    /**
     * Each field stays null until its tab is first selected. hideFragments and setTabSelection
     * test for null to choose between add and show.
     */
    public ClassFragment classFragment;
    public ReportFragment reportFragment;
    public MineFragment mineFragment;

    public void setTabSelection(int index, FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding every existing fragment first leaves only the selected tab visible. A fragment
        // added in this call is created after the hide step, so it is not hidden.
        hideFragments(transaction);
        // An index outside 0 to 3 matches no case, so the transaction only hides fragments and the
        // view is not told about any selection.
        switch (index) {
            // 主页
            case 0:
                // Only the home tab reloads when the user comes back to it: a cached homeFragment
                // is shown and requestData is called, while a freshly created one gets no
                // requestData call here.
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance();
                    transaction.add(R.id.container_fragment, homeFragment);
                } else {
                    transaction.show(homeFragment);
                    //刷新首页
                    homeFragment.requestData();
                }
                iView.setTabSelectionView(index);
                break;
            // 我的班级
            case 1:
                if (classFragment == null) {
                    classFragment = ClassFragment.newInstance();
                    transaction.add(R.id.container_fragment, classFragment);
                } else {
                    transaction.show(classFragment);
                }
                iView.setTabSelectionView(index);
                // Selecting the class tab also posts the select_main_study event on RxBus for any
                // subscribers.
                RxBus.getInstance().post("select_main_study");
                break;
            // 学情报告
            case 2:
                if (reportFragment == null) {
                    reportFragment = ReportFragment.newInstance();
                    transaction.add(R.id.container_fragment,reportFragment );
                } else {
                    transaction.show(reportFragment);
                }
                iView.setTabSelectionView(index);
                break;
            // 我
            case 3:
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance();
                    transaction.add(R.id.container_fragment, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                iView.setTabSelectionView(index);
                break;
        }
        // commitAllowingStateLoss lets the tab switch commit even after the activity state has
        // been saved, accepting that the change may be lost if that state is later restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (classFragment != null) {
            transaction.hide(classFragment);
        }
        if (reportFragment != null) {
            transaction.hide(reportFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    public void updateVersion(final Activity activity) {
        NetWorkClient.getInstance().getVersion
                ().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UpdateVersionBean>>(context) {

                    @Override
                    public void onNext(BaseObjectModel<UpdateVersionBean> versionBeanBaseObjectModel) {
                        super.onNext(versionBeanBaseObjectModel);
                        // The update is considered only when the response code is the string 0 and
                        // data is present. For any other response nothing more happens here.
                        if (versionBeanBaseObjectModel.code.equals("0") && versionBeanBaseObjectModel.getData() != null) {
                            UpdateVersionBean updateVersionBean = versionBeanBaseObjectModel.getData();
                            if (versionBeanBaseObjectModel.getData().getAndroid() != null) {
                                // The server sends the version code as a string, which is parsed
                                // to an int and compared with the installed code. For example, a
                                // server code of 12 against an installed 11 opens the dialog,
                                // while 11 or lower does nothing.
                                int code = Integer.valueOf(updateVersionBean.getAndroid().getCode());
                                if (code > PhoneInfoUtils.getVersionCode(context)) {
                                    //发现新版本
                                    //是否下载更新
                                    up1dateDownLoad(activity,updateVersionBean);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows the update dialog at once and waits for a click. Only button value 1 goes on, and it
     * first requests write and read storage permission with the given rationale text before any
     * download starts.
     */
    public void up1dateDownLoad(Activity activity,UpdateVersionBean updateVersionBean){
        AppUpdateDialog updateDialog = new AppUpdateDialog(activity, activity.getWindowManager(), updateVersionBean);
        updateDialog.show();
        updateDialog.onClickListener(new AppUpdateDialog.MyDialogClickListener() {
            @Override
            public void onDialogClick(int button) {
                if (button == 1) {
                    //下载
                    PermissionsHelper.getPermissions(context, activity, "获取文件读写权限", "用于APP下载更新存储", new PermissionsHelper.MyClickListener() {
                        @Override
                        public void onClick(boolean isAllow) {
                            if (isAllow) {
                                // The download uses the file from the Android part of the version
                                // data. The listener registered after it sets the dialog message
                                // to the download-success text whatever button value it reports.
                                UpdateApkUtil.getInstance().updateApk(activity,updateVersionBean.getAndroid().getFile());
                                UpdateApkUtil.getInstance().onClickListener(new UpdateApkUtil.DownloadClickListener() {
                                    @Override
                                    public void onDialogClick(int button) {
                                        updateDialog.setMessage("下载成功");
                                    }
                                });
                            } else {
                                // If permission is refused, the user only sees the
                                // permission-denied toast and no download starts.
                                showToast(activity.getString(R.string.permission_request_denied));
                            }
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
        });
    }
}
