/*
 * View contract with two list callbacks, one for TextChaptersListBean entries and one for
 * ClassBookBean entries, each delivered independently.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.ClassBookBean;
import com.galrovo.teacher.bean.TextChaptersListBean;

import java.util.List;

public interface ISelectTextChaptersView extends IBaseView {

    void showTextChaptersList(List<TextChaptersListBean> data);

    void showBookList(List<ClassBookBean> data);
}
