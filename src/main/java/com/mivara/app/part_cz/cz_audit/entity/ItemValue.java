/*
 * Pairs a ProductionType with a boxed selection flag. It has the same shape as ItemArranger but
 * holds a type instead of an employee.
 */
package com.mivara.app.part_cz.cz_audit.entity;

public class ItemValue {


    private ProductionType productionType;
    private Boolean isSele;

    public ProductionType getProductionType() {
        return productionType;
    }

    public void setProductionType(ProductionType productionType) {
        this.productionType = productionType;
    }

    /**
     * Null until set, so check it before unboxing.
     */
    public Boolean getSele() {
        return isSele;
    }

    public void setSele(Boolean sele) {
        isSele = sele;
    }

}
