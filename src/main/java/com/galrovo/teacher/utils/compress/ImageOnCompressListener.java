/*
 * onStart is called before the work begins, then onSuccess(List) or onError, all on the main
 * thread.
 */
package com.galrovo.teacher.utils.compress;

import java.util.List;

/**
 * 图片压缩回调(主线程)
 */
public interface ImageOnCompressListener {

    void onStart();

    /**
     * 单张图片压缩完成(ImageCompressUtils.compressImages 只回调 onSuccess(List))
     */
    void onSuccess(String filePath);

    /**
     * 多张图片全部压缩完成，按原顺序返回压缩后的文件路径
     */
    void onSuccess(List<String> filePathList);

    void onError();
}
