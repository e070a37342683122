/*
 * ORMLite-mapped table holding preference values in one row keyed by a string id; DbManager reads
 * and stamps its vacApplyUtime.
 */
package com.mivara.app.a.yiqi.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class TbUserPrefs {

    /**
     * Primary key; DbManager creates the row with "1".
     */
    @DatabaseField(id = true)
    private String id;

    @DatabaseField
    private String vacApplyUtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVacApplyUtime() {
        return vacApplyUtime;
    }

    public void setVacApplyUtime(String vacApplyUtime) {
        this.vacApplyUtime = vacApplyUtime;
    }
}
