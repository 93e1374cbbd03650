/*
 * Holds the integer for each task category chosen when assigning a task, read through getValue.
 * The values follow the declaration order, 0 to 4.
 */
package com.galrovo.teacher.utils;

/**
 * 布置任务时选择的任务类别(AssignTaskActivity → SelectedTaskClassActivity)
 */
public enum TaskStatus {
    TASK_PREVIEW(0),
    TASK_AFTER_CLASS(1),
    TASK_UNIT_TESTING(2),
    TASK_CUSTOM(3),
    /**
     * 课外拓展；整本书发布(bookPublish)也以此值判断，与 HomeTaskType.TASK_BOOK 相同
     */
    TASK_EXTRACURRICULAR(4);

    private final int value;

    TaskStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
