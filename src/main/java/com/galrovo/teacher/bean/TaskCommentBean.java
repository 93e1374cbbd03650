/*
 * Groups a checked task's students by grade level for commenting: each instance carries one level,
 * its preset comment choices, the comment chosen or typed, and the students in that level. The
 * outer bean and the nested student type both inherit a selection flag from BaseSelectBean. List
 * getters create and keep an empty list when none is set, and string getters turn null into an
 * empty string. selectedCommentPos points into commentContent when a preset is picked.
 */
package com.galrovo.teacher.bean;

import com.galrovo.teacher.bean.base.BaseSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务评语（按等级分组）：
 * 【GET selectComments 返回；POST updateComments 的请求体为其集合】
 */
public class TaskCommentBean extends BaseSelectBean {

    /**
     * 班级任务id（提交时设置）
     */
    private String teacherTaskId;
    /**
     * 等级(A、B、C)
     */
    private String level;
    /**
     * 评语
     */
    private String comment;
    /**
     * 该等级的预设评语
     */
    private List<String> commentContent;
    /**
     * 该等级下的学生
     */
    private List<UserVoListDTO> userVoList;
    /**
     * 选中的预设评语位置（本地状态，自定义评语时为null）
     */
    private Integer selectedCommentPos;

    public String getTeacherTaskId() {
        return teacherTaskId;
    }

    public void setTeacherTaskId(String teacherTaskId) {
        this.teacherTaskId = teacherTaskId;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Lazily creates and stores the list, so adding to the result changes this bean.
     */
    public List<String> getCommentContent() {
        if (commentContent == null) {
            commentContent = new ArrayList<>();
        }
        return commentContent;
    }

    public void setCommentContent(List<String> commentContent) {
        this.commentContent = commentContent;
    }

    public List<UserVoListDTO> getUserVoList() {
        if (userVoList == null) {
            userVoList = new ArrayList<>();
        }
        return userVoList;
    }

    public void setUserVoList(List<UserVoListDTO> userVoList) {
        this.userVoList = userVoList;
    }

    /**
     * May return null; unboxing it straight to int throws NullPointerException, so check for null
     * before using it as an index into commentContent.
     */
    public Integer getSelectedCommentPos() {
        return selectedCommentPos;
    }

    public void setSelectedCommentPos(Integer selectedCommentPos) {
        this.selectedCommentPos = selectedCommentPos;
    }

    /**
     * 学生实体类
     */
    public static class UserVoListDTO extends BaseSelectBean {

        /**
         * 学生id（提交评语时原样带回）
         */
        private String userId;
        /**
         * 学生姓名
         */
        private String name;
        /**
         * 头像
         */
        private String avatar;
        /**
         * 是否超时提交(1:超时)
         */
        private Integer isTimeout;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returned as is and may be null, unlike name.
         */
        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * A missing value reads as 0, so a student without the flag is treated the same as one
         * explicitly marked 0.
         */
        public Integer getIsTimeout() {
            return isTimeout == null ? 0 : isTimeout;
        }

        public void setIsTimeout(Integer isTimeout) {
            this.isTimeout = isTimeout;
        }
    }
}
