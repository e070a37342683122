/*
 * Holds one page of scoring-template items together with the total record count, as a serializable
 * value object with plain getters and setters.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 评分模板项分页结果
 */
public class ModleListVo implements Serializable {
    private List<ModleItemVo> results;
    /**
     * The total count is kept as text, so callers must parse it before they can use it as a
     * number.
     */
    private String totalRecord;

    public List<ModleItemVo> getResults() {
        return results;
    }

    public void setResults(List<ModleItemVo> results) {
        this.results = results;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }
}
