package com.mivara.app.part_oa.oa_attendance.receiver;

/**
 * 定位开关状态的监听者（快速打卡服务持有它的引用；目前没有调用它的成员）。
 */
public class GPS_Presenter {
}
