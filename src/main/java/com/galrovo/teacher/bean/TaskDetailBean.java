/*
 * Holds a task's detail as an Android Parcelable: a task name and type, a list of
 * TeacherTaskVoListDTO entries, and inside each entry a list of SubmitConditionVoListDTO entries.
 * Each of the three types writes its fields to a Parcel in a fixed order and reads them back in
 * that same order in its Parcel constructor, which is reached through its CREATOR. The outer
 * writeToParcel hands the nested lists to writeTypedList, which writes each element in turn. A
 * nullable Integer is sent as a presence byte, followed by the int only when the value is present.
 * Most getters turn null into 0, an empty string, "0" or a new empty list.
 */
package com.galrovo.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailBean implements Parcelable {

    /**
     * Unlike the other string fields in this file, this one is returned by getTaskName as is, so
     * it may be null.
     */
    private String taskName;
    private List<TeacherTaskVoListDTO> teacherTaskVoList;
    /**
     * Kept as a nullable Integer so an unset value survives a round trip through a Parcel,
     * although getType still reports it as 0.
     */
    private Integer type;

    public TaskDetailBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the string, the typed list, then the
     * presence byte and the optional int. Reordering one method without the other makes every
     * later field read from the wrong position.
     */
    protected TaskDetailBean(Parcel in) {
        taskName = in.readString();
        // Yields null when the list was written as null, and otherwise rebuilds each element
        // through TeacherTaskVoListDTO.CREATOR.
        teacherTaskVoList = in.createTypedArrayList(TeacherTaskVoListDTO.CREATOR);
        // Example: a null type was written as the single byte 0, so no int follows and type stays
        // null. A type of 3 was written as byte 1 followed by int 3.
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskName);
        dest.writeTypedList(teacherTaskVoList);
        if (type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(type);
        }
    }

    /**
     * Zero, because no field holds a file descriptor and no special contents flag is needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework and createTypedArrayList use this to rebuild instances. A Parcelable needs a
     * static field named CREATOR for this.
     */
    public static final Creator<TaskDetailBean> CREATOR = new Creator<TaskDetailBean>() {
        @Override
        public TaskDetailBean createFromParcel(Parcel in) {
            return new TaskDetailBean(in);
        }

        @Override
        public TaskDetailBean[] newArray(int size) {
            return new TaskDetailBean[size];
        }
    };

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public List<TeacherTaskVoListDTO> getTeacherTaskVoList() {
        // When no list is set, this returns a new empty list without storing it, so items added to
        // that list are lost. Call setTeacherTaskVoList to attach a list that is kept.
        return teacherTaskVoList == null ? new ArrayList<>() : teacherTaskVoList;
    }

    public void setTeacherTaskVoList(List<TeacherTaskVoListDTO> teacherTaskVoList) {
        this.teacherTaskVoList = teacherTaskVoList;
    }

    public Integer getType() {
        // A null type reads as 0, so callers cannot tell an unset type from an explicit 0.
        return type == null ? 0 : type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Nested entry of teacherTaskVoList, parcelled inside the outer object's list. It carries
     * string fields, six nullable Integer fields and its own list of SubmitConditionVoListDTO.
     */
    public static class TeacherTaskVoListDTO implements Parcelable {

        private String teacherTaskName;
        private String startTime;
        private String endTime;
        private String className;
        private Integer submitTaskCount;
        private Integer unfinishedCount;
        private Integer noCorrectionCount;
        private Integer isDictationOrMemoryWrite;
        private String teacherTaskId;
        private Integer isDictation;
        private Integer isWrite;
        private List<SubmitConditionVoListDTO> submitConditionVoList;

        public TeacherTaskVoListDTO() {
        }

        /**
         * The field order here must mirror writeToParcel: four strings, four flagged Integers,
         * teacherTaskId, two more flagged Integers, then the submission list. Each flag byte
         * decides whether an int follows.
         */
        protected TeacherTaskVoListDTO(Parcel in) {
            teacherTaskName = in.readString();
            startTime = in.readString();
            endTime = in.readString();
            className = in.readString();
            if (in.readByte() == 0) {
                submitTaskCount = null;
            } else {
                submitTaskCount = in.readInt();
            }
            if (in.readByte() == 0) {
                unfinishedCount = null;
            } else {
                unfinishedCount = in.readInt();
            }
            if (in.readByte() == 0) {
                noCorrectionCount = null;
            } else {
                noCorrectionCount = in.readInt();
            }
            if (in.readByte() == 0) {
                isDictationOrMemoryWrite = null;
            } else {
                isDictationOrMemoryWrite = in.readInt();
            }
            // teacherTaskId sits between the flagged Integers, so it is read here as a plain
            // string and not as a flag byte.
            teacherTaskId = in.readString();
            if (in.readByte() == 0) {
                isDictation = null;
            } else {
                isDictation = in.readInt();
            }
            if (in.readByte() == 0) {
                isWrite = null;
            } else {
                isWrite = in.readInt();
            }
            // The nested list comes last, matching the writeTypedList call at the end of
            // writeToParcel.
            submitConditionVoList = in.createTypedArrayList(SubmitConditionVoListDTO.CREATOR);
        }

        /**
         * Each Integer is written as byte 0 when it is null, or as byte 1 followed by its value.
         * Strings go through writeString, which carries null by itself.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(teacherTaskName);
            dest.writeString(startTime);
            dest.writeString(endTime);
            dest.writeString(className);
            if (submitTaskCount == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(submitTaskCount);
            }
            if (unfinishedCount == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(unfinishedCount);
            }
            if (noCorrectionCount == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(noCorrectionCount);
            }
            if (isDictationOrMemoryWrite == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(isDictationOrMemoryWrite);
            }
            dest.writeString(teacherTaskId);
            if (isDictation == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(isDictation);
            }
            if (isWrite == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(isWrite);
            }
            // writeTypedList writes the list size, or -1 for a null list, then calls writeToParcel
            // on each element.
            dest.writeTypedList(submitConditionVoList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TeacherTaskVoListDTO> CREATOR = new Creator<TeacherTaskVoListDTO>() {
            @Override
            public TeacherTaskVoListDTO createFromParcel(Parcel in) {
                return new TeacherTaskVoListDTO(in);
            }

            @Override
            public TeacherTaskVoListDTO[] newArray(int size) {
                return new TeacherTaskVoListDTO[size];
            }
        };

        public String getTeacherTaskName() {
            // The string getters in this class turn null into an empty string, so their results
            // can go straight into text without null checks.
            return teacherTaskName == null ? "" : teacherTaskName;
        }

        public void setTeacherTaskName(String teacherTaskName) {
            this.teacherTaskName = teacherTaskName;
        }

        public String getStartTime() {
            return startTime == null ? "" : startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime == null ? "" : endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getClassName() {
            return className == null ? "" : className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public Integer getSubmitTaskCount() {
            // The count getters return 0 for null, so a value that was never sent looks the same
            // as a real zero.
            return submitTaskCount == null ? 0 : submitTaskCount;
        }

        public void setSubmitTaskCount(Integer submitTaskCount) {
            this.submitTaskCount = submitTaskCount;
        }

        public Integer getUnfinishedCount() {
            return unfinishedCount == null ? 0 : unfinishedCount;
        }

        public void setUnfinishedCount(Integer unfinishedCount) {
            this.unfinishedCount = unfinishedCount;
        }

        public Integer getNoCorrectionCount() {
            return noCorrectionCount == null ? 0 : noCorrectionCount;
        }

        public void setNoCorrectionCount(Integer noCorrectionCount) {
            this.noCorrectionCount = noCorrectionCount;
        }

        public Integer getIsDictationOrMemoryWrite() {
            return isDictationOrMemoryWrite == null ? 0 : isDictationOrMemoryWrite;
        }

        public void setIsDictationOrMemoryWrite(Integer isDictationOrMemoryWrite) {
            this.isDictationOrMemoryWrite = isDictationOrMemoryWrite;
        }

        public String getTeacherTaskId() {
            return teacherTaskId == null ? "" : teacherTaskId;
        }

        public void setTeacherTaskId(String teacherTaskId) {
            this.teacherTaskId = teacherTaskId;
        }

        public Integer getIsDictation() {
            return isDictation == null ? 0 : isDictation;
        }

        public void setIsDictation(Integer isDictation) {
            this.isDictation = isDictation;
        }

        public Integer getIsWrite() {
            return isWrite == null ? 0 : isWrite;
        }

        public void setIsWrite(Integer isWrite) {
            this.isWrite = isWrite;
        }

        public List<SubmitConditionVoListDTO> getSubmitConditionVoList() {
            // Like getTeacherTaskVoList, a missing list comes back as a fresh empty list that is
            // not kept.
            return submitConditionVoList == null ? new ArrayList<>() : submitConditionVoList;
        }

        public void setSubmitConditionVoList(List<SubmitConditionVoListDTO> submitConditionVoList) {
            this.submitConditionVoList = submitConditionVoList;
        }

        /**
         * Innermost entry of submitConditionVoList. It declares only the protected Parcel
         * constructor, so instances come from a Parcel through CREATOR or from code with protected
         * access.
         */
        public static class SubmitConditionVoListDTO implements Parcelable {

            private String studentId;
            private String studentName;
            private String score;
            private String correct;
            private String level;
            private Integer isTimeout;

            /**
             * Five strings, then one flagged Integer, in the same order writeToParcel uses.
             */
            protected SubmitConditionVoListDTO(Parcel in) {
                studentId = in.readString();
                studentName = in.readString();
                score = in.readString();
                correct = in.readString();
                level = in.readString();
                if (in.readByte() == 0) {
                    isTimeout = null;
                } else {
                    isTimeout = in.readInt();
                }
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(studentId);
                dest.writeString(studentName);
                dest.writeString(score);
                dest.writeString(correct);
                dest.writeString(level);
                if (isTimeout == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(isTimeout);
                }
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<SubmitConditionVoListDTO> CREATOR = new Creator<SubmitConditionVoListDTO>() {
                @Override
                public SubmitConditionVoListDTO createFromParcel(Parcel in) {
                    return new SubmitConditionVoListDTO(in);
                }

                @Override
                public SubmitConditionVoListDTO[] newArray(int size) {
                    return new SubmitConditionVoListDTO[size];
                }
            };

            public String getStudentId() {
                return studentId == null ? "" : studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getStudentName() {
                return studentName == null ? "" : studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public String getScore() {
                // score and correct default to the string "0" and not to an empty string, so a
                // missing value still reads as numeric text.
                return score == null ? "0" : score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getCorrect() {
                return correct == null ? "0" : correct;
            }

            public void setCorrect(String correct) {
                this.correct = correct;
            }

            public String getLevel() {
                return level == null ? "" : level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public Integer getIsTimeout() {
                // A null isTimeout reads as 0.
                return isTimeout == null ? 0 : isTimeout;
            }

            public void setIsTimeout(Integer isTimeout) {
                this.isTimeout = isTimeout;
            }
        }
    }
}
