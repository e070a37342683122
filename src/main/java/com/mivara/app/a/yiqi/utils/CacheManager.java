/*
 * Keeps one eagerly created shared instance, and its getVersionCode always returns the constant 1.
 */
package com.mivara.app.a.yiqi.utils;

/**
 * 缓存
 *
 */

public class CacheManager {
    private static final CacheManager manager = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return manager;
    }


    public int getVersionCode() {
        return 1;
    }


}
