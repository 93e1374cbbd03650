package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;

/**
 * 已布置列表
 */
public interface IPreviewSingleTaskView extends IBaseView {

}
