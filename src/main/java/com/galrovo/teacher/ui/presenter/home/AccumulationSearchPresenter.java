/*
 * Builds the fixed list of search categories used as filter options and runs keyword searches
 * against the server. The category list is built locally and makes no network call. getSearchInfo
 * takes an int type together with the keyword. Its results reach the view on the main thread after
 * the request runs on the io scheduler.
 */
package com.galrovo.teacher.ui.presenter.home;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.AccResultBean;
import com.galrovo.teacher.bean.AccSearchTypesBean;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.iView.home.IAccumulationSearchView;
import com.galrovo.teacher.utils.SearchTypes;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccumulationSearchPresenter extends BasePresenter<IAccumulationSearchView> {

    public AccumulationSearchPresenter(Context context, IAccumulationSearchView iView) {
        super(context, iView);
    }

    /**
     * Returns a new list on every call in the order all, word, words, phrase, sentence, paragraph,
     * piece, book, so index 0 is always the ALL entry. Each bean takes its display name and type
     * code from the matching SearchTypes constant.
     */
    public List<AccSearchTypesBean> initAccumulationTypes() {
        List<AccSearchTypesBean> types = new ArrayList<>();
        AccSearchTypesBean typesBean_A = new AccSearchTypesBean(SearchTypes.ALL.getName(), SearchTypes.ALL.getType());
        AccSearchTypesBean typesBean_01 = new AccSearchTypesBean(SearchTypes.WORD.getName(), SearchTypes.WORD.getType());
        AccSearchTypesBean typesBean_02 = new AccSearchTypesBean(SearchTypes.WORDS.getName(), SearchTypes.WORDS.getType());
        AccSearchTypesBean typesBean_03 = new AccSearchTypesBean(SearchTypes.PHRASE.getName(), SearchTypes.PHRASE.getType());
        AccSearchTypesBean typesBean_04 = new AccSearchTypesBean(SearchTypes.SENTENCE.getName(), SearchTypes.SENTENCE.getType());
        AccSearchTypesBean typesBean_05 = new AccSearchTypesBean(SearchTypes.PARAGRAPH.getName(), SearchTypes.PARAGRAPH.getType());
        AccSearchTypesBean typesBean_06 = new AccSearchTypesBean(SearchTypes.PIECE.getName(), SearchTypes.PIECE.getType());
        AccSearchTypesBean typesBean_07 = new AccSearchTypesBean(SearchTypes.BOOK.getName(), SearchTypes.BOOK.getType());
        types.add(typesBean_A);
        types.add(typesBean_01);
        types.add(typesBean_02);
        types.add(typesBean_03);
        types.add(typesBean_04);
        types.add(typesBean_05);
        types.add(typesBean_06);
        types.add(typesBean_07);
        // Marks only the first entry, ALL, as selected, so a freshly built list starts with the
        // all-types filter. The other seven keep whatever default select value AccSearchTypesBean
        // gives them.
        types.get(0).setSelect(true);
        return types;
    }

    /**
     * Each call starts an independent request, so two quick searches can answer in either order
     * and the view gets both results.
     */
    public void getSearchInfo(int type, String keyword) {
        NetWorkClient.getInstance().getSearchInfo(type, keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<AccResultBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<AccResultBean> data) {
                        super.onNext(data);
                        // The list from getList() is passed on as it is, including null or empty;
                        // any code other than "0" produces no view call.
                        if (data.code.equals("0")) {
                            iView.getSearchInfo(data.getList());
                        }
                    }
                });
    }
}
