/*
 * Renders attendance punch records as a vertical timeline, one row per punch slot, choosing for
 * each item which status labels, icons and apply-state views to show. The constructor fixes the
 * layout, data, selected date and scheduling mode; setNewData swaps the data and date together,
 * and setManage switches manager mode and installs the button callback before redrawing every row.
 * convert first hides every conditional view, because rows are recycled. It then branches on free
 * period versus regular schedule and on whether a punch time exists. Last, it applies the
 * cycle-rest label and the manager button.
 */
package com.mivara.app.part_oa.oa_attendance.kq_count.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceItem;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 考勤打卡记录adapter
 */
public class KqRecordAdapter extends BaseQuickAdapter<AttendanceItem, BaseViewHolder> {


    /**
     * Selected date handed to every YqDateUtil comparison in convert, so punch windows are judged
     * against the day being shown rather than the time the row is bound.
     */
    private String sleDate;
    //排班方式
    private String schedulingMethod;
    /**
     * Only the value 1 shows the manager button in convert; the default 0 and any other value hide
     * it.
     */
    private int manager = 0;

    /**
     * Calls notifyDataSetChanged so that rows already on screen are rebound and pick up the new
     * button visibility and the new listener.
     */
    public void setManage(int manager, MangerListener mangerListener) {
        this.manager = manager;
        this.mangerListener = mangerListener;
        notifyDataSetChanged();
    }

    /**
     * The layout holds every view looked up in convert; sleDate and schedulingMethod are used on
     * every bind.
     */
    public KqRecordAdapter(List<AttendanceItem> data, String sleDate, String schedulingMethod) {
        super(R.layout.adapter_kqrecord_adapter, data);
        this.sleDate = sleDate;
        this.schedulingMethod = schedulingMethod;
    }

    /**
     * The date is stored before the superclass replaces the list, so rows redrawn for the new data
     * compare times against the matching day.
     */
    public void setNewData(List<AttendanceItem> data, String sleDate) {
        this.sleDate = sleDate;
        super.setNewData(data);
    }

    /**
     * Invoked from each row's manager button with the item bound to that row; it stays unset until
     * setManage is called.
     */
    private MangerListener mangerListener;

    public interface MangerListener {
        void click(AttendanceItem data);
    }

    /**
     * Binds one row. Each view that any branch may show is reset first, so a view added to a
     * branch must also be reset in that block, or it will leak from a recycled row.
     */
    @Override
    protected void convert(BaseViewHolder helper, final AttendanceItem item) {

        View line_add = helper.getView(R.id.line_add);
        View line = helper.getView(com.heiko.scan.R.id.line);
        View ivPoint = helper.getView(R.id.iv_point);

        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvHitLoss = helper.getView(R.id.tv_hit_loss);
        TextView tvRestLoss = helper.getView(R.id.tv_rest_loss);
        View tvUnHit = helper.getView(R.id.tv_un_hit);
        TextView tvHitTime = helper.getView(R.id.tv_hit_time);
        TextView tvHitLate = helper.getView(R.id.tv_hit_late);
        View rlCheckInfo = helper.getView(R.id.rl_check_info);
        ImageView ivWifi = helper.getView(R.id.iv_wifi);

        //申请补卡
        View rlApplyState = helper.getView(R.id.rl_apply_state);
        TextView tvApplyState = helper.getView(R.id.tv_apply_state);
        ImageView ivReapply = helper.getView(R.id.iv_reapply);
        TextView tvRemark = helper.getView(R.id.tv_remark);
        TextView tvOutSide = helper.getView(R.id.tv_out_side);

        //活动类型
        TextView tvAskForLeave = helper.getView(R.id.tv_ask_for_leave);
        TextView tvFastAtten = helper.getView(R.id.tv_fast_atten);
        TextView tvWifi = helper.getView(R.id.tv_wifi);
        TextView tvManager = helper.getView(R.id.tv_manager);


        // 初始化状态
        tvHitTime.setVisibility(View.GONE);
        tvOutSide.setVisibility(View.GONE);
        tvHitLate.setVisibility(View.GONE);
        tvHitLoss.setVisibility(View.GONE);
        rlCheckInfo.setVisibility(View.GONE);
        tvWifi.setText("");
        ivWifi.setImageDrawable(null);
        rlApplyState.setVisibility(View.GONE);
        tvAskForLeave.setVisibility(View.GONE);
        tvFastAtten.setVisibility(View.GONE);
        tvRestLoss.setVisibility(View.GONE);
        ivReapply.setVisibility(View.GONE);
        tvRemark.setVisibility(View.GONE);
        tvUnHit.setVisibility(View.GONE);
        // The point defaults to grey; only the still-pending, not-yet-punched cases below turn it
        // blue.
        ivPoint.setBackgroundResource(R.drawable.round_grey);

        // Taps on the photo and on the apply-state area go to BaseQuickAdapter's item child click
        // callback instead of being handled in this method.
        helper.addOnClickListener(R.id.iv_reapply);
        helper.addOnClickListener(R.id.rl_apply_state);


        int position = helper.getLayoutPosition();

        // The connector above is hidden on the first row, and the connector below on the last row.
        // INVISIBLE keeps its space. With 4 items, position 0 hides line_add and position 3 hides
        // line.
        line_add.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        line.setVisibility(position == mData.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        //是否自由时段
        boolean isCrossDayMark = item.isFreePeriod();
        // The flag is the free-period marker; false means a regular schedule.
        if (!isCrossDayMark) {
            //正常排班
            //休息状态
            if ("2".equals(item.getStatus())) {
                // Status "2" marks a rest slot. Otherwise c_status 4 to 7 picks the leave-type
                // label, and any other value shows none.
                tvRestLoss.setVisibility(View.VISIBLE);
            } else {
                //正常请假
                if ("4".equals(item.getC_status())) {
                    tvAskForLeave.setText("请假");
                    tvAskForLeave.setVisibility(View.VISIBLE);
                } else if ("5".equals(item.getC_status())) {
                    tvAskForLeave.setText("调休");
                    tvAskForLeave.setVisibility(View.VISIBLE);
                } else if ("6".equals(item.getC_status())) {
                    tvAskForLeave.setText("外出");
                    tvAskForLeave.setVisibility(View.VISIBLE);
                } else if ("7".equals(item.getC_status())) {
                    tvAskForLeave.setText("出差");
                    tvAskForLeave.setVisibility(View.VISIBLE);
                }
            }

            //打卡时间
            String tvTimeStr = position % 2 == 1 ? "下班时间" : "上班时间";
            // Position parity picks the label, so rows are expected in on-duty and off-duty pairs.
            // Position 3 gives "下班时间", and a should-start status of "1" with 18:00 appends
            // "次日18:00".
            tvTime.setText(tvTimeStr.concat(changTimeState2Str(item.getShould_start_time(), item.getShould_start_time_status())));

            // With no punch time the row is one of three cases: earlier than allowed, window still
            // open, or missed after the middle time.
            if (TextUtils.isEmpty(item.getStartTime())) {
                //上班打卡的提示信息
                if ("1".equals(item.getPeriod()) && !YqDateUtil.compTimeIsOverTime(item.getAllow_start_time(), item.getAllow_start_time_status(), sleDate)) {
                    // Only for period "1". A false result from compTimeIsOverTime on the allowed
                    // start time shows the earliest-time hint and skips the other checks.
                    tvHitTime.setVisibility(View.VISIBLE);
                    tvHitTime.setText("未到最早打卡时间");
                } else {
                    // When compTime holds, the slot is still pending. The unpunched label appears
                    // only with no leave status ("0" or empty), but the point turns blue in every
                    // case.
                    if (YqDateUtil.compTime(item.getAllow_start_time(), item.getAllow_start_time_status(), item.getMiddle_time(), item.getMiddle_time_status(), sleDate)) {
                        //没有是请假默认的状态 或者 空为处理状态
                        if ("0".equals(item.getC_status()) || TextUtils.isEmpty(item.getC_status())) {
                            tvUnHit.setVisibility(View.VISIBLE);
                        }
                        ivPoint.setBackgroundResource(R.drawable.round_blue);
                    } else {
                        //已经过了下班时间
                        if (YqDateUtil.compTimeIsOverTime(item.getMiddle_time(), item.getMiddle_time_status(), sleDate)) {
                            //补卡
                            tvHitTime.setVisibility(View.GONE);
                            // Checked in order: an existing apply id wins, then patch_status "3",
                            // then status "1". The last two also need c_status "0", so rows on
                            // leave show no missing label, and rows matching none of these show
                            // nothing.
                            if (!TextUtils.isEmpty(item.getApplyid())) {
                                //申请补卡的状态情况
                                tvHitLoss.setVisibility(View.GONE);
                                tvApplyState.setText("已申请补卡");
                                tvApplyState.setTextColor(mContext.getResources().getColor(R.color.themcolor));
                                rlApplyState.setVisibility(View.VISIBLE);
                            } else if ("3".equals(item.getPatch_status()) && "0".equals(item.getC_status())) {
                                rlApplyState.setVisibility(View.GONE);
                                tvHitLoss.setVisibility(View.VISIBLE);
                            } else if ("1".equals(item.getStatus()) && "0".equals(item.getC_status())) {
                                //在班未打卡
                                rlApplyState.setVisibility(View.GONE);
                                tvHitLoss.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            } else {
                //正常打卡
                //照片
                if (!TextUtils.isEmpty(item.getImgUrl())) {
                    // ivReapply shows the punch photo here; the placeholder covers loading, and
                    // the path goes through ImageUtil first.
                    Glide.with(mContext).load(ImageUtil.getImagePath(item.getImgUrl())).placeholder(R.drawable.no_photo).dontAnimate().into(ivReapply);
                    ivReapply.setVisibility(View.VISIBLE);
                }
                //备注
                if (!TextUtils.isEmpty(item.getRemark())) {
                    tvRemark.setText(item.getRemark());
                    tvRemark.setVisibility(View.VISIBLE);
                }
                //是否有速录
                if ("1".equals(item.getS_status())) {
                    tvFastAtten.setVisibility(View.VISIBLE);
                }
                //迟到，早退
                if ("1".equals(item.getPatch_status())) {
                    tvHitLate.setText("迟到");
                    tvHitLate.setVisibility(View.VISIBLE);
                } else if ("2".equals(item.getPatch_status())) {
                    //早退
                    tvHitLate.setText("早退");
                    tvHitLate.setVisibility(View.VISIBLE);
                }

                //补卡申请状态
                if (!TextUtils.isEmpty(item.getApplyid())) {
                    // auditstatus "2" shows success in green. Any other value, empty included,
                    // shows the pending text in the theme color.
                    if ("2".equals(item.getAuditstatus())) {
                        tvApplyState.setText("补卡成功");
                        tvApplyState.setTextColor(mContext.getResources().getColor(R.color.green));
                    } else {
                        tvApplyState.setText("已申请补卡");
                        tvApplyState.setTextColor(mContext.getResources().getColor(R.color.themcolor));
                    }
                    rlApplyState.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(item.getDakanameone())) {
                    //打卡方式
                    String[] d = item.getDakanameone().split("\\|");
                    // dakanameone is split on "|": the first part picks the icon, and a second
                    // part is shown as text only when there are exactly two. "2|Floor3" gives the
                    // wifi icon and "Floor3". "|" splits to an empty array, hence the length
                    // guard.
                    switch (d.length == 0 ? "" : d[0]) {
                        case "1":
                            ivWifi.setImageResource(R.drawable.iv_device_nor);
                            break;
                        case "2":
                            ivWifi.setImageResource(R.drawable.icon_wifi);

                            break;
                        case "3":
                            ivWifi.setImageResource(R.drawable.icon_location);
                            break;
                        case "4":
                            tvOutSide.setVisibility(View.VISIBLE);
                            ivWifi.setImageResource(R.drawable.icon_location);

                            break;
                    }
                    // Shown whenever dakanameone is non-empty, even when an unmatched code leaves
                    // the icon cleared from the reset.
                    rlCheckInfo.setVisibility(View.VISIBLE);
                    if (d.length == 2) {
                        tvWifi.setText(d[1]);
                    }
                }
                // Set after the branches above; the manager block further down may replace this
                // text with getCardTimeNewStr.
                tvHitTime.setText("打卡时间".concat(YqDateUtil.changeDateToTime(item.getStartTime())));
                tvHitTime.setVisibility(View.VISIBLE);
            }

        } else {

            //自由考勤
            //打卡时间
            String tvTimeStr = position % 2 == 1 ? "自由时段截止" : "自由时段开始";
            // Same parity rule as the regular branch, with free-period labels.
            tvTime.setText(tvTimeStr.concat(changTimeState2Str(item.getShould_start_time(), item.getShould_start_time_status())));

            if (TextUtils.isEmpty(item.getStartTime())) {
                // Free periods have no earliest-time hint and no missed-punch or reapply handling;
                // only the pending marker is shown.
                if (YqDateUtil.compTime(item.getAllow_start_time(), item.getAllow_start_time_status(), item.getMiddle_time(), item.getMiddle_time_status(), sleDate)) {
                    //没有时请假默认的状态
                    if ("0".equals(item.getC_status()) || TextUtils.isEmpty(item.getC_status())) {
                        tvUnHit.setVisibility(View.VISIBLE);
                    }
                    ivPoint.setBackgroundResource(R.drawable.round_blue);
                }
            } else {
                //正常打卡
                //照片
                if (!TextUtils.isEmpty(item.getImgUrl())) {
                    Glide.with(mContext).load(ImageUtil.getImagePath(item.getImgUrl())).placeholder(R.drawable.no_photo).dontAnimate().into(ivReapply);
                    ivReapply.setVisibility(View.VISIBLE);
                }
                //备注
                if (!TextUtils.isEmpty(item.getRemark())) {
                    tvRemark.setText(item.getRemark());
                    tvRemark.setVisibility(View.VISIBLE);
                }
                //是否有速录
                if ("1".equals(item.getS_status())) {
                    tvFastAtten.setVisibility(View.VISIBLE);
                }

                // Unlike the regular branch, no late or early label and no apply-state check come
                // before the punch-method display.
                if (!TextUtils.isEmpty(item.getDakanameone())) {
                    //打卡方式
                    String[] d = item.getDakanameone().split("\\|");
                    switch (d.length == 0 ? "" : d[0]) {
                        case "1":
                            ivWifi.setImageResource(R.drawable.iv_device_nor);

                            break;
                        case "2":
                            ivWifi.setImageResource(R.drawable.icon_wifi);

                            break;
                        case "3":
                            ivWifi.setImageResource(R.drawable.icon_location);
                            break;
                        case "4":
                            tvOutSide.setVisibility(View.VISIBLE);
                            ivWifi.setImageResource(R.drawable.icon_location);
                            break;
                    }
                    rlCheckInfo.setVisibility(View.VISIBLE);
                    if (d.length == 2) {
                        tvWifi.setText(d[1]);
                    }
                }

                tvHitTime.setText("打卡时间".concat(YqDateUtil.changeDateToTime(item.getStartTime())));
                tvHitTime.setVisibility(View.VISIBLE);
            }
        }

        //如果是周期排班的休息状态
        if (("cycle").equals(schedulingMethod) && "2".equals(item.getStatus())) {
            // Runs after both branches, so for cycle scheduling a rest slot's label replaces the
            // time text set above.
            String strMiddle = position % 2 == 1 ? "休息时段下班" : "休息时段上班";
            tvTime.setText(strMiddle);
        }

        // A null button text becomes empty, which the manager check below treats as no button.
        tvManager.setText(item.getCardTimeBtnStr() == null ? "" : item.getCardTimeBtnStr());

        // Only "disable" turns the button off; enabled state is set whatever the visibility.
        if ("disable".equals(item.getCardTimeBtn())) {
            tvManager.setEnabled(false);
        } else {
            tvManager.setEnabled(true);
        }
        //1为管理员
        if (manager == 1) {
            // Shown only when there is button text. "审核中" gets the red style and any other text
            // the theme style.
            if (TextUtils.isEmpty(item.getCardTimeBtnStr())) {
                tvManager.setVisibility(View.GONE);
            } else {
                tvManager.setVisibility(View.VISIBLE);
                if ("审核中".equals(item.getCardTimeBtnStr())) {
                    tvManager.setTextColor(mContext.getResources().getColor(R.color.red));
                    tvManager.setBackground(mContext.getResources().getDrawable(R.drawable.button_r3_stroke_red));
                } else {
                    tvManager.setTextColor(mContext.getResources().getColor(R.color.themcolor));
                    tvManager.setBackground(mContext.getResources().getDrawable(R.drawable.button_r3_stroke_themecolor));
                }
            }

            // This runs last, so a non-empty value replaces any hit-time text and shows the view
            // even when the branches above hid it.
            if (!TextUtils.isEmpty(item.getCardTimeNewStr())) {
                tvHitTime.setVisibility(View.VISIBLE);
                tvHitTime.setText(item.getCardTimeNewStr());
            }
        } else {
            tvManager.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, replacing the one from the item this recycled view
        // showed before; it captures the final item.
        tvManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mangerListener.click(item);
            }
        });

    }


    /**
     * Status "0" keeps the time as is. Any other status, null included, prefixes "次日": ("08:30",
     * "1") gives "次日08:30".
     */
    private String changTimeState2Str(String str, String status) {
        return "0".equals(status) ? str : "次日" + str;
    }


}
