/*
 * Declares WifiInfoVo, a type with no fields, methods or state.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

public class WifiInfoVo {
}
