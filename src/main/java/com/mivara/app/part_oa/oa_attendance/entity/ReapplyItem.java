/*
 * Groups ReapplyItemVo rows under one title and type; list starts empty.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

import java.util.ArrayList;
import java.util.List;

public class ReapplyItem {
	public String title;
	public int type;  // 1为补卡，2为补签
	public List<ReapplyItemVo> list = new ArrayList<ReapplyItemVo>();
}
