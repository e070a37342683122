/*
 * Carries two separate lists of JkType, each with its own getter and setter and both null until
 * set; nothing here relates one list to the other.
 */
package com.mivara.app.part_score.score_standard.enity;

import com.mivara.app.yiqi.entity.JkType;

import java.util.List;

public class JkStandardVo {

    private List<JkType> scoretypej;

    private List<JkType> scoretypek;

    public List<JkType> getScoretypej() {
        return scoretypej;
    }

    public void setScoretypej(List<JkType> scoretypej) {
        this.scoretypej = scoretypej;
    }

    public List<JkType> getScoretypek() {
        return scoretypek;
    }

    public void setScoretypek(List<JkType> scoretypek) {
        this.scoretypek = scoretypek;
    }
}
