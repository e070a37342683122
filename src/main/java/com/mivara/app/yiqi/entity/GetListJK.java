/*
 * Wraps a list of ListJK entries, which stays null until setListJK stores one.
 */
package com.mivara.app.yiqi.entity;

import java.util.List;

public  class GetListJK {
    private List<ListJK>  listJK;

    public List<ListJK> getListJK() {
        return listJK;
    }

    public void setListJK(List<ListJK> listJK) {
        this.listJK = listJK;
    }
}
