/*
 * Flat data holder for one voucher: the object VoucherUseDetailPersent passes to the view, and the
 * element type of VoucherHomeVo.list. All 23 fields are Strings, including the dates, times,
 * amount and day counts, so any parsing or arithmetic is left to callers, and nothing here checks
 * that values agree with each other.
 */
package com.mivara.app.vip_voucher.entity;

public class VoucherVo {
    private String applicationNature;
    private String applyStatus;
    /**
     * applyTime, effectiveTime, usetime and updateDate are stored as text with no format enforced
     * here, so two of them can only be compared after the caller parses them with a known pattern.
     */
    private String applyTime;
    /**
     * by1, by3 and by4 carry no rules in this class; they are passed through exactly as set.
     */
    private String by1;
    private String by3;
    private String by4;
    private String effectiveTime;
    /**
     * startDate and endDate are independent strings, and nothing here requires startDate to come
     * before endDate.
     */
    private String endDate;
    private String exchangeCode;
    private String id;
    /**
     * monery holds the amount as text, so summing or comparing amounts needs a numeric parse
     * first, and the caller must handle an empty or null value.
     */
    private String monery;
    private String qrcode;
    private String receiveEmpId;
    /**
     * residualDay is stored, not derived, so it is not recomputed when startDate or endDate
     * change.
     */
    private String residualDay;
    private String startDate;
    private String status;
    /**
     * status, statuszz and applyStatus are three separate string fields; setting one never updates
     * the others.
     */
    private String statuszz;
    private String updateDate;
    private String userEmpId;
    private String usetime;
    private String voucherCode;
    private String voucherName;
    /**
     * receiveEmpId, userEmpId and whoEmpId are separate identifiers kept as strings; this class
     * does not link them to any other record.
     */
    private String whoEmpId;

    public String getApplicationNature() {
        return applicationNature;
    }

    public void setApplicationNature(String applicationNature) {
        this.applicationNature = applicationNature;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getBy1() {
        return by1;
    }

    public void setBy1(String by1) {
        this.by1 = by1;
    }

    public String getBy3() {
        return by3;
    }

    public void setBy3(String by3) {
        this.by3 = by3;
    }

    public String getBy4() {
        return by4;
    }

    public void setBy4(String by4) {
        this.by4 = by4;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonery() {
        return monery;
    }

    public void setMonery(String monery) {
        this.monery = monery;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getReceiveEmpId() {
        return receiveEmpId;
    }

    public void setReceiveEmpId(String receiveEmpId) {
        this.receiveEmpId = receiveEmpId;
    }

    public String getResidualDay() {
        return residualDay;
    }

    public void setResidualDay(String residualDay) {
        this.residualDay = residualDay;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatuszz() {
        return statuszz;
    }

    public void setStatuszz(String statuszz) {
        this.statuszz = statuszz;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUserEmpId() {
        return userEmpId;
    }

    public void setUserEmpId(String userEmpId) {
        this.userEmpId = userEmpId;
    }

    public String getUsetime() {
        return usetime;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public String getWhoEmpId() {
        return whoEmpId;
    }

    public void setWhoEmpId(String whoEmpId) {
        this.whoEmpId = whoEmpId;
    }
}
