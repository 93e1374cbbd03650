/*
 * Plain holder of three nullable counts, whose getters return 0 whenever a count is null.
 */
package com.galrovo.teacher.bean;

public class TaskStatisticalBean {

    private Integer stayDetectCount;
    private Integer notCompleteCount;
    private Integer notReleaseCount;

    /**
     * Unlike the neighbouring beans, this class implements neither Parcelable nor Serializable.
     */
    public Integer getStayDetectCount() {
        return stayDetectCount == null ? 0 : stayDetectCount;
    }

    public void setStayDetectCount(Integer stayDetectCount) {
        this.stayDetectCount = stayDetectCount;
    }

    public Integer getNotCompleteCount() {
        return notCompleteCount == null ? 0 : notCompleteCount;
    }

    public void setNotCompleteCount(Integer notCompleteCount) {
        this.notCompleteCount = notCompleteCount;
    }

    public Integer getNotReleaseCount() {
        return notReleaseCount == null ? 0 : notReleaseCount;
    }

    public void setNotReleaseCount(Integer notReleaseCount) {
        this.notReleaseCount = notReleaseCount;
    }
}
