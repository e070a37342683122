/*
 * Holds one id and one name string behind getters and setters that store and return each value
 * unchanged; both stay null until set.
 */
package com.mivara.app.part_score.score_standard.enity;

public class DefaultCheckPeople {

    private String checkedid;
    private String checkedname;

    public String getCheckedname() {
        return checkedname;
    }

    public void setCheckedname(String checkedname) {
        this.checkedname = checkedname;
    }

    public String getCheckedid() {
        return checkedid;
    }

    public void setCheckedid(String checkedid) {
        this.checkedid = checkedid;
    }


}
