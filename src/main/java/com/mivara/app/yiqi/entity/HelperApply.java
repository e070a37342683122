/*
 * Serializable record of an item's id and title, its raw creation and update time strings, the
 * names of the employees who created and last edited it, and two EmployeeInfo lists.
 */
package com.mivara.app.yiqi.entity;

import com.mivara.app.yiqi.table.EmployeeInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or removing fields changes it; serializing an instance also needs EmployeeInfo to be
 * serializable.
 */
public class HelperApply implements Serializable {
    private String id;
    private String title;
    /**
     * Times are stored as given; nothing here parses or checks them.
     */
    private String rawAddTime;
    private String createEmpName;
    private String rawUpdateTime;
    private String lastEditEmpName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRawAddTime() {
        return rawAddTime;
    }

    public void setRawAddTime(String rawAddTime) {
        this.rawAddTime = rawAddTime;
    }

    public String getCreateEmpName() {
        return createEmpName;
    }

    public void setCreateEmpName(String createEmpName) {
        this.createEmpName = createEmpName;
    }

    public String getRawUpdateTime() {
        return rawUpdateTime;
    }

    public void setRawUpdateTime(String rawUpdateTime) {
        this.rawUpdateTime = rawUpdateTime;
    }

    public String getLastEditEmpName() {
        return lastEditEmpName;
    }

    public void setLastEditEmpName(String lastEditEmpName) {
        this.lastEditEmpName = lastEditEmpName;
    }

    /**
     * Both lists start empty, so the getters return non-null unless a setter stores null; the
     * setters keep the passed list itself, not a copy.
     */
    private ArrayList<EmployeeInfo> applyEmployee=new ArrayList<>();
    private ArrayList<EmployeeInfo> applyPermission=new ArrayList<>();

    public ArrayList<EmployeeInfo> getApplyEmployee() {
        return applyEmployee;
    }

    public void setApplyEmployee(ArrayList<EmployeeInfo> applyEmployee) {
        this.applyEmployee = applyEmployee;
    }

    public ArrayList<EmployeeInfo> getApplyPermission() {
        return applyPermission;
    }

    public void setApplyPermission(ArrayList<EmployeeInfo> applyPermission) {
        this.applyPermission = applyPermission;
    }
}
