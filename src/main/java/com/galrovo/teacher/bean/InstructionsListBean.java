/*
 * Holds one group of help topics: the group's title and its entries, each with a title and content
 * that is opened as a web page. Every getter guards against null.
 */
package com.galrovo.teacher.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见帮助(使用说明)分组实体类
 */
public class InstructionsListBean {

    /**
     * 分组名称
     */
    private String name;
    /**
     * 帮助条目
     */
    private List<ListBean> list;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A null field yields a new empty list that is not stored, so adding to it is lost unless
     * setList is called first.
     */
    public List<ListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One help entry; its content may be a web address or html.
     */
    public static class ListBean {

        /**
         * 标题
         */
        private String title;
        /**
         * 内容(网页地址或html，用 WebActivity 打开)
         */
        private String content;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
