/*
 * Amount input that accepts digits and a decimal point. It checks each edit by building the text
 * it would produce and vetoes the edit when the integer part or the fraction grows too long. An
 * optional listener is told when the integer limit blocks typing.
 */
package com.mivara.app.part_cz.cz_salary.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * 金额输入框：整数最多 8 位、小数最多 2 位；整数位数达到上限时通知 OnDecimalUpperListener
 */
public class ParfoisDecimalEditText extends ExtendedEditText {
    private static final int INTEGER_LENGTH = 8;
    private static final int DECIMAL_LENGTH = 2;
    private OnDecimalUpperListener onDecimalUpperListener;

    public ParfoisDecimalEditText(Context context) {
        super(context);
        init();
    }

    public ParfoisDecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ParfoisDecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // setFilters replaces the whole filter array, so after construction this is the field's
        // only input filter.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the would-be text from the kept prefix, the inserted characters and the
                // kept suffix.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                // An emptied field is accepted, since returning null keeps the edit as typed.
                if (result.isEmpty()) {
                    return null;
                }
                if (result.startsWith(".")) {
                    return "";
                }
                int point = result.indexOf('.');
                String integer = point < 0 ? result : result.substring(0, point);
                // Typing a ninth integer digit, as when 12345678 would become 123456789, notifies
                // the listener and returns the replaced text unchanged, which cancels the edit.
                if (integer.length() > INTEGER_LENGTH) {
                    if (onDecimalUpperListener != null) {
                        onDecimalUpperListener.onDecimalUpper();
                    }
                    return dest.subSequence(dstart, dend);
                }
                // Drops typed text that adds a second point or a third fraction digit, for example
                // 1.23 followed by 4.
                if (point >= 0 && (result.indexOf('.', point + 1) >= 0 || result.length() - point - 1 > DECIMAL_LENGTH)) {
                    return "";
                }
                return null;
            }
        }});
    }

    public void setOnDecimalUpperListener(OnDecimalUpperListener onDecimalUpperListener) {
        this.onDecimalUpperListener = onDecimalUpperListener;
    }
}
