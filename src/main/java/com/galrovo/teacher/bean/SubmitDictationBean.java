/*
 * Request body for submitting a teacher's dictation marking for one student in one class task;
 * checkList reuses the answer type from CheckDetailBean.
 */
package com.galrovo.teacher.bean;

import java.util.List;

/**
 * 听写批改提交参数（POST teacher/teacherTask/dictationCheck 的 JSON 请求体）
 */
public class SubmitDictationBean {

    /**
     * 学生id
     */
    private String studentId;
    /**
     * 班级任务id
     */
    private String teacherTaskId;
    /**
     * 批改结果（老师修改过 answerResult 的答案集合）
     */
    private List<CheckDetailBean.AnswerListDTO> checkList;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTeacherTaskId() {
        return teacherTaskId;
    }

    public void setTeacherTaskId(String teacherTaskId) {
        this.teacherTaskId = teacherTaskId;
    }

    /**
     * Returns the stored list reference with no null fallback or copy, so changes the caller makes
     * to it show up in the bean.
     */
    public List<CheckDetailBean.AnswerListDTO> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<CheckDetailBean.AnswerListDTO> checkList) {
        this.checkList = checkList;
    }
}
