// Stand-in for EaseUI (not served; its chat SDK can't run here): shows emoji codes in a text as their icons.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.EaseDefaultEmojiconDatas;

public class EaseSmileUtils {
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

    /** Puts an icon over each emoji code that has one; returns whether any was put. */
    public static boolean addSmiles(Context context, Spannable spannable) {
        boolean hasChanges = false;
        String text = spannable.toString();
        for (EaseEmojicon emojicon : EaseDefaultEmojiconDatas.getData()) {
            String code = emojicon.getEmojiText();
            if (emojicon.getIcon() == 0 || code == null) {
                continue;
            }
            int from = 0;
            int start;
            while ((start = text.indexOf(code, from)) >= 0) {
                int end = start + code.length();
                boolean set = true;
                for (ImageSpan span : spannable.getSpans(start, end, ImageSpan.class)) {
                    if (spannable.getSpanStart(span) >= start && spannable.getSpanEnd(span) <= end) {
                        spannable.removeSpan(span);
                    } else {
                        set = false;
                        break;
                    }
                }
                if (set) {
                    Drawable d = context.getResources().getDrawable(emojicon.getIcon());
                    int size = (int) (20 * context.getResources().getDisplayMetrics().density);
                    d.setBounds(0, 0, size, size);
                    spannable.setSpan(new ImageSpan(d), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    hasChanges = true;
                }
                from = end;
            }
        }
        return hasChanges;
    }

    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = spannableFactory.newSpannable(text == null ? "" : text);
        addSmiles(context, spannable);
        return spannable;
    }

    public static boolean containsKey(String key) {
        for (String code : EaseDefaultEmojiconDatas.getEmojiTexts()) {
            if (code.equals(key)) {
                return true;
            }
        }
        return false;
    }
}
