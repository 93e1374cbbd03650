/*
 * Shows a book's exercises split by type, with one tab and one page per type, and lets the teacher
 * go on to preview the whole-book task. start packs the task parameters into an Intent. initView
 * unpacks them, fills the bottom bar, and asks the presenter for the exercise groups by book id.
 * The presenter answers through showBookExercisesList, which builds the tabs, fragments and pager
 * adapter, then opens the page given by the tab index. Tab and pager selection follow each other
 * through their listeners, and an "assign_task_success" event closes the screen.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.MyViewPagerAdapter;
import com.galrovo.teacher.adapter.TaskCountListAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.BookExercisesBean;
import com.galrovo.teacher.bean.BookLessonTaskBean;
import com.galrovo.teacher.ui.fragment.task.EntireBookExercisesListFragment;
import com.galrovo.teacher.ui.iView.task.IEntireBookExercisesView;
import com.galrovo.teacher.ui.presenter.task.EntireBookExercisesPresenter;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 整本书作业内容
 */

public class EntireBookExercisesActivity extends BaseHeaderActivity<EntireBookExercisesPresenter>
        implements IEntireBookExercisesView, ViewPager.OnPageChangeListener, XTabLayout.OnTabSelectedListener {
    /**
     * Intent extra keys. start writes each value under one of these keys and initView reads it
     * back, so both must use the same key for a value to arrive.
     */
    private static final String TASK_TYPE = "task_type";//作业类型
    private static final String TASK_CLASS_IDS = "task_class_ids";//班级ids
    private static final String TASK_CLASS_NAMES = "task_class_names"; //班级名字
    private static final String TASK_BOOK_ID = "task_book_id"; //整本书作业，书籍ID
    private static final String TASK_BOOK_TASK_INFO = "task_book_task_info"; //整本书作业，
    private static final String TASK_TAB_INDEX = "task_tab_index"; //整本书作业，tab选中的tab
     private static final String TASK_EXPECT_DAYS = "task_expect_days"; //整本书作业，预计阅读完成时间，天


    @BindView(R.id.header_view)
    HeaderView headerView;

    @BindView(R.id.m_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.m_TabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.my_bottom_task_time_tv)
    TextView myBottomTaskTimeTv;
    @BindView(R.id.my_bottom_task_time_iv)
    ImageView myBottomTaskTimeIv;
    @BindView(R.id.my_bottom_task_time_layout)
    RelativeLayout myBottomTaskTimeLayout;
    @BindView(R.id.my_bottom_RecyclerView)
    RecyclerView myBottomRecyclerView;
    @BindView(R.id.my_bottom_task_detail_layout)
    MaxHeightLinearLayout myBottomTaskDetailLayout;
    @BindView(R.id.my_bottom_commit_tv)
    TextView myBottomCommitTv;
    @BindView(R.id.my_task_bottom_layout)
    LinearLayout myTaskBottomLayout;
    //下方任务开关
    private boolean isTaskBottomShow;

    /**
     * This and the fields below are copied from the launching Intent in initView and passed on
     * unchanged to the preview screen.
     */
    private int taskType;

    private String classIds;

    private String classNames;

    private String bookId;
    private BookLessonTaskBean bookLessonTaskBean;

    /**
     * Tab to open once the pages exist. ViewPager keeps the value within the page range.
     */
    private int index;
    private int expectDays;


    private EntireBookExercisesPresenter presenter;
    private   MyViewPagerAdapter pagerAdapter ;
    private TaskCountListAdapter taskCountListAdapter;

    /**
     * Holds one fragment per exercise type, in the same order as the tabs and titles.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    //通过activity self跳转调用
    public static void start(Context context, int taskType, String classIds, String classNames, String bookId, BookLessonTaskBean bookLessonTaskBean, int index, int expectDays) {
        // The book task info travels as a Serializable extra and initView reads it back with
        // getSerializableExtra.
        Intent intent = new Intent(context, EntireBookExercisesActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        intent.putExtra(TASK_BOOK_ID, bookId);
        intent.putExtra(TASK_BOOK_TASK_INFO, bookLessonTaskBean);
        intent.putExtra(TASK_TAB_INDEX, index);
        intent.putExtra(TASK_EXPECT_DAYS, expectDays);
        context.startActivity(intent);
    }


    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("习题内容");
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_entire_book_exercises;
    }

    @Override
    protected void initPresenter() {
        // The presenter is created here and used by initView, so it must exist before initView
        // runs.
        presenter = new EntireBookExercisesPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Missing int extras fall back to 0; for the tab index, 0 means the first page.
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);
        bookId = getIntent().getStringExtra(TASK_BOOK_ID);
        bookLessonTaskBean = (BookLessonTaskBean) getIntent().getSerializableExtra(TASK_BOOK_TASK_INFO);
        index=getIntent().getIntExtra(TASK_TAB_INDEX, 0);
        expectDays=getIntent().getIntExtra(TASK_EXPECT_DAYS, 0);
        myBottomTaskTimeIv.setVisibility(View.GONE);
        // bookLessonTaskBean is read here without a null check, so callers of start must pass a
        // bean.
        myBottomTaskTimeTv.setText("预计阅读完成时间" + bookLessonTaskBean.getCycle());
        mTabLayout.setOnTabSelectedListener(this);
        // The tab strip starts empty here; showBookExercisesList adds the tabs once the data
        // arrives.
        mTabLayout.removeAllTabs();
        presenter.getBookExercises(bookId);

    }

    @OnClick({R.id.my_bottom_task_time_layout, R.id.my_bottom_commit_tv})
    public void onViewClicked(View view) {
        // The commit view passes every launch parameter on to the preview screen. Clicks on the
        // time layout also reach this method but match no case.
        switch (view.getId()) {
            case R.id.my_bottom_commit_tv://预览整本书作业
                PreviewSingleTaskActivity.start(this, taskType, classIds, classNames, bookId, bookLessonTaskBean, expectDays);
                break;

        }
    }

    @Override
    protected void handleMessage(String event) {
        // The base class handles the event first; this override only adds closing on success.
        super.handleMessage(event);
        //发布成功关闭界面
        if(event.equals("assign_task_success")){
            finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    @Override
    public void onPageSelected(int position) {
        // Moves the tab selection to the page the user swiped to; onTabSelected does the reverse.
        mTabLayout.getTabAt(position).select();
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        //        设置tabLayout时，加入ViewPager就行。并且在适配器的getPageTitle设置Title
  mViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    @Override
    public void showBookExercisesList(List<BookExercisesBean> list) {
        List<String> titles = new ArrayList<>();
        // Titles follow the order of list, so tab i, title i and fragment i all describe list
        // entry i.
        for (int i = 0; i < list.size(); i++) {
            titles.add(list.get(i).getTypeName());
        }
        for (int i = 0; i < titles.size(); i++) {
            XTabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(titles.get(i));
            mTabLayout.addTab(tab);
            fragmentList.add(EntireBookExercisesListFragment.newInstance(list.get(i)));
        }
        // Example: a list with types A, B and C gives three tabs, three fragments and three page
        // titles. With index 2, the pager opens on C.
        pagerAdapter  = new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(this);
        //绑定
        mTabLayout.setupWithViewPager(mViewpager);
        // This runs last, after the adapter holds all pages, so the requested index points at an
        // existing page.
        mViewpager.setCurrentItem(index);


    }
}
