/*
 * Serializable payload holding a class id string, a name, a task type, media strings, timing
 * values and two dates, optionally with a lesson id and a list of TaskDto entries that hold
 * exercise ids and types. Three constructors fill different subsets of fields, and any field a
 * constructor skips stays null. The getters return fields unchanged, with no defaults. The nested
 * TaskDto and ExerciseDto expose no accessors, so their values are fixed once constructed.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherTaskDto implements Serializable {
    private String classIds;//班级列表
    private String name;//名称
    private Integer taskType;//作业分类
    private String introduce;
    private String video;
    private String images;
    /**
     * expectTime and submitType are boxed and can be null. The nine-argument constructor leaves
     * expectTime null, and the seven-argument one leaves submitType null.
     */
    private Integer expectTime;//预交时间
    private Integer submitType;//交卷时机
    private String publishDate;//发布时间
    private String endDate;//截止时间

    private List<TaskDto> taskList;

    /**
     * Set only by the twelve-argument constructor or by setLessonId.
     */
    private Long lessonId;

    /**
     * Leaves expectTime, taskList and lessonId null.
     */
    public TeacherTaskDto(String classIds, String name, Integer taskType, String introduce,
                          String video, String images, Integer submitType,
                          String publishDate, String endDate) {
        this.classIds = classIds;
        this.name = name;
        this.taskType = taskType;
        this.introduce = introduce;
        this.video = video;
        this.images = images;
        this.submitType = submitType;
        this.publishDate = publishDate;
        this.endDate = endDate;
    }

    /**
     * The only constructor that sets every field, lessonId included.
     */
    public TeacherTaskDto(Long lessonId, String classIds, String name, Integer taskType, String introduce,
                          String video, String images, Integer expectTime, Integer submitType,
                          String publishDate, String endDate, List<TaskDto> taskList) {
        this.lessonId = lessonId;
        this.classIds = classIds;
        this.name = name;
        this.taskType = taskType;
        this.introduce = introduce;
        this.video = video;
        this.images = images;
        this.expectTime = expectTime;
        this.submitType = submitType;
        this.publishDate = publishDate;
        this.endDate = endDate;
        this.taskList = taskList;
    }

    /**
     * Leaves introduce, video, images, submitType and lessonId null.
     */
    public TeacherTaskDto(String classIds, String name, Integer taskType, Integer expectTime,
                          String publishDate, String endDate, List<TaskDto> taskList) {

        this.classIds = classIds;
        this.name = name;
        this.taskType = taskType;
        this.expectTime = expectTime;
        this.publishDate = publishDate;
        this.endDate = endDate;
        this.taskList = taskList;
    }

    public Long getLessonId() {
        return lessonId;
    }

    public void setLessonId(Long lessonId) {
        this.lessonId = lessonId;
    }

    public String getClassIds() {
        return classIds;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public Integer getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(Integer expectTime) {
        this.expectTime = expectTime;
    }

    public Integer getSubmitType() {
        return submitType;
    }

    public void setSubmitType(Integer submitType) {
        this.submitType = submitType;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<TaskDto> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskDto> taskList) {
        this.taskList = taskList;
    }


    /**
     * One entry of taskList. It has no getters or setters, so in this code its fields are set only
     * by its constructors.
     */
    public static class TaskDto implements Serializable {
        private Integer taskNum;
        private Long taskId;
        /**
         * A primitive int, unlike the boxed taskNum, so it cannot be null.
         */
        private int questionType;
        private String publishDate;
        private String checkDate;
        /**
         * Serialized together with its TaskDto, element by element.
         */
        private List<ExerciseDto> exerciseList;

        public TaskDto(Integer taskNum, Long taskId, int questionType, String publishDate,
                       String checkDate, List<ExerciseDto> exerciseList) {
            this.taskNum = taskNum;
            this.taskId = taskId;
            this.questionType = questionType;
            this.publishDate = publishDate;
            this.checkDate = checkDate;
            this.exerciseList = exerciseList;
        }

        /**
         * Leaves taskNum null and questionType at 0.
         */
        public TaskDto(Long taskId, String publishDate, String checkDate,
                       List<ExerciseDto> exerciseList) {
            this.taskId = taskId;
            this.publishDate = publishDate;
            this.checkDate = checkDate;
            this.exerciseList = exerciseList;
        }

        /**
         * Pairs an exercise id with its type string. Both are set once in the constructor and have
         * no accessors.
         */
        public static class ExerciseDto implements Serializable {
            private Long id;
            private String type;// 题型

            public ExerciseDto(Long id, String type) {
                this.id = id;
                this.type = type;
            }
        }
    }
}
