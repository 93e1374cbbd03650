/*
 * Represents one sub-question: stem text, the content kind of the matching question's left side,
 * candidate words and grouped options. It is Serializable, so a whole question can be copied
 * through Java serialization.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 习题-小题实体类
 */
public class QuestionArrayBean implements Serializable {

    /**
     * 题干（填空位置用{}表示）
     */
    private String question;
    /**
     * 连线题左侧内容类型(TEXT:文字，否则为图片地址)
     */
    private String questionType;
    /**
     * 选词填空的备选词
     */
    private List<String> choosePhrase;
    /**
     * 选项/答案（按空或按列分组）
     */
    private List<List<CsArrayBean>> csArray;

    public String getQuestion() {
        return question == null ? "" : question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionType() {
        return questionType == null ? "" : questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    /**
     * When the field is unset, returns a fresh empty list on each call without storing it, so
     * adding to that result does not change this bean; use the setter instead.
     */
    public List<String> getChoosePhrase() {
        return choosePhrase == null ? new ArrayList<>() : choosePhrase;
    }

    public void setChoosePhrase(List<String> choosePhrase) {
        this.choosePhrase = choosePhrase;
    }

    /**
     * Uses the same fallback as above; the inner lists are returned exactly as stored.
     */
    public List<List<CsArrayBean>> getCsArray() {
        return csArray == null ? new ArrayList<>() : csArray;
    }

    public void setCsArray(List<List<CsArrayBean>> csArray) {
        this.csArray = csArray;
    }
}
