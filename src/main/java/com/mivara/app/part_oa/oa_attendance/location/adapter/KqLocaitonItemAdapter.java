/*
 * Draws one clock-in or clock-out row of an attendance card. Row 0 is the clock-in row and row 1
 * the clock-out row. convert first hides every optional widget, then shows again only the ones
 * that fit four inputs: the row's punch state, the current clock, the optional latest time passed
 * in, and the location/Wi-Fi state held in WorkSignInActivity's static fields. The clock-in row
 * reads mData.get(1) and the clock-out row reads mData.get(0), so each list must hold both rows.
 * Taps on the punch button and the relocate text are registered as child clicks for the enclosing
 * adapter to route.
 */
package com.mivara.app.part_oa.oa_attendance.location.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.activity.WorkSignInActivity;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceItem;
import com.mivara.app.part_oa.oa_attendance.widget.RoundTimeButton;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;

public class KqLocaitonItemAdapter extends BaseQuickAdapter<AttendanceItem, BaseViewHolder> {

    /**
     * Latest time of day at which a clock-out is still offered, compared with currentclock through
     * compTime. Null selects the branch with no upper limit.
     */
    private String stopTime;

    private boolean stopHandler;

    public KqLocaitonItemAdapter(ArrayList<AttendanceItem> list, String stopTime) {
        // Every item is inflated from the same layout; which widgets show is decided entirely in
        // convert.
        super(R.layout.adapter_kq_hit_card_item, list);
        this.stopTime = stopTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceItem item) {
        //线
        View line_add = helper.getView(R.id.line_add);
        // Bottom divider, looked up through the com.heiko.scan R class; it is hidden only under
        // the clock-out row.
        View line = helper.getView(com.heiko.scan.R.id.line);
        //打卡时间或者操作布局
        TextView tv_hit_time = helper.getView(R.id.tv_hit_time);
        //说明 上班 下班
        TextView tv_time = helper.getView(R.id.tv_time);
        //位置布局
        TextView tv_wifi = helper.getView(R.id.tv_wifi);
        //WiFi 定位图标
        ImageView iv_wifi = helper.getView(R.id.iv_wifi);
        //圆点
        View iv_point = helper.getView(R.id.iv_point);
        //按钮
        RoundTimeButton bt = helper.getView(R.id.bt_time);
        //重新定位
        TextView tv_reset_location = helper.getView(R.id.tv_reset_location);

        TextView tv_area_wifi = helper.getView(R.id.tv_area_wifi);

        TextView tv_out_side = helper.getView(R.id.tv_out_side);
        //当前定位
        ImageView iv_check = helper.getView(R.id.iv_check);
        //申请
        View rl_apply = helper.getView(R.id.rl_apply);
        //当前定位
        View rl_cur_location = helper.getView(R.id.rl_cur_location);
        //打卡信息布局
        View rl_check_info = helper.getView(R.id.rl_check_info);
        //旷工
        TextView tv_hit_loss = helper.getView(R.id.tv_hit_loss);
        //迟到
        TextView tv_hit_late = helper.getView(R.id.tv_hit_late);

        // Views are recycled, so every optional widget is reset before the branches below show
        // what applies; without this, a previous row's late tag or button could leak into this
        // one. The punch time uses INVISIBLE rather than GONE, so its space stays reserved.
        tv_hit_time.setVisibility(View.INVISIBLE);
        tv_out_side.setVisibility(View.GONE);
        //重新定位
        tv_reset_location.setVisibility(View.GONE);
        //迟到
        tv_hit_late.setVisibility(View.GONE);
        //旷工
        tv_hit_loss.setVisibility(View.GONE);
        //打卡信息布局
        rl_check_info.setVisibility(View.GONE);
        //申请布局
        rl_apply.setVisibility(View.GONE);
        //当前定位布局
        rl_cur_location.setVisibility(View.GONE);
        //打卡按钮
        bt.setVisiable(false);
        // The layout position alone decides the row's role, 0 for clock-in and 1 for clock-out.
        // Any other position gets only the time label, the divider and the click registration.
        int curPos = helper.getLayoutPosition();
        // The clock-out row labels its due time as the clock-out time; other rows use the clock-in prefix.
        tv_time.setText((curPos == 1 ? "下班时间" : "上班时间").concat(item.getShould_start_time()));
        // The line_add view is hidden only on the first row.
        if (curPos == 0) {
            line_add.setVisibility(View.GONE);
            if (TextUtils.isEmpty(item.getStartTime())) {//上班未打卡
                iv_point.setBackgroundResource(R.drawable.round_blue);//上班未打卡 蓝色圆点
                tv_reset_location.setVisibility(View.VISIBLE);
                //未到下班时间才允许上班打卡
                if (YqDateUtil.compTime(mData.get(1).getShould_start_time(), YqDateUtil.currentclock())) {
                    // allowAttend and curLocationOrWifiName are static fields read at bind time,
                    // so the row shows whatever they hold when convert runs; changing them has no
                    // effect until the row is bound again.
                    if (WorkSignInActivity.allowAttend) {
                        rl_cur_location.setVisibility(View.VISIBLE);
                        tv_area_wifi.setText("已进入定位考勤范围:  ".concat(WorkSignInActivity.curLocationOrWifiName));
                        iv_check.setImageResource(R.drawable.icon_blue_selected);
                    } else {
                        rl_cur_location.setVisibility(View.VISIBLE);
                        tv_area_wifi.setText("当前不在考勤范围内");
                        iv_check.setImageResource(R.drawable.icon_yellow_warning);
                    }
                    //上班打卡
                    if (YqDateUtil.compTime(item.getShould_start_time(), YqDateUtil.currentclock())) {
                        bt.setTvClass("上班打卡");
                        bt.setBackgroud(R.drawable.color_ball_blue);
                    } else {
                        bt.setTvClass("迟到打卡");
                        bt.setBackgroud(R.drawable.color_ball_orange);
                    }
                    bt.setVisiable(true);
                    rl_apply.setVisibility(View.GONE);
                } else {//已到下班时间仍未上班打卡 显示旷工
                    tv_hit_loss.setVisibility(View.VISIBLE);
                    rl_apply.setVisibility(View.VISIBLE);
                    bt.setVisiable(false);
                    rl_cur_location.setVisibility(View.GONE);
                }
            } else {//上班已打卡
                // A patch_status of "1" shows the late tag and "2" the early-leave tag, each with
                // the apply layout; any other value leaves both hidden.
                if ("1".equals(item.getPatch_status())) {
                    tv_hit_late.setText("迟到");
                    tv_hit_late.setVisibility(View.VISIBLE);
                    rl_apply.setVisibility(View.VISIBLE);
                } else if ("2".equals(item.getPatch_status())) {
                    tv_hit_late.setText("早退");
                    tv_hit_late.setVisibility(View.VISIBLE);
                    rl_apply.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(item.getDakanameone())) {
                    // The punch location string is split on a literal pipe, which must be escaped
                    // because split takes a regex. The first part picks the icon: "2" gives Wi-Fi,
                    // "3" gives location, and anything else leaves the icon unchanged. The name is
                    // shown only when there are exactly two parts, so "2|Office" gives the Wi-Fi
                    // icon and "Office".
                    String[] locationAry = item.getDakanameone().split("\\|");
                    if (locationAry.length > 0) {
                        switch (locationAry[0]) {
                            case "2":
                                iv_wifi.setImageResource(R.drawable.icon_wifi);
                                break;
                            case "3":
                                iv_wifi.setImageResource(R.drawable.icon_location);
                                break;
                        }
                    }

                    if (locationAry.length == 2) {
                        tv_wifi.setText(locationAry[1]);
                    }
                }
                // The stored punch timestamp is converted by changeDateToTime into the time text
                // shown after the label.
                tv_hit_time.setText("打卡时间".concat(YqDateUtil.changeDateToTime(item.getStartTime())));
                bt.setVisiable(false);
                tv_hit_time.setVisibility(View.VISIBLE);
                rl_check_info.setVisibility(View.VISIBLE);
            }

        } else if (curPos == 1) {
            line_add.setVisibility(View.VISIBLE);
            // The clock-in row's punch state decides which clock-out rules apply below.
            AttendanceItem preItem = mData.get(0);
            if (TextUtils.isEmpty(item.getStartTime())) {//下班未打卡
                // With no latest time, a missing clock-in allows clock-out only once its due time
                // is reached. After a clock-in, the button always shows, orange "早退打卡" before the
                // due time and blue "下班打卡" after it.
                if (stopTime == null) {//没有最迟打卡时间
                    //上班未打卡
                    if (TextUtils.isEmpty(preItem.getStartTime())) {
                        //已到下班时间才允许打卡下班
                        if (!YqDateUtil.compTime(item.getShould_start_time(), YqDateUtil.currentclock())) {
                            bt.setVisiable(true);
                            bt.setTvClass("下班打卡");
                            bt.setBackgroud(R.drawable.color_ball_blue);
                            //当前位置
                            if (WorkSignInActivity.allowAttend) {
                                rl_cur_location.setVisibility(View.VISIBLE);
                                tv_area_wifi.setText("已进入定位考勤范围:  " + WorkSignInActivity.curLocationOrWifiName);
                                iv_check.setImageResource(R.drawable.icon_blue_selected);
                            } else {
                                rl_cur_location.setVisibility(View.VISIBLE);
                                tv_area_wifi.setText("当前不在考勤范围内");
                                iv_check.setImageResource(R.drawable.icon_yellow_warning);
                            }
                        } else {
                            bt.setVisiable(false);
                        }
                    } else {//上班已打卡
                        //当前位置
                        if (WorkSignInActivity.allowAttend) {
                            rl_cur_location.setVisibility(View.VISIBLE);
                            tv_area_wifi.setText("已进入定位考勤范围:  " + WorkSignInActivity.curLocationOrWifiName);
                            iv_check.setImageResource(R.drawable.icon_blue_selected);
                        } else {
                            rl_cur_location.setVisibility(View.VISIBLE);
                            tv_area_wifi.setText("当前不在考勤范围内");
                            iv_check.setImageResource(R.drawable.icon_yellow_warning);
                        }
                        //未到下班时间 显示 早退打卡
                        if (YqDateUtil.compTime(item.getShould_start_time(), YqDateUtil.currentclock())) {
                            bt.setTvClass("早退打卡");
                            bt.setBackgroud(R.drawable.color_ball_orange);
                        } else {
                            bt.setTvClass("下班打卡");
                            bt.setBackgroud(R.drawable.color_ball_blue);
                        }
                        bt.setVisiable(true);
                    }

                } else {//有最迟打卡时间
                    //上班未打卡
                    if (TextUtils.isEmpty(preItem.getStartTime())) {
                        //已到下班时间且未过最迟打卡时间 允许打卡下班
                        if (!YqDateUtil.compTime(item.getShould_start_time(), YqDateUtil.currentclock()) && YqDateUtil.compTime(stopTime, YqDateUtil.currentclock())) {
                            bt.setVisiable(true);
                            bt.setTvClass("下班打卡");
                            bt.setBackgroud(R.drawable.color_ball_blue);
                            //当前位置
                            if (WorkSignInActivity.allowAttend) {
                                rl_cur_location.setVisibility(View.VISIBLE);
                                tv_area_wifi.setText("已进入定位考勤范围:  " + WorkSignInActivity.curLocationOrWifiName);
                                iv_check.setImageResource(R.drawable.icon_blue_selected);
                            } else {
                                rl_cur_location.setVisibility(View.VISIBLE);
                                tv_area_wifi.setText("当前不在考勤范围内");
                                iv_check.setImageResource(R.drawable.icon_yellow_warning);
                            }
                        } else {
                            //已过最迟下班时间
                            if (!YqDateUtil.compTime(stopTime, YqDateUtil.currentclock())) {
                                tv_hit_loss.setVisibility(View.VISIBLE);
                                rl_apply.setVisibility(View.VISIBLE);
                                bt.setVisiable(false);
                                rl_cur_location.setVisibility(View.GONE);
                            }
                        }
                    } else {//上班已打卡
                        // After a clock-in there are three windows. Before the due time the row
                        // offers early leave. Between the due time and the latest time it offers a
                        // normal clock-out. After the latest time it shows absence with the apply
                        // layout.
                        if (YqDateUtil.compTime(item.getShould_start_time(), YqDateUtil.currentclock())) {
                            bt.setTvClass("早退打卡");
                            bt.setBackgroud(R.drawable.color_ball_orange);
                            bt.setVisiable(true);
                            //当前位置
                            if (WorkSignInActivity.allowAttend) {
                                rl_cur_location.setVisibility(View.VISIBLE);
                                tv_area_wifi.setText("已进入定位考勤范围:  " + WorkSignInActivity.curLocationOrWifiName);
                                iv_check.setImageResource(R.drawable.icon_blue_selected);
                            } else {
                                rl_cur_location.setVisibility(View.VISIBLE);
                                tv_area_wifi.setText("当前不在考勤范围内");
                                iv_check.setImageResource(R.drawable.icon_yellow_warning);
                            }
                        } else {
                            if (YqDateUtil.compTime(stopTime, YqDateUtil.currentclock())) {
                                bt.setTvClass("下班打卡");
                                bt.setBackgroud(R.drawable.color_ball_blue);
                                bt.setVisiable(true);
                                //当前位置
                                if (WorkSignInActivity.allowAttend) {
                                    rl_cur_location.setVisibility(View.VISIBLE);
                                    tv_area_wifi.setText("已进入定位考勤范围:  " + WorkSignInActivity.curLocationOrWifiName);
                                    iv_check.setImageResource(R.drawable.icon_blue_selected);
                                } else {
                                    rl_cur_location.setVisibility(View.VISIBLE);
                                    tv_area_wifi.setText("当前不在考勤范围内");
                                    iv_check.setImageResource(R.drawable.icon_yellow_warning);
                                }
                            } else {
                                //已过最迟下班时间
                                if (!YqDateUtil.compTime(stopTime, YqDateUtil.currentclock())) {
                                    tv_hit_loss.setVisibility(View.VISIBLE);
                                    rl_apply.setVisibility(View.VISIBLE);
                                    rl_cur_location.setVisibility(View.GONE);
                                    bt.setVisiable(false);
                                }
                            }
                        }
                    }
                }
            } else {//下班已打卡
                // The clock-out row uses the same status tags as the clock-in row: "1" late, "2"
                // early leave, anything else no tag.
                if ("1".equals(item.getPatch_status())) {
                    tv_hit_late.setText("迟到");
                    tv_hit_late.setVisibility(View.VISIBLE);
                    rl_apply.setVisibility(View.VISIBLE);
                } else if ("2".equals(item.getPatch_status())) {
                    tv_hit_late.setText("早退");
                    tv_hit_late.setVisibility(View.VISIBLE);
                    rl_apply.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(item.getDakanameone())) {
                    // The same pipe-separated type and name parsing as on the clock-in row.
                    String[] locationAry = item.getDakanameone().split("\\|");

                    if (locationAry.length > 0) {//处理地址图标显示
                        switch (locationAry[0]) {
                            case "2":
                                iv_wifi.setImageResource(R.drawable.icon_wifi);
                                break;
                            case "3":
                                iv_wifi.setImageResource(R.drawable.icon_location);
                                break;
                        }
                    }
                    if (locationAry.length == 2) {
                        tv_wifi.setText(locationAry[1]);
                    }
                }
                tv_hit_time.setText("打卡时间" + YqDateUtil.changeDateToTime(item.getStartTime()));
                bt.setVisiable(false);
                tv_hit_time.setVisibility(View.VISIBLE);
                rl_check_info.setVisibility(View.VISIBLE);
            }
        }


        // Both child views are registered on every bind; taps reach the listener that
        // KqLocationAdapter sets, together with this row's position.
        helper.addOnClickListener(R.id.bt_time);
        helper.addOnClickListener(R.id.tv_reset_location);

        // The divider is hidden under the clock-out row, the last of the pair.
        if (curPos == 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);

        }


    }
}
