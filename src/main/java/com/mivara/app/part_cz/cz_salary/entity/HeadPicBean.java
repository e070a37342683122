/*
 * Carries sex, URL and name strings; the two-argument constructor leaves name null and the empty
 * one leaves all three null.
 */
package com.mivara.app.part_cz.cz_salary.entity;

public class HeadPicBean {
    private String sex;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;


    public HeadPicBean(String sex, String url) {
        this.sex = sex;
        this.url = url;
    }

    public HeadPicBean() {

    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSex() {
        return sex;
    }
    /**
     * Matches on sex and url only and ignores name; a null argument, or one whose sex or url is
     * null, throws NullPointerException, while null fields on this object just give false.
     */
    public boolean equals(HeadPicBean bean)
    {
        return (bean.getSex().equals(getSex() )&&bean.getUrl().equals(getUrl()));
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "HeadPicBean{" +
                "sex='" + sex + '\'' +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
