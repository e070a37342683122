/*
 * Listener interface with one no-argument notification about a numeric input limit.
 */
package com.mivara.app.part_cz.cz_salary.widget;

public interface OnDecimalUpperListener {
    /**
     * 整数已经达到输入上限
     */
    void onDecimalUpper();
}
