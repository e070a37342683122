package com.mivara.app.yiqi.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 文本显示工具：搜索关键字着色、带提示的文字
 */
public class TextUtil {

    /**
     * 把 TextView 当前文字中所有搜索关键字（不区分大小写）标成指定颜色
     */
    public static void setTextViewSearchColor(Context context, TextView textView, String searchStr, int colorRes) {
        if (textView == null) {
            return;
        }
        CharSequence text = textView.getText();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(searchStr)) {
            return;
        }
        String content = text.toString();
        SpannableString spannable = new SpannableString(content);
        int color = ContextCompat.getColor(context, colorRes);
        String lower = content.toLowerCase();
        String key = searchStr.toLowerCase();
        int index = lower.indexOf(key);
        while (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), index, index + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = lower.indexOf(key, index + key.length());
        }
        textView.setText(spannable);
    }

    /**
     * 有提示文字时显示（左侧带提示图标），没有时隐藏
     */
    public static void setTextViewWithIcon(Context context, TextView textView, String text) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
            textView.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_dialog_info, 0, 0, 0);
        }
    }
}
