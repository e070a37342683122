/*
 * Read-only request detail that adds group, time range, vacDate, vacTime, subscorem, subscoren,
 * reason, type, typeCn and a list of ApplyTypeList entries to the fields inherited from
 * ApplyDetailVo.
 */
package com.mivara.app.part_oa.oa_apply.entity;

import com.mivara.app.yiqi.entity.ApplyTypeList;
import java.util.ArrayList;

public class ApplyLeaveVo extends ApplyDetailVo {
    private String groupName;
    private String beginTime;
    private String endTime;
    /**
     * These four values are stored as text with no parsing, so any date or number handling happens
     * in the callers.
     */
    private String vacDate;
    private String vacTime;
    private String subscorem;
    private String subscoren;
    private String reason;
    /**
     * type and typeCn are held side by side, and nothing in this class keeps the two consistent.
     */
    private String type;
    private String typeCn;
    /**
     * getApplyTypeList returns this ArrayList itself rather than a copy, and it is null when never
     * filled.
     */
    private ArrayList<ApplyTypeList> applyTypeList;

    public String getGroupName() {
        return groupName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getVacDate() {
        return vacDate;
    }

    public String getVacTime() {
        return vacTime;
    }

    public String getSubscorem() {
        return subscorem;
    }

    public String getSubscoren() {
        return subscoren;
    }

    public String getReason() {
        return reason;
    }

    public String getType() {
        return type;
    }

    public String getTypeCn() {
        return typeCn;
    }

    public ArrayList<ApplyTypeList> getApplyTypeList() {
        return applyTypeList;
    }
}
