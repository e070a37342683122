/*
 * Pairs one VoucherVo with one VoucherApplyInfo in a plain holder whose two fields are read and
 * written only through their getters and setters.
 */
package com.mivara.app.vip_voucher.entity;

public class VoucherDeductVo {
    private VoucherVo voucher;
    private VoucherApplyInfo applyInfo;

    public VoucherVo getVoucher() {
        return voucher;
    }

    public void setVoucher(VoucherVo voucher) {
        this.voucher = voucher;
    }

    public VoucherApplyInfo getApplyInfo() {
        return applyInfo;
    }

    public void setApplyInfo(VoucherApplyInfo applyInfo) {
        this.applyInfo = applyInfo;
    }
}
