/*
 * Loads the home screen's data for an IHomeFView and builds calendar markers. Each of the five
 * request methods takes an Observable from the NetWorkClient singleton, runs it on the io
 * scheduler and delivers the result on the Android main thread. It then passes the payload to one
 * matching iView method only when the response code is the string 0; any other code leaves the
 * view untouched. The request methods share no state and can be called in any order, so the view
 * may receive their results in any order. getSchemeCalendarYellow and getSchemeCalendarGray parse
 * a dash-separated string and hand the parts to getSchemeCalendar to build a marker Calendar.
 */
package com.galrovo.teacher.ui.presenter.home;

import android.content.Context;
import android.text.TextUtils;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ClassListBean;
import com.galrovo.teacher.bean.TaskDateBean;
import com.galrovo.teacher.bean.TaskStatisticalBean;
import com.galrovo.teacher.bean.VirtualClassBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.home.IHomeFView;
import com.galrovo.teacher.widget.calendarview.Calendar;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFPresenter extends BasePresenter<IHomeFView> {
    public HomeFPresenter(Context context, IHomeFView iView) {
        super(context, iView);
    }

    /**
     * On success the view always receives a non-null list: a null or empty server list is replaced
     * by a new empty ArrayList, so showClassList never gets null from this path.
     */
    public void getClassList() {
        Observable<BaseListModel<ClassListBean>> observable = NetWorkClient.getInstance().getClassList();
        // observeOn and subscribeOn together make the request run on an io thread, while onNext,
        // which touches the view, runs on the main thread.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<ClassListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<ClassListBean> classListBeanBaseListModel) {
                        super.onNext(classListBeanBaseListModel);
                        if (classListBeanBaseListModel.code.equals("0")) {
                            if (classListBeanBaseListModel.getList() != null && classListBeanBaseListModel.getList().size() > 0) {
                                iView.showClassList(classListBeanBaseListModel.getList());
                            } else {
                                iView.showClassList(new ArrayList<ClassListBean>());
                            }
                        }
                    }
                });
    }

    public void getVirtualClass() {
        Observable<BaseObjectModel<VirtualClassBean>> observable = NetWorkClient.getInstance().getVirtualClass();
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<VirtualClassBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<VirtualClassBean> virtualClassBeanBaseObjectModel) {
                        super.onNext(virtualClassBeanBaseObjectModel);
                        // Both code 0 and a non-null payload are required; a successful response
                        // with no data shows nothing.
                        if (virtualClassBeanBaseObjectModel.code.equals("0") && virtualClassBeanBaseObjectModel.getData() != null) {
                            iView.showVirtualClass(virtualClassBeanBaseObjectModel.getData());
                        }
                    }
                });
    }

    public void getTaskStatistical() {
        Observable<BaseObjectModel<TaskStatisticalBean>> observable = NetWorkClient.getInstance().getTaskStatistical();
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskStatisticalBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskStatisticalBean> taskStatisticalBeanBaseObjectModel) {
                        super.onNext(taskStatisticalBeanBaseObjectModel);
                        if (taskStatisticalBeanBaseObjectModel.code.equals("0") && taskStatisticalBeanBaseObjectModel.getData() != null) {
                            iView.showTaskStatistical(taskStatisticalBeanBaseObjectModel.getData());
                        }
                    }
                });
    }

    public void getTaskList(String date) {
        Observable<BaseListModel<TaskDateBean>> observable = NetWorkClient.getInstance().getTaskList(date);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<TaskDateBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<TaskDateBean> taskDateBeanBaseListModel) {
                        super.onNext(taskDateBeanBaseListModel);
                        if (taskDateBeanBaseListModel.code.equals("0")) {
                            // Unlike getClassList, the list is forwarded as received, so
                            // showTaskList must cope with a null or empty list.
                            iView.showTaskList(taskDateBeanBaseListModel.getList());
                        }
                    }
                });
    }

    public void getTaskTimeList() {
        Observable<BaseListModel<String>> observable = NetWorkClient.getInstance().getTaskTimeList();
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<String>>(context) {
                    @Override
                    public void onNext(BaseListModel<String> stringBaseListModel) {
                        super.onNext(stringBaseListModel);
                        if (stringBaseListModel.code.equals("0")) {
                            // As with getTaskList, a null or empty list reaches showTaskTimeList
                            // unchanged.
                            iView.showTaskTimeList(stringBaseListModel.getList());
                        }
                    }
                });
    }

    public Calendar getSchemeCalendarYellow(String date) {
        // Null or empty input yields null rather than a Calendar, so callers must check the
        // result.
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        // The first three dash-separated parts become year, month and day through Integer.valueOf,
        // so a part such as 08 parses as 8. Fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        String[] strings = date.split("-");
        return getSchemeCalendar(Integer.valueOf(strings[0]), Integer.valueOf(strings[1]), Integer.valueOf(strings[2]), 0xffFDB13F, "", 2);
    }

    /**
     * Parses exactly as getSchemeCalendarYellow does and passes the same color; only the type
     * argument differs, 3 instead of 2.
     */
    public Calendar getSchemeCalendarGray(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        String[] strings = date.split("-");
        return getSchemeCalendar(Integer.valueOf(strings[0]), Integer.valueOf(strings[1]), Integer.valueOf(strings[2]), 0xffFDB13F, "", 3);
    }

    /**
     * Builds a new Calendar on each call and copies the arguments in without range checks, so
     * month and day are stored exactly as given.
     */
    public Calendar getSchemeCalendar(int year, int month, int day, int color, String text, int type) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.setType(type);
        return calendar;
    }
}
