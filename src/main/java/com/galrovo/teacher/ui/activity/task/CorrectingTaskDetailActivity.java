/*
 * Screen where a teacher grades one student's dictation (type 2) or memory-writing (type 3)
 * answers and then moves on to the next student. The two static starters put the type, the task
 * bean, the teacher task id and the student position into the intent. initView reads these, builds
 * the adapters for that type and asks the presenter for the student's detail, which comes back in
 * showCheckDetail and fills the shared lists that the adapters render. Tag clicks write the
 * teacher's grading into checkDetailBean, the check buttons submit it, and the success callbacks
 * call nextCheck, which loads the next student or closes the screen after the last one. For type
 * 3, page swipes and selector taps both go through setPageChangeShown, which keeps currentBanner,
 * the dots, the selector row and the tag row in step.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.CheckCustomTaskInfoPicturesAdapter;
import com.galrovo.teacher.adapter.CorrectingTaskDetailBannerAdapter;
import com.galrovo.teacher.adapter.CorrectingTaskDetailSelectAdapter;
import com.galrovo.teacher.adapter.CorrectingTaskDetailTagsAdapter;
import com.galrovo.teacher.adapter.CorrectingTaskDetailTagsAdapter2;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.CheckDetailBean;
import com.galrovo.teacher.bean.CorrectingTaskBean;
import com.galrovo.teacher.bean.SubmitDictationBean;
import com.galrovo.teacher.bean.SubmitMemoryBean;
import com.galrovo.teacher.bean.base.SelectHelper;
import com.galrovo.teacher.ui.iView.task.ICorrectingTaskDetailView;
import com.galrovo.teacher.ui.presenter.task.CorrectingTaskDetailPresenter;
import com.galrovo.teacher.utils.AnimationUtils;
import com.galrovo.teacher.utils.PagingScrollHelper;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.clickCheck.AntiShake;
import com.galrovo.teacher.widget.AppBarStateChangeListener;
import com.galrovo.teacher.widget.CenterLayoutManager;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.SingleLineZoomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * desc 批改作业内页面
 */
public class CorrectingTaskDetailActivity extends BaseHeaderActivity<CorrectingTaskDetailPresenter> implements ICorrectingTaskDetailView,
        CorrectingTaskDetailTagsAdapter.OnTagClickListener, CorrectingTaskDetailSelectAdapter.OnSelectClickListener,
        CorrectingTaskDetailTagsAdapter2.OnTagClickListener, PagingScrollHelper.onPageChangeListener {

    /**
     * Intent extra keys written by the two starters and read back in initView; the starters send
     * type 2 for dictation and 3 for memory writing.
     */
    public static final String CORRECTING_TASK_DETAIL_TYPE = "CORRECTING_TASK_DETAIL_TYPE";
    public static final String CORRECTING_TASK_DETAIL_DATA_TASK_BEAN = "CORRECTING_TASK_DETAIL_DATA_TASK_BEAN";
    public static final String CORRECTING_TASK_DETAIL_DATA_TEACHER_TASK_ID = "CORRECTING_TASK_DETAIL_DATA_TEACHER_TASK_ID";
    public static final String CORRECTING_TASK_DETAIL_DATA_CUR_POS = "CORRECTING_TASK_DETAIL_DATA_CUR_POS";

    @BindView(R.id.appbarLayout)
    AppBarLayout appBarLayout;


    @BindView(R.id.mCollapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.mTagRecyclerView)
    RecyclerView mTagRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mTopLayout)
    ConstraintLayout mTopLayout;

    @BindView(R.id.hidden_title_layout)
    SingleLineZoomTextView hiddenTitleLayout;
    @BindView(R.id.mHiddenLayout)
    ConstraintLayout mHiddenLayout;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.total_count_tv)
    TextView totalCountTv;
    @BindView(R.id.rate_tv)
    TextView rateTv;
    @BindView(R.id.to_check_layout)
    TextView toCheckLayout;
    @BindView(R.id.hidden_check_layout)
    TextView hiddenCheckLayout;
    @BindView(R.id.dot_layout)
    LinearLayout dotLayout;

    /**
     * Created only in the type 3 branch of initView, so it stays null for dictation.
     */
    private CorrectingTaskDetailSelectAdapter selectAdapter;

    /**
     * One dot per banner page, rebuilt on each showCheckDetail; setPageChangeShown indexes it by
     * page number.
     */
    private ImageView[] dotViews;

    private CorrectingTaskDetailPresenter presenter;
    private CheckCustomTaskInfoPicturesAdapter picAdapter;
    /**
     * Boxed Integer, so it is always compared with equals(2) or equals(3) rather than ==.
     */
    private Integer type;
    /**
     * Backing list of tagsAdapter for dictation; the adapter holds this same instance, so it is
     * cleared, refilled and followed by notifyDataSetChanged rather than replaced.
     */
    private List<CheckDetailBean.AnswerListDTO> answerListDTOList = new ArrayList<>();
    /**
     * Backing list of tagsAdapter2: the content items of the memory page currently shown, refilled
     * whenever the page changes.
     */
    private List<CheckDetailBean.AnswerListDTO.ContentListDTO> answerListDTOList2 = new ArrayList<>();
    /**
     * Selector items and banner pages are both filled from the same answer list, so index i in
     * either refers to the same answer.
     */
    private List<CheckDetailBean.AnswerListDTO> selectContentList = new ArrayList<>();
    private List<CheckDetailBean.AnswerListDTO> bannerList = new ArrayList<>();
    /**
     * Index of the page whose contents sit in answerListDTOList2; onMemoryTagClick writes edits
     * back into the answer at this index.
     */
    private int currentBanner = 0;
    private CorrectingTaskDetailTagsAdapter tagsAdapter;
    private CorrectingTaskDetailTagsAdapter2 tagsAdapter2;
    private List<String> picList = new ArrayList<>();
    /**
     * Holds the student list; curPos indexes into it.
     */
    private CorrectingTaskBean correctingTaskBean;

    private int curPos;
    @BindView(R.id.bannerRecyclerView)
    RecyclerView bannerRecyclerView;
    @BindView(R.id.selectRecyclerView)
    RecyclerView selectRecyclerView;
    private CenterLayoutManager selectManager;
    private PagingScrollHelper mPagingScrollHelper;
    private CorrectingTaskDetailBannerAdapter bannerAdapter;
    /**
     * Detail of the current student, replaced by each load and reset in nextCheck; the tag
     * callbacks write edits into it and the check buttons submit its answer list.
     */
    private CheckDetailBean checkDetailBean = new CheckDetailBean();
    private String teacherTaskId;

    /**
     * 跳转听写批改
     */
    public static void startDictationDetail(Context context, CorrectingTaskBean correctingTaskBean, String teacherTaskId, int pos) {
        // Dictation starter: type 2 selects the dictation title and the single tag row.
        Intent intent = new Intent(context, CorrectingTaskDetailActivity.class);
        intent.putExtra(CORRECTING_TASK_DETAIL_TYPE, 2);
        intent.putExtra(CORRECTING_TASK_DETAIL_DATA_TASK_BEAN, correctingTaskBean);
        intent.putExtra(CORRECTING_TASK_DETAIL_DATA_TEACHER_TASK_ID, teacherTaskId);
        intent.putExtra(CORRECTING_TASK_DETAIL_DATA_CUR_POS, pos);
        context.startActivity(intent);
    }

    /**
     * 跳转默写批改
     */
    public static void startMemoryWriteDetail(Context context, CorrectingTaskBean correctingTaskBean, String teacherTaskId, int pos) {
        // Memory-writing starter: type 3 adds the selector row and the paged banner.
        Intent intent = new Intent(context, CorrectingTaskDetailActivity.class);
        intent.putExtra(CORRECTING_TASK_DETAIL_TYPE, 3);
        intent.putExtra(CORRECTING_TASK_DETAIL_DATA_TASK_BEAN, correctingTaskBean);
        intent.putExtra(CORRECTING_TASK_DETAIL_DATA_TEACHER_TASK_ID, teacherTaskId);
        intent.putExtra(CORRECTING_TASK_DETAIL_DATA_CUR_POS, pos);
        context.startActivity(intent);
    }


    @Override
    protected void initPresenter() {
        // The presenter must exist before initView, which ends by calling presenter.checkDetail.
        presenter = new CorrectingTaskDetailPresenter(this, this);
        presenter.init();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_task_correcting_detail;
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setRightLabelColor(R.color.color_white);
        headerView.setLeftImageView(R.mipmap.icon_back);
        return headerView;
    }

    @Override
    public void initView() {
        // Keeps 84dp of the collapsing toolbar visible when the bar is fully collapsed.
        mCollapsingToolbarLayout.setMinimumHeight(DensityUtil.dp2px(84));

        // Both pull gestures are turned off, so the layout only hosts the scrolling content.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                // The app bar offset is 0 when expanded and grows more negative as it collapses.
                // At -100 the full top layout is shown; at -200 the compact hidden bar is shown
                // instead. The visibility checks keep each repeated offset callback from
                // restarting the 500 ms animation. An offset of exactly -160 changes nothing.
                if (offset > -160 && mTopLayout.getVisibility() != View.VISIBLE) {
                    AnimationUtils.showAndHiddenAnimation(mTopLayout, AnimationUtils.AnimationState.STATE_SHOW, 500);
                    AnimationUtils.showAndHiddenAnimation(mHiddenLayout, AnimationUtils.AnimationState.STATE_HIDDEN, 500);
                } else if (offset < -160 && mHiddenLayout.getVisibility() != View.VISIBLE) {
                    AnimationUtils.showAndHiddenAnimation(mTopLayout, AnimationUtils.AnimationState.STATE_HIDDEN, 500);
                    AnimationUtils.showAndHiddenAnimation(mHiddenLayout, AnimationUtils.AnimationState.STATE_SHOW, 500);
                }
            }
        });
        // A missing type falls back to 2, the dictation mode.
        type = getIntent().getIntExtra(CORRECTING_TASK_DETAIL_TYPE, 2);
        correctingTaskBean = getIntent().getParcelableExtra(CORRECTING_TASK_DETAIL_DATA_TASK_BEAN);
        teacherTaskId = getIntent().getStringExtra(CORRECTING_TASK_DETAIL_DATA_TEACHER_TASK_ID);
        // A missing id becomes an empty string, so the later requests and submit beans never get
        // null.
        teacherTaskId = teacherTaskId == null ? "" : teacherTaskId;
        curPos = getIntent().getIntExtra(CORRECTING_TASK_DETAIL_DATA_CUR_POS, 0);
        headerView.setTitleLabelText(getString(type.equals(2) ? R.string.correcting_task_detail_title_dictation_text :
                R.string.correcting_task_detail_title_memory_text));
        selectRecyclerView.setVisibility(type.equals(3) ? View.VISIBLE : View.GONE);
        bannerRecyclerView.setVisibility(type.equals(3) ? View.VISIBLE : View.GONE);
        // curPos must be a valid index into the student list; otherwise get throws before any data
        // is loaded.
        nameTv.setText(correctingTaskBean.getStudentList().get(curPos).getUserName());
        hiddenTitleLayout.setText(nameTv.getText().toString().trim());
        totalCountTv.setText(getString(R.string.correcting_task_total_words_text, correctingTaskBean.getNum()));
        rateTv.setText(correctingTaskBean.getStudentList().get(curPos).getRate() + getString(R.string.percent_text));
        // Progress label: curPos 0 of 5 students passes 1 and 5 to the format string.
        toCheckLayout.setText(getString(R.string.correcting_task_detail_to_check_text, curPos + 1, correctingTaskBean.getStudentList().size()));
        hiddenCheckLayout.setText(toCheckLayout.getText().toString().trim());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mTagRecyclerView.setLayoutManager(manager);
        // Dictation binds tagsAdapter to the answer list itself. Memory writing binds tagsAdapter2
        // to one page's content items and adds the horizontal, page-snapping banner.
        if (type.equals(2)) {
            tagsAdapter = new CorrectingTaskDetailTagsAdapter(this, answerListDTOList);
            mTagRecyclerView.setAdapter(tagsAdapter);
            tagsAdapter.setOnTagClickListener(this);
        } else {
            tagsAdapter2 = new CorrectingTaskDetailTagsAdapter2(this, answerListDTOList2);
            mTagRecyclerView.setAdapter(tagsAdapter2);
            tagsAdapter2.setOnTagClickListener(this);
            LinearLayoutManager manager2 = new LinearLayoutManager(this);
            manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            bannerRecyclerView.setLayoutManager(manager2);
            // PagingScrollHelper drives the banner paging and reports the new page index through
            // onPageChange.
            mPagingScrollHelper = new PagingScrollHelper();
            mPagingScrollHelper.setUpRecycleView(bannerRecyclerView);
            mPagingScrollHelper.setOnPageChangeListener(this);
            bannerAdapter = new CorrectingTaskDetailBannerAdapter(this, bannerList);
            bannerRecyclerView.setAdapter(bannerAdapter);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        picAdapter = new CheckCustomTaskInfoPicturesAdapter(this, picList);
        mRecyclerView.setAdapter(picAdapter);
        // The centered selector row exists only for memory writing; its taps arrive in
        // onSelectClicked.
        if (type.equals(3)) {
            selectManager = new CenterLayoutManager(this);
            selectManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            selectRecyclerView.setLayoutManager(selectManager);
            selectAdapter = new CorrectingTaskDetailSelectAdapter(this, selectContentList);
            selectRecyclerView.setAdapter(selectAdapter);
            selectAdapter.setOnSelectClickListener(this);
        }
        // Requests the current student's detail; the result arrives in showCheckDetail.
        presenter.checkDetail(correctingTaskBean.getStudentList().get(curPos).getUserId(), teacherTaskId, type);
    }

    @Override
    public void showCheckDetail(CheckDetailBean checkDetailBean) {
        // Kept so that later tag edits and the submit all work on this same object.
        this.checkDetailBean = checkDetailBean;
        if (type.equals(3)) {
            answerListDTOList2.clear();
            // The tag row starts on page 0. This needs at least one answer in the list, because
            // get(0) throws on an empty one.
            answerListDTOList2.addAll(checkDetailBean.getAnswerList().get(0).getContentList());
            tagsAdapter2.notifyDataSetChanged();
            currentBanner = 0;
            selectContentList.clear();
            selectContentList.addAll(checkDetailBean.getAnswerList());
            // Marks the first selector item as selected to match the banner starting on page 0.
            CheckDetailBean.AnswerListDTO bean = selectContentList.get(0);
            bean.setSelect(true);
            selectContentList.set(0, bean);
            selectAdapter.notifyDataSetChanged();
            bannerList.clear();
            bannerList.addAll(checkDetailBean.getAnswerList());
            bannerAdapter.notifyDataSetChanged();
            // 指示器
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margins are in raw pixels, 10 on each side of every dot.
            layoutParams.setMargins(10, 0, 10, 0);
            dotViews = new ImageView[bannerList.size()];
            dotLayout.removeAllViews();
            for (int j = 0; j < bannerList.size(); j++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.dot_indicator_gray); // 默认灰色点
                if (j == 0) {
                    imageView.setSelected(true); // 当前页的指示点为选中状态
                } else {
                    imageView.setSelected(false); // 其他页指示点为非选中状态
                }
                dotViews[j] = imageView;
                // Only dot 0 gets the blue image; all the other dots keep the gray one set just
                // above.
                dotViews[0].setImageResource(R.drawable.dot_indicator_blue); // 默认蓝色点
                dotLayout.addView(imageView);
            }

        } else {
            answerListDTOList.clear();
            // Dictation shows the whole answer list as tags, with no paging.
            answerListDTOList.addAll(checkDetailBean.getAnswerList());
            tagsAdapter.notifyDataSetChanged();
        }

        picList.clear();
        // The student's uploaded pictures are shown in the main list for both types.
        picList.addAll(checkDetailBean.getImages());
        picAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.hidden_check_layout, R.id.to_check_layout, R.id.hidden_return_layout})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this view id, the click is ignored and nothing is
        // submitted twice.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.hidden_return_layout:
                finish();
                break;
            case R.id.hidden_check_layout:
            // The expanded and the collapsed header buttons both submit the current student's
            // grading.
            case R.id.to_check_layout:
                if (type.equals(2)) {
                    SubmitDictationBean bean = new SubmitDictationBean();
                    bean.setStudentId(correctingTaskBean.getStudentList().get(curPos).getUserId());
                    bean.setTeacherTaskId(teacherTaskId);
                    // The answer list already carries the teacher's edits from
                    // onDictationTagClick.
                    bean.setCheckList(checkDetailBean.getAnswerList());
                    presenter.dictationCheck(bean);
                } else {
                    SubmitMemoryBean bean = new SubmitMemoryBean();
                    bean.setStudentId(correctingTaskBean.getStudentList().get(curPos).getUserId());
                    bean.setTeacherTaskId(teacherTaskId);
                    bean.setCheckList(checkDetailBean.getAnswerList());
                    // 循环遍历去掉特殊字符
                    for (int i = 0; i < bean.getCheckList().size(); i++) {
                        CheckDetailBean.AnswerListDTO dto = bean.getCheckList().get(i);
                        for (int j = 0; j < dto.getContentList().size(); j++) {
                            CheckDetailBean.AnswerListDTO.ContentListDTO contentDto = dto.getContentList().get(j);
                            contentDto.setAnswerContent(contentDto.getAnswerContent()
                                    .replace("<br />", "")
                                    .replace("\n", "")
                                    .replace("&", "")
                            );
                            dto.getContentList().set(j, contentDto);
                        }
                        bean.getCheckList().set(i, dto);
                    }
                    // On success the presenter calls showMemoryCheck, which moves on to the next
                    // student.
                    presenter.memoryCheck(bean);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showDictationCheck() {
        // Both success callbacks share nextCheck, so the two types advance the same way.
        nextCheck();
    }

    @Override
    public void showMemoryCheck() {
        nextCheck();
    }

    private void nextCheck() {
        // curPos + 2 <= size means a next student exists. With 5 students, curPos 3 gives 5 <= 5
        // and moves to 4; at curPos 4, 6 > 5, so the screen finishes.
        if (curPos + 2 <= correctingTaskBean.getStudentList().size()) {
            curPos++;
            nameTv.setText(correctingTaskBean.getStudentList().get(curPos).getUserName());
            hiddenTitleLayout.setText(nameTv.getText().toString().trim());
            rateTv.setText(correctingTaskBean.getStudentList().get(curPos).getRate() + getString(R.string.percent_text));
            toCheckLayout.setText(getString(R.string.correcting_task_detail_to_check_text, curPos + 1, correctingTaskBean.getStudentList().size()));
            hiddenCheckLayout.setText(toCheckLayout.getText().toString().trim());
            // The lists are emptied before the reload; the adapters are notified when
            // showCheckDetail refills them.
            answerListDTOList.clear();
            answerListDTOList2.clear();
            bannerList.clear();
            picList.clear();
            // A fresh bean keeps the previous student's edits out of the next submission.
            checkDetailBean = new CheckDetailBean();
            presenter.checkDetail(correctingTaskBean.getStudentList().get(curPos).getUserId(), teacherTaskId, type);
            // Both branches post the same two RxBus events, so listening screens refresh after
            // every submitted student, including the last.
            RxBus.getInstance().post("REFRESH_CORRECTING_TASK_DIC_MEM");
            RxBus.getInstance().post("REFRESH_TASK_INFO_LIST");
        } else {
            RxBus.getInstance().post("REFRESH_CORRECTING_TASK_DIC_MEM");
            RxBus.getInstance().post("REFRESH_TASK_INFO_LIST");
            finish();
        }
    }

    @Override
    public void onDictationTagClick(CheckDetailBean.AnswerListDTO bean, int pos) {
        // Replaces the edited item and sets the list on checkDetailBean, so the next submit
        // includes the change.
        answerListDTOList.set(pos, bean);
        checkDetailBean.setAnswerList(answerListDTOList);
    }

    @Override
    public void onSelectClicked(CheckDetailBean.AnswerListDTO bean, int pos) {
        // selectManager is non-null only for type 3, where the dots and selector that
        // setPageChangeShown touches exist.
        if (selectManager != null) {
            setPageChangeShown(pos);
        }
        // Scrolls the banner to the tapped page.
        bannerRecyclerView.smoothScrollToPosition(pos);

    }

    @Override
    public void onMemoryTagClick(CheckDetailBean.AnswerListDTO.ContentListDTO bean, int pos) {
        answerListDTOList2.set(pos, bean);
        // Writes the edited row back into the answer at currentBanner. A deep copy is stored
        // because answerListDTOList2 is cleared and refilled from this content list on every page
        // change. If the two were the same list, clear would empty the stored answers before
        // addAll ran.
        CheckDetailBean.AnswerListDTO answerListDTO = checkDetailBean.getAnswerList().get(currentBanner);
        answerListDTO.setContentList(deepCopy(answerListDTOList2));
        List<CheckDetailBean.AnswerListDTO> list = checkDetailBean.getAnswerList();
        list.set(currentBanner, answerListDTO);
        checkDetailBean.setAnswerList(list);
    }

    /**
     * 页码变化的回调
     */
    @Override
    public void onPageChange(int pageIndex) {
        // Swiping the banner goes through the same update path as tapping the selector.
        setPageChangeShown(pageIndex);
    }

    private void setPageChangeShown(int pageIndex) {
        // currentBanner is set first, so any tag edit after this lands on the new page.
        currentBanner = pageIndex;
        // Turns every dot except the new page gray; dotViews has one entry per child added in
        // showCheckDetail.
        for (int j = 0; j < dotLayout.getChildCount(); j++) {
            if (j != pageIndex) dotViews[j].setImageResource(R.drawable.dot_indicator_gray); // 默认灰色点
        }
        dotViews[pageIndex].setImageResource(R.drawable.dot_indicator_blue);
        // Clears every selection flag and then selects only the new page's item.
        SelectHelper.selectAllSelectBeans(selectContentList, false);
        CheckDetailBean.AnswerListDTO bean = selectContentList.get(pageIndex);
        bean.setSelect(true);

        selectContentList.set(pageIndex, bean);
        // CenterLayoutManager scrolls the selector so that the chosen item moves toward the
        // center.
        selectManager.smoothScrollToPosition(selectRecyclerView, new RecyclerView.State(),
                pageIndex);
        selectAdapter.notifyDataSetChanged();
        answerListDTOList2.clear();
        // Loads the new page's content items into the tag row, including edits stored there
        // earlier by onMemoryTagClick.
        answerListDTOList2.addAll(checkDetailBean.getAnswerList().get(pageIndex).getContentList());
        tagsAdapter2.notifyDataSetChanged();
    }
    /**
     * Copies the list by writing it through Java serialization and reading it back, so all
     * elements must be Serializable. Any exception is printed and an empty list is returned
     * instead, and the caller then stores that empty list as the page's content. The final cast is
     * unchecked.
     */
    public static <E> List<E> deepCopy(List<E> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (List<E>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
