/*
 * Holds one task item of a lesson along with its exercises and the item's on-screen selection
 * state, so the list of items can be passed between screens. The questionType code, from 0 for
 * reading aloud to 9 for content review, decides which kind of task this is.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 默认任务(单课任务项)实体类
 */
public class DefaultTaskBean implements Serializable {

    /**
     * 任务id
     */
    private String id;
    /**
     * 任务名称(如 朗读、基础默写)
     */
    private String typeName;
    /**
     * 任务题型(0:朗读，1:基础默写(无提示)，2:基础默写(含提示)，3:拓展默写，4:听读，5:跟进模仿，
     * 6:情景体会，7:看图说话，8:课后练习，9:内容盘点)
     */
    private int questionType;
    /**
     * 总数(段/字/字词/题)
     */
    private int allNum;
    /**
     * 已选数量
     */
    private int chooseNum;
    /**
     * 预计用时(秒)
     */
    private int expectTime;
    /**
     * 期望完成天数
     */
    private int expectDays;
    /**
     * 已选习题
     */
    private List<ExerciseBean> exerciseList;
    /**
     * 是否选入(界面状态)
     */
    private boolean select;

    /**
     * Returns null when no id was set.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * A primitive int that reads 0 when unset, and 0 is also the code for reading aloud, so a
     * missing type looks like a reading task.
     */
    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    /**
     * Stored as given; nothing in this bean ties the count to allNum or to the size of
     * exerciseList, so callers keep them in step.
     */
    public int getChooseNum() {
        return chooseNum;
    }

    public void setChooseNum(int chooseNum) {
        this.chooseNum = chooseNum;
    }

    /**
     * In seconds, while DayTaskListBean's expectTime is in minutes.
     */
    public int getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(int expectTime) {
        this.expectTime = expectTime;
    }

    public int getExpectDays() {
        return expectDays;
    }

    public void setExpectDays(int expectDays) {
        this.expectDays = expectDays;
    }

    /**
     * Returns the list as is, which may be null when no exercises were chosen.
     */
    public List<ExerciseBean> getExerciseList() {
        return exerciseList;
    }

    public void setExerciseList(List<ExerciseBean> exerciseList) {
        this.exerciseList = exerciseList;
    }

    /**
     * Screen-only selection flag that travels with the object when it is serialized between
     * screens.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
