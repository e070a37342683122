/*
 * One group for a sectioned list, a title and its rows; the list starts as an empty ArrayList, but
 * setList stores whatever it receives, null included.
 */
package com.mivara.app.yiqi.base;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表的一组：组标题与组内数据
 */
public class PinnedItem<T> {

    private String title;
    private List<T> list = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
