/*
 * School entry with an id and a name; through the CN interface it supplies the name as the text
 * for pinyin-based sorting.
 */
package com.galrovo.teacher.bean;

import com.galrovo.teacher.utils.cn.CN;

/**
 * 学校实体类（按学校名称拼音排序）
 */
public class SchoolListBean implements CN {

    /**
     * 学校id
     */
    private String id;
    /**
     * 学校名称
     */
    private String schoolName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchoolName() {
        return schoolName == null ? "" : schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * 用于生成拼音首字母的中文
     */
    @Override
    public String chinese() {
        // Goes through getSchoolName, so a null name yields an empty string rather than null.
        return getSchoolName();
    }
}
