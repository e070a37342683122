/*
 * Serializable wrapper for a single int count, which reads as 0 if it was never set.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 产值作废待审数
 */
public class CzInvalidCheckData implements Serializable {

    private static final long serialVersionUID = 1L;

    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
