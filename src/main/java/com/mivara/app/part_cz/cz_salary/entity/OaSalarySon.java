/*
 * Holds one salary line item: its name, amount, type, the employee and salary ids it belongs to,
 * and a switch tag. Equality and hashing look only at sonname, values and sontype, so two items
 * for different empid or salaryid compare equal. toString leaves out switchTag.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.io.Serializable;
import java.util.Objects;

public class OaSalarySon implements Serializable {

    private String sonname;
    /**
     * Boxed Float, null until set. Equality goes through Float.equals, so 0.0f and -0.0f count as
     * different and NaN matches NaN.
     */
    private Float values;
    private String sontype;
    private String empid;
    private String salaryid;
    private String switchTag;

    public String getSwitchTag() {
        return switchTag;
    }

    public void setSwitchTag(String switchTag) {
        this.switchTag = switchTag;
    }

    public String getSonname() {
        return sonname;
    }

    public void setSonname(String sonname) {
        this.sonname = sonname;
    }

    public Float getValues() {
        return values;
    }

    public void setValues(Float values) {
        this.values = values;
    }

    public String getSontype() {
        return sontype;
    }

    public void setSontype(String sontype) {
        this.sontype = sontype;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getSalaryid() {
        return salaryid;
    }

    public void setSalaryid(String salaryid) {
        this.salaryid = salaryid;
    }

    /**
     * Returns false whenever any of the three fields is null on either side, so two items whose
     * fields are all null never match here. A null argument throws NullPointerException.
     */
    public boolean equals(OaSalarySon obj) {
        if(obj.getSonname() !=null && obj.getValues()!=null && obj.getSontype() !=null
                && getSonname()!=null && getValues()!=null && getSontype() !=null
                && getSonname().equals(obj.getSonname()) && getValues().equals(obj.getValues()) && getSontype().equals(obj.getSontype())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check comes first, so an item with null fields still equals itself. Any
        // other type, including null, fails the instanceof test and returns false.
        return this == obj || (obj instanceof OaSalarySon && equals((OaSalarySon) obj));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equality compares, so equal items hash alike. Changing
        // them after the item is in a HashSet or HashMap key moves its bucket.
        return Objects.hash(sonname, values, sontype);
    }

    @Override
    public String toString() {
        return "OaSalarySon{" +
                "sonname='" + sonname + '\'' +
                ", values=" + values +
                ", sontype='" + sontype + '\'' +
                ", empid='" + empid + '\'' +
                ", salaryid='" + salaryid + '\'' +
                '}';
    }
}
