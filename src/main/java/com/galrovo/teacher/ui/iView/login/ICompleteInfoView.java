package com.galrovo.teacher.ui.iView.login;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.GradeListBean;

import java.util.List;

/**
 * describe CompleteInfoActivity IView
 */
public interface ICompleteInfoView extends IBaseView {
    /**
     * 显示年级列表数据
     */
    void showGradeList(List<GradeListBean> gradeBeanList);
}
