/*
 * A plain data holder for an employee-linked record: an employee id, a nested employee profile,
 * three integer settings and an update time kept as raw text. Every member is a getter or setter
 * with no checks, so unset ints stay 0 and unset references stay null.
 */
package com.mivara.app.home.bean;

public class ProductionBFBBean {

    private String empId;
    /**
     * May be null until set, and nothing here ties its employeeid to empId above, so the two ids
     * can disagree.
     */
    private SettingEmployeeBean settingEmployee;
    private int baseNumber;
    private int effectiveTime;
    private int effectiveScope;
    /**
     * Stored exactly as received: no parsing or formatting happens in this class.
     */
    private String rawUpdateTime;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public SettingEmployeeBean getSettingEmployee() {
        return settingEmployee;
    }

    public void setSettingEmployee(SettingEmployeeBean settingEmployee) {
        this.settingEmployee = settingEmployee;
    }

    public int getBaseNumber() {
        return baseNumber;
    }

    public void setBaseNumber(int baseNumber) {
        this.baseNumber = baseNumber;
    }

    public int getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(int effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public int getEffectiveScope() {
        return effectiveScope;
    }

    public void setEffectiveScope(int effectiveScope) {
        this.effectiveScope = effectiveScope;
    }

    public String getRawUpdateTime() {
        return rawUpdateTime;
    }

    public void setRawUpdateTime(String rawUpdateTime) {
        this.rawUpdateTime = rawUpdateTime;
    }

    /**
     * Static nested class, so it can be built and filled without an outer instance, for example by
     * a reflective deserializer.
     */
    public static class SettingEmployeeBean {

        private String employeeid;
        private String imagepath;
        private String employeename;
        private String sex;

        public String getImagepath() {
            return imagepath;
        }

        public void setImagepath(String imagepath) {
            this.imagepath = imagepath;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getEmployeeid() {
            return employeeid;
        }

        public void setEmployeeid(String employeeid) {
            this.employeeid = employeeid;
        }

        public String getEmployeename() {
            return employeename;
        }

        public void setEmployeename(String employeename) {
            this.employeename = employeename;
        }
    }
}
