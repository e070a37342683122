/*
 * Generic serializable wrapper around one results list; setResults stores the reference and
 * getResults returns it, null until set.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 分页数据
 */
public class Page<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<T> results;

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }
}
