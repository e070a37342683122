/*
 * Binds attendance slots to rows of a punch-card list. A punched slot shows its time, source, late
 * or early marks, photo and remark. An unpunched slot may show a punch button whose label, color
 * and countdown depend on where the current time falls in the slot's window. Rows work in pairs:
 * even positions are the start side of a shift and odd positions its end side. convert reads
 * neighbouring items and writes derived middle and allowed start times back into them, so results
 * depend on list order and on which rows were bound earlier. The in-range prefix comes from the
 * check mode, and the in-range flag and place name are read from WorkSignInActivity's static
 * fields.
 */
package com.mivara.app.part_oa.oa_attendance.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.activity.WorkSignInActivity;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceItem;
import com.mivara.app.part_oa.oa_attendance.widget.RoundTimeButton;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class KqRecordInsideAdapter extends BaseQuickAdapter<AttendanceItem, BaseViewHolder> {
    /**
     * When true, the end of convert calls removeHandler on every row bound from then on, stopping
     * button timers started earlier in the same bind.
     */
    private boolean stopHandler;
    /**
     * Prefix shown before the current place or Wi-Fi name while the user is in range; it is
     * rebuilt whenever useWifiOrLocation changes.
     */
    private String addInfo;
    /**
     * Check mode: "2" selects the Wi-Fi prefix and hides the re-locate link, "3" selects the
     * location prefix, and any other value gets the generic prefix.
     */
    private String useWifiOrLocation;
    /**
     * Date that every YqDateUtil comparison and button refresh is judged against, so times in
     * slots mean times on this selected date.
     */
    private String sleDate;
    private String schedulingMethod;

    /**
     * The mode checks call equals on the literal, so a null mode falls through to the generic
     * in-range text rather than throwing.
     */
    public KqRecordInsideAdapter(ArrayList<AttendanceItem> data, boolean curDay, String useWifiOrLocation, String sleDate, String schedulingMethod) {
        super(R.layout.adapter_kq_hit_card_item, data);
        this.sleDate = sleDate;
        this.schedulingMethod = schedulingMethod;
        this.useWifiOrLocation = useWifiOrLocation;
        addInfo = "3".equals(useWifiOrLocation) ? "已进入定位考勤范围: " : "2".equals(useWifiOrLocation) ? "已进入Wi-Fi考勤范围: " : "已进入考勤范围内";
    }

    /**
     * The fields are assigned before super.setNewData so rows rebound for the new list already see
     * the new mode, prefix and date.
     */
    public void setNewData(List<AttendanceItem> data, String useWifiOrLocation, String sleDate) {
        this.useWifiOrLocation = useWifiOrLocation;
        this.sleDate = sleDate;
        addInfo = "3".equals(useWifiOrLocation) ? "已进入定位考勤范围: " : "2".equals(useWifiOrLocation) ? "已进入Wi-Fi考勤范围: " : "已进入考勤范围内";
        super.setNewData(data);
    }


    /**
     * Sets the flag and rebinds every row so each one reaches the removeHandler call at the end of
     * convert.
     */
    public void stopHandler(boolean isStop) {
        this.stopHandler = isStop;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AttendanceItem item) {
        View line_add = helper.getView(R.id.line_add);
        View line = helper.getView(com.heiko.scan.R.id.line);

        TextView tv_hit_time = helper.getView(R.id.tv_hit_time);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_wifi = helper.getView(R.id.tv_wifi);
        ImageView iv_wifi = helper.getView(R.id.iv_wifi);

        View iv_point = helper.getView(R.id.iv_point);

        final RoundTimeButton bt_time = helper.getView(R.id.bt_time);

        TextView tv_area_wifi = helper.getView(R.id.tv_area_wifi);

        TextView tv_out_side = helper.getView(R.id.tv_out_side);
        ImageView iv_check = helper.getView(R.id.iv_check);

        View rl_apply = helper.getView(R.id.rl_apply);
        View rl_cur_location = helper.getView(R.id.rl_cur_location);
        View rl_check_info = helper.getView(R.id.rl_check_info);
        TextView tv_hit_loss = helper.getView(R.id.tv_hit_loss);
        TextView tv_hit_late = helper.getView(R.id.tv_hit_late);
        TextView tv_rest_loss = helper.getView(R.id.tv_rest_loss);

        View rl_update = helper.getView(R.id.rl_update);
        TextView tv_reset_location = helper.getView(R.id.tv_reset_location);

        View rl_apply_state = helper.getView(R.id.rl_apply_state);
        TextView tv_apply_state = helper.getView(R.id.tv_apply_state);

        ImageView iv_reapply = helper.getView(R.id.iv_reapply);
        TextView tv_remark = helper.getView(R.id.tv_remark);
        TextView tv_ask_for_leave = helper.getView(R.id.tv_ask_for_leave);
        TextView tv_fast_atten = helper.getView(R.id.tv_fast_atten);

        // Holders are recycled, so every optional view is hidden first; without this a row could
        // keep badges or buttons from the item it showed before.
        tv_hit_time.setVisibility(View.GONE);
        tv_out_side.setVisibility(View.GONE);
        tv_hit_late.setVisibility(View.GONE);
        tv_hit_loss.setVisibility(View.GONE);
        rl_check_info.setVisibility(View.GONE);
        rl_apply.setVisibility(View.GONE);
        rl_cur_location.setVisibility(View.GONE);
        rl_update.setVisibility(View.GONE);
        rl_apply_state.setVisibility(View.GONE);
        tv_ask_for_leave.setVisibility(View.GONE);
        tv_reset_location.setVisibility(View.GONE);
        tv_rest_loss.setVisibility(View.GONE);
        iv_reapply.setVisibility(View.GONE);
        tv_remark.setVisibility(View.GONE);
        tv_fast_atten.setVisibility(View.GONE);

        // Grey is the default dot; it turns blue only where a branch below finds the slot's punch
        // window currently open.
        iv_point.setBackgroundResource(R.drawable.round_grey);
        // Listeners are registered on every bind, so clicks on these children reach the adapter's
        // child-click listener whatever state the row is in.
        helper.addOnClickListener(R.id.bt_time);
        helper.addOnClickListener(R.id.rl_update);
        helper.addOnClickListener(R.id.rl_apply);
        helper.addOnClickListener(R.id.tv_reset_location);
        helper.addOnClickListener(R.id.rl_apply_state);
        helper.addOnClickListener(R.id.iv_reapply);

        bt_time.setVisiable(false);
        // Layout position drives the pairing logic. The first row hides the upper connector, and
        // the last row makes the lower connector INVISIBLE so its space is kept.
        int current = helper.getLayoutPosition();
        line_add.setVisibility(current == 0 ? View.GONE : View.VISIBLE);
        line.setVisibility(current == mData.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // myState is reset to "0" on every bind. Branches below set it to "1" for a late start
        // punch and "2" for an early end punch or an end punch made before the scheduled end.
        item.setMyState("0");

        // Status "2" wins over any leave-type badge; its label is later replaced by the rest-day
        // text.
        if ("2".equals(item.getStatus())) {
            tv_rest_loss.setVisibility(View.VISIBLE);
        } else if ("4".equals(item.getC_status())) {
            tv_ask_for_leave.setText("请假");
            tv_ask_for_leave.setVisibility(View.VISIBLE);
        } else if ("5".equals(item.getC_status())) {
            tv_ask_for_leave.setText("调休");
            tv_ask_for_leave.setVisibility(View.VISIBLE);
        } else if ("6".equals(item.getC_status())) {
            tv_ask_for_leave.setText("外出");
            tv_ask_for_leave.setVisibility(View.VISIBLE);
        } else if ("7".equals(item.getC_status())) {
            tv_ask_for_leave.setText("出差");
            tv_ask_for_leave.setVisibility(View.VISIBLE);
        }
        // Even positions are start sides. For example, positions 0 and 1 form the first shift and
        // 2 and 3 the second.
        boolean isStartSide = (current & 1) != 1;
        if (item.isFreePeriod()) {
            // Free periods show only their own time with a start or end label and derive no window
            // times here.
            tv_time.setText((isStartSide ? "自由时段开始" : "自由时段截止") + changTimeState2Str(item.getShould_start_time(), item.getShould_start_time_status()));
        } else {
            tv_time.setText((isStartSide ? "上班时间" : "下班时间") + changTimeState2Str(item.getShould_start_time(), item.getShould_start_time_status()));
            List<AttendanceItem> data = getData();
            // A start row takes its middle time from the next row's scheduled time, so its punch
            // window closes at the shift's scheduled end.
            if (isStartSide) {
                if (data.size() > current + 1) {
                    AttendanceItem item2 = data.get(current + 1);
                    item.setMiddle_time(item2.getShould_start_time());
                    item.setMiddle_time_status(item2.getShould_start_time_status());
                }
                // For later shifts with the interval switch "1", the allowed start depends on the
                // previous end row. Example: that punch plus the interval gives 12:30, the
                // previous end was 12:00 and this start is 13:00, so 12:30 is used. A result of
                // 13:10 instead falls back to 12:00 with its status.
                if (current != 0) {
                    AttendanceItem beforeItem = data.get(current - 1);
                    if ("1".equals(item.getIntervalSwitch())) {
                        if (!TextUtils.isEmpty(beforeItem.getStartTime()) && !"2".equals(beforeItem.getPatch_status())) {
                            String time = YqDateUtil.TimeAddSeconed(beforeItem.getStartTime(), item.getInterval());
                            // The bounds are plain string comparisons, which order correctly only
                            // when both times share the same fixed-width format.
                            if (time.compareTo(beforeItem.getShould_start_time()) > 0 && time.compareTo(item.getShould_start_time()) < 0) {
                                // Only the time is replaced here; the allowed-start status keeps
                                // whatever value the item already held.
                                item.setAllow_start_time(time);
                            } else {
                                item.setAllow_start_time(beforeItem.getShould_start_time());
                                item.setAllow_start_time_status(beforeItem.getShould_start_time_status());
                            }
                        } else {
                            // If the previous end row is unpunched, its middle time is used; that
                            // value may have been written when the earlier row was bound. A
                            // punched previous end with patch status "2" changes nothing.
                            if (TextUtils.isEmpty(beforeItem.getStartTime())) {
                                item.setAllow_start_time(beforeItem.getMiddle_time());
                                item.setAllow_start_time_status(beforeItem.getMiddle_time_status());
                            }
                        }

                    }
                }
            } else {
                // An end row's window opens at its start row's scheduled time.
                if ((current - 1) >= 0) {
                    AttendanceItem beforeItem =data.get(current - 1);
                    item.setAllow_start_time(
                            beforeItem.getShould_start_time());
                    item.setAllow_start_time_status(beforeItem.getShould_start_time_status());
                }
                // If the next row is a start with the interval switch "1" and no punch yet, this
                // end's middle time is stretched to that next start's scheduled time, keeping the
                // end punch open until the next shift begins.
                boolean isPre = current +1 <= mData.size() -1 &&
                        "1".equals(mData.get(current + 1).getIntervalSwitch());
                if (isPre && current + 1 < mData.size()) {
                    if (TextUtils.isEmpty(mData.get(current + 1).getStartTime())) {
                        item.setMiddle_time(mData.get(current + 1).getShould_start_time());
                        item.setMiddle_time_status(mData.get(current + 1).getShould_start_time_status());
                    }
                }
            }
        }

        // Rest-day rows replace the time label built above and drop the rest badge shown earlier,
        // so only the rest-day wording remains.
        if ("2".equals(item.getStatus())) {
            tv_time.setText(isStartSide ? "休息日上班" : "休息日下班");
            tv_rest_loss.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(item.getStartTime())) {//已打卡
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                // The photo is loaded through ImageUtil's path builder with a placeholder, and
                // dontAnimate keeps recycled rows from cross-fading the previous image.
                Glide.with(mContext).load(ImageUtil.getImagePath(item.getImgUrl())).placeholder(R.drawable.no_photo).dontAnimate().into(iv_reapply);
                iv_reapply.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(item.getRemark())) {
                tv_remark.setText(item.getRemark());
                tv_remark.setVisibility(View.VISIBLE);
            }
            if ("1".equals(item.getS_status())) {
                tv_fast_atten.setVisibility(View.VISIBLE);
            }
            // Patch status "1" marks the punch late and "2" marks it early; other values show
            // neither.
            if ("1".equals(item.getPatch_status())) {
                tv_hit_late.setText("迟到");
                tv_hit_late.setVisibility(View.VISIBLE);
            } else if ("2".equals(item.getPatch_status())) {
                tv_hit_late.setText("早退");
                tv_hit_late.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(item.getDakanameone())) {// type|name of the punch source
                // The value is "type|name". For example, "2|Office" shows the Wi-Fi icon and the
                // text Office. Type "4" also shows the outside mark, and the name is set only when
                // there are exactly two parts.
                String[] dakaid_name = item.getDakanameone().split("\\|");
                if (dakaid_name.length > 0) {
                    switch (dakaid_name[0]) {
                        case "3":
                            iv_wifi.setImageResource(R.drawable.icon_location);
                            break;
                        case "2":
                            iv_wifi.setImageResource(R.drawable.icon_wifi);
                            break;
                        case "1":
                            iv_wifi.setImageResource(R.drawable.iv_device_nor);
                            break;
                        case "4":
                            tv_out_side.setVisibility(View.VISIBLE);
                            iv_wifi.setImageResource(R.drawable.icon_location);
                            break;
                    }
                }
                if (dakaid_name.length == 2) {
                    tv_wifi.setText(dakaid_name[1]);
                }
                rl_check_info.setVisibility(View.VISIBLE);
            }

            // The punch time is formatted by YqDateUtil.changeDateToTime. The button stays hidden
            // because the slot already has a punch.
            tv_hit_time.setText("打卡时间" + YqDateUtil.changeDateToTime(item.getStartTime()));
            bt_time.setVisiable(false);
            tv_hit_time.setVisibility(View.VISIBLE);
            // On a punched end row, the update row and a running countdown to the middle time
            // appear when compTimeIsOverOrSameTime is false for the middle time and the next row
            // is unpunched or missing. myState becomes "0" if the scheduled end is over and "2"
            // otherwise.
            if ((current & 1) == 1) {
                boolean isAfterEmpty = current + 1 < mData.size() && TextUtils.isEmpty(mData.get(current + 1).getStartTime());
                if (!YqDateUtil.compTimeIsOverOrSameTime(item.getMiddle_time(), item.getMiddle_time_status(), sleDate)) {
                    if (isAfterEmpty || current + 1 == mData.size()) {
                        if (YqDateUtil.compTimeIsOverTime(item.getShould_start_time(), item.getShould_start_time_status(), sleDate)) {
                            item.setMyState("0");
                        } else {
                            item.setMyState("2");
                        }
                        bt_time.setRefreshTime(item.getMiddle_time(), item.getMiddle_time_status(), sleDate);
                        bt_time.startHandler();
                        rl_update.setVisibility(View.VISIBLE);
                    }
                }
            }

        } else {//未打卡
            // On an unpunched start row, compTime checks the current moment against the allowed
            // start to middle window; only inside it is a punch button offered.
            if ((current & 1) != 1) {
                if (YqDateUtil.compTime(item.getAllow_start_time(), item.getAllow_start_time_status(),item.getMiddle_time(),item.getMiddle_time_status(), sleDate)) {
                    iv_point.setBackgroundResource(R.drawable.round_blue);
                    // The static flag from WorkSignInActivity decides between an in-range punch
                    // and a field punch.
                    if (WorkSignInActivity.allowAttend) {
                        if (!"2".equals(useWifiOrLocation)) {
                            tv_reset_location.setText("去重新定位");
                            tv_reset_location.setVisibility(View.VISIBLE);
                        }
                        rl_cur_location.setVisibility(View.VISIBLE);
                        tv_area_wifi.setText(addInfo + (TextUtils.isEmpty(WorkSignInActivity.curLocationOrWifiName) ? "" : WorkSignInActivity.curLocationOrWifiName));
                        iv_check.setImageResource(R.drawable.icon_blue_selected);
                        if (!item.isFreePeriod()) {
                            // The normal-start label holds until one minute past the scheduled
                            // start. For example, with a 09:00 start, the button counts toward
                            // 09:01 and stays blue until then.
                            String startTime = YqDateUtil.TimeAddMinute(item.getShould_start_time(), 1);
                            // Forcing status 1 makes the one-minute-later start get judged against
                            // the following day. Only a local copy of the status is changed, so the
                            // item keeps its own scheduled status.
                            String startStatus = item.getShould_start_time_status();
                            if ("23:59".equals(item.getShould_start_time())) {
                                startStatus = "1";
                            }
                            if (!YqDateUtil.compTimeIsOverTime(startTime, startStatus, sleDate)) {
                                bt_time.setTvClass("上班打卡");
                                bt_time.setBackgroud(R.drawable.color_ball_blue);
                                item.setMyState("0");
                                bt_time.setRefreshTime(startTime, startStatus, sleDate);
                            } else {
                                if ("2".equals(item.getStatus())) {
                                    bt_time.setTvClass("上班打卡");
                                    bt_time.setBackgroud(R.drawable.color_ball_blue);
                                    item.setMyState("0");
                                    bt_time.setRefreshTime(startTime, startStatus, sleDate);
                                } else {
                                    bt_time.setTvClass("迟到打卡");
                                    item.setMyState("1");
                                    bt_time.setBackgroud(R.drawable.color_ball_orange);
                                    bt_time.setRefreshTime(item.getMiddle_time(), item.getMiddle_time_status(), sleDate);
                                }
                            }
                        } else {
                            // Free periods have no late rule, so the button is always a normal
                            // start counting to the middle time.
                            bt_time.setTvClass("上班打卡");
                            bt_time.setBackgroud(R.drawable.color_ball_blue);
                            item.setMyState("0");
                            bt_time.setRefreshTime(item.getMiddle_time(), item.getMiddle_time_status(), sleDate);
                        }
                    } else {
                        // Out of range, the button becomes a green field punch and the link offers
                        // to show the attendance range instead of re-locating.
                        bt_time.setTvClass("外勤打卡");
                        rl_cur_location.setVisibility(View.VISIBLE);
                        tv_area_wifi.setText("当前不在考勤范围内");
                        iv_check.setImageResource(R.drawable.icon_yellow_warning);
                        tv_reset_location.setText("查看考勤范围");
                        tv_reset_location.setVisibility(View.VISIBLE);
                        bt_time.setBackgroud(R.drawable.color_ball_green);
                        bt_time.setRefreshTime(item.getMiddle_time(), item.getMiddle_time_status(), sleDate);
                    }
                    bt_time.setVisiable(true);
                } else if (current != 0) {
                    AttendanceItem item2 = mData.get(current - 1);
                    if ("1".equals(item.getIntervalSwitch()) && !TextUtils.isEmpty(item2.getStartTime())) {
                        if (!YqDateUtil.compTimeIsOverTime(item.getAllow_start_time(),
                                item.getAllow_start_time_status(), sleDate)) {
                            bt_time.setRefreshTime(
                                    item.getAllow_start_time(),
                                    item.getAllow_start_time_status(), sleDate);
                            bt_time.startHandler();
                        }
                    }
                }
            } else {
                // Unpunched end rows are handled only when a start row exists before them.
                if ((current - 1) >= 0) {
                    AttendanceItem beforeItem =mData.get(current - 1);
                    if (!TextUtils.isEmpty(beforeItem.getStartTime())) {
                        String beforeTime ;
                        String beforeState ;
                        // If the start row is punched, the end window opens at the start row's
                        // allowed start for free periods and at its scheduled time otherwise, and
                        // it closes at this row's middle time.
                        if (item.isFreePeriod()) {
                            beforeTime = beforeItem.getAllow_start_time();
                            beforeState = beforeItem.getAllow_start_time_status();
                        } else {
                            beforeTime = beforeItem.getShould_start_time();
                            beforeState = beforeItem.getShould_start_time_status();
                        }
                        if (YqDateUtil.compTime(beforeTime, beforeState, item.getMiddle_time(), item.getMiddle_time_status(), sleDate)) {
                            iv_point.setBackgroundResource(R.drawable.round_blue);
                            if (WorkSignInActivity.allowAttend) {
                                if (!"2".equals(useWifiOrLocation)) {
                                    tv_reset_location.setText("去重新定位");
                                    tv_reset_location.setVisibility(View.VISIBLE);
                                }
                                rl_cur_location.setVisibility(View.VISIBLE);
                                tv_area_wifi.setText(addInfo +
                                        (TextUtils.isEmpty(WorkSignInActivity.curLocationOrWifiName) ? "" :
                                                WorkSignInActivity.curLocationOrWifiName));
                                iv_check.setImageResource(R.drawable.icon_blue_selected);
                                // After the scheduled end this is a normal end punch. Before it, a
                                // work day gets the orange early punch counting down to the
                                // scheduled end, while a rest day still gets the normal one.
                                if (YqDateUtil.compTimeIsOverTime(item.getShould_start_time(), item.getShould_start_time_status(), sleDate)) {
                                    bt_time.setTvClass("下班打卡");
                                    bt_time.setBackgroud(R.drawable.color_ball_blue);
                                    item.setMyState("0");
                                    bt_time.setRefreshTime(item.getMiddle_time(), item.getMiddle_time_status(), sleDate);
                                } else {
                                    if ("2".equals(item.getStatus())) {
                                        bt_time.setTvClass("下班打卡");
                                        bt_time.setBackgroud(R.drawable.color_ball_blue);
                                        item.setMyState("0");
                                        bt_time.setRefreshTime(item.getMiddle_time(), item.getMiddle_time_status(), sleDate);
                                    } else {
                                        bt_time.setTvClass("早退打卡");
                                        item.setMyState("2");
                                        bt_time.setBackgroud(R.drawable.color_ball_orange);
                                        bt_time.setRefreshTime(item.getShould_start_time(), item.getShould_start_time_status(), sleDate);
                                    }
                                }
                            } else {
                                bt_time.setTvClass("外勤打卡");
                                rl_cur_location.setVisibility(View.VISIBLE);
                                tv_area_wifi.setText("当前不在考勤范围内");
                                iv_check.setImageResource(R.drawable.icon_yellow_warning);
                                tv_reset_location.setText("查看考勤范围");
                                tv_reset_location.setVisibility(View.VISIBLE);
                                bt_time.setBackgroud(R.drawable.color_ball_green);
                                bt_time.setRefreshTime(item.getMiddle_time(), item.getMiddle_time_status(), sleDate);
                            }
                            bt_time.setVisiable(true);
                        }
                    } else {
                        // With the start row unpunched, only non-free end rows get a button, and
                        // their window runs from their own scheduled end to the middle time.
                        if (!item.isFreePeriod() && YqDateUtil.compTime(item.getShould_start_time(),
                                item.getShould_start_time_status(), item.getMiddle_time(),
                                item.getMiddle_time_status(), sleDate)) {
                            iv_point.setBackgroundResource(R.drawable.round_blue);
                            if (WorkSignInActivity.allowAttend) {
                                if (!"2".equals(useWifiOrLocation)) {
                                    tv_reset_location.setText("去重新定位");
                                    tv_reset_location.setVisibility(View.VISIBLE);
                                }
                                rl_cur_location.setVisibility(View.VISIBLE);
                                tv_area_wifi.setText(addInfo + (TextUtils.isEmpty(WorkSignInActivity.curLocationOrWifiName) ? "" : WorkSignInActivity.curLocationOrWifiName));
                                iv_check.setImageResource(R.drawable.icon_blue_selected);
                                bt_time.setTvClass("下班打卡");
                                bt_time.setBackgroud(R.drawable.color_ball_blue);
                                item.setMyState("0");
                            } else {
                                bt_time.setTvClass("外勤打卡");
                                rl_cur_location.setVisibility(View.VISIBLE);
                                tv_area_wifi.setText("当前不在考勤范围内");
                                iv_check.setImageResource(R.drawable.icon_yellow_warning);
                                tv_reset_location.setText("查看考勤范围");
                                tv_reset_location.setVisibility(View.VISIBLE);
                                bt_time.setBackgroud(R.drawable.color_ball_green);
                            }
                            // The countdown target is the middle time in both the in-range and
                            // field cases.
                            bt_time.setRefreshTime(item.getMiddle_time(), item.getMiddle_time_status(), sleDate);
                            bt_time.setVisiable(true);
                        }
                    }
                }
            }
        }

            // missed punch: the slot is over, or a later punch already exists after a start-side slot
            if (TextUtils.isEmpty(item.getStartTime()) && !item.isFreePeriod()) {
                // && binds before ||, so this triggers when the middle time is over, or on a start
                // row whose next row already holds a punch.
                if ((YqDateUtil.compTimeIsOverTime(item.getMiddle_time(), item.getMiddle_time_status(), sleDate) || (current & 1) != 1 && current + 1 < mData.size() && !TextUtils.isEmpty(mData.get(current + 1).getStartTime()))) {
                    bt_time.setVisiable(false);
                    rl_cur_location.setVisibility(View.GONE);
                    tv_hit_time.setVisibility(View.GONE);
                    // An existing apply id replaces the missed mark with an applied-for-correction
                    // state; otherwise the missed mark and apply link appear only for patch status
                    // "3" or status "1", each with c_status "0".
                    if (!TextUtils.isEmpty(item.getApplyid())) {
                        tv_hit_loss.setVisibility(View.GONE);
                        rl_apply.setVisibility(View.GONE);
                        tv_apply_state.setText("已申请补卡");
                        tv_apply_state.setTextColor(mContext.getResources().getColor(R.color.themcolor));
                        rl_apply_state.setVisibility(View.VISIBLE);
                    } else {
                        if ("3".equals(item.getPatch_status()) && "0".equals(item.getC_status())) {
                            rl_apply_state.setVisibility(View.GONE);
                            tv_hit_loss.setVisibility(View.VISIBLE);
                            rl_apply.setVisibility(View.VISIBLE);
                        } else if ("1".equals(item.getStatus()) && "0".equals(item.getC_status())) {
                            rl_apply_state.setVisibility(View.GONE);
                            tv_hit_loss.setVisibility(View.VISIBLE);
                            rl_apply.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

        // Runs last so any handler started by the branches above is removed in the same bind.
        if (stopHandler) bt_time.removeHandler();
    }

    /**
     * Any state other than "0", including null, gets the next-day prefix. For example, ("08:00",
     * "1") gives 次日08:00 and ("08:00", "0") gives 08:00.
     */
    private String changTimeState2Str(String time, String state) {
        return !"0".equals(state) ?("次日" + time) : time;
    }

}
