/*
 * Mutable holder for values handed to React Native screens. Every constructor sets token and label
 * and then fills one group of fields: class details, a notice id, or task details. Fields a
 * constructor does not set keep Java defaults, null for strings and 0 for ints, so a reader cannot
 * tell an unset int from a real 0.
 */
package com.galrovo.teacher.rn;

public class IntentBean {

    public IntentBean(String token, String label) {
        this.token = token;
        this.label = label;
    }

    /**
     * Class variant: classId, className and classType; noticeId, sn, taskType and finishType stay
     * unset.
     */
    public IntentBean(String token, String label,String classId,String className,int classType) {
        this.token = token;
        this.label = label;
        this.classId = classId;
        this.className = className;
        this.classType = classType;
    }

    /**
     * Notice variant: only noticeId is added; class and task fields keep their defaults.
     */
    public IntentBean(String token, String label, String noticeId) {
        this.token = token;
        this.label = label;
        this.noticeId = noticeId;
    }


    /**
     * Task variant: shares classId with the class variant but leaves className and classType at
     * null and 0.
     */
    public IntentBean(String token, String label, String sn, int taskType, int finishType, String classId) {
        this.token = token;
        this.label = label;
        this.sn = sn;
        this.taskType = taskType;
        this.finishType = finishType;
        this.classId = classId;
    }
    private String token;
    private String label;
    private String classId;
    private String className;
    private int classType;
    private String noticeId;
    private String sn;
    private int taskType;
    private int finishType;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getFinishType() {
        return finishType;
    }

    public void setFinishType(int finishType) {
        this.finishType = finishType;
    }
}
