/*
 * Holds one day's attendance state under one shift: the shift id and name, the day, and four
 * status codes kept as strings. The class only stores what its setters are given and does no
 * checking or converting.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

public class KqRecordDateVo {

	private String schedulingShiftId;//班次id
	private String schedulingShiftName;//班次名称
	private String day;
	
	private String errorCard; // 是否 要 补卡或补签 
    /**
     * The code is a String, so compare it with equals against values such as "0" rather than as a
     * number. The setter accepts any text, including values outside 0–5 and null.
     */
    private String statype;//考核用_请假标识  0-正常，1-全天迟到，2-全天早退，3-迟到和早退，4-有旷工，5-有请假单
    /**
     * Like statype, this is stored unchecked, so a reader must handle a null value and any code
     * the existing list does not cover.
     */
    private String cardstatus;//考核用_上下班卡状态标识 打卡结果 status  ["确认","所需卡未打","存在离岗","存在离岗","未排班"] // 0为确认[正常状态(已打卡) 蓝色] 1:所需卡未打>[ 红色] 2:存在离岗>[ 红色] 3存在离岗[红色](含迟到或早退) 4未排班[蓝色] 
    
    /**
     * Any string is accepted, not only "0" or "1".
     */
    private String status;//0上班，1下班
	
    
    public String getSchedulingShiftId() {
		return schedulingShiftId;
	}
	public void setSchedulingShiftId(String schedulingShiftId) {
		this.schedulingShiftId = schedulingShiftId;
	}
	public String getSchedulingShiftName() {
		return schedulingShiftName;
	}
	public void setSchedulingShiftName(String schedulingShiftName) {
		this.schedulingShiftName = schedulingShiftName;
	}
	public String getErrorCard() {
		return errorCard;
	}
	public void setErrorCard(String errorCard) {
		this.errorCard = errorCard;
	}
	public String getStatype() {
		return statype;
	}
	public void setStatype(String statype) {
		this.statype = statype;
	}
	public String getCardstatus() {
		return cardstatus;
	}
	public void setCardstatus(String cardstatus) {
		this.cardstatus = cardstatus;
	}
	public String getDay() {
		return day;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
