/*
 * Plain data holder with three ints, two Strings and one boolean, each behind a bare getter and
 * setter with no checks.
 */
package com.mivara.app.account_mng.entity;

public class MyQuestion {
    public int getTytype() {
        return tytype;
    }

    public void setTytype(int tytype) {
        this.tytype = tytype;
    }

    private int tytype;
    private int tytopicid;

    public int getTytopicid() {
        return tytopicid;
    }

    public void setTytopicid(int tytopicid) {
        this.tytopicid = tytopicid;
    }

    private String content;
    /**
     * type is a String and tytype an int; they are separate fields and nothing here keeps them in
     * step.
     */
    private String type;
    private int answerid;
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public int getAnswerid() {
        return answerid;
    }
    public void setAnswerid(int answerid) {
        this.answerid = answerid;
    }

    public boolean isTyChooses() {
        return tyChooses;
    }

    public void setTyChooses(boolean tyChooses) {
        this.tyChooses = tyChooses;
    }

    /**
     * Defaults to false; its getter uses the boolean isX naming.
     */
    private boolean tyChooses;
}
