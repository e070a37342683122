/*
 * Holder for an image string, a name and a sex, each with a plain getter and setter and no
 * validation.
 */
package com.mivara.app.part_oa.oa_task_execute.entity;

public class WantPeople {
    private String img;
    private String name;
    private String sex;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
