/*
 * Holds a set of rule settings, all as strings, many of them in triples of a base value plus A and
 * B variants, each behind a plain getter and setter. It implements Serializable, and since every
 * field is a String the whole object can go through standard Java serialization. No
 * serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing or
 * renaming a field changes it, and forms serialized earlier then fail to deserialize.
 */
package com.mivara.app.part_oa.oa_log_book.entity;

import java.io.Serializable;

public class LogGroupRuleVo implements Serializable{
    /**
     * autoCZscore is declared apart from the other autoCZ fields, above the autoReadHour
     * accessors; declaration order has no effect on behaviour here.
     */
    private String autoCZscore;

    public String getAutoReadHour() {
        return autoReadHour;
    }

    public void setAutoReadHour(String autoReadHour) {
        this.autoReadHour = autoReadHour;
    }

    /**
     * Numeric-looking settings such as autoReadHour and the minTime group are held as text, so
     * callers must parse them and handle null or non-numeric values themselves.
     */
    private String autoReadHour;
    private String autoCZ;
    private String autoCZrule;
    private String islook;
    private String autoRead;
    private String autoReadA;
    private String autoReadB;
    private String minTime;
    private String minTimeA;
    private String minTimeB;
    private String noSub;
    private String noSubA;
    private String noSubB;
    /**
     * Each base, A and B triple (autoRead, minTime, noSub, oneStar) is made of three independent
     * fields, and nothing keeps them consistent with each other.
     */
    private String oneStar;
    private String oneStarA;
    private String oneStarB;

    public String getOneStarA() {
        return oneStarA;
    }

    public void setOneStarA(String oneStarA) {
        this.oneStarA = oneStarA;
    }

    public String getOneStarB() {
        return oneStarB;
    }

    public void setOneStarB(String oneStarB) {
        this.oneStarB = oneStarB;
    }

    public String getOneStar() {
        return oneStar;
    }

    public void setOneStar(String oneStar) {
        this.oneStar = oneStar;
    }

    public String getNoSubA() {
        return noSubA;
    }

    public void setNoSubA(String noSubA) {
        this.noSubA = noSubA;
    }

    public String getNoSubB() {
        return noSubB;
    }

    public void setNoSubB(String noSubB) {
        this.noSubB = noSubB;
    }

    public String getNoSub() {
        return noSub;
    }

    public void setNoSub(String noSub) {
        this.noSub = noSub;
    }

    public String getMinTimeA() {
        return minTimeA;
    }

    public void setMinTimeA(String minTimeA) {
        this.minTimeA = minTimeA;
    }

    public String getMinTimeB() {
        return minTimeB;
    }

    public void setMinTimeB(String minTimeB) {
        this.minTimeB = minTimeB;
    }

    public String getMinTime() {
        return minTime;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    public String getAutoReadA() {
        return autoReadA;
    }

    public void setAutoReadA(String autoReadA) {
        this.autoReadA = autoReadA;
    }

    public String getAutoReadB() {
        return autoReadB;
    }

    public void setAutoReadB(String autoReadB) {
        this.autoReadB = autoReadB;
    }

    public String getAutoRead() {
        return autoRead;
    }

    public void setAutoRead(String autoRead) {
        this.autoRead = autoRead;
    }

    public String getIslook() {
        return islook;
    }

    public void setIslook(String islook) {
        this.islook = islook;
    }

    public String getAutoCZ() {
        return autoCZ;
    }

    public void setAutoCZ(String autoCZ) {
        this.autoCZ = autoCZ;
    }

    public String getAutoCZrule() {
        return autoCZrule;
    }

    public void setAutoCZrule(String autoCZrule) {
        this.autoCZrule = autoCZrule;
    }

    public String getAutoCZscore() {
        return autoCZscore;
    }

    public void setAutoCZscore(String autoCZscore) {
        this.autoCZscore = autoCZscore;
    }
}
