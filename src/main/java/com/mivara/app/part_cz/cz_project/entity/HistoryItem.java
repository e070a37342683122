/*
 * Bundles a title, an int type code and a ProductionValue list as public fields; the list starts
 * empty rather than null.
 */
package com.mivara.app.part_cz.cz_project.entity;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;

import java.util.ArrayList;
import java.util.List;

public class HistoryItem {
    public String title;
    //0 打印和关闭 1 重置 2 来源标签  5打印6关闭  8 催办  9 督办
    public int type;
    public List<ProductionValue> list = new ArrayList<>();
}
