/*
 * Input filter that builds the text as it would read after the edit. It refuses any result with a
 * second dot or too many decimals.
 */
package com.mivara.app.yiqi.widgets.keyboard;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：小数点后最多 digits 位（默认 2 位），digits 为 0 时不能输入小数点
 */
public class MoneyValueFilter implements InputFilter {

    private int digits = 2;

    public MoneyValueFilter setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The candidate text is the kept prefix, then the inserted source, then the kept suffix.
        // For example, typing '4' after '12.3' gives '12.34', which is accepted; then '5' gives
        // '12.345', which is refused.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        int dot = result.indexOf('.');
        if (dot >= 0) {
            if (digits == 0 || result.indexOf('.', dot + 1) >= 0) {
                return "";
            }
            if (result.length() - dot - 1 > digits) {
                return "";
            }
            if (dot == 0) {
                // A leading dot gets a '0' put before the source, so typing '.' into empty text
                // gives '0.'. Deleting the '0' of '0.5' puts it back.
                return "0" + source.subSequence(start, end);
            }
        }
        return null;
    }
}
