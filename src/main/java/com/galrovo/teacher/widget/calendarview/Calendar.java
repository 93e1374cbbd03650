package com.galrovo.teacher.widget.calendarview;

/**
 * A day shown by {@link CalendarView}: year, month (1-12), day, plus an optional scheme mark
 * (text, colour, type) drawn as a dot under the day.
 */
public class Calendar {

    private int year;
    /** 1-12 */
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    private int type;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** "yyyyMMdd", the key of the map given to {@link CalendarView#setSchemeDate}. */
    @Override
    public String toString() {
        return key(year, month, day);
    }

    static String key(int year, int month, int day) {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
