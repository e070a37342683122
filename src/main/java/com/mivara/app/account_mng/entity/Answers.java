/*
 * Plain data holder for one answer: an int id, the answer text in tyanswer and the int tytopicid.
 * QuestionRoot holds a list of these.
 */
package com.mivara.app.account_mng.entity;

public class Answers {
    private int id;
    private String tyanswer;
    private int tytopicid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTyanswer() {
        return tyanswer;
    }

    public void setTyanswer(String tyanswer) {
        this.tyanswer = tyanswer;
    }

    public int getTytopicid() {
        return tytopicid;
    }

    public void setTytopicid(int tytopicid) {
        this.tytopicid = tytopicid;
    }
}
