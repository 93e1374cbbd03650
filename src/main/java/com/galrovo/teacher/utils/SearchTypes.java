/*
 * Lists the accumulation search categories. Each pairs a display label with the integer type sent
 * to the server: ALL is 0, and the rest run from 1 to 7.
 */
package com.galrovo.teacher.utils;

/**
 * 积累查询的类型：名称与服务端的检索类型(source)
 */
public enum SearchTypes {
    ALL("全部", 0),
    WORD("字", 1),
    WORDS("词语", 2),
    PHRASE("成语", 3),
    SENTENCE("句子", 4),
    PARAGRAPH("段落", 5),
    PIECE("篇章", 6),
    BOOK("书籍", 7);

    private final String name;
    private final Integer type;

    SearchTypes(String name, Integer type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }
}
