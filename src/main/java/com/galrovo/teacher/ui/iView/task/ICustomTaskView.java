package com.galrovo.teacher.ui.iView.task;

import com.luck.picture.lib.entity.LocalMedia;
import com.galrovo.teacher.base.IBaseView;

import java.util.List;

/**
 * Both callbacks take the same four arguments in the same order: the URL list, the type, the
 * picked media, then an id string.
 */
public interface ICustomTaskView extends IBaseView {
    /**
     * 显示纯图片
     *
     * @param pictureList
     * @param type
     * @param selectList
     * @param taskId
     */
    void showImage1(List<String> pictureList, int type, List<LocalMedia> selectList, String taskId);

    /**
     * 显示纯视频
     *
     * @param videoList
     * @param type
     * @param selectList
     * @param orderId
     */
    void showVideo1(List<String> videoList, int type, List<LocalMedia> selectList, String orderId);
}
