/*
 * Formats chart values as percentage strings with at most a given number of fraction digits,
 * dropping trailing zeros.
 */
package com.mivara.app.part_oa.oa_test.entity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.NumberFormat;
import java.util.Locale;

public class MyValueFormatter implements IValueFormatter {
	/**
	 * The float is widened to double and not scaled, so 12.5f prints as 12.5%.
	 */
	@Override
	public String getFormattedValue(float value, Entry entry, int dataSetIndex,
			ViewPortHandler viewPortHandler) {
		return double2String(value, 2);
	}

	/**
	 * A null input returns defValue unchanged, with no percent sign added.
	 */
	public String double2String(Double d,int num, String defValue) {
		if (d == null) return defValue;
		return double2String(d.doubleValue(), num);
	}
	public String double2String(double d, int num) {
		// Uses a dot-separator (US) number format with its default rounding, so 0.125 becomes
		// "0.12".
		NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
		nf.setMaximumFractionDigits(num);
		//设置是否使用分组
		nf.setGroupingUsed(false);
		String result = nf.format(d);
		if (result.contains(".")) {
			String[] split = result.split("\\.");
			String one=split[0];
			String two=split[1];
			int l=two.length();
			// strip trailing zeros from the fraction part
			for (int i = l; i > 0; i--) {
				if (!two.substring(i-1, i).equals("0")) {
					return one+"."+two.substring(0,i)+"%";
				}
			}
			// Reached when every fraction digit is zero, giving the integer part plus %.
			return one+"%";
		}
		// With no dot in the result, as when 3.0 formats as 3, the output is 3.0%.
		return result+".0%";
	}
}
