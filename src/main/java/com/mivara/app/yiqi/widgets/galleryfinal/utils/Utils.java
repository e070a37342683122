/*
 * Holds one shared Random for drawing bounded ints.
 */
package com.mivara.app.yiqi.widgets.galleryfinal.utils;

import java.util.Random;

/**
 * 相册模块工具
 */
public class Utils {

    private static final Random RANDOM = new Random();

    /**
     * [min, max] 之间的随机数，用作图片编号
     */
    public static int getRandom(int min, int max) {
        // Both ends are inclusive. For min 5 and max 7 this is 5 + nextInt(3), giving 5, 6 or 7. A
        // max below min makes nextInt throw.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
