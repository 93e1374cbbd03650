/*
 * Describes one content item used by several exercise kinds: reading or recitation passages,
 * lesson prompt entries and character recognition items. The server fields carry the selection as
 * 1 or 0, ampersand-joined expansion text, expected seconds and a requirement label, while fold
 * and player track view state locally. A nested list holds dictation words, each with its own
 * selection and time. Because the view-state flags are not transient, they are serialized together
 * with the data.
 */
package com.galrovo.teacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 习题内容项实体类：
 * 【朗读/背诵（篇、段）、课文提示清单的词条、识字识词（会认/会写）】
 */
public class ResultListBean implements Serializable {

    /**
     * id
     */
    private String id;
    /**
     * 题型
     */
    private String type;
    /**
     * 标题/内容
     */
    private String title;
    /**
     * 音频地址
     */
    private String audio;
    /**
     * 是否选中(1:选中 0:未选)
     */
    private int choose;
    /**
     * 扩展内容（多个用&隔开）
     */
    private String expand;
    /**
     * 扩展-正确（多个用&隔开）
     */
    private String expandCorrect;
    /**
     * 扩展-错误
     */
    private String expandError;
    /**
     * 课文内容（词条）
     */
    private String lessonContent;
    /**
     * 预计时长（秒）
     */
    private int expectTime;
    /**
     * 要求(会认、会写、会认&会写)
     */
    private String require;
    /**
     * 听写字词
     */
    private List<ExerciseListBean> exerciseList;
    /**
     * 是否展开全文（本地状态）
     */
    private boolean fold;
    /**
     * 是否正在播放（本地状态）
     */
    private boolean player;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returned raw and may be null, unlike the text getters around it.
     */
    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    /**
     * The setter does not restrict the value, so anything other than 1 and 0 is kept as given.
     */
    public int getChoose() {
        return choose;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }

    /**
     * For example, "ab&cd" split on '&' gives "ab" and "cd"; expandCorrect uses the same format.
     */
    public String getExpand() {
        return expand == null ? "" : expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public String getExpandCorrect() {
        return expandCorrect == null ? "" : expandCorrect;
    }

    public void setExpandCorrect(String expandCorrect) {
        this.expandCorrect = expandCorrect;
    }

    public String getExpandError() {
        return expandError == null ? "" : expandError;
    }

    public void setExpandError(String expandError) {
        this.expandError = expandError;
    }

    public String getLessonContent() {
        return lessonContent == null ? "" : lessonContent;
    }

    public void setLessonContent(String lessonContent) {
        this.lessonContent = lessonContent;
    }

    /**
     * Measured in seconds, so 45 means three quarters of a minute.
     */
    public int getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(int expectTime) {
        this.expectTime = expectTime;
    }

    /**
     * The combined label uses the same '&' separator as the expand fields; a null reads as empty.
     */
    public String getRequire() {
        return require == null ? "" : require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    /**
     * Has no null fallback, so it returns null when no dictation list was set, unlike the text
     * getters.
     */
    public List<ExerciseListBean> getExerciseList() {
        return exerciseList;
    }

    public void setExerciseList(List<ExerciseListBean> exerciseList) {
        this.exerciseList = exerciseList;
    }

    /**
     * Starts false and changes only through the setter; it is part of the object's serialized
     * state.
     */
    public boolean isFold() {
        return fold;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    /**
     * Nothing here makes sure only one item is marked as playing, so callers must clear the flag
     * on other items themselves.
     */
    public boolean isPlayer() {
        return player;
    }

    public void setPlayer(boolean player) {
        this.player = player;
    }

    /**
     * 听写字词实体类
     */
    public static class ExerciseListBean implements Serializable {

        /**
         * id
         */
        private String id;
        /**
         * 题型
         */
        private String type;
        /**
         * 是否选中(1:选中 0:未选)
         */
        private int choose;
        /**
         * 预计时长（秒）
         */
        private int expectTime;

        /**
         * The nested dictation word's fields match the outer item's id, type, choose and
         * expectTime, but its getType returns null rather than an empty string.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getChoose() {
            return choose;
        }

        public void setChoose(int choose) {
            this.choose = choose;
        }

        public int getExpectTime() {
            return expectTime;
        }

        public void setExpectTime(int expectTime) {
            this.expectTime = expectTime;
        }
    }
}
