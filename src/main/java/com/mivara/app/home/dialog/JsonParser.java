/*
 * Joins the text of the first candidate in each ws entry's cw array into one string.
 */
package com.mivara.app.home.dialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 语音听写结果解析：把 ws 数组中每个词的第一个候选 w 拼成文字
 */
public class JsonParser {

    /**
     * Any parse error, such as a missing key or an empty cw array, is caught and printed, and the
     * words collected so far are returned. For example,
     * {"ws":[{"cw":[{"w":"ab"}]},{"cw":[{"w":"c"}]}]} yields "abc", and malformed input yields an
     * empty string.
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONObject joResult = new JSONObject(new JSONTokener(json));
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
