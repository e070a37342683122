/*
 * Holds one entry with an id, a name, a score, a jine value and a regscorelibid. These are the
 * same names GdScoreType uses, but here score is a primitive and there are none of the audit or
 * type fields.
 */
package com.mivara.app.part_score.score_static.modle;

public class PersonalItem {

    private String regscoreid;
    private String regscorename;
    /**
     * score is an int, so an unset score reads as 0, whereas GdScoreType.score reads as null.
     */
    private int score;
    /**
     * jine defaults to "0", the same as in GdScoreType.
     */
    private String jine = "0";
    private String regscorelibid;

    public String getRegscoreid() {
        return regscoreid;
    }

    public void setRegscoreid(String regscoreid) {
        this.regscoreid = regscoreid;
    }

    public String getRegscorename() {
        return regscorename;
    }

    public void setRegscorename(String regscorename) {
        this.regscorename = regscorename;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    public String getRegscorelibid() {
        return regscorelibid;
    }

    public void setRegscorelibid(String regscorelibid) {
        this.regscorelibid = regscorelibid;
    }
}
