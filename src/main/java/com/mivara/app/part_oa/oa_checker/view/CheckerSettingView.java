/*
 * View contract for the checker-setting screen; it declares no callbacks.
 */
package com.mivara.app.part_oa.oa_checker.view;

public interface CheckerSettingView {
}
