/*
 * Plain data holder with String fields name, optB, rank, remark and scoType, and simple getters
 * and setters without checks.
 */
package com.mivara.app.home.part_massage.entity;

public class MsgKqRankVo {
    private String name;
    private String optB;
    /**
     * rank is text, so sorting by it directly puts "10" before "9" unless callers parse it.
     */
    private String rank;
    private String remark;
    private String scoType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOptB() {
        return optB;
    }

    public void setOptB(String optB) {
        this.optB = optB;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getScoType() {
        return scoType;
    }

    public void setScoType(String scoType) {
        this.scoType = scoType;
    }
}
