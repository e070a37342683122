/*
 * Plain data holder for one comment on a meeting: the meeting id it belongs to, the author's id,
 * name, image url and sex, the text and its creation time. Every field is a string with its own
 * getter and setter, and no value is validated.
 */
package com.mivara.app.part_oa.oa_schedule.entity;

/**
 * 会议评论：按 meetid 查询、添加、删除
 */
public class Comment {
    private String id;
    private String meetid;
    private String empid;
    private String empname;
    private String imgurl;
    private String sex;
    private String content;
    /**
     * Stored exactly as given; no date parsing or format check happens here.
     */
    private String createtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMeetid() {
        return meetid;
    }

    public void setMeetid(String meetid) {
        this.meetid = meetid;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
