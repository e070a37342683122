/*
 * Pairs an int count with a list of ExamScore results; the count is stored on its own and nothing
 * here keeps it equal to the list's size.
 */
package com.mivara.app.part_oa.oa_test.entity;

import java.util.ArrayList;

public class ExamScoreCount {
    private int respscorecount;
    private ArrayList<ExamScore> results;

    public int getRespscorecount() {
        return respscorecount;
    }

    public void setRespscorecount(int respscorecount) {
        this.respscorecount = respscorecount;
    }

    public ArrayList<ExamScore> getResults() {
        return results;
    }

    public void setResults(ArrayList<ExamScore> results) {
        this.results = results;
    }
}
