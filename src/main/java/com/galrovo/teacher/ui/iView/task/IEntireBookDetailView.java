/*
 * View contract whose one callback receives a single BookLessonTaskBean to display.
 */
package com.galrovo.teacher.ui.iView.task;

import com.galrovo.teacher.base.IBaseView;
import com.galrovo.teacher.bean.BookLessonTaskBean;

public interface IEntireBookDetailView extends IBaseView {


    void showBookLessonTask(BookLessonTaskBean data);

}
