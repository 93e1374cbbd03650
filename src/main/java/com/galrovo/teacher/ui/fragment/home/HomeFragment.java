/*
 * Drives a teacher's home screen: a greeting, three task counters, a week or month calendar with
 * marked task dates, and either the selected day's task list or an empty panel that depends on
 * whether the teacher has any class. requestData sends the class, virtual class, statistics and
 * task-date requests through the presenter, and the results come back through the IHomeFView show
 * methods. The day's task list is requested only from showTaskStatistical or on calendar
 * selection. Shared state is selectDay (padded, dash-separated, also mirrored into MyApplication),
 * currentDate (unpadded, slash-separated, used for task queries) and mClassList, which decides
 * which empty panel seyTaskView draws.
 */
package com.galrovo.teacher.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.HomeTaskAdapter;
import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.ClassListBean;
import com.galrovo.teacher.bean.TaskDateBean;
import com.galrovo.teacher.bean.TaskStatisticalBean;
import com.galrovo.teacher.bean.UserInfoBean;
import com.galrovo.teacher.bean.VirtualClassBean;
import com.galrovo.teacher.rn.IntentBean;
import com.galrovo.teacher.rn.RNActivity;
import com.galrovo.teacher.ui.activity.home.ActivitiesActivity;
import com.galrovo.teacher.ui.activity.home.MessageActivity;
import com.galrovo.teacher.ui.activity.home.TeachToolsActivity;
import com.galrovo.teacher.ui.activity.task.AssignTaskActivity;
import com.galrovo.teacher.ui.activity.task.CheckTaskActivity;
import com.galrovo.teacher.ui.activity.task.HistoryTaskActivity;
import com.galrovo.teacher.ui.activity.task.TaskSituationActivity;
import com.galrovo.teacher.ui.iView.home.IHomeFView;
import com.galrovo.teacher.ui.presenter.home.HomeFPresenter;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.utils.UserManager;
import com.galrovo.teacher.utils.ViewUtils;
import com.galrovo.teacher.widget.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment<HomeFPresenter> implements IHomeFView, HomeTaskAdapter.MyItemClickListener, OnRefreshListener {
    @BindView(R.id.avatar_iv)
    CircleImageView avatarIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.message_iv)
    ImageView messageIv;
    @BindView(R.id.unread_message_iv)
    ImageView unreadMessageIv;
    @BindView(R.id.message_layout)
    RelativeLayout messageLayout;
    @BindView(R.id.activity_layout)
    RelativeLayout activityLayout;
    @BindView(R.id.calendar_down_iv)
    ImageView calendarDownIv;
    @BindView(R.id.date_select_tv)
    TextView dateSelectTv;
    @BindView(R.id.date_week_tv)
    TextView dateWeekTv;
    @BindView(R.id.check_task_count_tv)
    TextView checkTaskCountTv;
    @BindView(R.id.check_task_layout)
    LinearLayout checkTaskLayout;
    @BindView(R.id.unfinished_task_count_tv)
    TextView unfinishedTaskCountTv;
    @BindView(R.id.unfinished_task_layout)
    LinearLayout unfinishedTaskLayout;
    @BindView(R.id.history_task_layout)
    RelativeLayout historyTaskLayout;
    @BindView(R.id.not_release_task_count_tv)
    TextView notReleaseTaskCountTv;
    @BindView(R.id.not_release_task_layout)
    LinearLayout notReleaseTaskLayout;
    @BindView(R.id.task_layout)
    LinearLayout taskLayout;
    @BindView(R.id.task_situation_layout)
    LinearLayout taskSituationLayout;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;
    @BindView(R.id.tip_1_tv)
    TextView tip1Tv;
    @BindView(R.id.tip_2_tv)
    TextView tip2Tv;
    @BindView(R.id.assign_task_tv)
    TextView assignTaskTv;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.release_task_tv)
    TextView releaseTaskTv;
    @BindView(R.id.line_view_2)
    View lineView2;
    @BindView(R.id.create_class_tv)
    TextView createClassTv;
    @BindView(R.id.no_class_layout)
    CardView noClassLayout;
    @BindView(R.id.line_view_1)
    View lineView1;
    @BindView(R.id.see_virtual_class_tv)
    TextView seeVirtualClassTv;
    @BindView(R.id.see_report_tv)
    TextView seeReportTv;
    @BindView(R.id.bottom_tools_layout)
    LinearLayout bottomToolsLayout;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.continue_assign_task_tv)
    TextView continueAssignTaskTv;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.calendar_View)
    CalendarView calendarView;
    @BindView(R.id.to_check_layout)
    RelativeLayout toCheckLayout;
    @BindView(R.id.teach_tools_layout)
    RelativeLayout teachToolsLayout;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.placeholder_View)
    View placeholderView;


    /**
     * True while the month pager is shown and false while the week pager is shown. It starts false
     * to match the week-only setup in initView.
     */
    private boolean isCalendarExpand = false;

    private HomeTaskAdapter homeTaskAdapter;
    /**
     * Backing list given to HomeTaskAdapter. showTaskList clears and refills it in place instead
     * of reassigning it, then calls notifyDataSetChanged.
     */
    private List<TaskDateBean> mData = new ArrayList<>();
    /**
     * Set only by calendar selection, as year/month/day with no zero padding (month 3, day 5 ends
     * in "/3/5"). While it is empty, showTaskStatistical queries today's date instead.
     */
    private String currentDate = "";

    private HomeFPresenter presenter;
    /**
     * Stays null until showClassList runs, and seyTaskView returns early while it is null. No
     * empty panel is chosen before the class list arrives.
     */
    private List<ClassListBean> mClassList;

    private VirtualClassBean virtualClassBean;
    /**
     * Selected day as zero-padded year-month-day (month 3, day 5 ends in "-03-05").
     * TimeUtil.compareToday reads it to decide whether assign and release buttons appear, and
     * timePicker opens on it.
     */
    private String selectDay;


    public static HomeFragment newInstance() {
        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }


    @Override
    protected void initPresenter() {
        // The presenter is built with the host activity and this fragment as its view, and every
        // data request goes through it.
        presenter = new HomeFPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {

        // The calendar starts collapsed to the week strip, and load-more is off so the refresh
        // layout only triggers onRefresh on pull-down.
        calendarView.getWeekViewPager().setVisibility(View.VISIBLE);
        calendarView.getMonthViewPager().setVisibility(View.GONE);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableLoadMore(false);

        // Returning false stops the RecyclerView from scrolling vertically by itself, so vertical
        // drags go to the surrounding layout.
        LinearLayoutManager ms = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                // 是否禁止滑动 true可滑动，false不可滑动
                return false;
            }
        };
        mRecyclerView.setLayoutManager(ms);
        homeTaskAdapter = new HomeTaskAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(homeTaskAdapter);
        homeTaskAdapter.setOnItemClick(this);

        // Builds the initial selection from the calendar's current day, padding month and day
        // below 10 with a leading zero, then mirrors it into MyApplication.
        selectDay = new StringBuilder().append(calendarView.getCurYear()).append("-")
                .append(calendarView.getCurMonth() < 10 ? "0" + calendarView.getCurMonth() : calendarView.getCurMonth())
                .append("-")
                .append(calendarView.getCurDay() < 10 ? "0" + calendarView.getCurDay() : calendarView.getCurDay()).toString();
        MyApplication.getInstance().setHomeSelectDay(selectDay);
        // The header shows year-month, while the line below shows month-day plus the weekday text
        // TimeUtil derives from selectDay.
        dateSelectTv.setText(new StringBuilder().append(calendarView.getCurYear()).append("-")
                .append(calendarView.getCurMonth() < 10 ? "0" + calendarView.getCurMonth() : calendarView.getCurMonth())
                .toString());
        dateWeekTv.setText(new StringBuilder().append(calendarView.getCurMonth() < 10 ? "0" + calendarView.getCurMonth() : calendarView.getCurMonth())
                .append("-")
                .append(calendarView.getCurDay() < 10 ? "0" + calendarView.getCurDay() : calendarView.getCurDay())
                .append(" ")
                .append(TimeUtil.getWeekOfString(selectDay)).toString());


        // Limits the calendar to two years before and two years after today. timePicker applies
        // the same bounds, so the picker cannot reach a day the calendar refuses.
        Calendar nowCalendar = Calendar.getInstance();
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.set(nowCalendar.get(nowCalendar.YEAR) + 2,
                nowCalendar.get(nowCalendar.MONTH), nowCalendar.get(nowCalendar.DATE));
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(nowCalendar.get(nowCalendar.YEAR) - 2,
                nowCalendar.get(nowCalendar.MONTH), nowCalendar.get(nowCalendar.DATE));
        calendarView.setRange(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH), minCalendar.get(Calendar.DAY_OF_MONTH),
                maxCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.MONTH), maxCalendar.get(Calendar.DAY_OF_MONTH)
        );

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.galrovo.teacher.widget.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.galrovo.teacher.widget.calendarview.Calendar calendar, boolean isClick) {
                // Two formats come from one selection: currentDate in unpadded slash form for
                // getTaskList, and selectDay in padded dash form for display and compareToday.
                currentDate = calendar.getYear() + "/" + calendar.getMonth() + "/" + calendar.getDay();
                selectDay = new StringBuilder().append(calendar.getYear()).append("-")
                        .append(calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth())
                        .append("-")
                        .append(calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay()).toString();
                MyApplication.getInstance().setHomeSelectDay(selectDay);
                dateSelectTv.setText(new StringBuilder().append(calendar.getYear()).append("-")
                    .append(calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth())
                    .toString());
                dateWeekTv.setText(new StringBuilder().append(calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth())
                        .append("-")
                        .append(calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay())
                        .append(" ").append(TimeUtil.getWeekOfString(selectDay)).toString());
                // Each selection reloads that day's tasks and the date markers. seyTaskView then
                // resets to the empty panel at once, and a later non-empty showTaskList replaces
                // it with the list.
                presenter.getTaskList(currentDate);
                presenter.getTaskTimeList();
                seyTaskView();

            }
        });

        calendarView.setOnMonthChangeListener(
                new CalendarView.OnMonthChangeListener() {
                    @Override
                    public void onMonthChange(int year, int month) {
                        // Paging to another month only rewrites the year-month header, padding the
                        // month as elsewhere. It neither changes the selection nor reloads data.
                        String monthStr = month < 10 ? "0" + month + "" : month + "";

                        dateSelectTv.setText(year + "-" + monthStr);
                    }
                });

        requestData();

    }

    /**
     * Redraws the greeting and sends four requests. The task list is left out here because
     * showTaskStatistical requests it once the counts arrive.
     */
    public void requestData() {
        setUserView();
        presenter.getClassList();
        presenter.getVirtualClass();
        presenter.getTaskStatistical();
        presenter.getTaskTimeList();

    }


    @OnClick({2131296365, 2131296881, 2131296817, 2131297262, 2131296340, 2131296665, 2131296514, 2131296446,
            2131297360, 2131296926, 2131297300, 2131296524, 2131296413, 2131297134, 2131297133, 2131297060, 2131296361,
            2131296506})
    public void onViewClicked(View view) {
        // The three counter tiles open TaskSituationActivity with 0, 1 and 2, in the order
        // to-check, unfinished, not released. to_check_layout opens the same activity without an
        // index.
        switch (view.getId()) {
            case R.id.date_select_tv:
                timePicker();
                break;
            case R.id.activity_layout:
                startActivity(ActivitiesActivity.class);
                break;
            case R.id.message_layout:
                startActivity(MessageActivity.class);
                break;
            case R.id.calendar_down_iv:

                // Each tap flips the flag, shows exactly one of the two pagers and swaps the arrow
                // icon to match.
                isCalendarExpand = !isCalendarExpand;
                if (isCalendarExpand) {
                    calendarView.getWeekViewPager().setVisibility(View.GONE);
                    calendarView.getMonthViewPager().setVisibility(View.VISIBLE);
                    calendarDownIv.setImageResource(R.mipmap.ic_calendar_up);
                } else {
                    calendarView.getWeekViewPager().setVisibility(View.VISIBLE);
                    calendarView.getMonthViewPager().setVisibility(View.GONE);
                    calendarDownIv.setImageResource(R.mipmap.ic_calendar_down);
                }
                break;
            case R.id.check_task_layout:
                TaskSituationActivity.startThis(getContext(),0);
                break;
            case R.id.unfinished_task_layout:
                TaskSituationActivity.startThis(getContext(),1);
                break;
            case R.id.history_task_layout:
                startActivity(HistoryTaskActivity.class);
                break;

            case R.id.not_release_task_layout:
                TaskSituationActivity.startThis(getContext(),2);
                break;
            case R.id.continue_assign_task_tv:
            case R.id.release_task_tv:
                startActivity(AssignTaskActivity.class);
                break;
            case R.id.assign_task_tv:
                // Navigates only while the button is VISIBLE. seyTaskView makes it INVISIBLE or
                // GONE when compareToday(selectDay) is false or the teacher has no class.
                if (assignTaskTv.getVisibility() == View.VISIBLE) {
                    startActivity(AssignTaskActivity.class);
                }

                break;
            case R.id.create_class_tv:
                // Opens the React Native host under the "RNTeacher" name, passing JSON that holds
                // the login access token and the "CreateClass" route. handleMessage reloads
                // everything when "create_class_success" arrives.
                RNActivity.startActivity(getActivity(), "RNTeacher", new Gson().toJson(new IntentBean(UserManager.getIns().getLoginData().getAccess_token(), "CreateClass")));
                break;
            case R.id.see_virtual_class_tv:
                // Starts no activity itself; it posts "JUMP_MAIN_CLASS" on RxBus for whichever
                // subscriber handles that string.
                RxBus.getInstance().post("JUMP_MAIN_CLASS");
                break;
            case R.id.to_check_layout:
                startActivity(TaskSituationActivity.class);
                break;
            case R.id.teach_tools_layout:
                startActivity(TeachToolsActivity.class);
                break;
        }
    }

    private void setUserView() {
        UserInfoBean user = UserManager.getIns().getUser();
        // The avatar loads only when its URL is non-empty; otherwise avatarIv keeps its current
        // image. The name is always wrapped in the greeting prefix and title suffix.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            LoadImageUtils.loadCircleImage(getActivity(), user.getAvatar(), avatarIv);
        }
        nameTv.setText("您好，" + user.getName() + "老师");
    }

    @Override
    public void showTaskStatistical(TaskStatisticalBean statisticalBean) {
        // The to-check banner is hidden when the pending-check count is 0. The three counts are
        // written as plain numbers.
        toCheckLayout.setVisibility(statisticalBean.getStayDetectCount().intValue() == 0 ? View.GONE : View.VISIBLE);
        checkTaskCountTv.setText(String.valueOf(statisticalBean.getStayDetectCount()));
        unfinishedTaskCountTv.setText(String.valueOf(statisticalBean.getNotCompleteCount()));
        notReleaseTaskCountTv.setText(String.valueOf(statisticalBean.getNotReleaseCount()));

        // Chains the day's task request after the statistics, using currentDate if a day was
        // selected and today's date from TimeUtil otherwise.
        presenter.getTaskList(currentDate.isEmpty() ? TimeUtil.getDateToString5(System.currentTimeMillis()) : currentDate);
    }

    @Override
    public void showClassList(List<ClassListBean> data) {
        // Stores the classes, then reruns seyTaskView so the empty panel can switch between the
        // no-task and no-class variants.
        mClassList = data;
        seyTaskView();
    }

    @Override
    public void showVirtualClass(VirtualClassBean item) {
        virtualClassBean = item;
    }

    @Override
    public void showTaskList(List<TaskDateBean> list) {
        // finishRefresh is called here and in showTaskTimeList, so whichever response arrives ends
        // the pull-to-refresh spinner.
        mSmartRefreshLayout.finishRefresh();
        // On an empty list mData and the adapter are left unchanged. seyTaskView hides the
        // RecyclerView, so the old items are not seen.
        if (list.size() == 0) {
            seyTaskView();
            return;
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        // The continue-assign button appears only when compareToday(selectDay) holds for the
        // selected day.
        continueAssignTaskTv.setVisibility(TimeUtil.compareToday(selectDay) ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(View.GONE);
        mData.clear();
        mData.addAll(list);
        homeTaskAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTaskTimeList(List<String> list) {
        mSmartRefreshLayout.finishRefresh();
        Map<String, com.galrovo.teacher.widget.calendarview.Calendar> map = new HashMap<>();
        // Each date becomes a scheme entry: yellow when compareToday is true, gray otherwise.
        // Entries are keyed by the scheme object's toString, so a repeated date leaves one entry.
        // The presenter builds the scheme twice per date, once for the key and once for the value.
        for (int i = 0; i < list.size(); i++) {
            if (TimeUtil.compareToday(list.get(i))) {
                map.put(presenter.getSchemeCalendarYellow(list.get(i)).toString(),
                        presenter.getSchemeCalendarYellow(list.get(i)));
            } else {
                map.put(presenter.getSchemeCalendarGray(list.get(i)).toString(),
                        presenter.getSchemeCalendarGray(list.get(i)));
            }

        }
        calendarView.setSchemeDate(map);
    }

    /**
     * Always starts by making emptyIv visible, which is what remains if mClassList is still null.
     * With classes, it shows the no-task panel without the illustration. Without classes, it shows
     * the no-class illustration, the virtual class prompt and the bottom tools.
     */
    private void seyTaskView() {
        emptyIv.setVisibility(View.VISIBLE);

        if (null == mClassList) {
            return;
        }
        if (mClassList.size() > 0) {
            mRecyclerView.setVisibility(View.GONE);
            continueAssignTaskTv.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyIv.setVisibility(View.GONE);
            tip1Tv.setText("今日暂无任务");
            bottomToolsLayout.setVisibility(View.GONE);
            noClassLayout.setVisibility(View.GONE);
            taskSituationLayout.setVisibility(View.VISIBLE);

            // INVISIBLE keeps the prompt's space in the layout, and the bottom margin drops from
            // 30 to 0 on days where compareToday is false.
            if (TimeUtil.compareToday(selectDay)) {
                tip2Tv.setVisibility(View.VISIBLE);
                assignTaskTv.setVisibility(View.VISIBLE);
                tip2Tv.setText("快去前往布置吧");
                ViewUtils.setMargin(tip2Tv, 0, 0, 0, 30);

            } else {
                tip2Tv.setVisibility(View.INVISIBLE);
                assignTaskTv.setVisibility(View.INVISIBLE);
                ViewUtils.setMargin(tip2Tv, 0, 0, 0, 0);
            }


        } else {
            mRecyclerView.setVisibility(View.GONE);
            continueAssignTaskTv.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyIv.setImageResource(R.mipmap.no_class);
            tip1Tv.setText("已经为你创建虚拟体验班级");
            tip2Tv.setText("快去体验一下吧");
            ViewUtils.setMargin(tip2Tv, 0, 0, 0, 30);
            bottomToolsLayout.setVisibility(View.VISIBLE);
            assignTaskTv.setVisibility(View.GONE);
            noClassLayout.setVisibility(View.VISIBLE);
            taskSituationLayout.setVisibility(View.GONE);
            // The release button and its divider line appear together, only when
            // compareToday(selectDay) is true.
            if (TimeUtil.compareToday(selectDay)) {
                lineView2.setVisibility(View.VISIBLE);
                releaseTaskTv.setVisibility(View.VISIBLE);
            } else {
                lineView2.setVisibility(View.GONE);
                releaseTaskTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCheckClick(TaskDateBean bean, int position) {
        // A tap on a status 2 item does nothing. Other items open CheckTaskActivity, parsing
        // getTaskType with Integer.valueOf, so it must hold a decimal integer string.
        if (bean.getStatus() == 2) {

        } else {
            CheckTaskActivity.startCheckTaskActivity(getContext(), bean.getTaskName(), bean.getId(),
                    Integer.valueOf(bean.getTaskType()), bean.getSn(), bean.getStatus(), bean.getClassId()
            );
        }
    }

    /**
     * Rebuilt on every timePicker call, so each showing reflects the current selectDay and today's
     * range.
     */
    private TimePickerView pvTime;

    private void timePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // The picker opens on the selected day when selectDay is non-empty, and on the current
        // time otherwise.
        if (!TextUtils.isEmpty(selectDay)) {
            selectedDate.setTime(TimeUtil.StringToDate1(selectDay));
        }


        //系统当前时间
        Calendar nowCalendar = Calendar.getInstance();
        //设置时间范围
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.set(nowCalendar.get(nowCalendar.YEAR) + 2,
                nowCalendar.get(nowCalendar.MONTH), nowCalendar.get(nowCalendar.DATE));
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(nowCalendar.get(nowCalendar.YEAR) - 2,
                nowCalendar.get(nowCalendar.MONTH), nowCalendar.get(nowCalendar.DATE));

        // The chosen date is formatted by TimeUtil.DataToString and split on "-". It needs at
        // least three parts, year, month and day, to fill the header and scroll the calendar.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (null != date) {
                    String[] timeSplit = TimeUtil.DataToString(date).split("-");
                    dateSelectTv.setText(timeSplit[0] + "-" + timeSplit[1]);
                    calendarView.scrollToCalendar(Integer.valueOf(timeSplit[0]), Integer.valueOf(timeSplit[1]), Integer.valueOf(timeSplit[2]));

                }
            }
        }).setTitleText("选择日期").setDate(selectedDate)
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_4B70EF))
                .setCancelColor(getResources().getColor(R.color.color_4B70EF))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(minCalendar, maxCalendar)

                .build();

        pvTime.show();
    }

    @Override
    protected void handleMessage(String s) {
        super.handleMessage(s);
        if (s.equals("refresh_user_info")) {
            setUserView();
        } else if (s.equals("refresh_unread_message")) {
            UserManager.getIns().getLoginData();
        } else if (s.equals("refresh_user_info_avatar")) {
            setUserView();
        } else if (s.equals("create_class_success")) {
            requestData();
        }

    }


    /**
     * Pull-down refresh reruns requestData, and the spinner stops in showTaskList or
     * showTaskTimeList.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData();
    }
}
