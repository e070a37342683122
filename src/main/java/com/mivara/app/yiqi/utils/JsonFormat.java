/*
 * Pretty-prints a JSON string in a single pass over its characters. It adds a newline and a
 * two-space indent after each comma and opening bracket and before each closing bracket, and
 * copies quoted strings unchanged.
 */
package com.mivara.app.yiqi.utils;

/**
 * json 格式化
 */
public class JsonFormat {

	private static final String empty = "  ";

	/**
	 * 将str转换为格式化的json字符串
	 */
	public static String format(String str) {
		try {
			char[] json = str.toCharArray();
			int i = 0;
			int count = 0;
			StringBuilder sb = new StringBuilder();
			while (i < json.length) {
				if (json[i] == '"') {
					sb.append(json[i]);
					while (++i < json.length) {
						// A quote ends the string only when an even number of backslashes comes
						// right before it. In "a\"b" the middle quote follows one backslash, so it
						// stays part of the text.
						if (json[i] == '"'
								&& isDoubleSerialBackslash(json, i - 1)) {
							sb.append(json[i]);
							break;
						} else {
							sb.append(json[i]);
							continue;
						}
					}
				} else if (json[i] == ',') {
					sb.append(",");
					sb.append('\n').append(getEmpty(count));
				} else if (json[i] == '{' || json[i] == '[') {
					sb.append(json[i]);
					sb.append('\n').append(getEmpty(++count));
				} else if (json[i] == '}' || json[i] == ']') {
					sb.append('\n').append(getEmpty(--count)).append(json[i]);
				} else {
					sb.append(json[i]);
				}
				i++;
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including one from a null str, returns the input as given.
			return str;
		}
	}

	private static boolean isDoubleSerialBackslash(char[] json, int start) {
		boolean isDouble = false;
		int count = 0;
		while (start > -1) {
			if (json[start--] == '\\') {
				count++;
			} else {
				break;
			}
		}
		if (count % 2 == 0) {
			isDouble = true;
		}
		return isDouble;
	}

	/**
	 * A negative count, from more closers than openers, yields no indent.
	 */
	private static String getEmpty(int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			sb.append(empty);
		}
		return sb.toString();
	}
}
