/*
 * Holds one attendance scoring rule: its id, owning organisation, name, type and creation time, a
 * minimum value, and three numbered tiers. Tiers one and two each store a lower and an upper
 * bound, a score type and two scores, A and B. Tier three stores only a lower bound, so no upper
 * limit is held for it. Separate status ints record a state for each tier and for the whole rule.
 * The class holds no matching logic; it only stores the numbers.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

import java.io.Serializable;

/**
 * Serializable, so it can travel inside KqGroupVo's rulelist when a group is serialized.
 */
public class KqRuleVo implements Serializable {
    /**
     * Every int field defaults to 0 when unset, so a fresh rule has id 0 and all bounds, scores
     * and statuses at 0.
     */
    private int id;
    private String orgid;
    private String attendanceRuleName;
    private String attendanceRuleType;
    private String create_time;
    private int minticket;

    /**
     * The bounds are plain ints with no check that oneMin is at most oneMax or that tier two
     * starts after tier one. A caller testing a value has to apply the bounds itself: with oneMin
     * 1 and oneMax 5, it decides whether 3 falls inside. Whether each bound is inclusive is not
     * fixed by this class.
     */
    private int oneMin;
    private int oneMax;
    /**
     * The score type is a String stored beside two int scores; this class does not say which of A
     * or B applies for a given type.
     */
    private String oneScoreType;
    private int oneScoreA;
    private int oneScoreB;


    private int twoMin;
    private int twoMax;
    private String twoScoreType;
    private int twoScoreA;
    private int twoScoreB;

    /**
     * Tier three keeps only threeMin and no maximum, so any value at or above it has no stored
     * upper limit.
     */
    private int threeMin;
    private String threeScoreType;
    private int threeScoreA;
    private int threeScoreB;

    /**
     * These are plain ints with no range check; 0 is both the default and a value a caller may
     * set.
     */
    private int workhardIndex;
    /**
     * One status per tier, plus ruleStatus for the rule as a whole, each set independently of the
     * others.
     */
    private int periodOneStatus;
    private int periodTwoStatus;
    private int periodThreeStatus;
    private int ruleStatus;

    public int getOneScoreA() {
        return oneScoreA;
    }

    public void setOneScoreA(int oneScoreA) {
        this.oneScoreA = oneScoreA;
    }

    public int getOneScoreB() {
        return oneScoreB;
    }

    public void setOneScoreB(int oneScoreB) {
        this.oneScoreB = oneScoreB;
    }

    public int getTwoScoreA() {
        return twoScoreA;
    }

    public void setTwoScoreA(int twoScoreA) {
        this.twoScoreA = twoScoreA;
    }

    public int getTwoScoreB() {
        return twoScoreB;
    }

    public void setTwoScoreB(int twoScoreB) {
        this.twoScoreB = twoScoreB;
    }

    public int getThreeScoreA() {
        return threeScoreA;
    }

    public void setThreeScoreA(int threeScoreA) {
        this.threeScoreA = threeScoreA;
    }

    public int getThreeScoreB() {
        return threeScoreB;
    }

    public void setThreeScoreB(int threeScoreB) {
        this.threeScoreB = threeScoreB;
    }

    public int getMinticket() {
        return minticket;
    }

    public void setMinticket(int minticket) {
        this.minticket = minticket;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getAttendanceRuleName() {
        return attendanceRuleName;
    }

    public void setAttendanceRuleName(String attendanceRuleName) {
        this.attendanceRuleName = attendanceRuleName;
    }

    public String getAttendanceRuleType() {
        return attendanceRuleType;
    }

    public void setAttendanceRuleType(String attendanceRuleType) {
        this.attendanceRuleType = attendanceRuleType;
    }

    public int getOneMin() {
        return oneMin;
    }

    public void setOneMin(int oneMin) {
        this.oneMin = oneMin;
    }

    public int getOneMax() {
        return oneMax;
    }

    public void setOneMax(int oneMax) {
        this.oneMax = oneMax;
    }

    public String getOneScoreType() {
        return oneScoreType;
    }

    public void setOneScoreType(String oneScoreType) {
        this.oneScoreType = oneScoreType;
    }

    public int getTwoMin() {
        return twoMin;
    }

    public void setTwoMin(int twoMin) {
        this.twoMin = twoMin;
    }

    public int getTwoMax() {
        return twoMax;
    }

    public void setTwoMax(int twoMax) {
        this.twoMax = twoMax;
    }

    public String getTwoScoreType() {
        return twoScoreType;
    }

    public void setTwoScoreType(String twoScoreType) {
        this.twoScoreType = twoScoreType;
    }

    public int getThreeMin() {
        return threeMin;
    }

    public void setThreeMin(int threeMin) {
        this.threeMin = threeMin;
    }

    public String getThreeScoreType() {
        return threeScoreType;
    }

    public void setThreeScoreType(String threeScoreType) {
        this.threeScoreType = threeScoreType;
    }

    public int getWorkhardIndex() {
        return workhardIndex;
    }

    public void setWorkhardIndex(int workhardIndex) {
        this.workhardIndex = workhardIndex;
    }

    public int getPeriodOneStatus() {
        return periodOneStatus;
    }

    public void setPeriodOneStatus(int periodOneStatus) {
        this.periodOneStatus = periodOneStatus;
    }

    public int getPeriodTwoStatus() {
        return periodTwoStatus;
    }

    public void setPeriodTwoStatus(int periodTwoStatus) {
        this.periodTwoStatus = periodTwoStatus;
    }

    public int getPeriodThreeStatus() {
        return periodThreeStatus;
    }

    public void setPeriodThreeStatus(int periodThreeStatus) {
        this.periodThreeStatus = periodThreeStatus;
    }

    public int getRuleStatus() {
        return ruleStatus;
    }

    public void setRuleStatus(int ruleStatus) {
        this.ruleStatus = ruleStatus;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }


}
