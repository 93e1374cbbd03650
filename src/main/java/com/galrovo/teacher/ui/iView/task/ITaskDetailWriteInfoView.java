/*
 * Single callback that hands a writing task screen its check detail.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.CheckDetailBean;

public interface ITaskDetailWriteInfoView extends IBaseView {
    void showCheckDetail(CheckDetailBean bean);
}
