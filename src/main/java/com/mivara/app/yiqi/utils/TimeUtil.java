/*
 * Formats and parses dates with fixed Chinese and hyphenated patterns, and computes simple date
 * differences. Most patterns live in shared static SimpleDateFormat constants that the small
 * wrapper methods reuse. The parse helpers swallow their failures and return an empty string or
 * null instead of throwing. The day and month differences work from Calendar fields in the default
 * time zone.
 */
package com.mivara.app.yiqi.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类.
 *
 */
public class TimeUtil {

    /**
     * Locale.CHINA makes EEEE print the full Chinese weekday name, so this format needs no lookup
     * in CHN_WEEK_DAYS.
     */
    public final static SimpleDateFormat CHN_DATE_WEEK = new SimpleDateFormat(
            "yyyy年MM月dd日 EEEE", Locale.CHINA);
    /**
     * Ordered Sunday first, so Calendar.DAY_OF_WEEK minus 1 indexes the matching name.
     */
    public final static String[] CHN_WEEK_DAYS = new String[] { "星期日", "星期一",
            "星期二", "星期三", "星期四", "星期五", "星期六" };

    /**
     * yyyy-MM-dd HH:mm:ss格式
     */
    public final static SimpleDateFormat STD_DF_19 = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    /**
     * yyyy-MM-dd格式
     */
    public final static SimpleDateFormat STD_DF_10 = new SimpleDateFormat(
            "yyyy-MM-dd");

    /**
     * yyyy年MM月dd日HH:mm
     */
    public final static SimpleDateFormat MERGE_DF_16 = new SimpleDateFormat(
            "yyyy年MM月dd日HH:mm");

    /**
     * This and the other formats built without a Locale use the device's default locale.
     */
    public final static SimpleDateFormat MERGE_YM_8 = new SimpleDateFormat(
            "yyyy年MM月");

    public final static SimpleDateFormat YEAR_MONTH = new SimpleDateFormat(
            "yyyy-MM");

    /**
     * 时间戳(秒)转换成字符串
     *
     * @param time
     */
    public static String ConverTime(String time) {
        String timestr = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            // Null or non-numeric input makes parseLong throw NumberFormatException, which yields
            // the empty string.
            long lcc_time = Long.parseLong(time);
            // Seconds are scaled to milliseconds as a long, so "0" formats as the epoch date in
            // the default time zone.
            timestr = sdf.format(lcc_time * 1000l);
            return timestr;
        } catch (NumberFormatException e) {
            return timestr;
        }
    }


    public static String getDF19Date(Date date) {
        return STD_DF_19.format(date);
    }

    public static String getMERGE_YM_8(Date date) {
        return MERGE_YM_8.format(date);
    }

    public static String getCHNDateWithWeek(Date date) {
        return CHN_DATE_WEEK.format(date);
    }

    public static String getYearMonth(Date date) {
        return YEAR_MONTH.format(date);
    }

    public static String getYearMonthDay(Date date) {
        return STD_DF_10.format(date);
    }

    public static String getCHNDateWithWeekFromDF19(String std19Date) {
        String date = "";
        if (null == std19Date) {
            return date;
        }
        try {
            // Any exception here, not only ParseException, is discarded and leaves the empty
            // string.
            Date d = STD_DF_19.parse(std19Date);
            date = getCHNDateWithWeek(d);
        } catch (Exception e) {
        }
        return date;
    }

    public static String getCHNDateWithWeekFromDF10(String std10Date) {
        String date = "";
        try {
            // DateFormat.parse reads from the start and may ignore trailing text, so "2020-01-05
            // 10:00" still parses; a ParseException leaves the empty string.
            Date d = STD_DF_10.parse(std10Date);
            date = getCHNDateWithWeek(d);
        } catch (ParseException e) {
        }
        return date;
    }

    public static Date parseDateFromMERGE_DF_16(String merge_DF_16) {
        Date date = null;
        try {
            // Returns null on a ParseException. The formatter is lenient by default, so month 13
            // rolls into the next year instead of failing.
            date = MERGE_DF_16.parse(merge_DF_16);
        } catch (ParseException e) {
        }
        return date;
    }

    // 日期转字符串(简单日期格式，如yyyy-mm-dd)
    public static String getDateToString(long dateL) {
        // dateL is in epoch milliseconds and is formatted in the default time zone.
        Date d = new Date(dateL);
        String s = STD_DF_10.format(d);
        return s;
    }


    public final static SimpleDateFormat YEAR_MONTH_DAY_HOUR_M = new SimpleDateFormat(
            "yyyy年MM月dd日 HH:mm");

    /**
     * yyyy-MM-dd HH:mm（提交给服务器的时间）
     */
    public final static SimpleDateFormat STD_DF_16 = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");

    public final static SimpleDateFormat MERGE_YM_10 = new SimpleDateFormat(
            "yyyy年MM月dd日");

    public final static SimpleDateFormat MERGE_Y = new SimpleDateFormat(
            "yyyy年");

    public static String getYearMonthDayHourM(Date date) {
        return YEAR_MONTH_DAY_HOUR_M.format(date);
    }

    public static String getDF18Date(Date date) {
        // Output follows STD_DF_16, for example 2020-01-05 09:30.
        return STD_DF_16.format(date);
    }

    public static String getMERGE_YM_10(Date date) {
        return MERGE_YM_10.format(date);
    }

    public static String getMERGE(Date date) {
        return MERGE_Y.format(date);
    }

    public static String getYear(Date date) {
        // Builds a new formatter in the default locale on each call instead of reusing a constant;
        // getHourMinute does the same.
        return new SimpleDateFormat("yyyy").format(date);
    }

    public static String getHourMinute(Date date) {
        return new SimpleDateFormat("HH:mm").format(date);
    }

    /**
     * 上个月的今天
     */
    public static Date getPreMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps the day of month, so from March 31 this gives the last day of
        // February.
        calendar.add(Calendar.MONTH, -1);
        return calendar.getTime();
    }

    /**
     * 上个月的月份（0 起）
     */
    public static int getPreMonths() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getPreMonth());
        // Calendar.MONTH is zero-based, so in January this returns 11.
        return calendar.get(Calendar.MONTH);
    }

    /**
     * 上个月所在的年份
     */
    public static int getPreYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getPreMonth());
        // Read from the same shifted date, so in January this is the previous year, matching the
        // 11 from getPreMonths.
        return calendar.get(Calendar.YEAR);
    }

    /**
     * date2 比 date1 晚的天数（按日历日）
     */
    public static int differentDays(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        // Only the calendar dates count; the time of day plays no part.
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if (year1 == year2) {
            return day2 - day1;
        }
        // Across years, the lengths of the years from the earlier one up to, but not including,
        // the later one are summed and signed, and the day-of-year gap is then added. 2019-12-31
        // to 2020-01-01 gives 365 + (1 - 365) = 1, and swapping the dates gives -1.
        int sign = year1 < year2 ? 1 : -1;
        int days = 0;
        for (int y = Math.min(year1, year2); y < Math.max(year1, year2); y++) {
            // The GregorianCalendar is used only for its leap test, so 2019 adds 365 and 2020 adds
            // 366.
            days += new java.util.GregorianCalendar().isLeapYear(y) ? 366 : 365;
        }
        return sign * days + (day2 - day1);
    }

    /**
     * date2 比 date1 晚的月数（按年月）
     */
    public static int differentMonths(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        // Day of month is ignored, and MONTH is zero-based: 2019-11-30 to 2020-02-01 gives 12 + 1
        // - 10 = 3.
        return (cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR)) * 12
                + cal2.get(Calendar.MONTH) - cal1.get(Calendar.MONTH);
    }

    /**
     * date2 比 date1 晚的分钟数
     */
    public static long getDateDifferenceMinute(Date date1, Date date2) {
        // Integer division truncates toward zero, so 90 seconds gives 1 and -90 seconds gives -1.
        return (date2.getTime() - date1.getTime()) / (60 * 1000);
    }

    /**
     * 四舍五入保留一位小数
     */
    public static float formatFloatOneDecimal(float num) {
        // Math.round rounds halves upward, so 1.26 becomes 1.3 and -1.25 becomes -1.2. The int
        // result is cast to float before dividing so the decimal survives.
        return (float) Math.round(num * 10) / 10;
    }

}
