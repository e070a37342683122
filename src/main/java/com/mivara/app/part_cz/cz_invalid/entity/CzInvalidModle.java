/*
 * Holds one list section, a header title and the ProductionValue rows grouped under it, with
 * public fields set directly by callers.
 */
package com.mivara.app.part_cz.cz_invalid.entity;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.yiqi.entity.YqPointEvent;

import java.util.ArrayList;
import java.util.List;

public class CzInvalidModle {
    public String title;
    public boolean checked;
    public List<ProductionValue> proValues = new ArrayList<>();
    public YqPointEvent entity;
    public int type;
}
