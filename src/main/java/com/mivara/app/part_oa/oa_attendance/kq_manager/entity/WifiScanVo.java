/*
 * Pairs a scanned network's SSID and BSSID with a select flag. The constructor sets all three, and
 * the Wi-Fi adapter ticks a row from isSelect.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

public class WifiScanVo {
    private String SSID;
    private String BSSID;
    /**
     * Mutable, so a row's tick follows the last setSelect once the list is redrawn.
     */
    private boolean select;

    public WifiScanVo(String SSID, String BSSID, boolean select) {
        this.SSID = SSID;
        this.BSSID = BSSID;
        this.select = select;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getBSSID() {
        return BSSID;
    }

    public void setBSSID(String BSSID) {
        this.BSSID = BSSID;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
