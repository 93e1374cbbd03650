package com.galrovo.teacher.ui.iView.home;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.CharacterDetailBean;

/**
 * describe AccumulatedCharacterActivity IView
 */
public interface IAccumulatedCharacterView extends IBaseView {
    /**
     * 显示汉字详情数据
     */
    void showCharacterDetailData(CharacterDetailBean characterDetailBean);
}
