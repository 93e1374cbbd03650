/*
 * Hands the view a list of AccResultBean search results and returns nothing.
 */
package com.galrovo.teacher.ui.iView.home;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.AccResultBean;

import java.util.List;

public interface IAccumulationSearchView extends IBaseView {
    void getSearchInfo(List<AccResultBean> reslist);
}
