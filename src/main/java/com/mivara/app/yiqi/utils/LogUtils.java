/*
 * Wraps android.util.Log so all output can be switched off through DEBUG, with a fixed default tag
 * when none is given. The e method that takes a tag splits long text into chunks.
 */
package com.mivara.app.yiqi.utils;

import android.util.Log;

/**
 * 日志管理器
 *
 */
public class LogUtils {
	static boolean DEBUG = true;
	static String tag = "激励宝";
	private LogUtils() {
	}
	
	private static int LOG_MAXLENGTH = 2000;
	
	
	public static void v(Object msg) {
		if (!DEBUG)
			return;
		// msg.toString() is called for every message, so a null msg throws.
		Log.v(tag, msg.toString());
	}
	
	public static void v(String tag, Object msg) {
		if (!DEBUG)
			return;
		Log.v(tag, msg.toString());
	}

	public static void d(Object msg) {
		if (!DEBUG)
			return;
		Log.d(tag, msg.toString());
	}

	public static void d(String tag, Object msg) {
		if (!DEBUG)
			return;
		Log.d(tag, msg.toString());
	}

	public static void i(Object msg) {
		if (!DEBUG)
			return;
		Log.i(tag, msg.toString());
	}

	public static void i(String tag, Object msg) {
		if (!DEBUG)
			return;
		Log.i(tag, msg.toString());
	}

	public static void w(Object msg) {
		if (!DEBUG)
			return;
		Log.w(tag, msg.toString());
	}
	
	public static void w(String tag, Object msg) {
		if (!DEBUG)
			return;
		Log.w(tag, msg.toString());
	}

	public static void e(Object msg) {
		if (!DEBUG)
			return;
		Log.e(tag, msg.toString());
	}

	public static void e(String tag, Object msg) {
		if (!DEBUG)
			return;

		int strLength = msg.toString().length();
		int start = 0;
		int end = LOG_MAXLENGTH;
		// Logs 2000-character chunks under the tag plus the chunk index, and the rest under the
		// tag alone. For example, 4500 characters go out as tag0, tag1, then tag with the last
		// 500. At most 100 chunks are written.
		for (int i = 0; i < 100; i++) {
			//剩下的文本还是大于规定长度则继续重复截取并输出
			if (strLength > end) {
				Log.e(tag + i, msg.toString().substring(start, end));
				start = end;
				end = end + LOG_MAXLENGTH;
			} else {
				Log.e(tag, msg.toString().substring(start, strLength));
				break;
			}
		}
	}
}
