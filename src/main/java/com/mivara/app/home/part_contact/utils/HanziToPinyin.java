/*
 * Splits a string into tokens for sorting and searching. Each run of characters below 256 becomes
 * one LATIN token. Every other character becomes its own token, whose target is the label of the
 * group it falls into under the Chinese-locale collator. getToken places a character by comparing
 * it with the first character of each group in UNIHANS and returning the matching PINYINS entry.
 * One shared instance comes from getInstance.
 */
package com.mivara.app.home.part_contact.utils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 汉字转拼音：按中文排序规则把每个汉字归到拼音首字母分组的拼音上（用于通讯录排序和搜索）
 */
public class HanziToPinyin {

    public static class Token {
        public static final String SEPARATOR = " ";
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public Token() {
        }

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }

        /**
         * type is LATIN, PINYIN or UNKNOWN; for LATIN and UNKNOWN tokens target equals source.
         */
        public int type;
        public String source;
        public String target;
    }

    private static final char FIRST_UNIHAN = '\u5416';
    /**
     * Group lookups compare strings with this Chinese-locale collator, not by code point.
     */
    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);
    /** 每个拼音首字母分组的第一个汉字，与 PINYINS 一一对应 */
    private static final char[] UNIHANS = {
            '\u5416', '\u516b', '\u5693', '\u54d2', '\u59b8', '\u53d1', '\u65ee', '\u54c8', '\u4e0c',
            '\u5494', '\u5783', '\u5988', '\u62cf', '\u5662', '\u5991', '\u4e03', '\u5465', '\u4ee8',
            '\u4ed6', '\u52ff', '\u5915', '\u4e2b', '\u5e00'};
    private static final String[] PINYINS = {
            "A", "BA", "CA", "DA", "E", "FA", "GA", "HA", "JI", "KA", "LA", "MA", "NA", "O", "PA",
            "QI", "RAN", "SA", "TA", "WA", "XI", "YA", "ZA"};

    private static HanziToPinyin sInstance;

    public static HanziToPinyin getInstance() {
        // Lazy creation under the class lock, so concurrent first calls still share one instance.
        synchronized (HanziToPinyin.class) {
            if (sInstance == null) {
                sInstance = new HanziToPinyin();
            }
            return sInstance;
        }
    }

    private Token getToken(char character) {
        Token token = new Token();
        String letter = Character.toString(character);
        token.source = letter;
        // Code points below 256, ASCII and Latin-1, pass through unchanged as LATIN.
        if (character < 256) {
            token.type = Token.LATIN;
            token.target = letter;
            return token;
        }
        // A character that collates before the first group start belongs to no group and stays
        // UNKNOWN.
        if (COLLATOR.compare(letter, Character.toString(FIRST_UNIHAN)) < 0) {
            token.type = Token.UNKNOWN;
            token.target = letter;
            return token;
        }
        int index = -1;
        // Scans from the last group backwards, so the latest start collating at or before the
        // character wins; a character between UNIHANS[1] and UNIHANS[2] gets PINYINS[1].
        for (int i = UNIHANS.length - 1; i >= 0; i--) {
            if (COLLATOR.compare(letter, Character.toString(UNIHANS[i])) >= 0) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            token.type = Token.UNKNOWN;
            token.target = letter;
        } else {
            token.type = Token.PINYIN;
            token.target = PINYINS[index];
        }
        return token;
    }

    /**
     * 把字符串拆成 token：连续的拉丁字符合成一个，每个汉字一个
     */
    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null || input.isEmpty()) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Spaces end a Latin run and are dropped; "ab cd" yields two LATIN tokens, "ab" and
            // "cd".
            if (c == ' ') {
                flushLatin(latin, tokens);
                continue;
            }
            Token t = getToken(c);
            if (t.type == Token.LATIN) {
                latin.append(c);
            } else {
                // A non-Latin character first closes any pending run, so tokens keep input order.
                flushLatin(latin, tokens);
                tokens.add(t);
            }
        }
        // Emits a run that reaches the end of the input.
        flushLatin(latin, tokens);
        return tokens;
    }

    private void flushLatin(StringBuilder sb, ArrayList<Token> tokens) {
        // An empty builder adds nothing, so repeated spaces produce no empty tokens.
        if (sb.length() > 0) {
            tokens.add(new Token(Token.LATIN, sb.toString(), sb.toString()));
            sb.setLength(0);
        }
    }
}
