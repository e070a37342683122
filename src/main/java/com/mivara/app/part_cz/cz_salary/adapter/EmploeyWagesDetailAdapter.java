/*
 * Binds salary detail rows (OaSalarySon) into a BaseQuickAdapter list, where each row has a name
 * and a value field. For each row, convert sets the name and hides the divider on the final row.
 * The row's empid code then chooses how the value is formatted and coloured: a currency sign, a
 * day suffix, whole yuan, or one-decimal rounding through formatDouble. Rows with codes 0 and 8
 * are also drawn bold.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.ralledor.app.R;

import java.util.List;

/**
 * 工资明细适配器
 */
public class EmploeyWagesDetailAdapter extends BaseQuickAdapter<OaSalarySon, BaseViewHolder> {

    /**
     * Each row is inflated from adapter_wages_emploey_detail, which must contain tv_name, tv_value
     * and a view carrying the line id.
     */
    public EmploeyWagesDetailAdapter(List<OaSalarySon> data) {
        super(R.layout.adapter_wages_emploey_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OaSalarySon item) {
        // The divider id comes from the com.heiko.scan R class, not the app's own R, so the row
        // layout must use that library id.
        View view = helper.getView(com.heiko.scan.R.id.line);
        TextView tv_name = helper.getView(R.id.tv_name);//费用名称
        TextView tv_value = helper.getView(R.id.tv_value);//费用数值
        tv_name.setText(item.getSonname() == null ? "" : item.getSonname());
        // Only the row at the last layout position hides its divider; with 5 rows, position 4 gets
        // GONE and positions 0 to 3 get VISIBLE. Both states are set because a recycled view keeps
        // the visibility it had before.
        view.setVisibility(helper.getLayoutPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);

        // A switch on a String throws NullPointerException when empid is null, so every item needs
        // a code. A code outside 0 to 10 matches no case, and tv_value then keeps the text and
        // colour from the view's previous binding.
        switch (item.getEmpid()) {
            case "0":
                tv_value.setText("¥" + item.getValues());
                tv_value.setTextColor(mContext.getResources().getColor(R.color.black));
                break;
            case "1":
                tv_value.setText("¥" + item.getValues());
                tv_value.setTextColor(mContext.getResources().getColor(R.color.black));
                break;
            case "2"://全勤奖金为0时红色，大于0时绿色
                tv_value.setText("¥" + item.getValues());
                // Within code 2, only the row named "全勤奖金" is coloured by the sign of its value: 0
                // is red, positive is green and negative is black. Every other code-2 row is
                // black.
                if ("全勤奖金".equals(item.getSonname())) {
                    if (item.getValues() == 0) {
                        tv_value.setTextColor(mContext.getResources().getColor(R.color.red));
                    } else if (item.getValues() > 0) {
                        tv_value.setTextColor(mContext.getResources().getColor(R.color.green));
                    } else {
                        tv_value.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                } else {
                    tv_value.setTextColor(mContext.getResources().getColor(R.color.black));
                }

                break;
            case "3"://按天显示
                // Code 3 shows the raw value followed directly by the day unit, with no currency
                // sign.
                tv_value.setText(item.getValues() + "天");
                tv_value.setTextColor(mContext.getResources().getColor(R.color.black));
                break;
            case "4"://都红色
                tv_value.setText("¥" + item.getValues());
                tv_value.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case "5"://取整显示
                // intValue() truncates toward zero instead of rounding, so 1234.9 shows as
                // "1234元".
                tv_value.setText(item.getValues().intValue() + "元");
                tv_value.setTextColor(mContext.getResources().getColor(R.color.black));
                break;
            case "6"://绩效奖金黑色，其余绿色
                // Code 6 rounds the value to one decimal through formatDouble. Only "绩效奖金" stays
                // black; every other code-6 row is green.
                tv_value.setText("¥" + formatDouble(item.getValues()));
                if ("绩效奖金".equals(item.getSonname())) {
                    tv_value.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    tv_value.setTextColor(mContext.getResources().getColor(R.color.green));
                }
                break;
            case "7":
                tv_value.setText("¥" + item.getValues());
                tv_value.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case "8":
                tv_value.setText("¥" + item.getValues());
                tv_value.setTextColor(mContext.getResources().getColor(R.color.black));
                break;
            case "9"://快乐基金是红色,其余是绿色
                tv_value.setText("¥" + item.getValues());
                // The colour resource is picked before the lookup: "快乐基金" is red and any other
                // code-9 row is green.
                tv_value.setTextColor(mContext.getResources().getColor
                        ("快乐基金".equals(item.getSonname()) ? R.color.red : R.color.green));
                break;
            case "10"://红色
                tv_value.setText("¥" + formatDouble(item.getValues()));
                tv_value.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
        }

        //empid为0或8时加粗
        if (item.getEmpid().equals("0") || item.getEmpid().equals("8")) {
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_value.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_value.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Rounds to one decimal place: Math.round gives the nearest integer of s*10, and the float
     * division by 10 restores the scale. For example, 12.37 becomes 123.7, then 124, then 12.4,
     * and -2.46 becomes -24.6, then -25, then -2.5.
     */
    private float formatDouble(float s) {
        float b = (float) Math.round(s * 10) / 10;
        return b;
    }
}
