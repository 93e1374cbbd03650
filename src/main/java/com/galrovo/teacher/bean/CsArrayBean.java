/*
 * Holds one option of an exercise question: the option text, the right-hand side for a matching
 * item, and whether the option is correct, all as strings.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;

/**
 * 习题选项/答案实体类(questionArray 中 csArray 的元素)
 */
public class CsArrayBean implements Serializable {

    /**
     * 选项内容(判断题为 "true"/"false")
     */
    private String content;
    /**
     * 答案(连线题右侧内容)
     */
    private String answer;
    /**
     * 是否正确答案("true"/"false")
     */
    private String flag;

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAnswer() {
        return answer == null ? "" : answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * The flag is text, not a boolean, so callers compare it against "true"; a null flag reads as
     * an empty string and so as not correct.
     */
    public String getFlag() {
        return flag == null ? "" : flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
