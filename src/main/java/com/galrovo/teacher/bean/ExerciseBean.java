/*
 * Holds one exercise used by reading, dictation, practice and content-review tasks, with its text,
 * type codes, selection flag, expected time and two nested lists: questions and content items.
 * Most text getters map null to "", and both list getters return an empty list when the field is
 * null.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 习题实体类(朗读/听写/默写/练习/内容盘点等任务的题目)
 */
public class ExerciseBean implements Serializable {

    /**
     * 习题id
     */
    private String id;
    /**
     * 标题
     */
    private String title;
    /**
     * 描述(题干/原文)
     */
    private String description;
    /**
     * 习题类型(选择、连线、填空、判断、选词填空，见 ExercisesStatus)
     */
    private String type;
    /**
     * 类型名称(如 "字"、"词"、"篇")
     */
    private String typeName;
    /**
     * 题型
     */
    private String questionType;
    /**
     * 考点
     */
    private String checkPoint;
    /**
     * 是否选中(0:否，1:是)
     */
    private int choose;
    /**
     * 被使用次数
     */
    private Integer useNum;
    /**
     * 作者
     */
    private String author;
    /**
     * 朝代
     */
    private String era;
    /**
     * 预计用时(秒)
     */
    private int expectTime;
    /**
     * 内容盘点类型(见 TextInventoryTaskStatus)
     */
    private int textInventoryType;
    /**
     * 小题列表
     */
    private List<QuestionArrayBean> questionArray;
    /**
     * 内容列表(段落/字词等)
     */
    private List<ResultListBean> resultList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the field as is, so the stem or source text may be null.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Unlike getType and getTypeName, this getter passes null through.
     */
    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getCheckPoint() {
        return checkPoint == null ? "" : checkPoint;
    }

    public void setCheckPoint(String checkPoint) {
        this.checkPoint = checkPoint;
    }

    /**
     * Selection is an int, 1 for chosen and 0 otherwise, rather than a boolean; it reads 0 when
     * unset.
     */
    public int getChoose() {
        return choose;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }

    /**
     * A null use count returns 0.
     */
    public Integer getUseNum() {
        return useNum == null ? 0 : useNum;
    }

    public void setUseNum(Integer useNum) {
        this.useNum = useNum;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getEra() {
        return era == null ? "" : era;
    }

    public void setEra(String era) {
        this.era = era;
    }

    /**
     * In seconds; a primitive int, so 0 when unset.
     */
    public int getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(int expectTime) {
        this.expectTime = expectTime;
    }

    public int getTextInventoryType() {
        return textInventoryType;
    }

    public void setTextInventoryType(int textInventoryType) {
        this.textInventoryType = textInventoryType;
    }

    /**
     * A null field yields a new empty list that is not stored; call setQuestionArray to keep added
     * questions.
     */
    public List<QuestionArrayBean> getQuestionArray() {
        return questionArray == null ? new ArrayList<>() : questionArray;
    }

    public void setQuestionArray(List<QuestionArrayBean> questionArray) {
        this.questionArray = questionArray;
    }

    /**
     * A null field yields a new empty list that is not stored; call setResultList to keep added
     * items.
     */
    public List<ResultListBean> getResultList() {
        return resultList == null ? new ArrayList<>() : resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }
}
