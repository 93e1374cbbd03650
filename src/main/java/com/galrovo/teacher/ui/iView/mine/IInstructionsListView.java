package com.galrovo.teacher.ui.iView.mine;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.InstructionsListBean;

import java.util.List;

/**
 * describe InstructionsListActivity IView
 */
public interface IInstructionsListView extends IBaseView {

    /**
     * 数据请求返回
     */
    void showInstructionsList(List<InstructionsListBean> instructionsListBeans);
}
