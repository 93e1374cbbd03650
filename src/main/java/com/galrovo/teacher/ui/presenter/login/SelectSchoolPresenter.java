/*
 * Lets the user pick a school by area. It loads an area list and works out the user's district
 * from a device location fix, or from a fixed default city name when location permission is
 * refused. The district text is sent to the server for an area id, which then loads that area's
 * school list and is also passed to the view. The location client is created only after permission
 * is granted and reports through the inner listener. It stops after the first fix that includes a
 * province, and release() stops it again. Requests run on the IO scheduler, report on the main
 * thread and act only on code "0".
 */
package com.galrovo.teacher.ui.presenter.login;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.galrovo.teacher.R;
import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.AreaVoListBean;
import com.galrovo.teacher.bean.SchoolListBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.login.ISelectSchoolView;
import com.galrovo.teacher.utils.PermissionsHelper;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectSchoolPresenter extends BasePresenter<ISelectSchoolView> {


    public SelectSchoolPresenter(Context context, ISelectSchoolView iView) {
        super(context, iView);
    }

    /**
     * Shows areas only when the list is non-empty; a null or empty list leaves the view unchanged.
     */
    public void getArea() {
        NetWorkClient.getInstance().getArea()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<AreaVoListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<AreaVoListBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            if (model.getList() != null && model.getList().size() > 0) {
                                iView.showAreaList(model.getList());
                            }
                        }
                    }
                });
    }

    public void getSchoolList(String areaId, final String schoolName) {
        NetWorkClient.getInstance().getSchoolList(areaId, schoolName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<SchoolListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<SchoolListBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            // Unlike getArea, a null or empty result still sends an empty list, so
                            // the view replaces any earlier schools.
                            if (model.getList() != null && model.getList().size() > 0) {
                                iView.showSchoolList(model.getList());
                            } else {
                                ArrayList<SchoolListBean> arrayList = new ArrayList<>();
                                iView.showSchoolList(arrayList);
                            }
                        }
                    }
                });
    }


    /**
     * 获取权限
     */
    public void getLocationPermissions(final Activity activity) {
        // Requests coarse and fine location with the given rationale text. If granted, location
        // starts. If refused, a fixed city name is stored on the application, shown, looked up for
        // an area id, and a denial toast follows.
        PermissionsHelper.getPermissions(context, activity, "获取定位权限", "用于获取城市定位，方便老师选择学校",
                new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean isAgreed) {
                        if (isAgreed) {
                            getLocation();
                        } else {
                            // The comma-joined form matches the "city,district" shape that the
                            // listener builds when province equals city.
                            MyApplication.getInstance().setCityName("重庆市,渝北区");
                            iView.showAddressName(MyApplication.getInstance().getCityName());
                            getAreaId(MyApplication.getInstance().getCityName());
                            Toast.makeText(context, R.string.permission_request_denied, Toast.LENGTH_LONG).show();
                        }
                    }
                }, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }


    //定位客户端
    public LocationClient mLocationClient = null;
    //实现BDLocationListener接口
    public BDLocationListener myListener = new MyLocationListener();

    /**
     * 获取当前位置
     */
    private void getLocation() {
        // Each call creates a new client. Any exception during setup is printed and swallowed,
        // which leaves no fix and no fallback area.
        try {
                /*
                 * 声明LocationClient类
                 */
            mLocationClient = new LocationClient(context);
                /*
                 * 注册监听函数
                 */
            mLocationClient.registerLocationListener(myListener);

            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);//打开gps

            option.setCoorType("bd09ll");//设置坐标类型

            // Reports keep repeating until the listener stops the client after a fix with a
            // province.
            option.setScanSpan(1000);//以后每秒定位一次
            option.setIsNeedAddress(true);//需要地址信息
            option.setNeedDeviceDirect(true);//是否需要设备方向
            mLocationClient.setLocOption(option);
                /*
                 *启动定位SDK
                 */
            mLocationClient.start();
                /*
                 * 发出定位请求
                 */
            mLocationClient.requestLocation();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives each location report; null reports are ignored.
     */
    class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            Log.e(TAG, "onReceiveLocation: " + location.getLocType());
            String address = location.getAddrStr();//详细地址
            double latitude = location.getLatitude();//纬度
            double longitude = location.getLongitude();//经度
            String city = location.getCity();//城市
            String province = location.getProvince();//省
            String district = location.getDistrict();//区
            // The city is stored before the province check, so even a fix without a province
            // overwrites the application's city name.
            MyApplication.getInstance().setCityName(city);//设置城市
            Log.e("onReceiveLocation", "====address=====" + address + "===latitude==" + latitude + "==longitude==" + longitude + "==province==" + province + "==city==" + city + "====district====" + district);
            // Without a province the client is not stopped, so the next one-second report gets
            // another try.
            if (province == null) {
                return;
            }
            // When province and city hold the same name, the province is dropped: the request gets
            // "city,district" and the view shows city plus district. Otherwise all three parts are
            // comma-joined for the request and concatenated for display.
            if (province.equals(city)) {
                getAreaId(city + "," + district);
                iView.showAddressName(city + district);
            } else {
                getAreaId(province + "," + city + "," + district);
                iView.showAddressName(province + city + district);
            }
            // Stopping here ends the repeating updates after the first usable fix, so the area
            // lookup runs once per fix.
            mLocationClient.stop();
        }
    }


    /**
     * 获取定位后的当前城市区域ID
     */
    public void getAreaId(String address) {
        // On a non-null id, the Long is turned into its decimal string (42 becomes "42"). That
        // string loads the area's schools with no name filter and is then passed to the view.
        NetWorkClient.getInstance().getAreaId(address)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Long>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<Long> longBaseObjectModel) {
                        super.onNext(longBaseObjectModel);
                        if (longBaseObjectModel.code.equals("0")) {
                            if (longBaseObjectModel.getData() != null) {
                                getSchoolList("" + String.valueOf(longBaseObjectModel.getData()), null);
                                iView.showAreaId("" + String.valueOf(longBaseObjectModel.getData()));
                            }
                        }
                    }
                });
    }


    /**
     * The client is null until permission is granted and getLocation runs, hence the null check.
     */
    @Override
    public void release() {
        super.release();
        //结束后，记得销毁定位客户端。
        if (mLocationClient != null)
            mLocationClient.stop();
    }
}
