/*
 * Persists, through ORMLite, a record that ties an employee id and a voice path to a boolean
 * isWatch flag, keyed by a generated id.
 */
package com.mivara.app.yiqi.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ChatWatchVo {
    /**
     * With generatedId, the database assigns the key on create, and a new object keeps 0 until
     * then.
     */
    @DatabaseField(generatedId=true)
    private  int id;
    @DatabaseField
    private  String empId;
    @DatabaseField
    private   String voicePath;
    @DatabaseField
    private   boolean isWatch;
    public  ChatWatchVo(){

    }
    public ChatWatchVo(String empId,String voicePath,boolean isWatch){
      this.empId=empId;
        this.voicePath=voicePath;
        this.isWatch=isWatch;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    /**
     * Named getIsWatch rather than isWatch, matching the setter setIsWatch.
     */
    public boolean getIsWatch() {
        return isWatch;
    }

    public void setIsWatch(boolean watch) {
        isWatch = watch;
    }
}
