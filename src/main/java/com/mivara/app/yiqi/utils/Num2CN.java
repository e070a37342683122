package com.mivara.app.yiqi.utils;

/**
 * 整数金额转中文大写（如 1500 → 壹仟伍佰）
 */
public class Num2CN {

    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};

    public String cvt(long num) {
        if (num == 0) {
            return DIGITS[0];
        }
        String sign = "";
        if (num < 0) {
            sign = "负";
            num = -num;
        }
        StringBuilder result = new StringBuilder();
        int section = 0;
        boolean needZero = false;
        while (num > 0) {
            int part = (int) (num % 10000);
            if (part != 0) {
                String partText = sectionToCN(part);
                if (needZero) {
                    result.insert(0, DIGITS[0]);
                }
                result.insert(0, partText + SECTIONS[section]);
                needZero = part < 1000;
            } else if (result.length() > 0) {
                needZero = true;
            }
            num /= 10000;
            section++;
        }
        return sign + result.toString();
    }

    private String sectionToCN(int part) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 3; i >= 0; i--) {
            int base = (int) Math.pow(10, i);
            int digit = part / base % 10;
            if (digit == 0) {
                if (sb.length() > 0) {
                    zero = true;
                }
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[digit]).append(UNITS[i]);
            }
        }
        return sb.toString();
    }
}
