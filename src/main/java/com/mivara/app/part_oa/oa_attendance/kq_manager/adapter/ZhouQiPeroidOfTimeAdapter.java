/*
 * Lays out a cycle's punch periods as alternating on-duty and off-duty rows. Each item's position
 * becomes a period number, which decides the cutoff, divider and interval controls shown. Odd
 * positions, counted from 1, are 上班 rows and even ones are 下班 rows; the last off-duty row hides
 * its cutoff and interval. Toggling an off-duty row's interval checkbox either clears the item's
 * switch directly or goes through showDurationAlert, and both paths then post notifyDataSetChanged
 * to rebind from the changed data. weekDay, isPrivate and zhouQiDay pick the info and warning
 * texts.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.ZhouQiPeroidOfTimeVo;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.List;

public class ZhouQiPeroidOfTimeAdapter extends BaseQuickAdapter<ZhouQiPeroidOfTimeVo, BaseViewHolder> {

    /**
     * Day code "1" to "7" that picks the per-day info and warning strings when isPrivate is true
     * and zhouQiDay is empty.
     */
    private String weekDay;
    private boolean isPrivate; // 是否是单独周期 true 为单独周期,false为全部周期
    /**
     * When non-empty, this replaces every per-day and all-day text with the fixed getZhouQiStr
     * text.
     */
    private String zhouQiDay;


    public ZhouQiPeroidOfTimeAdapter(List<ZhouQiPeroidOfTimeVo> data,String weekDay,boolean isPrivate,String zhouQiDay) {
        super(R.layout.adapter_kq_peroid_of_time, data);
        this.isPrivate = isPrivate;
        this.weekDay = weekDay;
        this.zhouQiDay = zhouQiDay;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZhouQiPeroidOfTimeVo item) {
        TextView tv_finish_on_number = helper.getView(R.id.tv_finish_on_number);
        TextView tv_class = helper.getView(R.id.tv_class);
        TextView tv_week_duration_info = helper.getView(R.id.tv_week_duration_info);
        helper.addOnClickListener(R.id.rl_work_time); // 上班部分
        helper.addOnClickListener(R.id.rl_finish_work_time); // 截至时间部分
        int layoutPosition;
        // Without a header the first data row sits at layout position 0, so 1 is added; with a
        // header in front it is already at 1. Either way the first item gets layoutPosition 1.
        if (getHeaderViewsCount() == 0) {
            layoutPosition = helper.getLayoutPosition() + 1;
        } else {
            layoutPosition = helper.getLayoutPosition();
        }

        View rl_title = helper.getView(R.id.rl_title);
        TextView tv_number = helper.getView(R.id.tv_number);
        TextView tv_number_txt = helper.getView(R.id.tv_number_txt);
        View rl_finish_work_time = helper.getView(R.id.rl_finish_work_time);
        View line_off_work = helper.getView(R.id.line_off_work);
        View line_mid = helper.getView(R.id.line_mid);
        View line_finish_time = helper.getView(R.id.line_finish_time);
        CheckBox cb_duration = helper.getView(R.id.cb_duration);
        TextView tv_duration_time = helper.getView(R.id.tv_duration_time);
        TextView tv_finish_go_work_time = helper.getView(R.id.tv_finish_go_work_time);
        View ll_open_duration = helper.getView(R.id.ll_open_duration);
        View rl_duration_time = helper.getView(R.id.rl_duration_time);

        helper.addOnClickListener(R.id.rl_duration_time);

        if ("1".equals(item.getIntervalSwitch())) {
            //开启打卡间隔时，截止时间使用普通字体颜色
            tv_finish_on_number.setTextColor(mContext.getResources().getColor(R.color.normal_font));
            tv_finish_go_work_time.setTextColor(mContext.getResources().getColor(R.color.normal_font));
        } else {
            //未开启打卡间隔时，截止时间使用主题色
            tv_finish_on_number.setTextColor(mContext.getResources().getColor(R.color.themcolor));
            tv_finish_go_work_time.setTextColor(mContext.getResources().getColor(R.color.themcolor));
        }
        // Both interval views start hidden on every bind because rows are recycled. Only the
        // non-final off-duty branch shows them again.
        rl_duration_time.setVisibility(View.GONE);
        ll_open_duration.setVisibility(View.GONE);

        // The start time goes through changTimeState2Str, so any status other than "0" prefixes
        // 次日.
        helper.setText(R.id.tv_go_work_time, changTimeState2Str(item.getStartTime(), item.getStartTimeStatus()));

        //用一个View的简单运算就可以解决问题，就是奇偶数，1出现的次数是奇数次所以是上班时间，2出现的次数是偶数次所以是下班时间。
        int number = layoutPosition / 2 + 1;
        // Odd layoutPosition means an on-duty row: layoutPosition 1 gives number 1 and 3 gives 2.
        // Each period therefore owns one 上班 row followed by one 下班 row.
        if ((layoutPosition & 1) == 1) {
            //上班
            tv_class.setText("上班");
            tv_number.setText(number + "");
            tv_number_txt.setText("时段" + number);
            rl_title.setVisibility(View.VISIBLE);
            tv_finish_on_number.setText("时段" + number + "上班打卡截止（时段" + number + "下班打卡开始）");
            // On an on-duty row, the middle time is the cutoff that also opens the same period's
            // off-duty punch.
            helper.setText(R.id.tv_finish_go_work_time, changTimeState2Str(item.getMiddleTime(), item.getMiddleTimeStatus()));
            rl_finish_work_time.setVisibility(View.VISIBLE);
            line_off_work.setVisibility(View.GONE);
            line_finish_time.setVisibility(View.GONE);
            line_mid.setVisibility(View.VISIBLE);
            tv_week_duration_info.setText("");
        } else {
            //下班
            tv_class.setText("下班");
            rl_title.setVisibility(View.GONE);

            // Items are counted from 1 here, so equality with the list size marks the last item;
            // with four items that is layoutPosition 4.
            if (layoutPosition == mData.size()) {
                //最后一个下班时段不显示截止时间和打卡间隔
                rl_finish_work_time.setVisibility(View.GONE);
                line_off_work.setVisibility(View.GONE);
                line_finish_time.setVisibility(View.GONE);
                line_mid.setVisibility(View.VISIBLE);

                ll_open_duration.setVisibility(View.GONE);

                tv_week_duration_info.setText("");
            } else {
                line_mid.setVisibility(View.GONE);
                line_off_work.setVisibility(View.VISIBLE);
                line_finish_time.setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_finish_go_work_time, changTimeState2Str(item.getMiddleTime(), item.getMiddleTimeStatus()));
                // 时段N下班打卡截止（时段N+1上班打卡开始）
                int shangBanNumber = (layoutPosition - 1) / 2 + 1;
                int xiaBanNumber = (layoutPosition + 1) / 2 + 1;
                tv_finish_on_number.setText("时段" + shangBanNumber + "下班打卡截止（时段" + xiaBanNumber + "上班打卡开始）");

                rl_finish_work_time.setVisibility(View.VISIBLE);
                ll_open_duration.setVisibility(View.VISIBLE);
                // An unset switch ("-1") is stored as "0" on the item, so from here on it reads as
                // off.
                if ("-1".equals(item.getIntervalSwitch())) {
                    item.setIntervalSwitch("0");
                }
                int position = helper.getLayoutPosition();
                // The guard keeps the raw layout position inside mData before the item is read.
                if (position <= mData.size() - 1) {
                    final ZhouQiPeroidOfTimeVo zhouQiPeroidOfTimeVo = mData.get(position);
                    // The old listener is removed first, so that setChecked on a recycled view
                    // does not fire it, change another item or open the dialog.
                    cb_duration.setOnCheckedChangeListener(null);
                    cb_duration.setChecked("1".equals(zhouQiPeroidOfTimeVo.getIntervalSwitch()));
                    if (cb_duration.isChecked()) {
                        rl_duration_time.setVisibility(View.VISIBLE);
                        // The interval is divided by 60 for display, so the 60 set on confirm
                        // shows as 1分钟.
                        tv_duration_time.setText(zhouQiPeroidOfTimeVo.getInterval() / 60 + "分钟");
                    }
                    final View durationView = rl_duration_time;
                    // Checking asks for confirmation and leaves the item untouched until the
                    // dialog answers. Unchecking hides the duration row and stores "0" at once.
                    cb_duration.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {
                            //提示用户是否开启
                            showDurationAlert(zhouQiPeroidOfTimeVo);
                        } else {
                            durationView.setVisibility(View.GONE);
                            //不开启则直接将开关设置为否
                            zhouQiPeroidOfTimeVo.setIntervalSwitch("0");
                            // The refresh is posted to the current thread's looper, so it runs
                            // after this callback returns rather than rebinding rows inside it.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    });
                }

                // The fixed cycle text wins if zhouQiDay is set. Otherwise isPrivate picks the
                // weekday string, and the all-day string is used when it is false. A weekDay
                // outside "1" to "7" leaves the text as it was.
                if (!TextUtils.isEmpty(zhouQiDay)) {
                    tv_week_duration_info.setText(getZhouQiStr());
                } else {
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
    }

    /**
     * Only status "0" keeps the time as given; any other status, null included, turns 08:00 into
     * 次日08:00.
     */
    private String changTimeState2Str(String time, String state) {
        return "0".equals(state) ? time : "次日" + time;
    }


    /**
     * The message follows the same choice as the row's info text, and is empty for a private
     * weekDay outside "1" to "7". Confirming switches the interval on with 60; cancelling stores
     * "0". Either way the posted refresh rebinds the checkbox from the item, so a cancel unticks
     * it again.
     */
    private void showDurationAlert(final ZhouQiPeroidOfTimeVo item) {
        final AlertDialog alertDialog = new AlertDialog(mContext);
        alertDialog.setTitle("提示");
        alertDialog.setTextGravity(Gravity.LEFT);
        alertDialog.setMessage(!TextUtils.isEmpty(zhouQiDay) ? getZhouQiStr() :
                isPrivate ? ("1".equals(weekDay) ? mContext.getString(R.string.day1_duration_warning) :
                        "2".equals(weekDay) ? mContext.getString(R.string.day2_duration_warning) :
                                "3".equals(weekDay) ? mContext.getString(R.string.day3_duration_warning) :
                                        "4".equals(weekDay) ? mContext.getString(R.string.day4_duration_warning) :
                                                "5".equals(weekDay) ? mContext.getString(R.string.day5_duration_warning) :
                                                        "6".equals(weekDay) ? mContext.getString(R.string.day6_duration_warning) :
                                                                "7".equals(weekDay) ? mContext.getString(R.string.day7_duration_warning) : "") :
                        mContext.getString(R.string.all_day_duration_warning));
        alertDialog.setOnMClickListener(new AlertDialog.IClickListner() {
            @Override
            public void onPositive() {
                item.setIntervalSwitch("1");
                item.setInterval(60);
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
                alertDialog.dismiss();
            }

            @Override
            public void onNegative() {
                item.setIntervalSwitch("0");
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Fixed text used as both the info line and the warning when zhouQiDay is non-empty.
     */
    private String getZhouQiStr() {
        return "班次时段打卡间隔时间设置开启后，引用此班次打卡的工作日，此处两个时段之间所设下班打卡截止时间都将不再生效，在上一时段下班打卡成功，设置打卡间隔时间之后，即可打下一班次上班卡";
    }


}
