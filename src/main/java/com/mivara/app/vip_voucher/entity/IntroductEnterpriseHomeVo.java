/*
 * Carries a list of IntroductEnterpriseVo rows plus a separate totalRecord count; nothing here
 * ties the count to the list size, and either field stays null until it is set.
 */
package com.mivara.app.vip_voucher.entity;

import java.util.List;

public class IntroductEnterpriseHomeVo {
    private List<IntroductEnterpriseVo> results;
    private Integer totalRecord;

    public List<IntroductEnterpriseVo> getResults() {
        return results;
    }

    public void setResults(List<IntroductEnterpriseVo> results) {
        this.results = results;
    }

    public Integer getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(Integer totalRecord) {
        this.totalRecord = totalRecord;
    }
}
