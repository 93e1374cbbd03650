/*
 * Holds a task's detail: one comma-separated image string and a list of answers, each of which may
 * carry a nested content list. getImages turns the string into a list, and getAnswerList replaces
 * null with an empty list so callers can iterate directly. The two DTO levels repeat the dictation
 * id, the answer text and the result code. Only the outer level defaults a missing result to 0.
 */
package com.galrovo.teacher.bean;

import com.galrovo.teacher.bean.base.BaseSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情返回参数
 */
public class CheckDetailBean {

    /**
     * 多个图片用逗号隔开
     */
    private String images;
    /**
     * 内容
     */
    private List<AnswerListDTO> answerList;

    public List<AnswerListDTO> getAnswerList() {
        // A null list yields a new empty list on every call that is never stored, so items added
        // to it are lost.
        return answerList == null ? new ArrayList<>() : answerList;
    }

    public void setAnswerList(List<AnswerListDTO> answerList) {
        this.answerList = answerList;
    }

    /**
     * Returns the raw joined string, which may be null; getImages gives the split form.
     */
    public String getImage() {
        return images;
    }

    public List<String> getImages() {
        // Returns early on null or "" because "".split(",") would give one empty entry instead of
        // none.
        if (getImage() == null || getImage().isEmpty()) return new ArrayList<>();
        List<String> imgs = new ArrayList<>();
        try {
            // Spaces are kept and only trailing empty parts are dropped: "a.jpg, b.jpg," gives
            // "a.jpg" and " b.jpg", while "a,,b" keeps the empty middle entry.
            String[] split = images.split(",");
            for (String s : split) {
                imgs.add(s);
            }
        } catch (Exception e) {
            // Any exception yields an empty list, never a partial one.
            return new ArrayList<>();
        }
        return imgs;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * 内容集合实体类：
     * 【单词语音听写，】
     */
    public static class AnswerListDTO extends BaseSelectBean {

        /**
         * 关联id
         */
        private String dictationId;
        /**
         * 答案内容
         */
        private String answerContent;
        /**
         * 方案结果(1:正确，2:错误 3:未填写)
         */
        private Integer answerResult;
        /**
         * 内容
         */
        private String content;
        /**
         * 作为记忆比对关联id
         */
        private String memoryId;
        /**
         * 标题
         */
        private String title;
        /**
         * 听写集合内容(如果有下拉切换字符，并排版)
         */
        private List<ContentListDTO> contentList;

        public String getDictationId() {
            return dictationId;
        }

        public void setDictationId(String dictationId) {
            this.dictationId = dictationId;
        }

        public String getAnswerContent() {
            return answerContent == null ? "" : answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public Integer getAnswerResult() {
            // A missing result becomes 0, outside the 1 to 3 codes listed on the field, so 0 marks
            // a result that was not sent.
            return answerResult == null ? 0 : answerResult;
        }

        public void setAnswerResult(Integer answerResult) {
            this.answerResult = answerResult;
        }

        public String getMemoryId() {
            return memoryId;
        }

        public void setMemoryId(String memoryId) {
            this.memoryId = memoryId;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the stored list without a null guard, unlike getAnswerList on the outer class.
         */
        public List<AnswerListDTO.ContentListDTO> getContentList() {
            return contentList;
        }

        public void setContentList(List<AnswerListDTO.ContentListDTO> contentList) {
            this.contentList = contentList;
        }

        public String getContent() {
            // Unlike title and answerContent, content has no "" default and may be null.
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public static class ContentListDTO extends BaseSelectBean {

            private String dictationId;
            /**
             * 答案内容
             */
            private String answerContent;
            /**
             * 方案结果(1:正确，2:错误 3:未填写)
             */
            private Integer answerResult;

            public String getDictationId() {
                return dictationId;
            }

            public void setDictationId(String dictationId) {
                this.dictationId = dictationId;
            }

            public String getAnswerContent() {
                return answerContent == null ? "" : answerContent;
            }

            public void setAnswerContent(String answerContent) {
                this.answerContent = answerContent;
            }

            public Integer getAnswerResult() {
                // Unlike the outer DTO, this returns the raw Integer, so a missing result is null
                // rather than 0.
                return answerResult;
            }

            public void setAnswerResult(Integer answerResult) {
                this.answerResult = answerResult;
            }
        }
    }
}
