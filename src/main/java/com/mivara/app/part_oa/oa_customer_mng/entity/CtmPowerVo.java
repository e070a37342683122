/*
 * Carries two EInfoVo lists, fenpei and duijie, through plain getters and setters; both start
 * null, and each setter keeps the list reference it is given.
 */
package com.mivara.app.part_oa.oa_customer_mng.entity;

import java.util.ArrayList;

public class CtmPowerVo {
    private ArrayList<EInfoVo> fenpei;
    private ArrayList<EInfoVo> duijie;

    public ArrayList<EInfoVo> getFenpei() {
        return fenpei;
    }

    public void setFenpei(ArrayList<EInfoVo> fenpei) {
        this.fenpei = fenpei;
    }

    public ArrayList<EInfoVo> getDuijie() {
        return duijie;
    }

    public void setDuijie(ArrayList<EInfoVo> duijie) {
        this.duijie = duijie;
    }
}
