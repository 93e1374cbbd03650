/*
 * Maps the numeric task type of a student task detail to a constant and a Chinese label.
 * getStudentTaskDetailEnumByValue scans values() in order and returns null for an unknown number.
 * getStudentTaskDetailDescByValue builds on it and turns that null into an empty label.
 */
package com.galrovo.teacher.utils;

/**
 * 学生任务明细的任务类型(taskType)，取值与布置时的题型 questionType 相同
 * (ReadingTaskActivity：0朗读，4背诵，5跟读，6范听，7释读；批改明细 checkDetail 的 type：2 听写，3 默写)
 */
public enum StudentTaskDetailEnum {
    TYPE_READING_ALOUD(0, "朗读"),
    TYPE_LITERACY(1, "识字"),
    TYPE_DICTATION(2, "听写"),
    TYPE_WRITE_FROM_MEMORY(3, "默写"),
    TYPE_RECITE(4, "背诵"),
    TYPE_FOLLOW_UP(5, "跟读"),
    TYPE_FAN_TING(6, "范听"),
    TYPE_INTERPRETATION(7, "释读"),
    TYPE_EXERCISES(8, "课后练习"),
    TYPE_TEXT_INVENTORY(9, "内容盘点");

    private final int value;
    private final String desc;

    StudentTaskDetailEnum(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    /**
     * 根据类型值获取枚举，未知类型返回 null
     */
    public static StudentTaskDetailEnum getStudentTaskDetailEnumByValue(int value) {
        for (StudentTaskDetailEnum type : values()) {
            // The values 0 to 9 are each used once, so the first match is the only match.
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    /**
     * 根据类型值获取名称，未知类型返回 ""
     */
    public static String getStudentTaskDetailDescByValue(int value) {
        StudentTaskDetailEnum type = getStudentTaskDetailEnumByValue(value);
        // For example, 3 gives the desc of TYPE_WRITE_FROM_MEMORY, and 42 gives "".
        return type == null ? "" : type.desc;
    }
}
