// Stand-in for EaseUI (not served; its chat SDK can't run here): the default emoji set (codes, names; icons from the app's ee_1..ee_35 drawables when it has them).
package com.hyphenate.easeui.model;

import android.content.Context;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.utils.EaseCommonUtils;

public class EaseDefaultEmojiconDatas {
    private static final String[] emojis = new String[]{
            "[):]", "[:D]", "[;)]", "[:-o]", "[:p]", "[(H)]", "[:@]", "[:s]", "[:$]", "[:(]",
            "[:'(]", "[:|]", "[(a)]", "[8o|]", "[8-|]", "[+o(]", "[<o)]", "[|-)]", "[*-)]", "[:-#]",
            "[:-*]", "[^o)]", "[8-)]", "[(|)]", "[(u)]", "[(S)]", "[(*)]", "[(#)]", "[(R)]", "[({)]",
            "[(})]", "[(k)]", "[(F)]", "[(W)]", "[(D)]"};

    private static int[] icons;
    private static EaseEmojicon[] data;

    public static String[] getEmojiTexts() {
        return emojis.clone();
    }

    /**
     * Looks up icons by name in the app's drawables at run time. Each icon is 0 until EaseUI.init
     * has stored a context, and nothing is cached until then. EaseUI's class uses its own fixed
     * drawables instead.
     */
    public static synchronized int[] getIcons() {
        if (icons != null) {
            return icons;
        }
        int[] found = new int[emojis.length];
        Context c = EaseUI.getInstance().getContext();
        for (int i = 0; i < emojis.length; i++) {
            found[i] = c == null ? 0 : EaseCommonUtils.appResource(c, "drawable", "ee_" + (i + 1));
        }
        if (c != null) {
            icons = found;
        }
        return found;
    }

    public static synchronized EaseEmojicon[] getData() {
        if (data == null || icons == null) {
            int[] ic = getIcons();
            data = new EaseEmojicon[emojis.length];
            for (int i = 0; i < emojis.length; i++) {
                data[i] = new EaseEmojicon(ic[i], emojis[i], EaseEmojicon.Type.NORMAL);
                data[i].setName(emojis[i]);
            }
        }
        return data;
    }
}
