/*
 * Serializable node in a type hierarchy. It stores its own id, its parent's id, name, organisation
 * and remark, the operator and signer ids each paired with an EmpIds string, first and second
 * reviewer ids, and a list of ProductionEvent entries. Nothing links the events' own type fields
 * back to this object, so keeping cztypeid consistent across them is left to callers.
 */
package com.mivara.app.part_cz.cz_audit.entity;

import java.io.Serializable;
import java.util.List;

public class ProductionType implements Serializable {
    private String cztypeid;           //父类类型的 ID
    private String czparentid;         //表示父类型的 ID   父类的父类的ID
    private String czname;             //父类类型的名字
    private String orgid;              //组织机构的ID
    private String remark;             //备注信息
    /**
     * operatid and checkedid each have an EmpIds companion, set independently through separate
     * setters.
     */
    private String operatid,operatidEmpIds;          //操作人ID
    private String checkedid,checkedidEmpIds;            //签章人员的ID
    private String chushen;             //初审人ID
    private String fushen;              //复审人ID
    /**
     * Declared as List, so any List implementation can be set. Serializing this object also writes
     * each ProductionEvent in it, so the chosen list type must be serializable.
     */
    private List<ProductionEvent> list;

    public String getChushen() {
        return chushen;
    }

    public void setChushen(String chushen) {
        this.chushen = chushen;
    }

    public String getFushen() {
        return fushen;
    }

    public void setFushen(String fushen) {
        this.fushen = fushen;
    }

    public String getCztypeid() {
        return cztypeid;
    }

    public void setCztypeid(String cztypeid) {
        this.cztypeid = cztypeid;
    }

    public String getCzparentid() {
        return czparentid;
    }

    public void setCzparentid(String czparentid) {
        this.czparentid = czparentid;
    }

    public String getCzname() {
        return czname;
    }

    public void setCzname(String czname) {
        this.czname = czname;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOperatid() {
        return operatid;
    }

    public void setOperatid(String operatid) {
        this.operatid = operatid;
    }

    public String getOperatidEmpIds() {
        return operatidEmpIds;
    }

    public void setOperatidEmpIds(String operatidEmpIds) {
        this.operatidEmpIds = operatidEmpIds;
    }

    public String getCheckedid() {
        return checkedid;
    }

    public void setCheckedid(String checkedid) {
        this.checkedid = checkedid;
    }

    public String getCheckedidEmpIds() {
        return checkedidEmpIds;
    }

    public void setCheckedidEmpIds(String checkedidEmpIds) {
        this.checkedidEmpIds = checkedidEmpIds;
    }

    public List<ProductionEvent> getList() {
        return list;
    }

    public void setList(List<ProductionEvent> list) {
        this.list = list;
    }

    /**
     * Prints every field, and prints the list through its own toString, which calls
     * ProductionEvent.toString for each element. A type with many events gives a long line, and a
     * null list prints as list=null.
     */
    @Override
    public String toString() {
        return "ProductionType{" +
                "cztypeid='" + cztypeid + '\'' +
                ", czparentid='" + czparentid + '\'' +
                ", czname='" + czname + '\'' +
                ", orgid='" + orgid + '\'' +
                ", remark='" + remark + '\'' +
                ", operatid='" + operatid + '\'' +
                ", operatidEmpIds='" + operatidEmpIds + '\'' +
                ", checkedid='" + checkedid + '\'' +
                ", checkedidEmpIds='" + checkedidEmpIds + '\'' +
                ", list=" + list +
                '}';
    }
}
