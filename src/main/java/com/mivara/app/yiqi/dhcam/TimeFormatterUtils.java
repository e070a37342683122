package com.mivara.app.yiqi.dhcam;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间格式化工具类
 */
public class TimeFormatterUtils {

    // 常用的日期时间格式常量
    public static final String PATTERN_DEFAULT = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_DATE = "yyyy-MM-dd";
    public static final String PATTERN_TIME = "HH:mm:ss";
    /**
     * XXX writes the zone offset with a colon, for example +08:00.
     */
    public static final String PATTERN_ISO = "yyyy-MM-dd'T'HH:mm:ssXXX";
    public static final String PATTERN_CHINESE = "yyyy年MM月dd日 HH时mm分ss秒"; // 注意：这包含了日期和时间
    /**
     * Has no year and no seconds, so a value formatted with it cannot be parsed back to the exact
     * instant.
     */
    public static final String PATTERN_CHINESE_2 = "MM月dd日 HH:mm";

    /**
     * 将时间对象 (Date) 格式化为指定格式的字符串。
     * @param date 要格式化的时间对象。
     * @param pattern 格式模式，例如 "yyyy-MM-dd HH:mm:ss"。
     * @return 格式化后的时间字符串，如果输入无效则返回 null。
     */
    public static String formatDate(Date date, String pattern) {
        // Null or empty inputs return null instead of throwing, so callers must check for null.
        if (date == null || pattern == null || pattern.isEmpty()) {
            return null;
        }
        // 在方法内部创建 SimpleDateFormat 实例是线程安全的
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return sdf.format(date);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将时间对象 (Date) 格式化为指定格式和时区的字符串。
     * @param date 要格式化的时间对象。
     * @param pattern 格式模式。
     * @param timeZone 时区。
     * @return 格式化后的时间字符串，如果输入无效则返回 null。
     */
    public static String formatDateWithTimeZone(Date date, String pattern, TimeZone timeZone) {
        if (date == null || pattern == null || pattern.isEmpty() || timeZone == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        // Without this call the formatter uses the device's default time zone.
        sdf.setTimeZone(timeZone);
        try {
            return sdf.format(date);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将字符串按照指定格式解析为 Date 对象。
     * @param timeString 要解析的时间字符串。
     * @param pattern 字符串的格式模式。
     * @return 解析后的 Date 对象，如果解析失败则返回 null。
     */
    public static Date parseDate(String timeString, String pattern) {
        if (timeString == null || timeString.isEmpty() || pattern == null || pattern.isEmpty()) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            // Parsing uses the default zone and default locale. parse(String) reads from the start
            // and may ignore trailing text.
            return sdf.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将一个格式的时间字符串转换为另一个格式。
     * @param timeString 原始时间字符串。
     * @param sourcePattern 原始时间字符串的格式。
     * @param targetPattern 目标时间字符串的格式。
     * @return 转换后的时间字符串，如果转换失败则返回 null。
     */
    public static String convertTimeFormat(String timeString, String sourcePattern, String targetPattern) {
        // If parsing fails it yields null, and formatDate then returns null, so a failure comes
        // back as null without an exception.
        Date date = parseDate(timeString, sourcePattern);
        return formatDate(date, targetPattern);
    }

    /**
     * 获取当前时间的格式化字符串。
     * @param pattern 格式模式。
     * @return 当前时间的格式化字符串。
     */
    public static String getCurrentTime(String pattern) {
        // Reads the clock at call time, in the default zone.
        return formatDate(new Date(), pattern);
    }
}
