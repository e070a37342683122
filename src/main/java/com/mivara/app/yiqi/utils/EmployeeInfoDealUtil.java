/*
 * Joins the names or ids of selected employees into one comma-separated string.
 */
package com.mivara.app.yiqi.utils;

import com.mivara.app.yiqi.table.EmployeeInfo;

import java.util.ArrayList;

/**
 * 描述:处理人员的工具类
 */
public class EmployeeInfoDealUtil {
    /**
     * 获取选中的人员的名字 根据需要转对象为姓名或者id
     * @param list 选中的人员
     * @return
     */
    public static String getSelectName(ArrayList<EmployeeInfo> list) {
        StringBuilder sb = new StringBuilder();
        for (EmployeeInfo employ :
                list) {
            // Each entry gets a leading comma and the first comma is then dropped: names A and B
            // give ",A,B" and then "A,B". An empty list gives "".
            sb.append(",").append(employ.getEmployeename());
        }
        if (sb.length() > 1) {
            return sb.substring(1, sb.length());
        } else {
            return "";
        }

    }
    /**
     * 根据需要转对象为id
     * @param list 选中的人员
     * @return
     */
    public static String getSelectId(ArrayList<EmployeeInfo> list) {
        StringBuilder sb = new StringBuilder();
        for (EmployeeInfo employ :
                list) {
            // The same join for ids: ids 3 and 7 give "3,7".
            sb.append(",").append(employ.getEmployeeid());
        }
        if (sb.length() > 1) {
            return sb.substring(1, sb.length());
        } else {
            return "";
        }

    }
}
