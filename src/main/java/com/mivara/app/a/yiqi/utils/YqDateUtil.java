/*
 * Converts date and time strings between fixed SimpleDateFormat patterns, formats the current
 * device clock, compares parsed dates and splits a millisecond gap into day, hour, minute and
 * second parts. Every method is static and builds its own formatters on each call, so no formatter
 * is shared between threads, which SimpleDateFormat does not support. Parsing uses the default
 * time zone and the default lenient mode, so an out-of-range field such as month 13 rolls into the
 * next year instead of failing. Parse errors are caught and printed, and each method then returns
 * its own fallback: an empty string, the input, the current date, false or zeros.
 */
package com.mivara.app.a.yiqi.utils;

import android.net.ParseException;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class YqDateUtil {
	/**
	 * 获取两日期间隔天数
	 * 
	 * @param beginDateStr
	 * @param endDateStr
	 * @return long
	 */
	public static long getDaySub(String beginDateStr, String endDateStr) {
		// Stays 0 when either string fails to parse, so a result of 0 cannot tell "same day" from
		// bad input.
		long day = 0;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		java.util.Date beginDate;
		java.util.Date endDate;
		try {
			// DateFormat.parse reads only a leading match, so trailing text such as a time after
			// the date is ignored rather than rejected.
			beginDate = format.parse(beginDateStr);
			endDate = format.parse(endDateStr);
			// Dividing the millisecond gap by 86,400,000 truncates toward zero: 2016-06-20 to
			// 2016-06-23 gives 3, and the reversed order gives -3.
			day = (endDate.getTime() - beginDate.getTime())
					/ (24 * 60 * 60 * 1000);
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		return day;
	}

	public static String changeDateFormat(String oldFormatDate) {
		// An empty string is returned when the input is not in yyyy-MM-dd form.
		String result = "";
		SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy年MM月dd日");
		SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date = null;
			date = (Date) sdfparse.parse(oldFormatDate);
			result = sdfFormat.format(date);
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static Date getDateFromServiceDateFormat(String oldFormatDate) {
		Date date = null;
		SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			date = sdfparse.parse(oldFormatDate);
		} catch (java.text.ParseException e) {
			e.printStackTrace();
			// A bad server timestamp falls back to the current time rather than null, unlike the
			// string converters, which fall back to an empty string.
			date = new Date();
		}
		return date;
	}

	public static String getDateFromAppDateFormat(String appFormatDate) {
		String result = "";
		// The input has no seconds field, unlike the server pattern handled by
		// serviceToAppFormatWithTime.
		SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
		SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			result = sdfFormat.format(sdfparse.parse(appFormatDate));
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String serviceToAppFormatWithTime(String oldFormatDate) {
		String result = "";
		SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
		SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			result = sdfFormat.format(sdfparse.parse(oldFormatDate));
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String appToServiceFormatWithTime(String oldFormatDate) {
		String result = "";
		// Reverses serviceToAppFormatWithTime, except that the output has no seconds field.
		SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
		try {
			result = sdfFormat.format(sdfparse.parse(oldFormatDate));
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String appToCommentWithTime(String oldFormatDate) {
		String result = "";
		// Drops the year and puts a space before the time; the time part of the input is carried
		// over unchanged.
		SimpleDateFormat sdfFormat = new SimpleDateFormat("MM月dd日 HH:mm");
		SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			result = sdfFormat.format(sdfparse.parse(oldFormatDate));
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String appToSignWithTime(String oldFormatDate) {
		String result = "";
		// EEEE writes the full weekday name in the device's default locale, so the text depends on
		// the language settings.
		SimpleDateFormat sdfFormat = new SimpleDateFormat("MM月dd日 EEEE HH:mm");
		SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			result = sdfFormat.format(sdfparse.parse(oldFormatDate));
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String appToWithTime(String oldFormatDate) {
		String result = "";
		// Reverses changeDateFormat: reads the year/month/day marker pattern and writes
		// yyyy-MM-dd.
		SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy年MM月dd日");
		try {
			result = sdfFormat.format(sdfparse.parse(oldFormatDate));
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String appToWeekTime(String oldFormatDate) {
		String result = "";
		// Returns only the locale-dependent weekday name, or an empty string when the input does
		// not match the marker pattern.
		SimpleDateFormat sdfFormat = new SimpleDateFormat("EEEE");
		SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy年MM月dd日");
		try {
			result = sdfFormat.format(sdfparse.parse(oldFormatDate));
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String changeDateFormatWithoutYear(String oldFormatDate) {
		String result = "";
		SimpleDateFormat sdfFormat = new SimpleDateFormat("MM月dd日");
		SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM-dd");
		try {
			result = sdfFormat.format(sdfparse.parse(oldFormatDate));
		} catch (java.text.ParseException e) {
			e.printStackTrace();
			// The fallback comes from currentDate, which includes the year, so on failure the text
			// has a different shape from a normal result.
			result = currentDate();
		}
		return result;
	}
	/**
	 * 根据天数增长返回日期
	 * @param oldFormatDate  2016-06-20
	 * @param plusDate
	 * @return 	06月20日
	 */
	public static String plusDateWithoutYear(String oldFormatDate, int plusDate) {
		// Starting from the input means an unparsable date is handed back unchanged and
		// unformatted.
		String result = oldFormatDate;
		SimpleDateFormat sdfFormat = new SimpleDateFormat("MM月dd日");
		SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date = (Date) sdfparse.parse(oldFormatDate);
			long oldDateMills = date.getTime();
			// The 24L keeps the product in long arithmetic; in int, 86,400,000 × 25 =
			// 2,160,000,000 would already overflow. A negative plusDate moves the date backwards.
			long newDateMills = oldDateMills + 24L * 60 * 60 * 1000 * plusDate;
			Date newDate = new Date(newDateMills);
			result = sdfFormat.format(newDate);
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		return result;
	}



	/**
	 * 获取点击时间 HH:mm
	 *
	 * @param oldFormatDate
	 * @return
	 */
	public static int timeWithHour(String oldFormatDate) {
		String mHour = null;
		// Pattern H gives the hour without a leading zero in the range 0–23, so "09:30" becomes
		// "9" and then 9.
		SimpleDateFormat sdf = new SimpleDateFormat("H");
		SimpleDateFormat sdfparse = new SimpleDateFormat("HH:mm");
		try {
			mHour = sdf.format(sdfparse.parse(oldFormatDate));
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		return Integer.parseInt(mHour);
	}

	/**
	 * 获取点击时间 HH:mm
	 * 
	 * @param oldFormatDate
	 * @return
	 */
	public static int timeWithMin(String oldFormatDate) {
		String mMin = null;
		// mm keeps the leading zero, and parseInt reads "05" as 5.
		SimpleDateFormat sdf = new SimpleDateFormat("mm");
		SimpleDateFormat sdfparse = new SimpleDateFormat("HH:mm");
		try {
			mMin = sdf.format(sdfparse.parse(oldFormatDate));
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		return Integer.parseInt(mMin);
	}

	/**
	 * 获取点击时间 HH:mm
	 * 
	 * @param oldFormatDate
	 * @return
	 */
	public static String currentTime(String oldFormatDate) {
		String mTime = null;
		String mHour = null;
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		SimpleDateFormat sdf2 = new SimpleDateFormat("H");
		SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			mTime = sdf.format(sdfparse.parse(oldFormatDate));
			// mHour only feeds the null check below; the returned text comes from mTime alone and
			// is empty when the input lacks the yyyy-MM-dd HH:mm form.
			mHour = sdf2.format(sdfparse.parse(oldFormatDate));
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		if (mTime == null || mHour == null) {
			mTime = "";
		}

		return mTime;
	}
	/**
	 * 获取点击时间 HH:mm:ss
	 * 
	 * @param oldFormatDate
	 * @return
	 */
	public static String currentSecondTime(String oldFormatDate) {
		String mTime = null;
		String mHour = null;
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		SimpleDateFormat sdf2 = new SimpleDateFormat("H");
		SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			mTime = sdf.format(sdfparse.parse(oldFormatDate));
			mHour = sdf2.format(sdfparse.parse(oldFormatDate));
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		if (mTime == null || mHour == null) {
			mTime = "";
		}

		return mTime;
	}

	/**
	 * 获取当前日期 YYYY年M月D日
	 * 
	 * @return
	 */
	public static String currentDate() {
		String result = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		// Reads the device clock in the default time zone at the moment of the call, as do the
		// other current* methods.
		result = sdf.format(new Date());
		return result;
	}

	/**
	 * 获取当前时间 HH：mm
	 * 
	 * @return
	 */
	public static String currentclock() {
		String result = "";
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		result = sdf.format(new Date());
		return result;
	}

	/**
	 * 获取当前日期加时间 YYYY年M月D日HH:mm
	 * 
	 * @return
	 */
	public static String currentDateTime() {
		String result = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
		result = sdf.format(new Date());
		return result;
	}

	/**
	 * 获取当前日期加时间 YYYY-M-D HH:mm:ss
	 * 
	 * @return
	 */
	public static String currentInTime() {
		String result = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		result = sdf.format(new Date());
		return result;
	}

	/**
	 * 获取当前时间 YYYY-M-D
	 * 
	 * @return
	 */
	public static String currentTime() {
		String result = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		result = sdf.format(new Date());
		return result;
	}

	/**
	 * 获取当前时间+ 星期 YYYY年M月D日EEEE
	 * 
	 * @return
	 */
	public static String currentDateWithWeekday() {
		String result = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日EEEE");
		result = sdf.format(new Date());
		return result;
	}

	/**
	 * 获取当前时间 H
	 * 
	 * @return
	 */
	public static int currentWithHour() {
		String result;
		SimpleDateFormat sdf = new SimpleDateFormat("H");
		result = sdf.format(new Date());
		// H yields 0–23 without padding, so the parse always sees plain digits.
		return Integer.parseInt(result);
	}

	/**
	 * 获取当前星期
	 * 
	 * @return
	 */
	public static String currentWithWeekday() {
		String result;
		SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
		result = sdf.format(new Date());

		return result;
	}

	/**
	 * 获取YYYY年mm月格式时间
	 * 
	 * @return
	 */
	public static String currentDateMonth() {
		String result;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
		result = sdf.format(new Date());
		return result;
	}

	/**
	 * 获取yyyy-mm格式时间
	 * 
	 * @return
	 */
	public static String currentTimeMonth() {
		String result;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		result = sdf.format(new Date());
		return result;
	}

	/**
	 * 比较两个时间的大小
	 * 
	 * @return
	 */
	public static boolean isDateOneBigger(String str1, String str2) {
		boolean isBigger = false;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date dt1 = null;
		Date dt2 = null;

		try {
			dt1 = sdf.parse(str1);
			dt2 = sdf.parse(str2);
		} catch (java.text.ParseException e) {
			e.printStackTrace();
			return isBigger;
		}
		// Only a strictly later first date gives true; equal dates and parse failures both leave
		// false.
		if (dt1.getTime() > dt2.getTime()) {
			isBigger = true;
		} else if (dt1.getTime() < dt2.getTime()) {
			isBigger = false;
		}
		return isBigger;
	}

	/**
	 * 比较两个时间的大小
	 *
	 * @return
	 */
	public static boolean isTimeOneBigger(String str1, String str2) {
		// Logs both inputs under the tag TimeShow on every call.
		Log.i("TimeShow", str1 + "+++++++++++" + str2);
		boolean isBigger = false;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date dt1 = null;
		Date dt2 = null;

		try {
			dt1 = sdf.parse(str1);
			dt2 = sdf.parse(str2);
		} catch (java.text.ParseException e) {
			e.printStackTrace();
			return isBigger;
		}
		// Unlike isDateOneBigger, this uses >=, so two equal minutes count as bigger. Any seconds
		// in the inputs are ignored by the minute-level pattern.
		if (dt1.getTime() >= dt2.getTime()) {
			isBigger = true;
		} else{
			isBigger = false;
		}
		return isBigger;
	}
	/**
	 * 比较两个时间相等
	 *
	 * @return
	 */
	public static boolean isTimeOneEqual(String str1, String str2) {
		Log.i("TimeShow", str1 + "+++++++++++" + str2);
		boolean isBigger = false;
		// Only the date part is compared, so two times on the same day count as equal.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date dt1 = null;
		Date dt2 = null;
		try {
			dt1 = sdf.parse(str1);
			dt2 = sdf.parse(str2);
		} catch (java.text.ParseException e) {
			e.printStackTrace();
			return isBigger;
		}
		if (dt1.getTime() == dt2.getTime()) {
			isBigger = true;
		} else{
			isBigger = false;
		}
		return isBigger;
	}

	/**
	 * 计算两个日期相差多少天，多少小时，多少分，多少秒
	 * 
	 * @param date1
	 * @param date2
	 * @return long[]
	 */
	public static long[] dateDiff(Date date1, Date date2) {
		// The constants are int products widened to long; 86,400,000 still fits in an int, so none
		// of them overflow.
		long nd = 1000 * 24 * 60 * 60;
		long nh = 1000 * 60 * 60;
		long nm = 1000 * 60;
		long ns = 1000;
		long diff = date2.getTime() - date1.getTime();
		long day = diff / nd;
		// Hour and minute are first built as running totals, then the day share is subtracted in
		// the array. Example: a gap of 90,061,000 ms gives day 1, hour 25, min 1441 and sec 1, so
		// the result is {1, 1, 1, 1}. A negative gap gives parts that are negative or zero,
		// because Java division truncates toward zero.
		long hour = diff % nd / nh + day * 24;
		long min = diff % nd % nh / nm + day * 24 * 60;
		long sec = diff % nd % nh % nm / ns;
		long[] ls = { day, hour - 24 * day, min - 24 * day * 60, sec };
		return ls;
	}

	public static int dateDiffJustDay(Date date1, Date date2) {
		long nd = 1000 * 24 * 60 * 60;
		long nh = 1000 * 60 * 60;
		long nm = 1000 * 60;
		long ns = 1000;
		long diff = date2.getTime() - date1.getTime();
		long day = diff / nd;
		long hour = diff % nd / nh + day * 24;
		long min = diff % nd % nh / nm + day * 24 * 60;
		long sec = diff % nd % nh % nm / ns;
		// Returns whole days truncated toward zero, for example 1 for a gap of 90,061,000 ms.
		return (int) day;
	}

	public static int dateDiffJustHour(Date date1, Date date2) {
		long nd = 1000 * 24 * 60 * 60;
		long nh = 1000 * 60 * 60;
		long nm = 1000 * 60;
		long ns = 1000;
		long diff = date2.getTime() - date1.getTime();
		long day = diff / nd;
		long hour = diff % nd / nh + day * 24;
		long min = diff % nd % nh / nm + day * 24 * 60;
		long sec = diff % nd % nh % nm / ns;
		// Returns total hours including full days, for example 25 for a gap of 90,061,000 ms, not
		// the 0–23 remainder.
		return (int) hour;
	}

	/**
	 * 计算两个日期相差多少天，多少小时，多少分，多少秒
	 * 
	 * @param date1
	 * @param date2
	 * @return long[]
	 */
	public static long[] dateDiff(long date1, long date2) {
		long nd = 1000 * 24 * 60 * 60;
		long nh = 1000 * 60 * 60;
		long nm = 1000 * 60;
		long ns = 1000;
		// Works like the Date overload on raw epoch milliseconds; a later date2 gives positive
		// parts.
		long diff = date2 - date1;
		long day = diff / nd;
		long hour = diff % nd / nh + day * 24;
		long min = diff % nd % nh / nm + day * 24 * 60;
		long sec = diff % nd % nh % nm / ns;
		long[] ls = { day, hour - 24 * day, min - 24 * day * 60, sec };
		return ls;
	}

	/**
	 * 计算两个日期相差多少天，多少小时，多少分，多少秒
	 * 
	 * @param date1
	 * @param date2
	 * @param st
	 *            日期字符串的格式
	 * @return long[]
	 */
	public static long[] dateDiff(String date1, String date2, String st) {
		// The caller supplies the pattern. If either string fails to parse, the result is four
		// zeros, which looks the same as a zero gap.
		SimpleDateFormat sd = new SimpleDateFormat(st);
		long nd = 1000 * 24 * 60 * 60;
		long nh = 1000 * 60 * 60;
		long nm = 1000 * 60;
		long ns = 1000;
		long[] ls = new long[4];
		try {
			Date d1 = sd.parse(date1);
			Date d2 = sd.parse(date2);
			long diff = d2.getTime() - d1.getTime();
			long day = diff / nd;
			long hour = diff % nd / nh + day * 24;
			long min = diff % nd % nh / nm + day * 24 * 60;
			long sec = diff % nd % nh % nm / ns;
			ls[0] = day;
			ls[1] = hour - 24 * day;
			ls[2] = min - 24 * day * 60;
			ls[3] = sec;

		} catch (java.text.ParseException e) {
			e.printStackTrace();
			ls = new long[4];
		}
		return ls;
	}
}
