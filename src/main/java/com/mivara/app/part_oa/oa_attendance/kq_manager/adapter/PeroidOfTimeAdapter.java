/*
 * Binds one day's punch points as alternating on-duty and off-duty rows grouped into numbered
 * periods. Each row's position is made 1-based: odd positions open a period, even positions close
 * one, and the last row ends the day. An off-duty row between periods carries a checkbox that
 * turns on a break interval only after the user confirms a dialog; unchecking turns it off at
 * once. Both paths change the item's intervalSwitch and then post a full notifyDataSetChanged, so
 * the checkbox and duration row are always redrawn from the data. isPrivate and weekDay choose
 * which string resources fill the info text and the dialog message.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.PeroidOfTimeVo;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.List;

/**
 * 一天的时间adapter
 */
public class PeroidOfTimeAdapter extends BaseQuickAdapter<PeroidOfTimeVo, BaseViewHolder> {
    /**
     * True picks per-weekday strings by weekDay; false uses the all-day strings.
     */
    private boolean isPrivate;//个性化班次时设置周期，此属性为true
    /**
     * Expected as "1" to "7"; any other value leaves the info text unset and the dialog message
     * empty.
     */
    private String weekDay;// 周标记

    public PeroidOfTimeAdapter(List<PeroidOfTimeVo> data, String weekDay, boolean isPrivate) {
        super(R.layout.adapter_kq_peroid_of_time, data);
        this.isPrivate = isPrivate;
        this.weekDay = weekDay;
    }

    @Override
    protected void convert(BaseViewHolder helper, PeroidOfTimeVo item) {
        TextView tvFinishOnNumber = helper.getView(R.id.tv_finish_on_number);
        TextView tvClass = helper.getView(R.id.tv_class);

        TextView tv_week_duration_info = helper.getView(R.id.tv_week_duration_info);

        helper.addOnClickListener(R.id.rl_work_time);
        helper.addOnClickListener(R.id.rl_finish_work_time);
        int position;
        // Makes positions 1-based: without a header, layout position 0 becomes 1; with a header
        // the header takes 0, so the first data row is already 1.
        if (getHeaderViewsCount() == 0) {
            position = helper.getLayoutPosition() + 1;
        } else {
            position = helper.getLayoutPosition();
        }
        View rlTitle = helper.getView(R.id.rl_title);
        TextView tvNumber = helper.getView(R.id.tv_number);
        TextView tvNumberTxt = helper.getView(R.id.tv_number_txt);//一天的第几个时间段

        View rlFinishWorkTime = helper.getView(R.id.rl_finish_work_time);
        View lineOffWork = helper.getView(R.id.line_off_work);
        View lineMid = helper.getView(R.id.line_mid);
        View lineFinishTime = helper.getView(R.id.line_finish_time);
        CheckBox cbDuration = helper.getView(R.id.cb_duration);//添加考勤时间段的checkbox
        TextView tvDurationTime = helper.getView(R.id.tv_duration_time);
        TextView tvFinishGoWorkTime = helper.getView(R.id.tv_finish_go_work_time);//应到时间
        View llOpenDuration = helper.getView(R.id.ll_open_duration);
        View rlDurationTime = helper.getView(R.id.rl_duration_time);
        helper.addOnClickListener(R.id.rl_duration_time);

        // intervalSwitch "1" shows these times in the normal font color; any other value uses the
        // theme color.
        if ("1".equals(item.getIntervalSwitch())) {// 添加时间段被选中
            tvFinishOnNumber.setTextColor(mContext.getResources().getColor(R.color.normal_font));//下班打卡截止（时段2上班打卡开始）
            tvFinishGoWorkTime.setTextColor(mContext.getResources().getColor(R.color.normal_font));//下班时间
        } else {
            tvFinishOnNumber.setTextColor(mContext.getResources().getColor(R.color.themcolor));//下班打卡截止（时段2上班打卡开始）
            tvFinishGoWorkTime.setTextColor(mContext.getResources().getColor(R.color.themcolor));//下班时间
        }

        // Reset on every bind because views are recycled; only the off-duty branch below shows
        // them again.
        rlDurationTime.setVisibility(View.GONE);//默认添加时间段不显示
        llOpenDuration.setVisibility(View.GONE);

        helper.setText(R.id.tv_go_work_time, changTimeState2Str(item.getStart_time(), item.getStart_time_status()));//上班时间(不是时段一上班)

        // Period number for odd positions: 1 gives 1, 3 gives 2, 5 gives 3.
        int sect = position / 2 + 1;
        if ((position & 1) == 1) {//position为 1,3,5,7...是上班
            tvClass.setText("上班");
            tvNumber.setText(sect + "");
            tvNumberTxt.setText("时段" + sect);
            rlTitle.setVisibility(View.VISIBLE);
            tvFinishOnNumber.setText("时段" + sect + "上班打卡截止（时段" + sect + "下班打卡开始）");
            helper.setText(R.id.tv_finish_go_work_time, changTimeState2Str(item.getMiddle_time(), item.getMiddle_time_status()));//下班时间

            rlFinishWorkTime.setVisibility(View.VISIBLE);
            lineOffWork.setVisibility(View.GONE);
            lineFinishTime.setVisibility(View.GONE);
            lineMid.setVisibility(View.VISIBLE);
            tv_week_duration_info.setText("");
        } else {// 下班
            tvClass.setText("下班");
            rlTitle.setVisibility(View.GONE);
            // With either header case the last data item lands at position mData.size(), so it
            // ends the day and offers no break interval.
            if (position == mData.size()) {//如果是最后一个
                rlFinishWorkTime.setVisibility(View.GONE);
                lineOffWork.setVisibility(View.GONE);
                lineFinishTime.setVisibility(View.GONE);
                lineMid.setVisibility(View.VISIBLE);
                llOpenDuration.setVisibility(View.GONE);
                tv_week_duration_info.setText("");
            } else {
                lineMid.setVisibility(View.GONE);
                lineOffWork.setVisibility(View.VISIBLE);
                lineFinishTime.setVisibility(View.VISIBLE);
                rlFinishWorkTime.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_finish_go_work_time, changTimeState2Str(item.getMiddle_time(), item.getMiddle_time_status()));//下班时间
                // Position 2 gives "时段1下班打卡截止（时段2上班打卡开始）"; position 4 gives periods 2 and 3.
                tvFinishOnNumber.setText("时段" + (((position - 1) / 2) + 1) + "下班打卡截止（时段" + (((position + 1) / 2) + 1) + "上班打卡开始）");
                rlFinishWorkTime.setVisibility(View.VISIBLE);
                llOpenDuration.setVisibility(View.VISIBLE);
                // "-1" is turned into "0" before the checkbox reads it, so it shows as unchecked.
                if ("-1".equals(item.getIntervalSwitch())) {//添加时间段有问题的数据
                    item.setIntervalSwitch("0");
                }

                // Looks the item up by raw layout position; the bound check keeps get in range.
                int currentPosition = helper.getLayoutPosition();
                if (currentPosition <= mData.size() - 1) {
                    final PeroidOfTimeVo periodVo = mData.get(currentPosition);
                    // The listener is removed first so setting the checked state for this row
                    // cannot fire a listener left over from another row.
                    cbDuration.setOnCheckedChangeListener(null);
                    cbDuration.setChecked("1".equals(periodVo.getIntervalSwitch()));
                    if (cbDuration.isChecked()) {
                        rlDurationTime.setVisibility(View.VISIBLE);//选中显示时间段时长
                        // The stored interval is divided by 60 for display in minutes, so 1800 is
                        // shown as 30分钟.
                        tvDurationTime.setText(periodVo.getInterval() / 60 + "分钟");
                    }

                    final View durationView = rlDurationTime;
                    // Checking only opens the dialog; the data changes when the user answers.
                    // Unchecking hides the duration row and sets "0" right away.
                    cbDuration.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {
                            showDurationAlert(periodVo);
                        } else {
                            durationView.setVisibility(View.GONE);
                            periodVo.setIntervalSwitch("0");
                            // Posted so the refresh runs after this callback returns, not while
                            // RecyclerView may still be binding or laying out.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    PeroidOfTimeAdapter.this.notifyDataSetChanged();
                                }
                            });
                        }

                    });
                }


                // The info text under the row depends on the same isPrivate and weekDay choice as
                // the dialog message.
                if (isPrivate) {
                    if ("1".equals(weekDay)) {
                        tv_week_duration_info.setText(R.string.day1_duration_info);
                    } else if ("2".equals(weekDay)) {
                        tv_week_duration_info.setText(R.string.day2_duration_info);
                    } else if ("3".equals(weekDay)) {
                        tv_week_duration_info.setText(R.string.day3_duration_info);
                    } else if ("4".equals(weekDay)) {
                        tv_week_duration_info.setText(R.string.day4_duration_info);
                    } else if ("5".equals(weekDay)) {
                        tv_week_duration_info.setText(R.string.day5_duration_info);
                    } else if ("6".equals(weekDay)) {
                        tv_week_duration_info.setText(R.string.day6_duration_info);
                    } else if ("7".equals(weekDay)) {
                        tv_week_duration_info.setText(R.string.day7_duration_info);
                    }
                } else {
                    tv_week_duration_info.setText(R.string.all_day_duration_info);
                }
            }
        }
    }

    /**
     * Only state "0" means the same day; any other value, null included, adds "次日", e.g. "1:00"
     * with state "1" gives "次日1:00".
     */
    private String changTimeState2Str(String time, String state) {
        if (!"0".equals(state)) {
            return "次日" + time;//次日1:00
        } else {
            return time;//01:00
        }
    }

    /**
     * 添加时间段弹窗
     */
    private void showDurationAlert(PeroidOfTimeVo item) {
        // Builds the confirmation asked for when a break interval is checked; its message follows
        // the same weekday choice as the info text.
        AlertDialog alert = new AlertDialog(mContext);
        alert.setTitle("提示");
        alert.setTextGravity(Gravity.LEFT);
        String message1 = "";

        if (isPrivate) {
            if ("1".equals(weekDay)) {
                message1 = mContext.getString(R.string.day1_duration_warning);
            } else if ("2".equals(weekDay)) {
                message1 = mContext.getString(R.string.day2_duration_warning);
            } else if ("3".equals(weekDay)) {
                message1 = mContext.getString(R.string.day3_duration_warning);
            } else if ("4".equals(weekDay)) {
                message1 = mContext.getString(R.string.day4_duration_warning);
            } else if ("5".equals(weekDay)) {
                message1 = mContext.getString(R.string.day5_duration_warning);
            } else if ("6".equals(weekDay)) {
                message1 = mContext.getString(R.string.day6_duration_warning);
            } else if ("7".equals(weekDay)) {
                message1 = mContext.getString(R.string.day7_duration_warning);
            }
        } else {
            message1 = mContext.getString(R.string.all_day_duration_warning);
        }

        alert.setMessage(message1);

        // Confirming sets intervalSwitch "1" and interval 60; cancelling sets "0". Each then
        // refreshes, so the checkbox is redrawn from the data and unchecks again after a cancel.
        alert.setOnMClickListener(new AlertDialog.IClickListner() {
            @Override
            public void onPositive() {
                item.setIntervalSwitch("1");
                item.setInterval(60);

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        PeroidOfTimeAdapter.this.notifyDataSetChanged();
                    }
                });
                alert.dismiss();
            }

            @Override
            public void onNegative() {
                item.setIntervalSwitch("0");
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        PeroidOfTimeAdapter.this.notifyDataSetChanged();
                    }
                });
                alert.dismiss();
            }
        });
    }

}
