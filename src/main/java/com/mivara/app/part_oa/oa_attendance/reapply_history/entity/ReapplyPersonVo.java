/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.entity;

public class ReapplyPersonVo {
}
