/*
 * Serializable bean for one help entry: title, description, content, several type and role
 * strings, a share url, an Android flag string and a parent id.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 帮助内容
 */
public class TyHelp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String description;
    private String content;
    /**
     * type and helptype are two independent strings; nothing here ties one to the other or limits
     * their values.
     */
    private String type;
    private String helptype;
    private String shareUrl;
    private String helprole;
    /**
     * isandroid is a string flag, not a boolean, so it is compared as text and may be null.
     */
    private String isandroid;
    /**
     * parentId links an entry to another one by id only; the class holds no reference to the
     * parent object.
     */
    private String parentId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHelptype() {
        return helptype;
    }

    public void setHelptype(String helptype) {
        this.helptype = helptype;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getHelprole() {
        return helprole;
    }

    public void setHelprole(String helprole) {
        this.helprole = helprole;
    }

    public String getIsandroid() {
        return isandroid;
    }

    public void setIsandroid(String isandroid) {
        this.isandroid = isandroid;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
