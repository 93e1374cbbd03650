/*
 * Formats and parses the date strings used for task times, calendar days and message times. Every
 * parse goes through parse, which tries the patterns in order with non-lenient parsing and returns
 * null on failure. The public helpers turn that null into a fallback: the input string, "", false
 * or 0. Each call makes a new SimpleDateFormat with Locale.CHINA, so no formatter is shared
 * between threads, and the default time zone applies.
 */
package com.galrovo.teacher.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 * 布置任务的开始/结束时间统一使用 "yyyy-MM-dd HH:mm:ss"，日历选中日期使用 "yyyy-MM-dd"
 */
public class TimeUtil {

    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_DATE = "yyyy-MM-dd";
    private static final long ONE_DAY = 24L * 60 * 60 * 1000;
    /**
     * Indexed by DAY_OF_WEEK - 1, because Calendar numbers Sunday as 1 through Saturday as 7.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 按格式格式化时间
     */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"(也接受 "yyyy-MM-dd HH:mm"、"yyyy-MM-dd") 转 Date，无法解析返回 null
     */
    public static Date StringToDate(String time) {
        // The longest pattern comes first. A plain date fails the first two patterns and matches
        // the third, while a full timestamp succeeds at the first and never reaches the shorter
        // ones.
        return parse(time, PATTERN_DATE_TIME, "yyyy-MM-dd HH:mm", PATTERN_DATE);
    }

    /**
     * "yyyy-MM-dd" 转 Date，无法解析返回 null
     */
    public static Date StringToDate1(String day) {
        return parse(day, PATTERN_DATE);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转 "yyyy-MM-dd"
     */
    public static String StringToString1(String time) {
        Date date = StringToDate(time);
        // Unparseable input is returned unchanged rather than as null.
        return date == null ? time : formatDate(date, PATTERN_DATE);
    }

    /**
     * Date 转 "yyyy-MM-dd"
     */
    public static String DataToString(Date date) {
        return formatDate(date, PATTERN_DATE);
    }

    /**
     * 开始/结束时间的显示："yyyy-MM-dd HH:mm"
     */
    public static String getDateToString(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * 消息时间的显示："yyyy-MM-dd HH:mm"(参数为 "yyyy-MM-dd HH:mm:ss" 或毫秒数字符串)
     */
    public static String getDateToString3(String time) {
        if (time == null) {
            return "";
        }
        // Ten or more digits are read as epoch milliseconds; anything else is parsed as a date
        // string. A failed parse returns the input unchanged.
        Date date = time.matches("\\d{10,}") ? new Date(Long.parseLong(time)) : StringToDate(time);
        return date == null ? time : formatDate(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * 毫秒转 "yyyy/M/d"(与首页日历选中日期传给任务列表接口的格式一致)
     */
    public static String getDateToString5(long millis) {
        return formatDate(new Date(millis), "yyyy/M/d");
    }

    /**
     * 当前时间 "HH:mm:ss"，拼在选中日期后作为默认开始时间
     */
    public static String getNowTime4() {
        return formatDate(new Date(), "HH:mm:ss");
    }

    /**
     * 当前日期 "MM月dd日"，作为默认任务名称前缀
     */
    public static String getNowTime5() {
        return formatDate(new Date(), "MM月dd日");
    }

    /**
     * "yyyy-MM-dd" 对应的星期，如 "周一"
     */
    public static String getWeekOfString(String day) {
        // This accepts any StringToDate format, not only yyyy-MM-dd, and unparseable input gives
        // "".
        Date date = StringToDate(day);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 指定日期("yyyy-MM-dd")是否为今天或以后
     */
    public static boolean compareToday(String day) {
        Date date = StringToDate(day);
        if (date == null) {
            return false;
        }
        // Formatted yyyy-MM-dd strings sort the same way as the dates they hold. So the time of
        // day is ignored, and today compares as true.
        return DataToString(date).compareTo(DataToString(new Date())) >= 0;
    }

    /**
     * 结束时间是否不早于开始时间("yyyy-MM-dd HH:mm:ss")
     */
    public static boolean compareTwoTime3(String startTime, String endTime) {
        Date start = StringToDate(startTime);
        Date end = StringToDate(endTime);
        // Equal times count as valid. Either side being unparseable gives false.
        return start != null && end != null && !end.before(start);
    }

    /**
     * 指定时间("yyyy-MM-dd HH:mm:ss")加上天数后的时间，格式不变
     */
    public static String beforeAfterDate2(String time, int days) {
        Date date = StringToDate(time);
        if (date == null) {
            return time;
        }
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        // Calendar carries over into months and years, and a negative number of days moves
        // backwards.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTime(), PATTERN_DATE_TIME);
    }

    /**
     * 两个日期("yyyy-MM-dd")相差的天数(结束 - 开始)
     */
    public static int getTimeDifferenceDays1(String startDay, String endDay) {
        Date start = StringToDate1(startDay);
        Date end = StringToDate1(endDay);
        if (start == null || end == null) {
            return 0;
        }
        // Rounding rather than truncating absorbs a day that is an hour shorter or longer in the
        // default time zone. For example, days two apart give 172800000 / 86400000 = 2.
        return (int) Math.round((end.getTime() - start.getTime()) / (double) ONE_DAY);
    }

    /**
     * 秒数转时长，如 "1小时20分钟"、"5分钟30秒"、"40秒"
     */
    public static String formatTimeS(long seconds) {
        // For example, 4830 s gives hour 1, minute 20, second 30, shown as "1小时20分钟" because
        // seconds are dropped once hours are present. 0 s gives "0分钟".
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hour > 0) {
            return hour + "小时" + (minute > 0 ? minute + "分钟" : "");
        }
        if (minute > 0) {
            return minute + "分钟" + (second > 0 ? second + "秒" : "");
        }
        return second > 0 ? second + "秒" : "0分钟";
    }

    private static Date parse(String time, String... patterns) {
        if (time == null) {
            return null;
        }
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Non-lenient parsing makes out-of-range fields such as month 13 fail instead of
                // rolling into the next year.
                format.setLenient(false);
                // The input is trimmed first, so surrounding whitespace is accepted. A match on
                // the first pattern returns at once.
                return format.parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
