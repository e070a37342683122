/*
 * Holds one page of production value templates from a list request: the records on that page plus
 * the total record count.
 */
package com.mivara.app.part_cz.cz_mould.entity;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import java.io.Serializable;
import java.util.List;

/**
 * 产值模板分页结果
 */
public class CzMouldHomeVo implements Serializable {
    private List<ProductionValue> results;
    /**
     * The total count is kept as text, so callers must parse it before doing arithmetic with it.
     */
    private String totalRecord;

    public List<ProductionValue> getResults() {
        return results;
    }

    public void setResults(List<ProductionValue> results) {
        this.results = results;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }
}
