/*
 * Wraps a list of ExamOptionInfo rows in a single results field, which stays null until set.
 */
package com.mivara.app.part_oa.oa_test.entity;

import java.util.List;

public class OptionInfo {
    private List<ExamOptionInfo> results;

    public List<ExamOptionInfo> getResults() {
        return results;
    }

    public void setResults(List<ExamOptionInfo> results) {
        this.results = results;
    }
}
