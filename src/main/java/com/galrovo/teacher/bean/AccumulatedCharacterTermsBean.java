/*
 * Read-only term holding an id and text, with getters that return the stored values unchanged,
 * null included.
 */
package com.galrovo.teacher.bean;

/**
 * 字的组词、成语
 */
public class AccumulatedCharacterTermsBean {

    /**
     * 词语id
     */
    private String id;
    /**
     * 词语
     */
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
