/*
 * Holds the report texts that MessageKqVo keeps in baobiao, as three pairs of strings where each
 * base field has a matching "2" variant. It has only getters and setters.
 */
package com.mivara.app.home.part_massage.entity;

public class MsgKqTableVo {
    /**
     * Each pair is stored independently, so setting one member of a pair leaves the other
     * unchanged and possibly null.
     */
    private String allstr;
    private String allstr2;
    private String vocationstr;
    private String vocationstr2;
    private String exceptionstr;
    private String exceptionstr2;

    public String getAllstr2() {
        return allstr2;
    }

    public void setAllstr2(String allstr2) {
        this.allstr2 = allstr2;
    }

    public String getVocationstr2() {
        return vocationstr2;
    }

    public void setVocationstr2(String vocationstr2) {
        this.vocationstr2 = vocationstr2;
    }

    public String getExceptionstr2() {
        return exceptionstr2;
    }

    public void setExceptionstr2(String exceptionstr2) {
        this.exceptionstr2 = exceptionstr2;
    }

    public String getAllstr() {
        return allstr;
    }

    public void setAllstr(String allstr) {
        this.allstr = allstr;
    }

    public String getVocationstr() {
        return vocationstr;
    }

    public void setVocationstr(String vocationstr) {
        this.vocationstr = vocationstr;
    }

    public String getExceptionstr() {
        return exceptionstr;
    }

    public void setExceptionstr(String exceptionstr) {
        this.exceptionstr = exceptionstr;
    }
}
