/*
 * Serializable bean for a carbon-copy recipient: employee id, name, image url and sex, all strings
 * with plain accessors.
 */
package com.mivara.app.yiqi.table;

import java.io.Serializable;

/**
 * 抄送人
 */
public class CCEmpInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String empid;
    private String empname;
    private String imgurl;
    /**
     * sex is a string code; ImageUtil.setImg treats "2" as one colour case and any other value as
     * the other, and it takes the same String type.
     */
    private String sex;

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
