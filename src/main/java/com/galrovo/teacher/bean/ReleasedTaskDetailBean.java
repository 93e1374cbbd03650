/*
 * Carries a task that was already released, so its settings can be shown again when it is released
 * once more: name, target classes, duration, expected time, task count and a list of content
 * items. Each ContentBean combines fields for several task kinds, and which fields are filled
 * depends on the kind, as the class comment lists; unused fields keep null or 0. Getters for
 * display text and lists substitute empty values, while ids and media strings come back raw.
 */
package com.galrovo.teacher.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 已布置任务详情（再次布置时回显）
 */
public class ReleasedTaskDetailBean {

    /**
     * 任务名称
     */
    private String taskName;
    /**
     * 班级id（多个用逗号隔开）
     */
    private String classId;
    /**
     * 班级名称（多个用逗号隔开）
     */
    private String className;
    /**
     * 任务天数
     */
    private int day;
    /**
     * 预计完成时长（秒）
     */
    private int expectTime;
    /**
     * 任务数量
     */
    private int taskNum;
    /**
     * 任务内容（按任务类型取对应字段）
     */
    private List<ContentBean> content;

    public String getTaskName() {
        return taskName == null ? "" : taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Returns the comma-joined ids raw, possibly null, whereas getClassName turns null into an
     * empty string. For example, a value such as "11,12" split on commas gives two ids.
     */
    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className == null ? "" : className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Whole days, 0 when unset.
     */
    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Measured in seconds, so 150 means two and a half minutes. It is an int, whereas
     * ContentBean.finishTime uses long.
     */
    public int getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(int expectTime) {
        this.expectTime = expectTime;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    /**
     * When unset, returns a new empty list on each call without storing it, so items added to that
     * result are lost; use setContent to attach items.
     */
    public List<ContentBean> getContent() {
        return content == null ? new ArrayList<>() : content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * 任务内容：
     * 【预习/课后：lessonId...unitList；单元测试：taskName、recommendNum；自定义：introduce、images、video、submitType；每日积累：taskId】
     */
    public static class ContentBean {

        /**
         * 课程id
         */
        private long lessonId;
        /**
         * 课程名称
         */
        private String lessonName;
        /**
         * 单元
         */
        private int unit;
        /**
         * 推荐任务数
         */
        private int recommend;
        /**
         * 预计完成时长（秒）
         */
        private long finishTime;
        /**
         * 课程下的任务
         */
        private List<DefaultTaskBean> singleList;
        /**
         * 课程集合
         */
        private List<TaskUnitListBean> unitList;
        /**
         * 单元测试名称
         */
        private String taskName;
        /**
         * 单元测试推荐题数
         */
        private int recommendNum;
        /**
         * 自定义任务图片（多个用逗号隔开）
         */
        private String images;
        /**
         * 自定义任务视频（多个用逗号隔开）
         */
        private String video;
        /**
         * 自定义任务内容
         */
        private String introduce;
        /**
         * 提交方式(0:上传图片 1:上传视频)
         */
        private Integer submitType;
        /**
         * 每日积累关联id
         */
        private String taskId;

        /**
         * Is 0 when the item carries no lesson, as for unit-test and custom content.
         */
        public long getLessonId() {
            return lessonId;
        }

        public void setLessonId(long lessonId) {
            this.lessonId = lessonId;
        }

        public String getLessonName() {
            return lessonName == null ? "" : lessonName;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        /**
         * Seconds stored as a long; a value of 3600 is one hour.
         */
        public long getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
        }

        /**
         * Both list getters return a fresh, unstored empty list when the field is null, so changes
         * to that result do not reach the bean.
         */
        public List<DefaultTaskBean> getSingleList() {
            return singleList == null ? new ArrayList<>() : singleList;
        }

        public void setSingleList(List<DefaultTaskBean> singleList) {
            this.singleList = singleList;
        }

        public List<TaskUnitListBean> getUnitList() {
            return unitList == null ? new ArrayList<>() : unitList;
        }

        public void setUnitList(List<TaskUnitListBean> unitList) {
            this.unitList = unitList;
        }

        public String getTaskName() {
            return taskName == null ? "" : taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getRecommendNum() {
            return recommendNum;
        }

        public void setRecommendNum(int recommendNum) {
            this.recommendNum = recommendNum;
        }

        /**
         * Returns the raw comma-joined string, possibly null. A caller splitting "a.jpg,b.jpg" on
         * commas gets two entries, and getVideo works the same way.
         */
        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getIntroduce() {
            return introduce == null ? "" : introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        /**
         * A missing submit type reads as 0, the upload-image option, so an unset value cannot be
         * told apart from an explicit 0.
         */
        public Integer getSubmitType() {
            return submitType == null ? 0 : submitType;
        }

        public void setSubmitType(Integer submitType) {
            this.submitType = submitType;
        }

        /**
         * Returned raw and may be null; only daily-accumulation content is documented to fill it.
         */
        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }
}
