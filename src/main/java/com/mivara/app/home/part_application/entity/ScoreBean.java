/*
 * Plain serializable holder for one app icon entry, built through one of three constructors that
 * each set more fields than the last. Fields a constructor leaves out keep Java defaults (0, null,
 * false) until a setter changes them.
 */
package com.mivara.app.home.part_application.entity;

import java.io.Serializable;

/**
 * 应用图标项：标题、图标、类型（菜单编号）、未读数、编号（常用应用 homeimg 中的序号）、是否选中
 */
public class ScoreBean implements Serializable {

    private String title;
    private int icon;
    private int type;
    /**
     * Unread count kept as a string rather than a number; it stays null when the two-argument
     * constructor is used.
     */
    private String unread;
    /**
     * Left at 0 by the two shorter constructors, so only the five-argument form sets it.
     */
    private int id;
    /**
     * No constructor sets it, so every new instance starts unchecked.
     */
    private boolean check;

    public ScoreBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public ScoreBean(String title, int icon, int type, String unread) {
        this.title = title;
        this.icon = icon;
        this.type = type;
        this.unread = unread;
    }

    public ScoreBean(String title, int icon, int type, String unread, int id) {
        this.title = title;
        this.icon = icon;
        this.type = type;
        this.unread = unread;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
