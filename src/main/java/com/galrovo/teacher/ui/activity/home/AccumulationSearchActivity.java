/*
 * Searches accumulated items by a type chosen from a horizontal list and by the text in the search
 * box, and opens a detail screen for a tapped result. Both a type tap and the keyboard's search
 * action go through search, which records the current text and asks the presenter for results. The
 * presenter answers through getSearchInfo, which hands the text and list to the result adapter.
 * The result's source decides which detail screen opens.
 */
package com.galrovo.teacher.ui.activity.home;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.AccResultAdapter;
import com.galrovo.teacher.adapter.AccSelectionAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.AccResultBean;
import com.galrovo.teacher.bean.AccSearchTypesBean;
import com.galrovo.teacher.ui.iView.home.IAccumulationSearchView;
import com.galrovo.teacher.ui.presenter.home.AccumulationSearchPresenter;
import com.galrovo.teacher.utils.SearchTypes;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积累查询：选择类型、输入内容检索，点击结果进入详情
 */
public class AccumulationSearchActivity extends BaseHeaderActivity<AccumulationSearchPresenter> implements IAccumulationSearchView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.type_RecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.result_RecyclerView)
    RecyclerView resultRecyclerView;

    private AccumulationSearchPresenter presenter;
    /**
     * Created in initView and reused for every search, so getSearchInfo relies on initView having
     * run.
     */
    private AccResultAdapter resultAdapter;
    /**
     * Starts as the ALL type, so a text search before any type tap covers every type.
     */
    private int type = SearchTypes.ALL.getType();
    /**
     * Text of the last search sent; getSearchInfo passes it to the adapter with the results, so it
     * is set before the request goes out.
     */
    private String searchText = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_accumulation_search;
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("积累查询");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new AccumulationSearchPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The type list comes from the presenter, which initPresenter must already have created.
        AccSelectionAdapter selectionAdapter = new AccSelectionAdapter(this, presenter.initAccumulationTypes());
        selectionAdapter.setOnSelectionSelectedListener(new AccSelectionAdapter.OnSelectionSelectedListener() {
            @Override
            public void onSelection(AccSearchTypesBean bean, int position) {
                // Picking a type searches at once with whatever text is already in the box.
                type = bean.getType();
                search();
            }
        });
        typeRecyclerView.setAdapter(selectionAdapter);

        resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new AccResultAdapter(this, new ArrayList<>());
        resultAdapter.setOnResultClickListener(new AccResultAdapter.OnResultClickListener() {
            @Override
            public void onResultItemClicked(AccResultBean bean, int position) {
                // WORD and BOOK sources get their own detail screens; any other source opens the
                // multi-item detail with the source passed along.
                if (bean.getSource().equals(SearchTypes.WORD.getType())) {
                    AccumulatedCharacterActivity.startAccumulatedCharacterActivity(AccumulationSearchActivity.this, bean.getId());
                } else if (bean.getSource().equals(SearchTypes.BOOK.getType())) {
                    AccumulationBookDetailActivity.startAccumulationBookDetailActivity(AccumulationSearchActivity.this, bean.getId(), AccumulationBookDetailActivity.ACCUMULATED_DETAIL_TYPE);
                } else {
                    AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(AccumulationSearchActivity.this, bean.getId(), bean.getSource());
                }
            }
        });
        resultRecyclerView.setAdapter(resultAdapter);

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions return false so the editor
                // handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hintKeyboard();
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        searchText = searchEt.getText().toString();
        presenter.getSearchInfo(type, searchText);
    }

    @Override
    public void getSearchInfo(List<AccResultBean> reslist) {
        // A null list from the presenter becomes an empty one, which clears the results.
        resultAdapter.notifyData(searchText, reslist == null ? new ArrayList<>() : reslist);
    }
}
