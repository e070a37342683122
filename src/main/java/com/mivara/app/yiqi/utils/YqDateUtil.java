/*
 * Static helpers that turn date and time strings from numeric patterns such as yyyy-MM-dd HH:mm
 * into Chinese 年月日 patterns and back, read the current date or time in many shapes, and compute
 * differences and comparisons between times. No fields are kept: every SimpleDateFormat is built
 * inside the call that uses it, in the default time zone and locale, so weekday names from EEEE
 * follow the device language. Most parsing methods catch java.text.ParseException, print the stack
 * trace and return a fallback such as the empty string, the current time or today's date. The
 * schedule checks turn a yyyy-MM-dd day plus a "0"/"1"/"2" state into a full timestamp through
 * nextDateFormTimeStr, preDateFormTimeStr and getDateFromServiceTimeFormat before comparing it
 * with the clock.
 */
package com.mivara.app.yiqi.utils;

import android.net.ParseException;
import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期帮助类
 */
public class YqDateUtil {
    /**
     * Returns the signed number of days from beginDateStr to endDateStr, both read as yyyy-MM-dd
     * local dates; for example 2020-02-28 to 2020-03-01 gives 2 because 2020 has a 29 February.
     */
    public static long getDaySub(String beginDateStr, String endDateStr)
    {
        long day=0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate;
        Date endDate;

        try {
            beginDate = format.parse(beginDateStr);
            endDate= format.parse(endDateStr);
            // Both dates are local midnights, so the rounded division counts whole days, also
            // across a daylight-saving change: a week apart gives 7. An end before the begin
            // gives a negative count. A parse failure leaves day at 0.
            day=Math.round((endDate.getTime()-beginDate.getTime())/(24*60*60*1000.0));

        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * Rewrites a yyyy-MM-dd date in 年月日 form, for example "2020-03-01" becomes "2020年03月01日". The
     * parser is lenient by default, so "2020-02-30" rolls over and comes out as "2020年03月01日";
     * parse also stops once the pattern is matched, so a trailing time such as " 08:00" is
     * ignored. Returns "" when the text cannot be parsed.
     */
    public static String changeDateFormat(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy年MM月dd日");

        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Keeps only the hour and minute of a yyyy-MM-dd HH:mm:ss string, for example "2020-03-01
     * 08:05:30" becomes "08:05"; the seconds are dropped, not rounded. Returns "" on a parse
     * failure.
     */
    public static String changeDateToTime(String date) {
        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat(
                "HH:mm");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same as changeDateToTime but the input has no seconds, so "2020-03-01 08:05" becomes
     * "08:05"; "" on a parse failure.
     */
    public static String changeDateToTime2(String date) {
        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        SimpleDateFormat sdf = new SimpleDateFormat(
                "HH:mm");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The input must carry, after the date, a weekday name that the default-locale parser
     * recognises; the output repeats the date in 年月日 form followed by the weekday formatted from
     * the parsed Date. Returns "" when parsing fails.
     */
    public static String changeWeekFormat(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy年MM月dd日 EEEE");

        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd EEEE");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Parses a full yyyy-MM-dd HH:mm:ss timestamp; on failure the current time is returned
     * instead, so a bad input looks like "now" to the caller.
     */
    public static Date getDateFromServiceDateFormat(String dateStr) {
        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");

        try {
            return sdf2.parse(dateStr);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    /**
     * 将日期转换为星期
     * 注意：周日为第一天
     * @param datetime
     * @return 星期(0 星期日，1星期一，2星期二，3星期三，4星期四，5星期五，6星期六)
     */
    public static int dateToWeek(String datetime) {
        // Returns 0 for Sunday up to 6 for Saturday.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // The calendar starts at the current time; if the parse below fails, setTime is skipped
        // and the result is today's weekday.
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        Date datet = null;
        try {
            datet = f.parse(datetime);
            cal.setTime(datet);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }

        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0 to
        // 6; 2024-01-01 is a Monday and yields 1.
        int w = cal.get(cal.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        return w<0 ? 0 : w;
    }

    /**
     * Reads a yyyy-MM month as local midnight of its first day, so "2020-03" becomes 1 March 2020
     * 00:00; the current time is returned when parsing fails.
     */
    public static Date getDateFromMonth(String dateStr) {
        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM");

        try {
            return sdf2.parse(dateStr);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    /**
     * Reads a yyyy-MM-dd date as local midnight. nextDateFormTimeStr and preDateFormTimeStr build
     * on it, so an unparseable day there falls back to the current time and shifts from today.
     */
    public static Date getDateFromDateFormat(String dateStr) {
        SimpleDateFormat sdf2 =new SimpleDateFormat(
                "yyyy-MM-dd");
        try {
            return sdf2.parse(dateStr);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    /**
     * Reads a year with the 年 suffix, such as "2020年", as midnight of 1 January of that year;
     * falls back to the current time on failure.
     */
    public static Date getDateYear(String dateStr) {
        SimpleDateFormat sdf2 =new SimpleDateFormat(
                "yyyy年");
        try {
            return sdf2.parse(dateStr);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    /**
     * Parses yyyy-MM-dd HH:mm. The compTime family calls it with strings it assembles, and an
     * empty string, produced there for an unrecognised state code, fails here and yields the
     * current time.
     */
    public static Date getDateFromServiceTimeFormat(String dateStr) {
        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");

        try {
            return sdf2.parse(dateStr);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    /**
     * Converts yyyy-MM-dd HH:mm into 年月日 form with the time kept, so "2020-03-01 08:05" becomes
     * "2020年03月01日 08:05"; "" on failure.
     */
    public static String getDateFromAppDateFormat(String dateStr) {
        SimpleDateFormat sdf2 =new SimpleDateFormat(
                "yyyy年MM月dd日 HH:mm");
        SimpleDateFormat sdf =new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        try {
            return sdf2.format(sdf.parse(dateStr));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Like getDateFromAppDateFormat but keeps seconds: "2020-03-01 08:05:30" becomes "2020年03月01日
     * 08:05:30".
     */
    public static String getDateDetailFromDateFormat(String dateStr) {
        SimpleDateFormat sdf2 =new SimpleDateFormat(
                "yyyy年MM月dd日 HH:mm:ss");
        SimpleDateFormat sdf =new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        try {
            return sdf2.format(sdf.parse(dateStr));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so both return "" before any parsing;
     * otherwise "2020-03-01 08:05:30" becomes "03月01日 08:05".
     */
    public static String getDate2Time(String dateStr) {
        if(TextUtils.isEmpty(dateStr))
            return "";

        SimpleDateFormat sdf2 =new SimpleDateFormat(
                "MM月dd日 HH:mm");
        SimpleDateFormat sdf =new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        try {
            return sdf2.format(sdf.parse(dateStr));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Cuts a yyyy-MM-dd date to its month, "2020-03-01" to "2020-03". On a parse failure it
     * returns today's date from currentDate, which is in 年月日 form, not yyyy-MM.
     */
    public static String changeDayToMonth(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM");

        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return currentDate();
    }

    /**
     * The single "d" pattern writes the day without padding, so "2020-03-05" gives "5"; on failure
     * the result is currentDate's full 年月日 string.
     */
    public static String changeDateToDay(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "d");

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return currentDate();
    }

    /**
     * Adds the weekday to a yyyy-MM-dd date in 年月日 form; with a Chinese default locale
     * "2020-03-01" becomes "2020年03月01日 星期日".
     */
    public static String getDate2Week(String dateStr) {
        SimpleDateFormat sdf2 =new SimpleDateFormat(
                "yyyy-MM-dd");
        SimpleDateFormat sdf =new SimpleDateFormat(
                "yyyy年MM月dd日 EEEE");
        try {
            return sdf.format(sdf2.parse(dateStr));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Like getDate2Week without the year, for example "03月01日 星期日" under a Chinese locale; "" on
     * failure.
     */
    public static String getDate2MonthWeek(String dateStr) {
        SimpleDateFormat sdf2 =new SimpleDateFormat(
                "yyyy-MM-dd");
        SimpleDateFormat sdf =new SimpleDateFormat(
                "MM月dd日 EEEE");
        try {
            return sdf.format(sdf2.parse(dateStr));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Keeps the numeric date and appends the weekday, so "2020-03-01" becomes "2020-03-01 星期日"
     * under a Chinese locale.
     */
    public static String getDate2YearMonthWeek(String dateStr) {
        SimpleDateFormat sdf2 =new SimpleDateFormat(
                "yyyy-MM-dd");
        SimpleDateFormat sdf =new SimpleDateFormat(
                "yyyy-MM-dd EEEE");
        try {
            return sdf.format(sdf2.parse(dateStr));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将服务器默认日期格式转为app日期格式
     *
     * @param date
     * @return
     */
    public static String serviceToAppFormatWithTime(String date) {
        // "2020-03-01 08:05" becomes "2020年03月01日 08:05", the same conversion
        // getDateFromAppDateFormat performs.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy年MM月dd日 HH:mm");

        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将app默认日期格式转为服务器默认日期格式
     *
     * @param date
     * @return
     */
    public static String appToServiceFormatWithTime(String date) {
        // The parsing pattern has no space between 日 and the hour, so the expected input looks
        // like "2020年03月01日08:05", which becomes "2020-03-01 08:05"; "" when parsing fails.
        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
        try {
            return sdf2.format(sdf.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将app默认日期格式转为评论时间格式
     *
     * @param date
     * @return
     */
    public static String appToCommentWithTime(String date) {
        // Drops the year: "2020-03-01 08:05" becomes "03月01日 08:05"; "" on failure.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "MM月dd日 HH:mm");

        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将app默认日期格式转为签到时间格式
     *
     * @param date
     * @return
     */
    public static String appToSignWithTime(String date) {
        // Inserts the weekday between date and time, giving for example "03月01日 星期日 08:05" under a
        // Chinese locale.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "MM月dd日 EEEE HH:mm");

        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将app默认日期格式转为签到时间格式
     *
     * @param date
     * @return
     */
    public static String appToSignWithDate(String date) {
        // Reads a date with time but writes only the 年月日 date, so "2020-03-01 08:05" becomes
        // "2020年03月01日".
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy年MM月dd日");

        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将app默认日期格式转为签到时间格式
     *
     * @param date
     * @return
     */
    public static String appToSignWithweek(String date) {
        // Unlike the two methods above it reads a plain yyyy-MM-dd date. The output pattern ends
        // in a space, so results such as "03月01日 星期日 " carry a trailing blank.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "MM月dd日 EEEE ");

        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将app默认日期格式（不带具体时间分种）转为服务器日期格式
     *
     * @param date
     * @return
     */
    public static String appToWithTime(String date) {
        // Reverses changeDateFormat: "2020年03月01日" becomes "2020-03-01"; "" when parsing fails.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");

        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy年MM月dd日");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式转为 yyyy-MM-dd 日期格式
     *
     * @param date
     * @return
     */
    public static String appToWithLineTime(String date) {
        // Drops the time of day: "2020-03-01 08:05:30" becomes "2020-03-01".
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将 yyyy-MM-dd HH:mm 格式转为 yyyy-MM-dd 日期格式
     *
     * @param date
     * @return
     */
    public static String appTimeToWithDate(String date) {
        // Same as appToWithLineTime for input without seconds: "2020-03-01 08:05" becomes
        // "2020-03-01".
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将app日期格式转为服务器月份格式
     *
     * @param date
     * @return yyyy-MM
     */
    public static String appToTimeMonth(String date) {
        // Needs a full timestamp with seconds and keeps only its month: "2020-03-01 08:05:30"
        // becomes "2020-03"; "" on failure.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式转为月日时分格式
     *
     * @param date
     * @return MM-dd HH:mm
     */
    public static String appToWithDateTime(String date) {
        // Drops year and seconds: "2020-03-01 08:05:30" becomes "03-01 08:05".
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将 yyyy-MM-dd 格式转为 yyyy年MM月dd日 格式
     *
     * @param date
     * @return
     */
    public static String appToWithTimeStr(String date) {
        // Produces the same output as changeDateFormat but returns "" instead of a date when
        // parsing fails.
        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd");

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy年MM月dd日");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将app默认日期格式（不带具体时间分种）转为点号间隔的日期格式
     *
     * @param date
     * @return
     */
    public static String appToWithTimePoint(String date) {
        // "2020-03-01" becomes "2020.03.01"; "" when parsing fails.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy.MM.dd");

        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     *  2015-10-08 -> 2015年10月
     * @param date
     * @return
     */
    public static String appToWithTimeM(String date) {
        // Input is read with the yyyy-MM pattern and parse stops after the month, which is why a
        // full date like "2015-10-08" still works and its day part is ignored.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy年MM月");

        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     *  2015年10月 -> 2015-10
     * @param date
     * @return
     */
    public static String strYearMonthChange(String date) {
        // Reverse of appToWithTimeM: "2015年10月" becomes "2015-10"; "" when parsing fails.
        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy年MM月");

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns only the weekday name of a 年月日 date in the default locale, for example "星期日" for
     * "2020年03月01日" under a Chinese locale.
     */
    public static String appToWeekTime(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "EEEE");

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            return sdf.format(sdf2.parse(date));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * "2020-03-01" becomes "03月01日"; on failure the fallback from currentDate includes the year.
     */
    public static String changeDateFormatWithoutYear(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "MM月dd日");

        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd");
        try {
            return sdf.format(sdf2.parse(dateStr));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return currentDate();
    }

    /**
     * Adds whole days as fixed 24-hour steps and writes the result without a year; the day count
     * is cast to long before the multiplications so large values are not cut to int first. For
     * example "2020-02-27" plus 3 gives "03月01日" in the leap year 2020. A parse failure returns
     * the input unchanged.
     */
    public static String plusDateWithoutYear(String dateStr, int plusDays){
        SimpleDateFormat sdf = new SimpleDateFormat(
                "MM月dd日");

        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd");
        try {
            Date date = sdf2.parse(dateStr);
            long time = date.getTime()+(long)plusDays*24*60*60*1000;
            Date date1 = new Date(time);
            return sdf.format(date1);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * 得到时间的小时
     *
     * @param dateStr
     * @return
     */
    public static int timeWithHour(String dateStr) {
        // Parses an HH:mm time and returns its hour as a number from 0 to 23; the unpadded "H"
        // pattern turns "08:30" into "8" before Integer.parseInt, giving 8.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "H");

        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "HH:mm");

        String s = null;
        try {
            s = sdf.format(sdf2.parse(dateStr));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }

        return Integer.parseInt(s);
    }

    /**
     * 得到时间的分钟
     *
     * @param dateStr
     * @return
     */
    public static int timeWithMin(String dateStr) {
        // Returns the minute part of an HH:mm time, so "08:05" gives 5 once the padded "05" is
        // parsed.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "mm");

        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "HH:mm");
        String s = null;
        try {
            s = sdf.format(sdf2.parse(dateStr));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return Integer.parseInt(s);
    }

    /**
     * 获取 MM-dd HH:mm 格式的日期时间
     *
     * @param dateStr
     * @return
     */
    public static String currentDateTime(String dateStr) {
        // Reads a yyyy-MM-dd HH:mm timestamp and returns it as MM-dd HH:mm, for example
        // "2020-03-01 08:05" gives "03-01 08:05". customWeek holds the hour from 0 to 23; the four
        // hour ranges below together cover that span and each returns the same text. "" comes back
        // when parsing fails.
        String dateTime = null;
        String customWeek = null;
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        SimpleDateFormat sdf1 = new SimpleDateFormat("H");
        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");


        try {
            dateTime = sdf.format(sdf2.parse(dateStr));
            customWeek = sdf1.format(sdf2.parse(dateStr));

        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }

        if (dateTime != null && customWeek != null) {

            if (Integer.parseInt(customWeek) < 6) {
                return dateTime;
            } else if (Integer.parseInt(customWeek) >= 6 && Integer.parseInt(customWeek) < 12) {
                return dateTime;
            } else if (Integer.parseInt(customWeek) >= 12 && Integer.parseInt(customWeek) < 18) {
                return dateTime;
            } else if (Integer.parseInt(customWeek) >= 18 && Integer.parseInt(customWeek) < 24) {
                return dateTime;
            }
        }
        return "";
    }

    /**
     * 获取 HH:mm 格式的时间
     *
     * @param dateStr
     * @return
     */
    public static String currentTime(String dateStr) {
        // Same flow as currentDateTime(String) but returns only HH:mm, so "2020-03-01 08:05" gives
        // "08:05"; "" on failure.
        String currentTime = null;
        String customWeek = null;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf1 = new SimpleDateFormat("H");
        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");


        try {
            currentTime = sdf.format(sdf2.parse(dateStr));
            customWeek = sdf1.format(sdf2.parse(dateStr));

        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }

        if (currentTime != null && customWeek != null) {

            if (Integer.parseInt(customWeek) < 6) {
                return currentTime;
            } else if (Integer.parseInt(customWeek) >= 6 && Integer.parseInt(customWeek) < 12) {
                return currentTime;
            } else if (Integer.parseInt(customWeek) >= 12 && Integer.parseInt(customWeek) < 18) {
                return currentTime;
            } else if (Integer.parseInt(customWeek) >= 18 && Integer.parseInt(customWeek) < 24) {
                return currentTime;
            }
        }
        return "";
    }

    /**
     * 获取带有秒时间
     *
     * @param dateStr
     * @return
     */
    public static String currentSecondTime(String dateStr) {
        // Same flow with seconds: the input must be yyyy-MM-dd HH:mm:ss and "2020-03-01 08:05:30"
        // gives "08:05:30".
        String currentTime = null;
        String customWeek = null;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("H");
        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");


        try {
            currentTime = sdf.format(sdf2.parse(dateStr));
            customWeek = sdf1.format(sdf2.parse(dateStr));

        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }

        if (currentTime != null && customWeek != null) {

            if (Integer.parseInt(customWeek) < 6) {
                return currentTime;
            } else if (Integer.parseInt(customWeek) >= 6 && Integer.parseInt(customWeek) < 12) {
                return currentTime;
            } else if (Integer.parseInt(customWeek) >= 12 && Integer.parseInt(customWeek) < 18) {
                return currentTime;
            } else if (Integer.parseInt(customWeek) >= 18 && Integer.parseInt(customWeek) < 24) {
                return currentTime;
            }
        }
        return "";
    }

    /**
     * @Description: 获取当前日期
     */
    public static String currentDate() {
        // Today's date in 年月日 form; also the fallback of changeDayToMonth, changeDateToDay and
        // changeDateFormatWithoutYear.
        return new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
    }

    public static String currentclock() {
        return new SimpleDateFormat("HH:mm").format(new Date());
    }

    public static String currentclocks() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    /**
     * @Description: 获取当前日期和时间
     */
    public static String currentDateTime() {
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date());
    }

    /**
     * @Description:  获取当前日期和时间
     */
    public static String currentNumberDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * @Description: 获取当前 yyyy-mm-dd HH:mm:ss 时间
     */
    public static String currentInTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * @Description: 获取当前 yyyy-mm-dd 时间
     */
    public static String currentTime() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * @Description: 获取明天的 yyyy-mm-dd 日期
     */
    public static String nextDateStr() {
        // Adds a fixed 24 hours to the current instant; the l suffix makes the last multiplication
        // a long one.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date  = null ;
        long time = new Date().getTime()+24*60*60*1000l;
        date = new Date(time);
        return sdf.format(date);
    }

    /**
     * @Description: 获取昨天的 yyyy-mm-dd 日期
     */
    public static String preDateStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date  = null ;
        long time = new Date().getTime()-24*60*60*1000l;
        date = new Date(time);
        return sdf.format(date);
    }

    /**
     * @Description: 获取指定日期后一天的 yyyy-mm-dd 日期
     */
    public static String nextDateFormTimeStr(String timeStr) {
        // Moves a yyyy-MM-dd day forward by 24 hours from its midnight, so "2020-02-28" gives
        // "2020-02-29". An unparseable day is replaced by the current time in
        // getDateFromDateFormat, so the result is then tomorrow.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date  = null ;
        long time = getDateFromDateFormat(timeStr).getTime()+24*60*60*1000l;
        date = new Date(time);
        return sdf.format(date);
    }

    /**
     * @Description: 获取指定日期前一天的 yyyy-mm-dd 日期
     */
    public static String preDateFormTimeStr(String timeStr) {
        // The backward counterpart: "2020-03-01" gives "2020-02-29". compTime and its variants use
        // both methods for state codes "1" and "2".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date  = null ;
        long time = getDateFromDateFormat(timeStr).getTime()-24*60*60*1000l;
        date = new Date(time);
        return sdf.format(date);
    }
    /**
     * @Description: 获取当前日期和星期
     */
    public static String currentDateWithWeekday() {
        // Unlike getDate2Week there is no space between the date and the weekday, for example
        // "2020年03月01日星期日" under a Chinese locale.
        return new SimpleDateFormat("yyyy年MM月dd日EEEE").format(new Date());
    }

    /**
     * 根据得到当前时间的小时
     *
     * @return
     */
    public static int currentWithHour() {
        // Current hour of the day, 0 to 23, obtained by formatting with "H" and parsing the text
        // back.
        SimpleDateFormat sdf = new SimpleDateFormat("H");
        return Integer.parseInt(sdf.format(new Date()));
    }

    /**
     * @Description: 获取当前星期
     */
    public static String currentWithWeekday() {
        return new SimpleDateFormat("EEEE").format(new Date());
    }

    /**
     * @Description: 获取当前年
     */
    public static String currentWithYear() {
        return new SimpleDateFormat("yyyy").format(new Date());
    }

    /**
     * @Description: 获取当前年
     */
    public static String currentWithYearText() {
        return new SimpleDateFormat("yyyy年").format(new Date());
    }

    /**
     * @Description: 获取当前年月
     */
    public static String currentDateMonth() {
        return new SimpleDateFormat("yyyy年MM月").format(new Date());
    }

    /**
     * @Description: 获取当前年月
     */
    public static String currentTimeMonth() {
        return new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    /**
     * 判断两个时间的大小
     *
     * @param time1
     * @param time2
     * @return true if TrueTime1 Bigger than Time2
     */
    public static boolean isDateOneBigger(String time1, String time2) {
        // True only when time1 is a strictly later day than time2; equal days and parse failures
        // give false, and parse ignores any text after the yyyy-MM-dd part.
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        Date TrueTime1 = null;
        Date TrueTime2 = null;
        try {
            TrueTime1 = sdf.parse(time1);
            TrueTime2 = sdf.parse(time2);
        } catch (java.text.ParseException e1) {
            e1.printStackTrace();
            return isBigger;
        }

        if (TrueTime1.getTime() > TrueTime2.getTime()) {
            isBigger = true;
        } else {
            long time_1 = TrueTime1.getTime(), time_2 = TrueTime2.getTime();
            if (time_1 < time_2) {
                isBigger = false;
            } else if (time_1 == time_2) {
                isBigger = false;
            } else {
                isBigger = true;
            }
        }
        return isBigger;
    }

    /**
     * 判断两个时间的大小
     *
     * @param time1
     * @param time2
     * @return true if TrueTime1 Bigger than Time2
     */
    public static boolean isTimeOneBigger(String time1, String time2) {
        // Logs both inputs at info level under the tag "TimeShow" before comparing.
        Log.i("TimeShow", time1 + "+++++++++++" + time2);
        // Unlike isDateOneBigger this compares to the minute and also returns true when the two
        // times are equal; a parse failure returns false.
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        Date TrueTime1 = null;
        Date TrueTime2 = null;
        try {
            TrueTime1 = sdf.parse(time1);
            TrueTime2 = sdf.parse(time2);
        } catch (java.text.ParseException e1) {
            e1.printStackTrace();
            return isBigger;
        }

        if (TrueTime1.getTime() >= TrueTime2.getTime()) {
            isBigger = true;
        }
        return isBigger;
    }


    /**
     * 判断两个时间的大小  大于两个钟
     *
     * @param time1
     * @param time2
     * @return true if TrueTime1 Bigger than Time2
     */
    public static boolean isTimetwoBigger(String time1, String time2) {
        // True when time2 is no more than two hours after time1, or before it. With time1
        // "2020-03-01 08:00", time2 "2020-03-01 10:00" gives true and "2020-03-01 10:01" gives
        // false.
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        Date TrueTime1 = null;
        Date TrueTime2 = null;
        try {
            TrueTime1 = sdf.parse(time1);
            TrueTime2 = sdf.parse(time2);
        } catch (java.text.ParseException e1) {
            e1.printStackTrace();
            return isBigger;
        }
        long add =(long)(2*60*60*1000);
        if (TrueTime1.getTime()+add >= TrueTime2.getTime()) {
            isBigger = true;
        }
        return isBigger;
    }

    /**
     * @Description: 在时间上加一天
     */
    public static String TimeOneAdd(String oneTime) {
        // Adds a fixed 24 hours to a time in "yyyy年MM月dd日 HH:mm" form, so "2020年03月01日 08:05"
        // becomes "2020年03月02日 08:05"; returns "" when parsing fails.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy年MM月dd日 HH:mm");
        Date date1 = null;
        try {
            date1 = sdf.parse(oneTime);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
            return "";
        }

        long add = 24 * 60 * 60 * 1000l;

        Date date2 = new Date(date1.getTime() + add);


        return sdf.format(date2);
    }

    /**
     * @Description: 一个时间加seconed秒
     */
    public static String TimeAddSeconed(String oneTime, int seconed) {
        // Parses a full yyyy-MM-dd HH:mm time but returns only HH:mm of the shifted result, so a
        // change of day is not visible: "2020-03-01 23:50" plus 900 seconds gives "00:05".
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        Date date1 = null;
        try {
            date1 = sdf.parse(oneTime);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
            return "";
        }

        long add = seconed * 1000;

        Date date2 = new Date(date1.getTime() + add);
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");

        return sdf2.format(date2);
    }

    /**
     * @Description: 一个时间减seconed秒
     */
    public static String TimeSubSeconed(String oneTime, int seconed) {
        // The input is HH:mm alone, so it is parsed as a time on 1 January 1970; going below
        // midnight wraps to the previous day's clock time: "00:10" minus 1200 seconds gives
        // "23:50".
        SimpleDateFormat sdf = new SimpleDateFormat(
                "HH:mm");
        Date date1 = null;
        try {
            date1 = sdf.parse(oneTime);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
            return "";
        }

        long add = seconed * 1000;

        Date date2 = new Date(date1.getTime() - add);


        return sdf.format(date2);
    }

    /**
     * @Description: 获取指定格式的时间
     */
    public static String getFomartDate(String fomat) {
        // Formats the current time with the caller's pattern; a malformed pattern makes the
        // SimpleDateFormat constructor throw IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(fomat);
        return sdf.format(new Date());
    }

    /**
     * 在指定时间增加addDay天，addHour小时
     *
     * @param addDay  增加天数
     * @param AddHour 增加小时
     * @return
     */
    public static Date TimeAddDayAndHours(Date date, int addDay, float AddHour) {
        // Days are added as calendar days, so a daylight-saving change keeps the time of day. The
        // hour part is a float: 1.5 h adds 5,400,000 ms, and fractions of a millisecond are cut off.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, addDay);
        Date date2 = new Date(calendar.getTimeInMillis() + (long) (AddHour * 3600000f));
        return date2;
    }

    /**
     * 增加分钟
     *
     * @param currentTime HH:mm
     * @param addMin      要增加的分钟
     * @return
     */
    public static String TimeAddMinute(String currentTime, int addMin) {
        // Only hour and minute of today's calendar are set and Calendar.add carries any overflow,
        // so "23:50" plus 20 gives "0:10" and "00:05" minus 10 gives "23:55". The hour comes back
        // unpadded while the minute is padded to two digits. Input without a ":" is returned
        // unchanged.
        Calendar calendar = Calendar.getInstance();
        String[] times = currentTime.split(":");
        if (times.length > 1) {
            int currentHour = Integer.parseInt(times[0]);
            int currentMin = Integer.parseInt(times[1]);

            calendar.set(Calendar.HOUR_OF_DAY, currentHour);
            calendar.set(Calendar.MINUTE, currentMin);
            calendar.add(Calendar.MINUTE, addMin);

            currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            currentMin = calendar.get(Calendar.MINUTE);
            currentTime = currentHour + ":" + (currentMin < 10 ? "0" + currentMin : currentMin);
        }
        return currentTime;
    }


    /**
     * 判断两个日期是否相同
     *
     * @param time1
     * @param time2
     * @return true if TrueTime1 equals TrueTime2
     */
    public static boolean isTimeOneEqual(String time1, String time2) {
        // True when both strings name the same yyyy-MM-dd day; since parse ignores trailing text,
        // "2020-03-01 08:00" and "2020-03-01" count as equal. A parse failure returns false.
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        Date TrueTime1 = null;
        Date TrueTime2 = null;
        try {
            TrueTime1 = sdf.parse(time1);
            TrueTime2 = sdf.parse(time2);
        } catch (java.text.ParseException e1) {
            e1.printStackTrace();
            return isBigger;
        }

        if (TrueTime1.getTime() == TrueTime2.getTime()) {
            isBigger = true;
        }
        return isBigger;
    }


    /**
     * Splits enterTime minus startTime into {days, hours, minutes, seconds}, each part taken from
     * the remainder of the larger unit. nm is a long of 60,000 ms, so the products stay long.
     * Example: a gap of 90,061,000 ms gives {1, 1, 1, 1}. Java's / and % truncate toward zero, so
     * a negative gap yields negative parts, -90,061,000 giving {-1, -1, -1, -1}.
     */
    public static long[] dateDiff(Date startTime, Date enterTime) {
        long diff = enterTime.getTime() - startTime.getTime();
        long nm = 1000 * 60;
        //获得两个时间的毫秒时间差异
        long diffDay = diff / (nm * 60 * 24);
        long diffHour = diff % (nm * 60 * 24) / (nm * 60);
        long diffMin = diff % (nm * 60 * 24) % (nm * 60) / nm;
        long diffSec = diff % (nm * 60 * 24) % (nm * 60) % nm / 1000;

        return new long[]{diffDay, diffHour, diffMin, diffSec};
    }


    /**
     * @Description: 获取两个日期的天数差
     */
    public static int dateDiffJustDay(Date startTime, Date endTime) {
        // Whole days between the two instants, truncated toward zero: 36 hours gives 1 and minus
        // 36 hours gives -1.
        long diff = endTime.getTime() - startTime.getTime();
        int diffDay = (int) (diff / (1000 * 24 * 60 * 60));
        return diffDay;
    }

    /**
     * Rounds the day count up: 36 hours gives 2, exactly 24 hours gives 1, and minus 36 hours
     * gives -1 because Math.ceil(-1.5) is -1.
     */
    public static int dateDiffJustDayCeil(Date startTime, Date endTime) {
        long diff = endTime.getTime() - startTime.getTime();
        float temp = diff * 1.0F / (1000 * 24 * 60 * 60);
        int diffDay = (int) Math.ceil(temp);
        return diffDay;
    }

    /**
     * @Description: 获取两个日期的小时差
     */
    public static int dateDiffJustHour(Date startTime, Date endTime) {
        // Total whole hours between the instants: days times 24 plus the leftover hours, so
        // 90,061,000 ms gives 25.
        long diff = endTime.getTime() - startTime.getTime();
        long nm = 1000 * 60;
        //获得两个时间的毫秒时间差异
        long diffDay = diff / (nm * 60 * 24);
        long diffHour = diff % (nm * 60 * 24) / (nm * 60);

        return (int) (diffDay * 24 + diffHour);
    }

    /**
     * @Description: 获取两个日期差中不足一天的小时数
     */
    public static int dateDiffHour(Date startTime, Date enterTime) {
        // Returns only the hours left over after whole days, so 90,061,000 ms (one day and one
        // hour) gives 1.
        long diff = enterTime.getTime() - startTime.getTime();
        long nm = 1000 * 60;
        //获得两个时间的毫秒时间差异
        long diffDay = diff / (nm * 60 * 24);
        long diffHour = diff % (nm * 60 * 24) / (nm * 60);
        long diffMin = diff % (nm * 60 * 24) % (nm * 60) / nm;
        long diffSec = diff % (nm * 60 * 24) % (nm * 60) % nm / 1000;

        return (int) (diffHour);
    }


    /**
     * The millisecond-value variant of dateDiff(Date, Date), with the same split and the same sign
     * rule.
     */
    public static long[] dateDiff(long start, long endTime) {
        long diff = endTime - start;
        long nm = 1000 * 60;
        //获得两个时间的毫秒时间差异
        long diffDay = diff / (nm * 60 * 24);
        long diffHour = diff % (nm * 60 * 24) / (nm * 60);
        long diffMin = diff % (nm * 60 * 24) % (nm * 60) / nm;
        long diffSec = diff % (nm * 60 * 24) % (nm * 60) % nm / 1000;

        return new long[]{diffDay, diffHour, diffMin, diffSec};
    }

    /**
     * 时间差
     *
     * @param startTime 时间一
     * @param endTime   时间二
     * @param format    日期格式 yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static long[] dateDiff(String startTime, String endTime, String format) {
        // Both strings are parsed with the caller's pattern; "2020-03-01 08:00:00" to "2020-03-02
        // 10:30:15" gives {1, 2, 30, 15}. When either parse fails the result is {0, 0, 0, 0}, the
        // same as for two equal times.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            long diff = sdf.parse(endTime).getTime() - sdf.parse(startTime).getTime();
            long diffDay = diff / (24 * 3600 * 1000);//计算差多少天
            long diffHour = diff % (24 * 3600 * 1000) / (3600 * 1000);//计算差多少小时
            long diffMin = diff % (24 * 3600 * 1000) % (3600 * 1000) / (60 * 1000);//计算差多少分钟
            long diffSec = diff % (24 * 3600 * 1000) % (3600 * 1000) % (60 * 1000) / 1000;//计算差多少秒
            return new long[]{diffDay, diffHour, diffMin, diffSec};
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }

        return new long[]{0, 0, 0, 0};
    }

    /**
     * Divides v1 by v2 and rounds half up to scale decimal places: div(10, 3, 2) gives 3.33 and
     * div(2, 3, 2) gives 0.67.
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        } else {
            // Going through Double.toString makes 0.1 become the decimal 0.1 rather than the
            // longer exact value of the binary double. NaN or infinite inputs make the BigDecimal
            // constructor throw NumberFormatException, and a zero v2 makes divide throw
            // ArithmeticException.
            BigDecimal b1 = new BigDecimal(Double.toString(v1));
            BigDecimal b2 = new BigDecimal(Double.toString(v2));
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }


    /**
     * 日程安排比较时间大小
     */
    public static boolean compTime(String s1, String s2) {
        // Compares two H:mm clock times by seconds since midnight and is true only when s1 is
        // strictly later, so "09:30" against "09:15" gives true and equal times give false. Null
        // or empty input returns false, and text without a colon prints a message and returns
        // false.
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return false;
        }
        try {
            if (s1.indexOf(":") >= 0 && s2.indexOf(":") >= 0) {
                String[] k = s1.split(":");
                int b = Integer.valueOf(k[0]) * 3600 + Integer.valueOf(k[1]) * 60;
                k = s2.split(":");
                int e = Integer.valueOf(k[0]) * 3600 + Integer.valueOf(k[1]) * 60;
                int c = b - e;
                if (c > 0)
                    return true;
                else
                    return false;
            } else {
                System.out.println("格式不正确");
            }
        } catch (NumberFormatException e) {
            return true;
        }
        return false;
    }

    public static String getCompTimeStatus(String s1, String s2, String s2State) {
        // String.compareTo orders zero-padded HH:mm text the same way as the times themselves
        // ("09:00" before "10:00"), but unpadded "9:00" sorts after "10:00".
        if (s1.compareTo(s2) >= 0) {
            // When s1 is not before s2 the state passes through unchanged; otherwise "0" becomes
            // "1" and every other state becomes "0". For example s1 "06:00", s2 "22:00", state "0"
            // gives "1".
            return s2State;
        } else {
            if ("0".equals(s2State)) {
                return "1";
            } else {
                return "0";
            }
        }
    }

    /**
     * State code "0" puts a time on selectDay, "1" on the following day and "2" on the preceding
     * day; selectDay must be yyyy-MM-dd. The result is true when the current instant lies in the
     * window from start to end, both ends included. For example selectDay "2020-03-01", s1 "22:00"
     * with "0" and s2 "06:00" with "1" gives the window 2020-03-01 22:00 to 2020-03-02 06:00.
     */
    public static boolean compTime(String s1, String s1State, String s2, String s2State, String selectDay) {
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return false;
        }
        try {
            String startTime = "";
            String endTime = "";
            if ("0".equals(s1State)) {
                startTime = selectDay + " " + s1;
            } else if ("1".equals(s1State)) {
                startTime = nextDateFormTimeStr(selectDay) + " " + s1;
            } else if ("2".equals(s1State)) {
                startTime = preDateFormTimeStr(selectDay) + " " + s1;
            }

            if ("0".equals(s2State)) {
                endTime = selectDay + " " + s2;
            } else if ("1".equals(s2State)) {
                endTime = nextDateFormTimeStr(selectDay) + " " + s2;
            }else if ("2".equals(s2State)) {
                endTime = preDateFormTimeStr(selectDay) + " " + s2;
            }
            Date startDate = getDateFromServiceTimeFormat(startTime);
            Date endDate = getDateFromServiceTimeFormat(endTime);
            Date nowDate = new Date();
            if (nowDate.getTime() >= startDate.getTime() && nowDate.getTime() <= endDate.getTime()) {
                return true;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }


    /**
     * Builds the window the same way as compTime. With type "1" the result is also true while the
     * current instant is at or before the start, so for a start not later than the end it is true
     * until the end has passed; any other type checks only the window.
     */
    public static boolean compTimePeriod(String s1, String s1State, String s2, String s2State, String selectDay,String type) {
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return false;
        }
        try {
            String startTime = "";
            String endTime = "";
            if ("0".equals(s1State)) {
                startTime = selectDay + " " + s1;
            } else if ("1".equals(s1State)) {
                startTime = nextDateFormTimeStr(selectDay) + " " + s1;
            } else if ("2".equals(s1State)) {
                startTime = preDateFormTimeStr(selectDay) + " " + s1;
            }

            if ("0".equals(s2State)) {
                endTime = selectDay + " " + s2;
            } else if ("1".equals(s2State)) {
                endTime = nextDateFormTimeStr(selectDay) + " " + s2;
            }else if ("2".equals(s2State)) {
                endTime = preDateFormTimeStr(selectDay) + " " + s2;
            }
            Date startDate = getDateFromServiceTimeFormat(startTime);
            Date endDate = getDateFromServiceTimeFormat(endTime);
            Date nowDate = new Date();
            if("1".equals(type)){
                if(nowDate.getTime() <= startDate.getTime()){
                    return true;
                }else if(nowDate.getTime() >= startDate.getTime() && nowDate.getTime() <= endDate.getTime()){
                    return true;
                }
            }else{
                if (nowDate.getTime() >= startDate.getTime() && nowDate.getTime() <= endDate.getTime()) {
                    return true;
                }
            }


        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }



    /**
     * True once the current instant is strictly after the end time built from s2, its state and
     * selectDay; at the exact end millisecond it is still false.
     */
    public static boolean compTimeIsOverTime(String s2, String s2State, String selectDay) {
        if (TextUtils.isEmpty(s2)) {
            return false;
        }
        try {
            String endTime = "";
            if ("0".equals(s2State)) {
                endTime = selectDay + " " + s2;
            } else if ("1".equals(s2State)) {
                endTime = nextDateFormTimeStr(selectDay) + " " + s2;
            }else if ("2".equals(s2State)) {
                endTime = preDateFormTimeStr(selectDay) + " " + s2;
            }

            Date endDate = getDateFromServiceTimeFormat(endTime);
            Date nowDate = new Date();
            if (nowDate.getTime() > endDate.getTime()) {
                return true;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    /**
     * Same as compTimeIsOverTime except that reaching the end time exactly already counts.
     */
    public static boolean compTimeIsOverOrSameTime(String s2, String s2State, String selectDay) {
        if (TextUtils.isEmpty(s2)) {
            return false;
        }
        try {
            String endTime = "";
            if ("0".equals(s2State)) {
                endTime = selectDay + " " + s2;
            } else if ("1".equals(s2State)) {
                endTime = nextDateFormTimeStr(selectDay) + " " + s2;
            }else if ("2".equals(s2State)) {
                endTime = preDateFormTimeStr(selectDay) + " " + s2;
            }
            Date endDate = getDateFromServiceTimeFormat(endTime);
            Date nowDate = new Date();
            if (nowDate.getTime() >= endDate.getTime()) {
                return true;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    /**
     * 计算平均时间
     */
    public static String ageraveTime(String s1, String s2) {
        // Averages two H:mm clock times, where a "次日" prefix marks a time on the next day and adds
        // 24 hours. The text after the marker is taken from split's second element. Null or empty
        // input, or a missing colon, gives null.
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return null;
        }
        try {
            boolean firstTime = false;
            if (s1.contains("次日")) {
                //-  to check if it is the next day of the time
                String[] start = s1.split("次日");
                s1 = start[1];
                firstTime = true;
            }
            boolean endTime = false;
            //-to check if it is the next day of the time
            if (s2.contains("次日")) {
                String[] end = s2.split("次日");
                s2 = end[1];
                endTime = true;
            }

            if (s1.indexOf(":") >= 0 && s2.indexOf(":") >= 0) {
                String[] k = s1.split(":");
                //-  start time in milliseconds
                int b = Integer.valueOf(k[0]) * 1000 * 60 * 60 + Integer.valueOf(k[1]) * 1000 * 60 +
                        (firstTime ? (24 * 60 * 60 * 1000) : 0);
                k = s2.split(":");
                //-  end time in milliseconds
                int e = Integer.valueOf(k[0]) * 1000 * 60 * 60 + Integer.valueOf(k[1]) * 1000 * 60 +
                        (endTime ? (24 * 60 * 60 * 1000) : 0);
                //-average of the two times
                int c = (b + e) / 2;
                //-Gives the average time 几时几分
                int ok_h = c / (1000 * 60 * 60);
                // Integer division drops part of a minute: "10:00" and "10:01" average 10:00:30
                // and come back as "10:00".
                int ok_m = (c % (1000 * 60 * 60) / (1000 * 60));

                boolean nextday = false;
                if (ok_h >= 24) {
                    nextday = true;
                    ok_h -= 24;
                }
                String ret_h = ok_h < 10 ? "0" + ok_h : ok_h + "";
                String ret_m = ok_m < 10 ? "0" + ok_m : ok_m + "";
                String ret = ret_h + ":" + ret_m;
                if (nextday) {
                    ret = "次日" + ret;
                }
                return ret;
            } else {
                System.out.println("格式不正确");
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    /**
     * 判断两个时间相差是否超过30分钟
     */
    public static boolean isOver30Minute(String s1, String s2) {
        // True when the two times, with the same "次日" rule as ageraveTime, lie more than 30 whole
        // minutes apart in either order; exactly 30 minutes gives false. For example "23:50" and
        // "次日00:25" differ by 35 minutes and give true.
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return false;
        }
        try {
            boolean firstTime = false;
            if (s1.contains("次日")) {
                //-  to check if it is the next day of the time
                String[] start = s1.split("次日");
                s1 = start[1];
                firstTime = true;
            }
            boolean endTime = false;
            //-to check if it is the next day of the time
            if (s2.contains("次日")) {
                String[] end = s2.split("次日");
                s2 = end[1];
                endTime = true;
            }

            if (s1.indexOf(":") >= 0 && s2.indexOf(":") >= 0) {
                String[] k = s1.split(":");
                //-  start time in milliseconds
                int b = Integer.valueOf(k[0]) * 1000 * 60 * 60 + Integer.valueOf(k[1]) * 1000 * 60 +
                        (firstTime ? (24 * 60 * 60 * 1000) : 0);
                k = s2.split(":");
                //-  end time in milliseconds
                int e = Integer.valueOf(k[0]) * 1000 * 60 * 60 + Integer.valueOf(k[1]) * 1000 * 60 +
                        (endTime ? (24 * 60 * 60 * 1000) : 0);
                //-time difference
                int c = Math.abs(b - e);

                if((c/(60 * 1000))>30){
                    return true;
                }

            } else {
                System.out.println("格式不正确");
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }


    /**
     * 算时间差
     */
    public static String diffTime(String s1, String s2) {
        // Only the end time may carry "次日". The result is the start time moved back by a third of
        // the rest of the day outside the start-to-end span, as the formula below shows; null for
        // empty input or a missing colon.
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return null;
        }
        try {
            boolean endTime = false;

            if (s2.contains("次日")) {
                //-- 结束时间如果带有 次日
                String[] end = s2.split("次日");
                s2 = end[1];
                endTime = true;
            }

            if (s1.indexOf(":") >= 0 && s2.indexOf(":") >= 0) {
                String[] k = s1.split(":");
                //--  开始时间的毫秒数
                int b = Integer.valueOf(k[0]) * 1000 * 60 * 60 + Integer.valueOf(k[1]) * 1000 * 60;
                k = s2.split(":");
                //--  结束时间的毫秒数
                int e = Integer.valueOf(k[0]) * 1000 * 60 * 60 + Integer.valueOf(k[1]) * 1000 * 60 +
                        (endTime ? (24 * 60 * 60 * 1000) : 0);
                //  计算一天的毫秒数
                int total = (24 * 60 * 60 * 1000);
                //  开始时间 - （全部时间 - （结束时间 - 开始时间）） / 3
                int left = b - (total - (e - b)) / 3;

                boolean nextday = false;
                // A negative result wraps into the previous day and gets the "前日" prefix: s1
                // "02:00", s2 "10:00" gives -3 h 20 min, shown as "前日20:40".
                if (left < 0) {
                    nextday = true;
                    left += (24 * 60 * 60 * 1000);
                }

                int ok_h = left / (1000 * 60 * 60);
                int ok_m = (left % (1000 * 60 * 60) / (1000 * 60));

                String ret_h = ok_h < 10 ? "0" + ok_h : ok_h + "";
                String ret_m = ok_m < 10 ? "0" + ok_m : ok_m + "";
                String ret = ret_h + ":" + ret_m;
                if (nextday) {
                    ret = "前日" + ret;
                }
                return ret;
            } else {
                System.out.println("格式不正确");
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    /**
     * Formats the current time with a caller-supplied pattern; an invalid pattern throws
     * IllegalArgumentException.
     */
    public static String getNowTime(String strFmt) {
        SimpleDateFormat format = new SimpleDateFormat(strFmt);
        return format.format(new Date());
    }

    /**
     * 将时间转换为时间戳
     */
    public static long dateToStamp(String s) throws java.text.ParseException {
        // Returns local midnight of a yyyy-MM-dd date as milliseconds since the epoch; in a UTC+8
        // zone "1970-01-02" gives 57,600,000. Unlike the other parsers it hands ParseException to
        // the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        return ts;
    }

    /**
     * 将时间戳转换为时间
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The string must be a decimal millisecond count; non-numeric text makes the Long
        // constructor throw NumberFormatException. In a UTC+8 zone "57600000" gives "1970-01-02".
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 指定时间的前一个月
     * @param currentTime
     * @return
     */
    public static String getMonthAgo(Date currentTime){
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM");
        Calendar rightNow=Calendar.getInstance();
        rightNow.setTime(currentTime);
        // Calendar.add rolls the year when needed, so a date in January 2020 gives "2019-12"; only
        // year and month are written, so the day clamped by add does not matter.
        rightNow.add(Calendar.MONTH, -1);//得到前一个月
        return format.format(rightNow.getTime());
    }
    /**
     * 指定时间的后一个月
     * @param currentTime
     * @return
     */
    public static String getMonthAfter(Date currentTime){
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM");
        Calendar rightNow=Calendar.getInstance();
        rightNow.setTime(currentTime);
        // Likewise crosses the year forward: a date in December 2020 gives "2021-01".
        rightNow.add(Calendar.MONTH, 1);//得到后一个月
        return format.format(rightNow.getTime());
    }
}
