/*
 * Carries one row of the accuracy page when checking a task; which fields are filled depends on
 * the task kind, so one class covers per-lesson, per-unit and per-student rows. It implements
 * Parcelable so rows can be passed between Android components: writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and CREATOR rebuilds instances
 * through that constructor. Nested TaskDetailVoListDTO items are parcelled as a typed list and
 * read back through their own CREATOR. Getters map null strings to "" or "0" and null lists to new
 * empty lists that are not stored.
 */
package com.galrovo.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrovo.teacher.bean.base.BaseSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务正确率（检查任务-正确率页）：
 * 【课文任务：每课一条（lessonName、taskDetailVoList）；单元测试：unitName、correctList；
 * 课本测验/自定义任务：每个学生一条（userId、userName、avatar、correct、submitContent、workPictures）】
 */
public class TaskCorrectDetailBean extends BaseSelectBean implements Parcelable {

    /**
     * 任务id
     */
    private String taskId;
    /**
     * 课程名称
     */
    private String lessonName;
    /**
     * 单元名称
     */
    private String unitName;
    /**
     * 单元测试正确率列表
     */
    private List<String> correctList;
    /**
     * 各项任务完成情况
     */
    private List<TaskDetailVoListDTO> taskDetailVoList;
    /**
     * 学生id
     */
    private String userId;
    /**
     * 学生姓名
     */
    private String userName;
    /**
     * 学生头像（自定义任务）
     */
    private String userAvatar;
    /**
     * 学生头像（课本测验）
     */
    private String avatar;
    /**
     * 正确率（百分数，不带%）
     */
    private String correct;
    /**
     * 提交的文字内容（自定义任务）
     */
    private String submitContent;
    /**
     * 提交的图片/视频（自定义任务）
     */
    private List<String> workPictures;

    /**
     * Leaves every field null; the getters supply the defaults when read.
     */
    public TaskCorrectDetailBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read and corrupts the rebuilt object.
     */
    protected TaskCorrectDetailBean(Parcel in) {
        // The first byte is the selection flag inherited from BaseSelectBean: any non-zero value
        // becomes true, matching the 1 or 0 written by writeToParcel.
        setSelect(in.readByte() != 0);
        taskId = in.readString();
        lessonName = in.readString();
        unitName = in.readString();
        // createStringArrayList and createTypedArrayList return null when a null list was written,
        // so list fields that were null before parcelling stay null afterward.
        correctList = in.createStringArrayList();
        // Uses the nested CREATOR, so TaskDetailVoListDTO must keep its own read and write order
        // in step as well.
        taskDetailVoList = in.createTypedArrayList(TaskDetailVoListDTO.CREATOR);
        userId = in.readString();
        userName = in.readString();
        userAvatar = in.readString();
        avatar = in.readString();
        correct = in.readString();
        submitContent = in.readString();
        workPictures = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first so that the constructor's first readByte gets the selection flag; true is
        // stored as 1 and false as 0.
        dest.writeByte((byte) (isSelect() ? 1 : 0));
        dest.writeString(taskId);
        dest.writeString(lessonName);
        dest.writeString(unitName);
        dest.writeStringList(correctList);
        dest.writeTypedList(taskDetailVoList);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userAvatar);
        dest.writeString(avatar);
        dest.writeString(correct);
        dest.writeString(submitContent);
        dest.writeStringList(workPictures);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor
     * and newArray only allocates an empty array of the given size.
     */
    public static final Creator<TaskCorrectDetailBean> CREATOR = new Creator<TaskCorrectDetailBean>() {
        @Override
        public TaskCorrectDetailBean createFromParcel(Parcel in) {
            return new TaskCorrectDetailBean(in);
        }

        @Override
        public TaskCorrectDetailBean[] newArray(int size) {
            return new TaskCorrectDetailBean[size];
        }
    };

    public String getTaskId() {
        return taskId == null ? "" : taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getLessonName() {
        return lessonName == null ? "" : lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getUnitName() {
        return unitName == null ? "" : unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public List<String> getCorrectList() {
        // Returns a new empty list on null without storing it, so items added to the result are
        // not kept; use setCorrectList to attach a list.
        return correctList == null ? new ArrayList<>() : correctList;
    }

    public void setCorrectList(List<String> correctList) {
        this.correctList = correctList;
    }

    public List<TaskDetailVoListDTO> getTaskDetailVoList() {
        return taskDetailVoList == null ? new ArrayList<>() : taskDetailVoList;
    }

    public void setTaskDetailVoList(List<TaskDetailVoListDTO> taskDetailVoList) {
        this.taskDetailVoList = taskDetailVoList;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * userAvatar and avatar hold the picture for different task kinds and are returned unchanged,
     * possibly null; callers read the one that matches the row's task kind.
     */
    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Defaults to "0" so a missing rate still shows as zero; the value carries no percent sign,
     * e.g. "85" stands for 85 percent.
     */
    public String getCorrect() {
        return correct == null ? "0" : correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public String getSubmitContent() {
        return submitContent == null ? "" : submitContent;
    }

    public void setSubmitContent(String submitContent) {
        this.submitContent = submitContent;
    }

    public List<String> getWorkPictures() {
        // Same as the other list getters here: a fresh empty list on null, not stored.
        return workPictures == null ? new ArrayList<>() : workPictures;
    }

    public void setWorkPictures(List<String> workPictures) {
        this.workPictures = workPictures;
    }

    /**
     * 每项任务的完成情况
     */
    public static class TaskDetailVoListDTO implements Parcelable {

        /**
         * 任务类型（StudentTaskDetailEnum）
         */
        private Integer taskType;
        /**
         * 任务名称
         */
        private String taskName;
        /**
         * 任务数量（段、题、字词）
         */
        private Integer taskNum;
        /**
         * 描述
         */
        private String describe;
        /**
         * 平均得分
         */
        private String taskScore;
        /**
         * 正确率
         */
        private String taskCorrect;
        /**
         * 是否有待订正(0:无)
         */
        private Integer isReferTo;

        public TaskDetailVoListDTO() {
        }

        /**
         * Each nullable Integer is preceded by a presence byte: 0 means the value was null and no
         * int follows, any other value means an int follows. For example a taskType of 3 is read
         * as byte 1 then int 3, while a null taskType is only byte 0.
         */
        protected TaskDetailVoListDTO(Parcel in) {
            if (in.readByte() == 0) {
                taskType = null;
            } else {
                taskType = in.readInt();
            }
            taskName = in.readString();
            if (in.readByte() == 0) {
                taskNum = null;
            } else {
                taskNum = in.readInt();
            }
            describe = in.readString();
            taskScore = in.readString();
            taskCorrect = in.readString();
            if (in.readByte() == 0) {
                isReferTo = null;
            } else {
                isReferTo = in.readInt();
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirrors the constructor: writes 0 alone for null, or 1 followed by the int, because
            // passing a null Integer to writeInt would throw on unboxing.
            if (taskType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(taskType);
            }
            dest.writeString(taskName);
            if (taskNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(taskNum);
            }
            dest.writeString(describe);
            dest.writeString(taskScore);
            dest.writeString(taskCorrect);
            if (isReferTo == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(isReferTo);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TaskDetailVoListDTO> CREATOR = new Creator<TaskDetailVoListDTO>() {
            @Override
            public TaskDetailVoListDTO createFromParcel(Parcel in) {
                return new TaskDetailVoListDTO(in);
            }

            @Override
            public TaskDetailVoListDTO[] newArray(int size) {
                return new TaskDetailVoListDTO[size];
            }
        };

        /**
         * The field can be null after parcelling, but this getter reports null as 0, so callers
         * cannot tell a missing type from 0.
         */
        public Integer getTaskType() {
            return taskType == null ? 0 : taskType;
        }

        public void setTaskType(Integer taskType) {
            this.taskType = taskType;
        }

        public String getTaskName() {
            return taskName == null ? "" : taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public Integer getTaskNum() {
            return taskNum == null ? 0 : taskNum;
        }

        public void setTaskNum(Integer taskNum) {
            this.taskNum = taskNum;
        }

        public String getDescribe() {
            return describe == null ? "" : describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        /**
         * Defaults to "0" rather than "", like getTaskCorrect, so a missing score or rate still
         * shows as zero.
         */
        public String getTaskScore() {
            return taskScore == null ? "0" : taskScore;
        }

        public void setTaskScore(String taskScore) {
            this.taskScore = taskScore;
        }

        public String getTaskCorrect() {
            return taskCorrect == null ? "0" : taskCorrect;
        }

        public void setTaskCorrect(String taskCorrect) {
            this.taskCorrect = taskCorrect;
        }

        /**
         * Null reads as 0, the value the field's comment gives for nothing to correct.
         */
        public Integer getIsReferTo() {
            return isReferTo == null ? 0 : isReferTo;
        }

        public void setIsReferTo(Integer isReferTo) {
            this.isReferTo = isReferTo;
        }
    }
}
