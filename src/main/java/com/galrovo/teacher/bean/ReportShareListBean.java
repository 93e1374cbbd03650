/*
 * One titled group of student names for a shared report, set once in the constructor.
 */
package com.galrovo.teacher.bean;

import java.util.List;

/**
 * 分享报告中的一组学生：标题（如“获得A的学生”）和学生姓名
 */
public class ReportShareListBean {

    private String name;
    /**
     * Keeps the passed list reference; no copy is made here.
     */
    private List<String> personList;

    public ReportShareListBean(String name, List<String> personList) {
        this.name = name;
        this.personList = personList;
    }

    public String getName() {
        return name;
    }

    public List<String> getPersonList() {
        return personList;
    }
}
