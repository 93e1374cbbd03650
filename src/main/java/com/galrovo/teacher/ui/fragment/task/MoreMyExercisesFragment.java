/*
 * Shows an exercise catalogue split into categories: a flow layout of category tags sits above a
 * list of the chosen category's items. The presenter's result arrives in showMoreExerciseList. A
 * non-empty list is stored in the application-wide holder and both adapters are built from it;
 * otherwise the empty layout is shown. A tag click swaps which category feeds the item list, and
 * an item click either asks the host activity to recount its total or opens an exercise list
 * screen. When an ObjListBean is later posted on the bus, the opened item takes the returned
 * exercises and a matching selection flag, and the list is redrawn.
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
import com.galrovo.teacher.bean.MoreExerciseBean;
import com.galrovo.teacher.bean.ObjListBean;
import com.galrovo.teacher.ui.activity.task.ExercisesListActivity;
import com.galrovo.teacher.ui.activity.task.MoreExercisesActivity;
import com.galrovo.teacher.ui.iView.task.IMoreMyExercisesView;
import com.galrovo.teacher.utils.RxBus;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MoreMyExercisesFragment extends BaseFragment<MoreMyExercisesPresenter> implements IMoreMyExercisesView {
    @BindView(R.id.type_flowlayout)
    TagFlowLayout typeFlowlayout;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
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
    private MoreMyExercisesPresenter presenter;
    private MoreExercisesSystemAdapter moreExercisesSystemAdapter;
    private String classifyName;
    /**
     * Index in moreExerciseList of the category now shown. setData sets it to 0 and the tag
     * listener sets it to the tapped tag. The bus callback uses it to find the opened item.
     */
    private int classifyIndex;
    private List<MoreExerciseBean> moreExerciseList;
    private TagAdapter myTagAdapter;
    private int status;
    private int type;
    private String lessonId;
    /**
     * Boxed so it can go straight to the presenter; initView fills it with getInt, which gives 0
     * when the key is absent.
     */
    private Integer unit;
    private Subscription subscription;
    /**
     * Position of the item opened by a type 1 click, or -1 when none is pending; the bus callback
     * ignores posts while it is -1 and resets it after handling one.
     */
    private int myPosition = -1;

    public MoreMyExercisesFragment() {
        // Required empty public constructor
    }

    /**
     * Passing -1 as unit is kept as is here; the presenter turns it into a null query value.
     */
    public static MoreMyExercisesFragment newInstance(int status, int type, String lessonId, int unit) {
        MoreMyExercisesFragment moreMyExercisesFragment = new MoreMyExercisesFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putInt("type", type);
        args.putString("lessonId", lessonId);
        args.putInt("unit", unit);
        moreMyExercisesFragment.setArguments(args);
        return moreMyExercisesFragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new MoreMyExercisesPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            status = getArguments().getInt("status");
            type = getArguments().getInt("type");
            lessonId = getArguments().getString("lessonId");
            unit = getArguments().getInt("unit");
        } else {
            showToast("数据异常");
            getActivity().finish();
        }
        noDataTv.setText("暂无内容");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The bus subscription is made before the request starts, so it already exists when an
        // item can first be opened.
        selectDictationCallBack();
        presenter.getMoreExercise(status, type, lessonId, unit);
    }

    @Override
    public void showMoreExerciseList(List<MoreExerciseBean> list) {
        // Only a non-empty list is stored and rendered, which setData needs because it reads
        // element 0; the presenter sends an empty list when the server returns no items.
        if (list != null && list.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
            MyApplication.getInstance().setMoreMyExercisesList(list);
            // setData reads the list back from the application holder rather than from the
            // argument, so moreExerciseList is whatever the holder returns.
            setData();
        } else {
            mNoDataLt.setVisibility(View.VISIBLE);
        }
    }

    public List<MoreExerciseBean> getMoreExerciseList() {
        return moreExerciseList;
    }

    private void setData() {
        moreExerciseList = MyApplication.getInstance().getMoreMyExercisesList();
        //选中分类的内容列表
        moreExercisesSystemAdapter = new MoreExercisesSystemAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(moreExercisesSystemAdapter);
        // Type 0 clicks only ask the host activity, which is cast to MoreExercisesActivity, to
        // recount its total. Type 1 clicks remember the position for the bus callback and open the
        // exercise list with the current category name.
        moreExercisesSystemAdapter.setOnItemClick(new MoreExercisesSystemAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, ObjListBean data, int position, int type) {
                if (type == 0) {
                    ((MoreExercisesActivity) getActivity()).setTotalTask();
                } else if (type == 1) {
                    myPosition = position;
                    ExercisesListActivity.start(getActivity(), classifyName, data.getObjName(), data);
                }
            }
        });

        // Flags are reset so that only the first category is marked, whatever flags the stored
        // list carried.
        for (int i = 0; i < moreExerciseList.size(); i++) {
            moreExerciseList.get(i).setSelect(false);
        }
        moreExerciseList.get(0).setSelect(true);
        moreExercisesSystemAdapter.getMyResults().clear();
        moreExercisesSystemAdapter.getMyResults().addAll(moreExerciseList.get(0).getObjList());
        moreExercisesSystemAdapter.notifyDataSetChanged();

        // classifyName and classifyIndex start at the first category to match the selection above.
        classifyName = moreExerciseList.get(0).getType();
        classifyIndex = 0;
        //获取分类
        List<String> classList = new ArrayList<>();
        // Tag texts are built in list order, so a tag position equals its category's index in
        // moreExerciseList; both getView and the click listener rely on this.
        for (int i = 0; i < moreExerciseList.size(); i++) {
            classList.add(moreExerciseList.get(i).getType());
        }
        myTagAdapter = new TagAdapter<String>(classList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(
                        R.layout.task_selct_class_tv_flowlayout,
                        typeFlowlayout,
                        false);
                tv.setText(s);
                // Each tag is styled from its category's isSelect flag, so after a click,
                // notifyDataChanged is enough to restyle all tags.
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
        //分类点击
        typeFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Example: with three categories and tag 2 tapped, the flags become false, false,
                // true, the tags are restyled, and the item list is replaced by the third
                // category's objList.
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
        });

        // The adapter is attached after the flags and listener are set, so the first layout
        // already shows the first tag as selected.
        typeFlowlayout.setAdapter(myTagAdapter);
    }

    private void selectDictationCallBack() {
        // Receives every ObjListBean posted on the app bus and handles it on the main thread,
        // since it changes adapters and calls the activity.
        subscription = RxBus.getInstance().toObservable(ObjListBean.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ObjListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ObjListBean data) {
                        // Posts that arrive without a pending type 1 click are ignored.
                        if (myPosition < 0) return;
                        // The target item is found by classifyIndex and myPosition, so the shown
                        // category must still be the one that was shown when the item was opened.
                        moreExerciseList.get(classifyIndex).getObjList().get(myPosition).setExercisesList(data.getExercisesList());
                        // The updated list is written back so the application holder reflects the
                        // new exercises.
                        MyApplication.getInstance().setMoreMyExercisesList(moreExerciseList);
                        // The item counts as selected if at least one returned exercise has choose
                        // equal to 1. Choose values 0, 1, 0 leave hasChoose true; all zeros leave
                        // it false.
                        boolean hasChoose = false;
                        for (int i = 0; i < moreExerciseList.get(classifyIndex).getObjList().get(myPosition).getExercisesList().size(); i++) {
                            if (moreExerciseList.get(classifyIndex).getObjList().get(myPosition).getExercisesList().get(i).getChoose() == 1) {
                                hasChoose = true;
                            }
                        }
                        moreExerciseList.get(classifyIndex).getObjList().get(myPosition).setSelect(hasChoose);
                        ((MoreExercisesActivity) getActivity()).setTotalTask();
                        // The item list is reloaded from the current category so the changed item
                        // is redrawn.
                        moreExercisesSystemAdapter.getMyResults().clear();
                        moreExercisesSystemAdapter.getMyResults().addAll(moreExerciseList.get(classifyIndex).getObjList());
                        moreExercisesSystemAdapter.notifyDataSetChanged();
                        // Clearing the position stops later posts from changing the same item
                        // again.
                        myPosition = -1;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the bus from calling into this fragment after it is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_more_my_exercise;
    }
}
