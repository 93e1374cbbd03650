/*
 * Maps the integer task type sent by the server to a named constant with a display label. The
 * lookup scans the eight constants in order.
 */
package com.galrovo.teacher.utils;

/**
 * 首页/任务列表中服务端返回的任务类型(taskType)
 * 与 rn/IntentModule 的重新布置分支一致：0、1、4、5 → PreviewHomeworkActivity，2 → 单元检测，3 → 自定义，6、7 → 每日积累
 */
public enum HomeTaskType {
    TASK_PREVIEW(0, "预习任务"),
    TASK_AFTER_CLASS(1, "课后任务"),
    TASK_UNIT_TESTING(2, "单元检测"),
    TASK_CUSTOM(3, "自定义任务"),
    /**
     * 整本书阅读(课外任务中的整书系列)
     */
    TASK_BOOK(4, "整本书阅读"),
    /**
     * 课外阅读
     */
    TASK_EXTRACURRICULAR(5, "课外阅读"),
    /**
     * 每日积累：练字小助手/每日成语学习
     */
    TASK_EXTRACURRICULAR_PHRASE(6, "每日成语学习"),
    /**
     * 每日积累：学霸学习计划/每日古诗学习
     */
    TASK_EXTRACURRICULAR_POETRY(7, "每日古诗学习");

    private final int value;
    private final String description;

    HomeTaskType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    /**
     * 根据任务类型值获取枚举，未知类型返回 null
     */
    public static HomeTaskType getHomeTaskTypeEnumByValue(int value) {
        // Returns the first constant whose value matches, so 6 gives TASK_EXTRACURRICULAR_PHRASE
        // and 8 gives null. Callers must null-check before switching on the result.
        for (HomeTaskType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
