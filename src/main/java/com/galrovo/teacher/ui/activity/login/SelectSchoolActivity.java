/*
 * Lets the user pick a school in a chosen region and hands the picked school back over RxBus
 * before closing. A region id (areaId) is set either by the presenter through showAreaId or by the
 * three-level region picker, which reads the nested lists that showAreaList fills. Once areaId is
 * set, the search icon, the keyboard search action and a picker confirmation ask the presenter for
 * schools. showSchoolList then builds a pinyin list on an io thread, sorts it and, on the main
 * thread, puts it into contactList and rebuilds the letter index bar. contactList is the same list
 * object the adapter was built with, so it is always changed in place and followed by
 * notifyDataSetChanged.
 */
package com.galrovo.teacher.ui.activity.login;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.SchoolListAdapter;
import com.galrovo.teacher.adapter.StickyHeaderDecoration;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.AreaVoListBean;
import com.galrovo.teacher.bean.SchoolListBean;
import com.galrovo.teacher.ui.iView.login.ISelectSchoolView;
import com.galrovo.teacher.ui.presenter.login.SelectSchoolPresenter;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.cn.CNPinyin;
import com.galrovo.teacher.utils.cn.CNPinyinFactory;
import com.galrovo.teacher.widget.CharIndexView;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectSchoolActivity extends BaseHeaderActivity<SelectSchoolPresenter> implements ISelectSchoolView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.edit_address_tv)
    TextView editAddressTv;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.delete_edit_iv)
    ImageView deleteEditIv;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.school_RecyclerView)
    RecyclerView schoolRecyclerView;
    @BindView(R.id.charIndexView)
    CharIndexView charIndexView;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    private SchoolListAdapter schoolListAdapter;
    /**
     * Same instance given to SchoolListAdapter and scanned by the index bar listener, so it is
     * only ever cleared and refilled, never reassigned.
     */
    private ArrayList<CNPinyin<SchoolListBean>> contactList = new ArrayList<>();
    private SelectSchoolPresenter presenter;
    private OptionsPickerView pvCityOptions;
    /**
     * Null or empty until a region is known; every search path checks it and does nothing while it
     * is empty.
     */
    private String areaId;
    /**
     * Holds only the most recent pinyin conversion; onDestroy cancels it if still running.
     */
    private Subscription subscription;
    /**
     * Parallel nested lists: options2Items.get(i) holds the children of options1Items.get(i), and
     * options3Items.get(i).get(j) holds the children of options2Items.get(i).get(j).
     */
    private ArrayList<AreaVoListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AreaVoListBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaVoListBean>>> options3Items = new ArrayList<>();


    @Override
    protected int getLayoutID() {
        return R.layout.activity_select_school;
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("选择学校");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new SelectSchoolPresenter(this, this);
        presenter.init();
    }


    @Override
    public void initView() {

        // The list's own vertical scrolling is turned off; jumps to a letter section go through
        // scrollToPositionWithOffset below.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        charIndexView.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexChanged(char index) {
                // Linear scan for the first entry with the touched letter; the list is sorted, so
                // that entry starts the section and is placed at the top with offset 0. If no
                // entry matches, the position is left as is.
                for (int i = 0; i < contactList.size(); i++) {
                    if (contactList.get(i).getFirstChar() == index) {
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }

            @Override
            public void onCharIndexSelected(String index) {
                // A null index means the touch ended, so the large letter overlay is hidden.
                if (index == null) {
                    tvIndex.setVisibility(View.INVISIBLE);
                } else {
                    tvIndex.setVisibility(View.VISIBLE);
                    tvIndex.setText(index);
                }
            }
        });
        schoolRecyclerView.setLayoutManager(linearLayoutManager);
        schoolListAdapter = new SchoolListAdapter(this, contactList);
        schoolRecyclerView.setAdapter(schoolListAdapter);

        schoolListAdapter.onClickListener(new SchoolListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position, SchoolListBean schoolListBean) {
                // The picked school goes to RxBus subscribers, and the activity closes.
                RxBus.getInstance().post(schoolListBean);
                finish();
            }
        });
        // Draws the sticky section headers using data from the same adapter.
        schoolRecyclerView.addItemDecoration(new StickyHeaderDecoration(schoolListAdapter));

        // Area data comes back through showAreaList, and a known area through
        // showAreaId/showAddressName.
        presenter.getArea();
        presenter.getLocationPermissions(this);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search action is consumed (true) even with no areaId, so the keyboard does
                // nothing else with it. Other actions return false and are left to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(areaId)) {
                        presenter.getSchoolList(areaId, searchEt.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @OnClick({R.id.search_iv, R.id.edit_address_tv, R.id.delete_edit_iv, R.id.no_found_school_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_iv:
                if (TextUtils.isEmpty(areaId)) {
                    return;
                } else {
                    presenter.getSchoolList(areaId, searchEt.getText().toString().trim());
                }
                break;
            case R.id.edit_address_tv://更改地址
                // Hides the keyboard first so it doesn't cover the picker.
                hintKeyboard();
                // A new picker is built on every tap from the current option lists; if
                // showAreaList has not run yet, they are empty.
                initOptionPicker();
                break;
            case R.id.delete_edit_iv://清除搜索输入框
                searchEt.setText("");
                break;
            case R.id.no_found_school_tv:
                startActivity(ProblemFeedbackActivity.class);
                break;
        }
    }


    private void initOptionPicker() {
        pvCityOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three indices address the parallel lists, so for example a selection (0, 1,
                // 2) reads options3Items[0][1][2]; the id is turned into a String by
                // concatenation.
                areaId = options3Items.get(options1).get(options2).get(options3).getId() + "";//返回的分别是三个级别的选中位置;
                // Shows the three level names joined by single spaces.
                addressTv.setText(options1Items.get(options1).getName() + " " + options2Items.get(options1).get(options2).getName() + " " + options3Items.get(options1).get(options2).get(options3).getName());
                addressTv.setTextColor(getResources().getColor(R.color.color_333333));
                // Reloads schools for the new area, keeping any search text already typed.
                presenter.getSchoolList(areaId, searchEt.getText().toString().trim());
            }
        })
                .setTitleText("所在地区")
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.color_FC6657))
                .setCancelColor(getResources().getColor(R.color.color_FC6657))
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    // Scroll changes inside the picker are ignored; only confirmation in
                    // onOptionsSelect has an effect.
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();

        // The three lists must stay index-aligned, as showAreaList builds them.
        pvCityOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvCityOptions.show();
    }

    @Override
    public void showAreaList(List<AreaVoListBean> list) {
        // Appends to the existing lists without clearing them. Each top-level entry adds exactly
        // one second-level list and one third-level list, which keeps the three index-aligned.
        for (int i = 0; i < list.size(); i++) {
            options1Items.add(list.get(i));
            ArrayList<AreaVoListBean> options2Items01 = new ArrayList<>();//第二级数据
            ArrayList<ArrayList<AreaVoListBean>> options3Items01 = new ArrayList<>();//第三级数据
            for (int j = 0; j < list.get(i).getAreaVoList().size(); j++) {//遍历下一级地区
                options2Items01.add(list.get(i).getAreaVoList().get(j));
                ArrayList<AreaVoListBean> options3Items02 = new ArrayList<>();
                // Copies the third-level areas into a new ArrayList, since the picker takes
                // ArrayList nesting.
                options3Items02.addAll(list.get(i).getAreaVoList().get(j).getAreaVoList());
                options3Items01.add(options3Items02);
            }
            options2Items.add(options2Items01);
            options3Items.add(options3Items01);
        }
    }

    @Override
    public void showSchoolList(List<SchoolListBean> schoolListBeanList) {
        // Null keeps the current list untouched, and an empty result clears the list on the spot.
        // A non-empty result is converted asynchronously. The index bar is only rebuilt on the
        // non-empty path.
        if (schoolListBeanList == null) {
            return;
        } else if (schoolListBeanList.size() > 0) {
            getPinyinList(schoolListBeanList);
        } else {
            contactList.clear();
            schoolListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAreaId(String areaId) {
        this.areaId = areaId;
    }

    @Override
    public void showAddressName(String address) {
        addressTv.setText(address);
        addressTv.setTextColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * Wraps the pinyin conversion in an Observable so the conversion and sort run on
     * Schedulers.io() and the results are applied on the main thread.
     */
    private void getPinyinList(final List<SchoolListBean> value) {
        subscription = Observable.create(new Observable.OnSubscribe<List<CNPinyin<SchoolListBean>>>() {
            @Override
            public void call(Subscriber<? super List<CNPinyin<SchoolListBean>>> arg0) {
                // Skips the work if the subscriber already unsubscribed, for example after
                // onDestroy.
                if (!arg0.isUnsubscribed()) {
                    // 依赖 RxJava，耗时操作都可以放在这里
                    List<CNPinyin<SchoolListBean>> data = CNPinyinFactory.createCNPinyinList(value);
                    // The order comes from CNPinyin's own compareTo; the index bar and the letter
                    // jumps rely on entries with the same first char being adjacent.
                    Collections.sort(data);//对生成的拼音列表进行排序
                    // 执行在工作线程中
                    arg0.onNext(data);
                    arg0.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // view层回调，执行在UI线程中
                .subscribe(new Subscriber<List<CNPinyin<SchoolListBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable arg0) {
                        // On failure the adapter's result list is emptied, so no stale schools
                        // stay on screen.
                        schoolListAdapter.getMyResults().clear();//出错清除
                        schoolListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(List<CNPinyin<SchoolListBean>> result) {
                        //更新数据
                        contactList.clear();
                        contactList.addAll(result);
                        schoolListAdapter.notifyDataSetChanged();

                        //更新索引栏
                        List<Character> charList = new ArrayList<>();
                        // Collects distinct first chars in list order, so sorted first chars A, A,
                        // B, D, D give the bar ['A', 'B', 'D'].
                        for (int i = 0; i < result.size(); i++) {
                            if (!charList.contains(result.get(i).getFirstChar()))
                                charList.add(result.get(i).getFirstChar());
                        }
                        char[] chars = new char[charList.size()];
                        for (int i = 0; i < charList.size(); i++) {
                            chars[i] = charList.get(i);
                        }
                        charIndexView.setCHARS(chars);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running conversion so its onNext can't touch views after the activity is gone.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();

        presenter.release();
    }
}
