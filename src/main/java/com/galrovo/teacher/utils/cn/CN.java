package com.galrovo.teacher.utils.cn;

/**
 * 可按拼音排序/分组的数据
 */
public interface CN {

    /**
     * @return 用于生成拼音的中文
     */
    String chinese();
}
