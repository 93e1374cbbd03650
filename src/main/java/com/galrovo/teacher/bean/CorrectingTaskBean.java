/*
 * Describes one dictation correction task and can be sent through an Android Parcel between
 * screens. The outer bean and its nested StudentListDTO each write their fields in a fixed order
 * in writeToParcel and read them back in the same order in the Parcel constructor, so the two
 * sides must change together. Nullable Integer fields are written with a leading presence byte so
 * that null survives the round trip. The getters map null to 0, "0" or an empty list for display.
 */
package com.galrovo.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 批改(听写/默写)任务实体类
 */
public class CorrectingTaskBean implements Parcelable {

    /**
     * 类型(听写/默写，见 StudentTaskDetailEnum)
     */
    private Integer type;
    /**
     * 总字(词)数
     */
    private Integer num;
    /**
     * 正确率
     */
    private String rate;
    /**
     * 学生列表
     */
    private List<StudentListDTO> studentList;

    public CorrectingTaskBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any reordering or added field
     * on one side only shifts every later read.
     */
    protected CorrectingTaskBean(Parcel in) {
        // The presence byte written by writeToParcel tells null from a real int: 0 means null, and
        // 1 means an int follows.
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readInt();
        }
        if (in.readByte() == 0) {
            num = null;
        } else {
            num = in.readInt();
        }
        rate = in.readString();
        // The list was written with writeTypedList, so the element CREATOR must be the nested
        // StudentListDTO one; a list written as null comes back as null and is later hidden by
        // getStudentList.
        studentList = in.createTypedArrayList(StudentListDTO.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing a flag byte before each Integer keeps null distinct from 0, which a bare
        // writeInt could not do.
        if (type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(type);
        }
        if (num == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(num);
        }
        dest.writeString(rate);
        dest.writeTypedList(studentList);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android uses this static field to rebuild the bean from a Parcel; it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<CorrectingTaskBean> CREATOR = new Creator<CorrectingTaskBean>() {
        @Override
        public CorrectingTaskBean createFromParcel(Parcel in) {
            return new CorrectingTaskBean(in);
        }

        @Override
        public CorrectingTaskBean[] newArray(int size) {
            return new CorrectingTaskBean[size];
        }
    };

    public Integer getType() {
        return type == null ? 0 : type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getNum() {
        return num == null ? 0 : num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getRate() {
        // Null falls back to "0", so a rate that was never set shows as zero rather than as blank.
        return rate == null ? "0" : rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public List<StudentListDTO> getStudentList() {
        // When the field is null, a fresh empty list is returned but not stored, so items added to
        // it are lost; to keep items, call setStudentList first.
        return studentList == null ? new ArrayList<>() : studentList;
    }

    public void setStudentList(List<StudentListDTO> studentList) {
        this.studentList = studentList;
    }

    public static class StudentListDTO implements Parcelable {

        /**
         * 学生id
         */
        private String userId;
        /**
         * 学生姓名
         */
        private String userName;
        /**
         * 头像
         */
        private String avatar;
        /**
         * 正确率
         */
        private String rate;
        /**
         * 批改状态(0:未批改，1:已批改)
         */
        private Integer status;

        public StudentListDTO() {
        }

        /**
         * Reads the four strings, then the status flag byte, in the same order as writeToParcel
         * below.
         */
        protected StudentListDTO(Parcel in) {
            userId = in.readString();
            userName = in.readString();
            avatar = in.readString();
            rate = in.readString();
            // A flag byte of 0 restores status as null; getStatus then reports it as 0, the same
            // as not corrected.
            if (in.readByte() == 0) {
                status = null;
            } else {
                status = in.readInt();
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userId);
            dest.writeString(userName);
            dest.writeString(avatar);
            dest.writeString(rate);
            if (status == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(status);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<StudentListDTO> CREATOR = new Creator<StudentListDTO>() {
            @Override
            public StudentListDTO createFromParcel(Parcel in) {
                return new StudentListDTO(in);
            }

            @Override
            public StudentListDTO[] newArray(int size) {
                return new StudentListDTO[size];
            }
        };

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

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRate() {
            return rate == null ? "0" : rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public Integer getStatus() {
            // Null maps to 0, so a student whose status is missing is treated the same as one not
            // yet corrected.
            return status == null ? 0 : status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
