/*
 * View contract for the time-choosing screen; it declares no callbacks.
 */
package com.mivara.app.part_oa.oa_checker.view;

public interface ChoseTimeView {
}
