package com.galrovo.teacher.utils;

/**
 * 课文任务的题型(questionType)：0 朗读，1/2 基础默写，3 拓展默写，4 听读，5 跟进模仿，6 情景体会，7 看图说话，8 课后练习，9 内容盘点
 */
public enum QuestionTypeConstant {
    /**
     * 朗读
     */
    READ_ALOUD(0),
    /**
     * 内容盘点(重难点)：无需选择数量，选入即全部布置
     */
    DIFFICULTY(9);

    private final int type;

    QuestionTypeConstant(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
