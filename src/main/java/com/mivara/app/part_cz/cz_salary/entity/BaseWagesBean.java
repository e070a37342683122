/*
 * Holds one wage entry as a name and an amount, both Strings, plus a selection flag; toString
 * prints all three.
 */
package com.mivara.app.part_cz.cz_salary.entity;

/**
 * <pre>
 *     desc   :基本工资匹配相关数据实体
 * </pre>
 */
public class BaseWagesBean {

    private String wagesName;
    /**
     * Kept as text, so callers must parse it before doing arithmetic.
     */
    private String wagesMoney;
    /**
     * False until setSelected is called.
     */
    private boolean selected;

    public String getWagesName() {
        return wagesName;
    }

    public void setWagesName(String wagesName) {
        this.wagesName = wagesName;
    }

    public String getWagesMoney() {
        return wagesMoney;
    }

    public void setWagesMoney(String wagesMoney) {
        this.wagesMoney = wagesMoney;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "BaseWagesBean{" +
                "wagesName='" + wagesName + '\'' +
                ", wagesMoney='" + wagesMoney + '\'' +
                ", selected=" + selected +
                '}';
    }
}
