/*
 * Per-question result summary: a correctness rate, counts of students who answered right and
 * wrong, the two student lists and the exercise itself, with selection state from the select base.
 * Getters fill absent values with "0", 0 or fresh empty lists so views can bind directly, while
 * getExercises may return null.
 */
package com.galrovo.teacher.bean;

import com.galrovo.teacher.bean.base.BaseSelectBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 习题完成情况(每道题的正确率及答对/答错的学生)
 */
public class CheckQuestionsBean extends BaseSelectBean {

    /**
     * 正确率(如 "80" 或 "80%")
     */
    private String rate;
    /**
     * 答对人数
     */
    private Integer correctCount;
    /**
     * 答错人数
     */
    private Integer errorCount;
    /**
     * 答对的学生
     */
    private List<ErrorUserDTO> correctUser;
    /**
     * 答错的学生
     */
    private List<ErrorUserDTO> errorUser;
    /**
     * 习题内容
     */
    private ExerciseBean exercises;

    /**
     * Only null becomes "0"; an empty string passes through, and the value may or may not carry a
     * percent sign, e.g. "80" or "80%", so callers must handle both forms.
     */
    public String getRate() {
        return rate == null ? "0" : rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * Counts are stored apart from the lists and are not derived from their sizes.
     */
    public Integer getCorrectCount() {
        return correctCount == null ? 0 : correctCount;
    }

    public void setCorrectCount(Integer correctCount) {
        this.correctCount = correctCount;
    }

    public Integer getErrorCount() {
        return errorCount == null ? 0 : errorCount;
    }

    public void setErrorCount(Integer errorCount) {
        this.errorCount = errorCount;
    }

    public List<ErrorUserDTO> getCorrectUser() {
        return correctUser == null ? new ArrayList<>() : correctUser;
    }

    public void setCorrectUser(List<ErrorUserDTO> correctUser) {
        this.correctUser = correctUser;
    }

    public List<ErrorUserDTO> getErrorUser() {
        return errorUser == null ? new ArrayList<>() : errorUser;
    }

    public void setErrorUser(List<ErrorUserDTO> errorUser) {
        this.errorUser = errorUser;
    }

    public ExerciseBean getExercises() {
        return exercises;
    }

    public void setExercises(ExerciseBean exercises) {
        this.exercises = exercises;
    }

    /**
     * 学生(答对/答错)
     */
    public static class ErrorUserDTO implements Serializable {

        /**
         * 头像
         */
        private String avatar;
        /**
         * 姓名
         */
        private String name;

        /**
         * The same student type fills both the correct and wrong lists; its text getters return ""
         * for null.
         */
        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
