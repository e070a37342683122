/*
 * Groups switch settings by feature: one ListSwitchTag object for shake help and three lists for
 * attendance, growth log and message push. The JSON shape in the comment matches: one object and
 * three arrays.
 */
package com.mivara.app.yiqi.entity;

import java.util.List;

public class SwitchTagData {

    /**
     * attendanceList : []
     * growthLogList : []
     * messagePushSettingsList : []
     * shakeHelpSettings : {}
     */

    private ListSwitchTag shakeHelpSettings;
    /**
     * All three lists share the element type ListSwitchTag and start null, so callers check for
     * null before iterating.
     */
    private List<ListSwitchTag> attendanceList;
    private List<ListSwitchTag> growthLogList;
    private List<ListSwitchTag> messagePushSettingsList;

    /**
     * Returns a single object, not a list like the other three getters.
     */
    public ListSwitchTag getShakeHelpSettings() {
        return shakeHelpSettings;
    }

    public void setShakeHelpSettings(ListSwitchTag shakeHelpSettings) {
        this.shakeHelpSettings = shakeHelpSettings;
    }

    public List<ListSwitchTag> getAttendanceList() {
        return attendanceList;
    }

    public void setAttendanceList(List<ListSwitchTag> attendanceList) {
        this.attendanceList = attendanceList;
    }

    public List<ListSwitchTag> getGrowthLogList() {
        return growthLogList;
    }

    public void setGrowthLogList(List<ListSwitchTag> growthLogList) {
        this.growthLogList = growthLogList;
    }

    public List<ListSwitchTag> getMessagePushSettingsList() {
        return messagePushSettingsList;
    }

    public void setMessagePushSettingsList(List<ListSwitchTag> messagePushSettingsList) {
        this.messagePushSettingsList = messagePushSettingsList;
    }


}
