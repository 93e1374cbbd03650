/*
 * Serializable plan for reading a whole book: a cycle text, an expected day count and a chapter
 * list, each chapter with a name and description. Text getters return "" for null and getList
 * returns a fresh empty list when none is set.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 整本书阅读--课本内容(章节任务)实体类
 */
public class BookLessonTaskBean implements Serializable {

    /**
     * 预计阅读完成时间(周期)
     */
    private String cycle;
    /**
     * 预计阅读完成天数
     */
    private int expectDays;
    /**
     * 章节列表
     */
    private List<ListBean> list;

    public String getCycle() {
        return cycle == null ? "" : cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    /**
     * Primitive int with no setter, so a missing value reads as 0.
     */
    public int getExpectDays() {
        return expectDays;
    }

    public List<ListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Nested chapter type is itself Serializable so the whole plan serializes together.
     */
    public static class ListBean implements Serializable {

        /**
         * 章节名称
         */
        private String name;
        /**
         * 章节描述
         */
        private String describes;

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescribes() {
            return describes == null ? "" : describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }
    }
}
