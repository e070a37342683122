/*
 * Groups a list of VoucherVo entries with money and num values; both totals are kept as strings,
 * not numbers, and the list is typed as a concrete ArrayList, so setList accepts only that class.
 */
package com.mivara.app.vip_voucher.entity;

import java.util.ArrayList;

public class VoucherHomeVo {
    private ArrayList<VoucherVo> list;
    private String money;
    private String num;

    public ArrayList<VoucherVo> getList() {
        return list;
    }

    public void setList(ArrayList<VoucherVo> list) {
        this.list = list;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
