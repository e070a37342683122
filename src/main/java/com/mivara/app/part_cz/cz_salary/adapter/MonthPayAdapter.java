/*
 * Renders one cell per MonthModle. The month label comes from the salary name, and the cell's look
 * depends on whether the id is "0". Taps on the month area go to the adapter's child-click
 * listener set by the owner.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.entity.MonthModle;
import com.ralledor.app.R;

import java.util.List;

public class MonthPayAdapter extends BaseQuickAdapter<MonthModle, BaseViewHolder> {
    public MonthPayAdapter(List<MonthModle> monthMsgList) {
        super(R.layout.adapter_month_pay, monthMsgList);

    }

    @Override
    protected void convert(BaseViewHolder holder, MonthModle item) {
        String strMonth = "";
        // A label appears only when the name has exactly one "-". The second part loses one
        // leading zero, so "…-07" becomes "7" and "…-10" stays "10". Any other shape leaves the
        // label empty.
        String[] arr =item.getSalaryname().split("-");
        if (arr.length==2) {
            strMonth=arr[1];
            if(strMonth.indexOf("0")==0){
                strMonth=strMonth.substring(1, strMonth.length());
            }
        }
        holder.setText(R.id.tv_month, strMonth);
        View month = holder.getView(R.id.rl_month);
        TextView check = holder.getView(R.id.tv_check);

        holder.addOnClickListener(R.id.rl_month);
        // An id of "0" marks a month with no data: plain background and no icon.
        if (item.getId().equals("0")) {
            month.setBackgroundResource(R.drawable.monthly_normal);
            check.setCompoundDrawables(null, null, null, null);
            check.setText("暂无数据");
        } else {
            month.setBackgroundResource(R.drawable.monthly_pay_sle);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.monthly_pay_check);
            // Both bounds use the minimum width, so the icon is square.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());

            check.setCompoundDrawables(null, null, drawable, null);
            check.setText("可查");
        }

    }
}
