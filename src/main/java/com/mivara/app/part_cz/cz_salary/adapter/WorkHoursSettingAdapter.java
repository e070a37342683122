/*
 * Binds one row per work day showing its date, weekday and hours, plus a state label that toggles
 * between rest and working. Tapping the label on a working day sets that day's hours to zero.
 * Tapping it on a rest day, or tapping the hours on a working day, opens a shared hour-and-minute
 * picker. The confirmed value is converted to decimal hours, stored in the item and shown. Each
 * change notifies an optional listener, always with zero arguments, so the listener learns only
 * that something changed.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.entity.WeekHoursBean;
import com.mivara.app.part_cz.cz_salary.entity.WorkDayModle;
import com.mivara.app.yiqi.view.TimePickerHoursDialog;
import com.ralledor.app.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class WorkHoursSettingAdapter extends BaseQuickAdapter<WorkDayModle, BaseViewHolder> {

    private TimePickerHoursDialog timeDialog;
    private IChangeHourListener listener;
    /**
     * Hour and minute labels in the picker's own format. They serve as the starting value when a
     * day has less than one whole hour, and both must be set for them to apply.
     */
    private String curHour, curMinite; // 记录全局时间

    public WorkHoursSettingAdapter(List<WorkDayModle> data) {
        super(R.layout.adapter_wages_workhours_set, data);
    }

    public void setAllTime(String curHour, String curMinite){
        this.curHour = curHour;
        this.curMinite = curMinite;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorkDayModle item) {
        final TextView tvHours = helper.getView(R.id.tv_hours);
        final TextView tvState = helper.getView(R.id.tv_state);
        helper.setText(R.id.tv_date, item.getCheckdate())
                .setText(R.id.tv_hours, item.getHours() + "小时")
                .setText(R.id.tv_week, item.getDayofweek());

        // The Float is unboxed for the comparison, so exactly 0 means a rest day and any other
        // value means a working day. The label's selected state then drives the click handlers
        // below.
        if(item.getHours() == 0L) { // 休息
            tvState.setText("休息");
            tvState.setSelected(false);
            tvHours.setSelected(false);
        } else { // 上班
            tvState.setText("上班");
            tvState.setSelected(true);
            tvHours.setSelected(true);
        }

        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read from the view, not the item, at tap time. Switching to rest
                // zeroes the hours and deselects both views.
                if (tvState.isSelected()) {
                    item.setHours(0.0f);
                    tvHours.setSelected(false);
                    tvState.setSelected(false);
                    if(listener != null) {
                        listener.onChangeHour(0f,0f);
                    }
                } else {
                    showHoursDialog(item, tvHours);
                }
            }
        });

        // Only working days open the picker from the hours text. Rest days get an empty handler,
        // which replaces any handler left on a recycled view.
        if (tvState.isSelected()) {
            tvHours.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHoursDialog(item, tvHours);
                }
            });
        } else {
            tvHours.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    private void showHoursDialog(final WorkDayModle item, final TextView tvDays) {
        if(timeDialog == null) {
            timeDialog = new TimePickerHoursDialog(mContext);
        }
        timeDialog.show();
        // Whole hours come from truncation and minutes from the rounded remainder: 7.5 gives 7 and
        // 30, preset as "7小时" and "30分钟". A day under one hour, such as 0.5, uses the global
        // labels instead when both are set.
        int hour = item.getHours().intValue();
        if(hour == 0 && curHour != null && curMinite != null) {
            timeDialog.setCurrentDate(curHour, curMinite);
        } else {
            int min = Math.round((item.getHours() - hour) * 60); // 分钟
            timeDialog.setCurrentDate(hour + "小时", min + "分钟");
        }
        // A new listener replaces the old one each time, so the shared dialog writes to the row
        // that opened it.
        timeDialog.setOnDatePicListener(new TimePickerHoursDialog.DatePicListener() {
            @Override
            public void confirmDate(WeekHoursBean timeBean) {
                timeDialog.dismiss();
                String hours = getHours(timeBean);
                item.setHours(Float.valueOf(hours));
                if(listener != null) {
                    listener.onChangeHour(0f, 0f);
                }
                // The shown text is the bare formatted number, without the 小时 suffix that is added
                // at bind.
                tvDays.setText(hours);
            }
        });
    }

    /**
     * 获取工时
     */
    private String getHours(WeekHoursBean timeBean) {
        // Locale.US keeps the decimal point as a dot so that Float.valueOf can read the result.
        // Each label is cut at its unit, and a missing or unit-less label counts as 0. For
        // example, 7 hours and 30 minutes format as "7.5", and 20 minutes alone formats as "0.3".
        DecimalFormat fnum = new DecimalFormat("##0.0", new DecimalFormatSymbols(Locale.US));
        String mimute = timeBean.getMimute();
        String hour = timeBean.getHour();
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
        return fnum.format(h + min);
    }

    public void setOnChangeHourListener(IChangeHourListener listener) {
        this.listener = listener;
    }

    public interface IChangeHourListener {
        void onChangeHour(Float totalDays, Float totalHours);
    }
}
