/*
 * Shows exercise categories as a row of tags above a list of the selected category's items, loaded
 * by the presenter for the status, type, lessonId and unit passed as arguments. initView reads the
 * arguments, sets up the refresh layout and list, subscribes to ObjListBean events on RxBus, then
 * asks the presenter for data. A non-empty result is stored in the MyApplication instance, and
 * setData reads it back to build the tags and select the first category. Tapping a tag swaps the
 * list contents. Tapping an item of kind 1 opens ExercisesListActivity and remembers the row, so
 * the next ObjListBean event writes its exercises back into that row. The host activity is cast to
 * MoreExercisesActivity, so it must be one.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.MoreExercisesSystemAdapter;
import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.MoreExerciseBean;
import com.galrovo.teacher.bean.ObjListBean;
import com.galrovo.teacher.ui.activity.task.ExercisesListActivity;
import com.galrovo.teacher.ui.activity.task.MoreExercisesActivity;
import com.galrovo.teacher.ui.iView.task.IMoreExercisesSystemView;
import com.galrovo.teacher.ui.presenter.task.MoreExercisesSystemPresenter;
import com.galrovo.teacher.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MoreExercisesSystemFragment extends BaseFragment<MoreExercisesSystemPresenter> implements IMoreExercisesSystemView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.type_flowlayout)
    TagFlowLayout typeFlowlayout;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data_tv2)
    TextView noDataTv2;
    @BindView(R.id.no_data_refresh_tv)
    TextView noDataRefreshTv;
    @BindView(R.id.m_no_data_lt)
    RelativeLayout mNoDataLt;
    /**
     * status, type, lessonId and unit come from the arguments and go to the presenter unchanged.
     */
    private int status;
    private int type;
    private String lessonId;
    private Integer unit;
    private MoreExercisesSystemPresenter presenter;
    /**
     * Stays null until setData runs after a non-empty load; it is the same list held by
     * MyApplication.
     */
    private List<MoreExerciseBean> moreExerciseList;
    private MoreExercisesSystemAdapter moreExercisesSystemAdapter;
    private TagAdapter myTagAdapter;
    private String classifyName;
    private Subscription subscription;
    /**
     * Index of the selected tag in moreExerciseList, used by the bus handler to find the opened
     * item.
     */
    private int classifyIndex;
    /**
     * Row of the item opened in ExercisesListActivity; -1 means no result is awaited.
     */
    private int myPosition = -1;

    /**
     * The keys written here are the ones initView reads back.
     */
    public static MoreExercisesSystemFragment newInstance(int status, int type, String lessonId, int unit) {
        Bundle args = new Bundle();
        MoreExercisesSystemFragment fragment = new MoreExercisesSystemFragment();
        args.putInt("status", status);
        args.putInt("type", type);
        args.putString("lessonId", lessonId);
        args.putInt("unit", unit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_more_exercises_system;
    }

    @Override
    protected void initPresenter() {
        presenter = new MoreExercisesSystemPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        // A missing bundle shows a toast and finishes the activity, but the rest of initView still
        // runs with the fields at their defaults.
        Bundle myBundle = getArguments();
        if (myBundle != null) {
            status = myBundle.getInt("status");
            type = myBundle.getInt("type");
            lessonId = myBundle.getString("lessonId");
            unit = myBundle.getInt("unit");
        } else {
            showToast("数据异常");
            getActivity().finish();
        }

        noDataTv.setText("暂无内容");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull to refresh and load more are switched off, so pulling does not reach the empty
        // onRefresh and onLoadMore bodies.
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Subscribing before the data request means the listener is already in place when an item
        // is first opened.
        selectDictationCallBack();

        presenter.getMoreExercise(status, type, lessonId, unit);
    }


    @Override
    public void showMoreExerciseList(List<MoreExerciseBean> moreExerciseBeanList) {
        // On a null or empty result only the no-data layout is shown; setData is skipped, so any
        // earlier list stays as it was.
        if (moreExerciseBeanList != null && moreExerciseBeanList.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
            // Stored first because setData and the bus handler both read and write this shared
            // list.
            MyApplication.getInstance().setMoreExercisesSystemList(moreExerciseBeanList);
            setData();
        } else {
            mNoDataLt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears every category's select flag and marks the tapped one, then redraws the tags so
     * getView recolours them. It then refills the adapter with that category's objList.
     * classifyName and classifyIndex are updated so that later item taps and bus events refer to
     * this category.
     */
    private TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            for (int i = 0; i < moreExerciseList.size(); i++) {
                moreExerciseList.get(i).setSelect(false);
            }
            moreExerciseList.get(position).setSelect(true);
            myTagAdapter.notifyDataChanged();
            moreExercisesSystemAdapter.getMyResults().clear();
            moreExercisesSystemAdapter.getMyResults().addAll(moreExerciseList.get(position).getObjList());
            moreExercisesSystemAdapter.notifyDataSetChanged();
            classifyName = moreExerciseList.get(position).getType();
            classifyIndex = position;
            return false;
        }
    };

    /**
     * Builds a fresh adapter on each call, starting empty and filled below with the first
     * category's items.
     */
    private void setData() {
        moreExerciseList = MyApplication.getInstance().getMoreExercisesSystemList();
        moreExercisesSystemAdapter = new MoreExercisesSystemAdapter(getActivity(), new ArrayList<ObjListBean>());
        mRecyclerView.setAdapter(moreExercisesSystemAdapter);
        moreExercisesSystemAdapter.setOnItemClick(new MoreExercisesSystemAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, ObjListBean objListBean, int position, int type) {
                // Kind 0 only asks the host to recount totals. Kind 1 records the row so the bus
                // handler can update it, then opens the exercise list under the current category
                // name.
                if (type == 0) {
                    ((MoreExercisesActivity) getActivity()).setTotalTask();
                } else if (type == 1) {
                    myPosition = position;
                    ExercisesListActivity.start(getActivity(), classifyName, objListBean.getObjName(), objListBean);
                }

            }
        });

        for (int i = 0; i < moreExerciseList.size(); i++) {
            moreExerciseList.get(i).setSelect(false);
        }
        // Index 0 exists because showMoreExerciseList only calls setData for a non-empty list.
        moreExerciseList.get(0).setSelect(true);
        moreExercisesSystemAdapter.getMyResults().clear();
        moreExercisesSystemAdapter.getMyResults().addAll(moreExerciseList.get(0).getObjList());
        moreExercisesSystemAdapter.notifyDataSetChanged();

        classifyName = moreExerciseList.get(0).getType();
        classifyIndex = 0;

        // Tag labels are each category's type in list order, so a tag position equals the index in
        // moreExerciseList.
        List<String> flowData = new ArrayList<>();
        for (int i = 0; i < moreExerciseList.size(); i++) {
            flowData.add(moreExerciseList.get(i).getType());
        }
        myTagAdapter = new TagAdapter<String>(flowData) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.task_selct_class_tv_flowlayout, typeFlowlayout, false);
                tv.setText(item);
                // Colours depend on the select flag of the category at the same position. For
                // example, after a tap on tag 2, only position 2 gets the highlighted background
                // and text colour.
                if (moreExerciseList.get(position).isSelect()) {
                    tv.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_stroke_c4b70ef_c1a4b70ef_r4_bg));
                    tv.setTextColor(getActivity().getResources().getColor(R.color.color_4B70EF));
                } else {
                    tv.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_cf3f6fa_r4_bg));
                    tv.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                }
                return tv;
            }
        };
        typeFlowlayout.setOnTagClickListener(onTagClickListener);
        typeFlowlayout.setAdapter(myTagAdapter);

        ((MoreExercisesActivity) getActivity()).setTotalTask();
    }

    /**
     * Returns the live field, so callers see and change the same list the fragment uses.
     */
    public List<MoreExerciseBean> getMoreExerciseList() {
        return moreExerciseList;
    }


    private void selectDictationCallBack() {
        // Events are handled on the main thread because onNext updates the adapter and the host
        // activity.
        subscription = RxBus.getInstance().toObservable(ObjListBean.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ObjListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ObjListBean objListBean) {
                        // Ignores events when no item was opened from this fragment, or when the
                        // previous result has already been applied.
                        if (myPosition < 0) return;
                        // Replaces the exercises of the opened row in the selected category and
                        // writes the list back to MyApplication.
                        moreExerciseList.get(classifyIndex).getObjList().get(myPosition).setExercisesList(objListBean.getExercisesList());
                        MyApplication.getInstance().setMoreExercisesSystemList(moreExerciseList);

                        // The row counts as selected if any exercise has choose 1. For example,
                        // choose values 0, 1, 0 give true, while all zeros or an empty list give
                        // false.
                        boolean isChose = false;
                        for (int i = 0; i < moreExerciseList.get(classifyIndex).getObjList().get(myPosition).getExercisesList().size(); i++) {
                            if (moreExerciseList.get(classifyIndex).getObjList().get(myPosition).getExercisesList().get(i).getChoose() == 1) {
                                isChose = true;
                            }
                        }
                        moreExerciseList.get(classifyIndex).getObjList().get(myPosition).setSelect(isChose);
                        ((MoreExercisesActivity) getActivity()).setTotalTask();
                        // Refills the adapter from the selected category so the changed row shows
                        // its new flag.
                        moreExercisesSystemAdapter.getMyResults().clear();
                        moreExercisesSystemAdapter.getMyResults().addAll(moreExerciseList.get(classifyIndex).getObjList());
                        moreExercisesSystemAdapter.notifyDataSetChanged();
                        // Reset so a later event without a new item tap is ignored.
                        myPosition = -1;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription so events stop reaching this fragment after it is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }
}
