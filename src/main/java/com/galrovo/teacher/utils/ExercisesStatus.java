/*
 * Pairs each exercise type string with a display label. getName returns that label, not the enum's
 * name(). There is no lookup by string, so callers compare getType() themselves.
 */
package com.galrovo.teacher.utils;

/**
 * 课后练习的题目类型(ExerciseBean.type)
 */
public enum ExercisesStatus {
    CHOOSE("choose", "选择题"),
    ATTACHMENT("attachment", "连线题"),
    FILL_BLANK("fillBlank", "填空题"),
    JUDGE("judge", "判断题"),
    CHOOSE_AND_FILL_BLANK("chooseAndFillBlank", "选词填空");

    private final String type;
    private final String typeName;

    ExercisesStatus(String type, String name) {
        this.type = type;
        this.typeName = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return typeName;
    }
}
