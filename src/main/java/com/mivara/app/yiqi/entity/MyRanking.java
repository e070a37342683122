/*
 * Serializable pair of strings for a ranking result; ranks and coutFen are kept as text, so any
 * numeric use must parse them and allow for null.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 我的排名
 */
public class MyRanking implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ranks;
    private String coutFen;

    public String getRanks() {
        return ranks;
    }

    public void setRanks(String ranks) {
        this.ranks = ranks;
    }

    public String getCoutFen() {
        return coutFen;
    }

    public void setCoutFen(String coutFen) {
        this.coutFen = coutFen;
    }
}
