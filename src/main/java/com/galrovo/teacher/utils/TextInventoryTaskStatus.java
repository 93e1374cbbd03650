/*
 * Gives each content-inventory category its textInventoryType number, 1 through 7 in declaration
 * order, exposed only through getValue. No lookup from a number back to a constant is provided.
 */
package com.galrovo.teacher.utils;

/**
 * 内容盘点的分类(textInventoryType)
 */
public enum TextInventoryTaskStatus {
    /**
     * 易错字
     */
    FALLIBILITY(1),
    /**
     * 多音字
     */
    POLYPHONY(2),
    /**
     * 近义词
     */
    SYNONYM(3),
    /**
     * 扩句
     */
    EXTEND(4),
    /**
     * 搭配
     */
    MATCH(5),
    /**
     * 归纳
     */
    CONCLUDE(6),
    /**
     * 反义词
     */
    ANTONYM(7);

    private final int value;

    TextInventoryTaskStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
