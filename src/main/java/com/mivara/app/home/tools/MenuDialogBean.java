/*
 * The constructor fills all three values, and the setters can change them later. MenuPopup shows
 * the icon and the name, and passes type to its callback when the item is tapped.
 */
package com.mivara.app.home.tools;

/**
 * 底部菜单项：图标、名称、回传的菜单编号
 */
public class MenuDialogBean {

    /**
     * A drawable resource id, which is passed to setImageResource.
     */
    private int icon;
    private String name;
    private int type;

    public MenuDialogBean(int icon, String name, int type) {
        this.icon = icon;
        this.name = name;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
