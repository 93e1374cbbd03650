/*
 * Turns the result of a picture-selector activity into calls on the custom-task view. PhotoResult
 * is called from the activity's result callback. It collects each chosen item's path, then
 * branches on the first item's picture type. A video has its path converted when it is a content
 * URI and is sent to both showVideo1 and showImage1 with flag 1. Any other pick goes to showImage1
 * with flag 0 and an empty path.
 */
package com.galrovo.teacher.ui.presenter.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.task.ICustomTaskView;
import com.galrovo.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * des:自定义作业presenter
 */

public class CustomTaskPresenter extends BasePresenter<ICustomTaskView> {

    public CustomTaskPresenter(Context mContext, ICustomTaskView iView) {
        super(mContext, iView);
    }

    /**
     * 处理图片选择后的结果
     */
    public void PhotoResult(int requestCode, int resultCode, Intent data, Activity activity) {
        // Cancelled or failed picks are ignored, and so is any request code other than the
        // selector's choose request, so the view receives nothing in those cases.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    //选择
                    List<String> localImageList = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        localImageList.add(selectList.get(i).getPath());
                    }
                    // Only the first item's type decides the branch, so the whole selection is
                    // handled as video or as images by whichever item came first.
                    if (selectList.get(0).getPictureType().contains("video")) {
                        String strPath = selectList.get(0).getPath();
                        if (strPath.startsWith("content://")) {
                            //content路径转换为绝对路径
                            strPath = StringUtils.Uri2Path(activity, Uri.parse(strPath));
                        }
                        // showVideo1 gets the paths as returned by the selector, which may still
                        // be content URIs, while strPath carries the converted one.
                        iView.showVideo1(localImageList, 1, selectList, strPath);//转换后的绝对路径
                        // The video path is also sent through showImage1 as a one-element list,
                        // with the same flag 1 as the video call.
                        List<String> imgList = new ArrayList<>();
                        imgList.add(strPath);
                        iView.showImage1(imgList, 1, selectList, strPath);

                    } else {
                        // Copies the paths into a new list, so the list given to the view is
                        // separate from localImageList.
                        List<String> imageList = new ArrayList<>();
                        for (int i = 0; i < localImageList.size(); i++) {
                            imageList.add(localImageList.get(i));
                        }
                        iView.showImage1(imageList, 0, selectList, "");
                    }
                    break;
            }
        }
    }
}
