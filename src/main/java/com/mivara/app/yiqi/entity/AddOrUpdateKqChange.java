/*
 * Mutable container for a Params object, several string fields, an Image list and the theirAudit
 * string, read and written only through plain getters and setters that store arguments as given.
 */
package com.mivara.app.yiqi.entity;

import java.util.ArrayList;

public class AddOrUpdateKqChange {
     /**
      * Params and Image resolve from this package, as no import names them.
      */
     private  Params params;
     private  String  copier;
     private  String  operate;
     private  String  modifiedEmpId;
     private  String  check;
     private  String  describe;
     private  String  spId;
     //自定义审批
     private ArrayList<Image> image;
    //自定义审批
     private String theirAudit="0";

    public String getSpId() {
        return spId;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public ArrayList<Image> getImage() {
        return image;
    }

    public void setImage(ArrayList<Image> image) {
        this.image = image;
    }

    public String getTheirAudit() {
        return theirAudit;
    }

    public void setTheirAudit(String theirAudit) {
        this.theirAudit = theirAudit;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getModifiedEmpId() {
        return modifiedEmpId;
    }

    public void setModifiedEmpId(String modifiedEmpId) {
        this.modifiedEmpId = modifiedEmpId;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public String getCopier() {
        return copier;
    }

    public void setCopier(String copier) {
        this.copier = copier;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
