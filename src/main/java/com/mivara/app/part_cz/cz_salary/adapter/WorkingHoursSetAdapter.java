/*
 * Binds one row per weekday showing its working hours, or the rest label. A check mark and an edit
 * mark follow the item's selected flag. Tapping a row toggles that flag. When a row is being
 * selected, the tap first copies the hour and minute labels from currentAllTime into the item and
 * redraws the hours from them. Hours are shown with two decimal places, so "7小时" and "30分钟" show
 * "7.50小时".
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.entity.WeekHoursBean;
import com.ralledor.app.R;

import java.text.DecimalFormat;
import java.util.List;

public class WorkingHoursSetAdapter extends BaseQuickAdapter<WeekHoursBean, BaseViewHolder> {

    /**
     * Hour and minute labels that are copied into a row when it is selected. setCurrentAllTime
     * changes what later taps copy, without rebinding any row.
     */
    private WeekHoursBean currentAllTime;
    private DecimalFormat fnum = new DecimalFormat("##0.00");

    public WorkingHoursSetAdapter(List<WeekHoursBean> data,
                                  WeekHoursBean currentAllTime) {
        super(R.layout.adapter_work_hours_set, data);
        this.currentAllTime = currentAllTime;
    }

    public void setCurrentAllTime(WeekHoursBean currentAllTime) {
        this.currentAllTime = currentAllTime;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final WeekHoursBean item) {
        helper.setText(R.id.tv_week, item.getWeek());


        float hours;
        final View ivCheck = helper.getView(R.id.iv_check);
        final View ivEdit = helper.getView(R.id.iv_edit);
        // getHour must not be null here. A rest row is always drawn unselected and its flag is
        // cleared, so a rest day never stays selected across binds.
        if (item.getHour().equals("休息")) {
            helper.setText(R.id.tv_hours, item.getHour());
            ivCheck.setSelected(false);
            item.setSelected(false);
            ivEdit.setSelected(false);
        } else {

            // Each label is cut at its unit, and a missing or unit-less label counts as 0. For
            // example, "7小时" plus "30分钟" gives 7 + 30/60 = 7.5.
            String mimute = item.getMimute();
            String hour = item.getHour();
            if (mimute != null && mimute.contains("分"))
                mimute = mimute.substring(0, mimute.indexOf("分"));
            else
                mimute = "0";
            if (hour != null && hour.contains("小时"))
                hour = hour.substring(0, hour.indexOf("小"));
            else {
                hour = "0";
            }
            float min = Float.parseFloat(mimute) / 60;
            float h = Integer.parseInt(hour);
            hours = h + min;

            helper.setText(R.id.tv_hours, fnum.format(hours) + "小时");
            ivCheck.setSelected(item.isSelected());
            ivEdit.setSelected(item.isSelected());
        }

        helper.addOnClickListener(R.id.rl_edit);
        helper.addOnClickListener(R.id.rl_root);
        helper.getView(R.id.rl_root).setOnClickListener(v -> {

            // Only selecting copies the shared time, and deselecting keeps the row's hours. If
            // currentAllTime holds the rest label, the row shows rest but still becomes selected.
            if (!item.isSelected()) {//没有选中状态

                item.setHour(currentAllTime.getHour());
                item.setMimute(currentAllTime.getMimute());

                if (item.getHour().equals("休息")) {
                    helper.setText(R.id.tv_hours, item.getHour());
                } else {

                    String mimute = item.getMimute();
                    String hour = item.getHour();
                    if (mimute != null && mimute.contains("分"))
                        mimute = mimute.substring(0, mimute.indexOf("分"));
                    else
                        mimute = "0";
                    if (hour != null && hour.contains("小时"))
                        hour = hour.substring(0, hour.indexOf("小"));
                    else {
                        hour = "0";
                    }
                    float min = Float.parseFloat(mimute) / 60;
                    float h = Float.parseFloat(hour);

                    helper.setText(R.id.tv_hours, fnum.format(h + min) + "小时");
                }
            }

            // The views are flipped from the old flag before the flag itself is toggled, so the
            // views and the item end in the same state.
            ivCheck.setSelected(!item.isSelected());
            ivEdit.setSelected(!item.isSelected());
            item.setSelected(!item.isSelected());
        });


    }

}
