/*
 * Binds attendance and work-log notification items to list rows, one MsgKqHolder per row. setData
 * first hides every optional block. It then switches on the item's notice type to set the title,
 * icon and action text, plus whichever block that type uses: a score, a description, a six-count
 * panel, a monthly table, an exception header with info, or a nested ranking list built with
 * MsgKqDetailAdapter or MsgLogRankAdapter. A tap on the detail text goes to the listener given to
 * setOnItemDetailListener, with the row position and item, and the first row also gets extra top
 * padding.
 */
package com.mivara.app.home.part_massage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.home.part_massage.entity.MessageKqVo;
import com.mivara.app.home.part_massage.entity.MessageLogVo;
import com.mivara.app.home.part_massage.entity.MsgKqCountVo;
import com.mivara.app.home.part_massage.entity.MsgKqRankVo;
import com.mivara.app.home.part_massage.entity.MsgKqTableVo;
import com.mivara.app.home.part_massage.entity.MsgLogRankVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 考勤消息
 */
public class MsgKqAdapter extends BaseLvAdapter<MessageKqVo> {

    /**
     * Receives detail taps; it stays null until setOnItemDetailListener is called, and while it is
     * null those taps do nothing.
     */
    private IOnItemDetailListener listener;
    /**
     * 10dp converted to pixels once for this context; it is the left padding of every row and the
     * top padding of the first row only.
     */
    private int dp10;

    public MsgKqAdapter(Context context, List<MessageKqVo> mList) {
        super(context, mList, R.layout.adapter_message_kq_new);
        dp10 = DisplayUtil.dp2px(context,10);
    }

    @Override
    public BaseViewHolder<MessageKqVo> getHolder(View view) {
        // Each inflated row gets its own holder, which keeps its looked-up child views between
        // binds.
        return new MsgKqHolder(view);
    }



    /**
     * Holds the views of one row; since the same holder can be bound to items of any notice type,
     * setData must undo what an earlier type turned on.
     */
    private class MsgKqHolder extends BaseViewHolder<MessageKqVo> {

        private ImageView ivType;
        private TextView tvType;
        private TextView tvMonthType;
        private TextView tvDetail;
        private TextView tvDateTitle;
        private TextView tvScore;
        private TextView tvDescripe;

        private View rlCount;
        private TextView tvCq;
        private TextView tvCd;
        private TextView tvQf;
        private TextView tvZt;
        private TextView tvQj;
        private TextView tvQk;
        private View rlRoot;
        private View rlMonthTable;
        private TextView tvcykq,tvCqDays,tvQqqj,tvQjNumber,tvKqyc,tvYcHint,tvWbkNumber,tvTableGroup,tvTableMonth;

        private RecyclerView rclRankInfo;
        private TextView tvExceptionInfo,tvExceptionHeader;

        private View ivRedPoint;

        MsgKqHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            // Looks each child view up once, so setData works with stored references instead of
            // searching the view tree on every bind.
            ivType = (ImageView) view.findViewById(R.id.iv_type_icon);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            tvMonthType = (TextView) view.findViewById(R.id.tv_month_type);
            tvDetail = (TextView) view.findViewById(R.id.tv_detail);
            tvDateTitle = (TextView) view.findViewById(R.id.tv_date_title);
            tvScore = (TextView) view.findViewById(R.id.tv_score);
            tvDescripe = (TextView) view.findViewById(R.id.tv_descripe);

            rlCount = view.findViewById(R.id.rl_count);

            tvCq = (TextView) view.findViewById(R.id.tv_cq);
            tvCd = (TextView) view.findViewById(R.id.tv_cd);
            tvQf = (TextView) view.findViewById(R.id.tv_qf);
            tvZt = (TextView) view.findViewById(R.id.tv_zt);
            tvQj = (TextView) view.findViewById(R.id.tv_qj);
            tvQk = (TextView) view.findViewById(R.id.tv_qk);
            rlRoot = view.findViewById(R.id.rl_root);

            rlMonthTable = view.findViewById(R.id.rl_month_table);
            tvcykq = (TextView) view.findViewById(R.id.tv_ztsj);
            tvCqDays = (TextView) view.findViewById(R.id.tv_cq_days);
            tvQjNumber = (TextView) view.findViewById(R.id.tv_qj_number);
            tvWbkNumber = (TextView) view.findViewById(R.id.tv_wbk_number);
            tvQqqj = (TextView) view.findViewById(R.id.tv_qqqj);
            tvKqyc = (TextView) view.findViewById(R.id.tv_kqyc);
            tvYcHint = (TextView) view.findViewById(R.id.tv_yc_t);
            rclRankInfo = (RecyclerView) view.findViewById(R.id.rcl_rank_info);
            tvExceptionInfo = (TextView) view.findViewById(R.id.tv_exception_info);
            tvExceptionHeader = (TextView) view.findViewById(R.id.tv_exception_header);
            ivRedPoint = view.findViewById(R.id.iv_red_point);

            tvTableGroup = (TextView) view.findViewById(R.id.tv_table_group);
            tvTableMonth = (TextView) view.findViewById(R.id.tv_table_month);
        }

        @Override
        public void setData(int position, MessageKqVo data) {
            // Hides every optional block first; each case below shows only the blocks its type
            // uses, so a row that last showed a ranking list will not keep it when bound to a
            // reminder.
            rclRankInfo.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
            tvDescripe.setVisibility(View.GONE);
            rlMonthTable.setVisibility(View.GONE);
            rlCount.setVisibility(View.GONE);
            tvExceptionInfo.setVisibility(View.GONE);
            tvExceptionHeader.setVisibility(View.GONE);

            tvDateTitle.setText(YqDateUtil.getDate2Time(data.getAddtime()));
            // The lambda captures this bind's position and item, and a new one replaces the old
            // listener on each bind, so a tap always reports the item now shown.
            tvDetail.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemDetailClick(position,data);
                }
            });
            // Clears any click listener on the row root; only the detail text reports taps.
            rlRoot.setOnClickListener(null);

            // Shows the unread dot only when view_click is exactly "0"; any other value, null
            // included, hides it, and the constant-first equals cannot throw on null.
            ivRedPoint.setVisibility("0".equals(data.getView_click())?View.VISIBLE:View.GONE);
            // This is a switch on a String, so a null notice type throws NullPointerException, and
            // a type with no case runs no branch, leaving the row with only the resets above.
            switch (data.getNoticeType()) {
                // Types 1 and 2 share one clock-in reminder: a black remark line and no score or
                // description.
                case "1":
                case "2":
                    //打卡提醒
                    tvMonthType.setTextColor(context.getResources().getColor(R.color.black));
                    tvMonthType.setText(data.getRemark());
                    tvMonthType.setVisibility(View.VISIBLE);
                    ivType.setImageResource(R.drawable.icon_kq_award_msg);
                    tvDetail.setText("打卡详情");
                    tvType.setText("打卡提醒");
                    break;
                // Missing-punch reminder: the remark is shown in red and the warn text becomes the
                // description.
                case "5":
                    //5-缺卡提醒
                    tvMonthType.setTextColor(context.getResources().getColor(R.color.red));
                    tvMonthType.setText(data.getRemark());
                    ivType.setImageResource(R.drawable.icon_kq_loss_msg);
                    tvDescripe.setText(data.getWarn());
                    tvDescripe.setVisibility(View.VISIBLE);
                    tvMonthType.setVisibility(View.VISIBLE);
                    tvDetail.setText("缺卡补卡");
                    tvType.setText("缺卡提醒");
                    break;
                //6-缺卡补卡
                case "6":
                    ivType.setImageResource(R.drawable.icon_kq_dected_msg);
                    tvMonthType.setText(data.getRemark());
                    tvMonthType.setTextColor(context.getResources().getColor(R.color.red));
                    tvDescripe.setText(data.getWarn());
                    tvMonthType.setVisibility(View.VISIBLE);
                    tvDescripe.setVisibility(View.VISIBLE);
                    tvDetail.setText("缺卡补卡");
                    tvType.setText("缺卡提醒");
                    break;
                // Types 3, 4, 7 and 16 are results after clocking in; they share the score line
                // and differ only in the title and icon chosen further down.
                case "3":
                case "4":
                case "7":
                case "16":
                    //打卡后的显示
                    tvMonthType.setText(data.getRemark());
                    tvMonthType.setTextColor(context.getResources().getColor(R.color.black));

                    // Builds the score from the A and B points and drops a part that is zero: optA
                    // 2 with optB 0 gives "2A分", optA 1 with optB 3 gives "1A分3B分", and both zero
                    // give an empty string.
                    String score = (data.getOptA() == 0 ? "" : data.getOptA() + "A分") + (data.getOptB() == 0 ? "" : data.getOptB() + "B分");
                    //为1表示得分
                    if ("1".equals(data.getScoType())) {
                        tvScore.setText(score);
                        tvScore.setTextColor(context.getResources().getColor(R.color.green));
                    } else {
                        tvScore.setText(score);
                        tvScore.setTextColor(context.getResources().getColor(R.color.red));
                    }
                    tvScore.setVisibility(View.VISIBLE);
                    tvMonthType.setVisibility(View.VISIBLE);
                    tvDetail.setText(R.string.txt_detail);

                    // Re-reads the notice type to pick the title and icon; type 7 is the only one
                    // that reaches the final branch.
                    if ("3".equals(data.getNoticeType())) {
                        tvType.setText("早到奖分");
                        ivType.setImageResource(R.drawable.icon_kq_award_msg);

                    } else if ("4".equals(data.getNoticeType())) {
                        tvType.setText("迟到扣分");
                        ivType.setImageResource(R.drawable.icon_kq_loss_msg);
                    } else if ("16".equals(data.getNoticeType())) {
                        tvType.setText("早退扣分");
                        ivType.setImageResource(R.drawable.icon_kq_dected_msg);
                    } else {
                        tvType.setText("勤奋奖分");
                        ivType.setImageResource(R.drawable.icon_kq_award_msg);
                    }
                    break;
                // Monthly statistics: the panel of six counts is filled and shown only when
                // tongdto is present; without it the row keeps just the remark line and title.
                case "8":
                    //8-考勤统计
                    ivType.setImageResource(R.drawable.icon_kq_award_msg);
                    tvMonthType.setText(data.getRemark());
                    tvMonthType.setTextColor(context.getResources().getColor(R.color.black));

                    MsgKqCountVo count = data.getTongdto() ;
                    if (count != null) {
                        // Each count arrives as a string and gets its unit appended, so realdate
                        // "22" becomes "22天"; workhard is shown without a unit.
                        tvCq.setText(count.getRealdate().concat("天"));
                        tvCd.setText(count.getLatetime().concat("次"));
                        tvQf.setText(count.getWorkhard());
                        tvZt.setText(count.getLeavetime().concat("次"));
                        tvQj.setText(count.getVocationnumb().concat("天"));
                        tvQk.setText(count.getNocardnumb().concat("次"));

                        rlCount.setVisibility(View.VISIBLE);
                        tvDetail.setVisibility(View.VISIBLE);
                    }
                    tvMonthType.setVisibility(View.VISIBLE);
                    tvDetail.setText(R.string.txt_detail);
                    tvType.setText(R.string.title_kqtj);
                    break;
                // Ranking notices 9, 10 and 11 share a nested list, and the title and icon are
                // chosen below by exact type.
                case "9":
                case "10":
                case "11":
                    //9-早到榜，10-迟到榜 ,11-勤奋榜
                    tvMonthType.setText(data.getRemark());
                    tvMonthType.setTextColor(context.getResources().getColor(R.color.black));

                    List<MsgKqRankVo> dtolist = data.getList();
                    // A new layout manager and adapter are created on every bind, so the nested
                    // list always shows this item's ranks, whatever the holder showed before.
                    rclRankInfo.setLayoutManager(new LinearLayoutManager(context));
                    // Turns off nested scrolling, so the inner list does not scroll on its own
                    // inside the outer list.
                    rclRankInfo.setNestedScrollingEnabled(false);
                    MsgKqDetailAdapter detailAdapter = new MsgKqDetailAdapter(dtolist);
                    // BaseQuickAdapter's bindToRecyclerView attaches the adapter to the nested
                    // list.
                    detailAdapter.bindToRecyclerView(rclRankInfo);

                    rclRankInfo.setVisibility(View.VISIBLE);
                    tvDetail.setVisibility(View.VISIBLE);
                    tvMonthType.setVisibility(View.VISIBLE);
                    tvDetail.setText(R.string.txt_detail);

                    if ("9".equals(data.getNoticeType())) {
                        tvType.setText("早到榜");
                        ivType.setImageResource(R.drawable.icon_kq_award_msg);
                    }else if ("10".equals(data.getNoticeType())){
                        tvType.setText("迟到榜");
                        ivType.setImageResource(R.drawable.icon_kq_loss_msg);
                    }else  {
                        tvType.setText("勤奋榜");
                        ivType.setImageResource(R.drawable.icon_kq_award_msg);
                    }
                    break;
                // Monthly report: the table block is filled only when baobiao is present; warn
                // supplies the group line and remark the month line, which is why the plain remark
                // line is hidden.
                case "12":
                    //12-考勤月报
                    tvType.setText("考勤月报");
                    ivType.setImageResource(R.drawable.icon_kq_award_msg);
                    final MsgKqTableVo table = data.getBaobiao();
                    if (table != null) {
                        tvcykq.setText(table.getAllstr());
                        tvCqDays.setText(table.getAllstr2());
                        tvQqqj.setText(table.getVocationstr());
                        tvQjNumber.setText(table.getVocationstr2());
                        // An empty or null exception string hides all three exception views; a
                        // non-empty one shows them, with exceptionstr2 as the number.
                        if (TextUtils.isEmpty(table.getExceptionstr())) {
                            tvKqyc.setVisibility(View.GONE);
                            tvYcHint.setVisibility(View.GONE);
                            tvWbkNumber.setVisibility(View.GONE);
                        }else {
                            tvKqyc.setText(table.getExceptionstr());
                            tvWbkNumber.setText(table.getExceptionstr2());
                            tvKqyc.setVisibility(View.VISIBLE);
                            tvYcHint.setVisibility(View.VISIBLE);
                            tvWbkNumber.setVisibility(View.VISIBLE);
                        }

                        tvTableGroup.setText(data.getWarn());
                        tvTableMonth.setText(data.getRemark());

                        tvMonthType.setVisibility(View.GONE);
                        rlMonthTable.setVisibility(View.VISIBLE);
                        tvDetail.setVisibility(View.VISIBLE);
                        tvDetail.setText(R.string.txt_detail);
                    }
                    break;
                // Types 13 to 15, 20 to 26, 38 and 39 share the header-plus-info layout; 13 and 14
                // get their own titles, and every other type here is shown as an approval timeout.
                case "13":
                case "14":
                case "15":
                case "20":
                case "21":
                case "22":
                case "23":
                case "24":
                case "25":
                case "26":
                case "38":
                case "39":
                    //13-出勤异常，14-缺卡异常，其余为审批超时
                    if ("13".equals(data.getNoticeType())) {
                        tvType.setText("出勤异常");
                        tvDetail.setText(R.string.txt_detail);
                        ivType.setImageResource(R.drawable.icon_kq_dected_msg);
                    } else if ("14".equals(data.getNoticeType())) {
                        tvType.setText("缺卡异常");
                        // For type 14 the action text reads as a special-reminder request, but the
                        // tap still goes to the same listener as every other type.
                        tvDetail.setText("发送特别提醒");
                        ivType.setImageResource(R.drawable.icon_kq_dected_msg);
                    } else {
                        tvType.setText("审批超时");
                        tvDetail.setText(R.string.txt_detail);
                        ivType.setImageResource(R.drawable.icon_apply_over_time);
                    }

                    // When warn is present it becomes the header, and the info text starts with
                    // ideographic spaces (U+3000), one more than warn's length: a 4-character warn
                    // gives 5 spaces before the remark.
                    if (!TextUtils.isEmpty(data.getWarn())) {
                        StringBuilder space = new StringBuilder();
                        for (int i = 0; i < data.getWarn().length() + 1; i++) {
                            space.append("　");
                        }
                        StringBuilder warn = space.append(data.getRemark());
                        tvExceptionHeader.setText(data.getWarn());
                        tvExceptionInfo.setText(warn.toString());
                    }else {
                        // A recycled row may still carry a previous header, so it is set empty
                        // rather than left alone.
                        tvExceptionHeader.setText("");
                        tvExceptionInfo.setText(data.getRemark());
                    }

                    tvMonthType.setVisibility(View.GONE);
                    tvExceptionHeader.setVisibility(View.VISIBLE);
                    tvExceptionInfo.setVisibility(View.VISIBLE);

                    break;
                // Special reminder: the score slot is reused for the sender's name, set to black
                // so an earlier green or red score colour does not carry over.
                case "17":
                    //17-特别提醒
                    ivType.setImageResource(R.drawable.icon_kq_dected_msg);
                    tvMonthType.setText(data.getRemark());
                    tvMonthType.setTextColor(context.getResources().getColor(R.color.red));
                    tvDescripe.setText(data.getWarn());
                    tvScore.setText(data.getSendname());
                    tvScore.setTextColor(context.getResources().getColor(R.color.black));
                    tvScore.setVisibility(View.VISIBLE);
                    tvMonthType.setVisibility(View.VISIBLE);
                    tvDescripe.setVisibility(View.VISIBLE);
                    tvDetail.setText("缺卡补卡");
                    tvType.setText("特别提醒");
                    break;
                // No attendance group: this uses the same header-plus-info layout and the same
                // warn-length padding as the approval-timeout case.
                case "18":
                    //无考勤组
                    tvType.setText("无考勤组");
                    tvDetail.setText(R.string.txt_detail);
                    // As in the branch above, the empty-warn path here clears
                    // tvExceptionHeader.
                    if (!TextUtils.isEmpty(data.getWarn())) {
                        StringBuilder space = new StringBuilder();
                        for (int i = 0; i < data.getWarn().length() + 1; i++) {
                            space.append("　");
                        }
                        StringBuilder warn = space.append(data.getRemark());
                        tvExceptionHeader.setText(data.getWarn());
                        tvExceptionInfo.setText(warn.toString());
                    }else {
                        tvExceptionHeader.setText("");
                        tvExceptionInfo.setText(data.getRemark());
                    }

                    ivType.setImageResource(R.drawable.icon_kq_dected_msg);
                    tvMonthType.setVisibility(View.GONE);
                    tvExceptionHeader.setVisibility(View.VISIBLE);
                    tvExceptionInfo.setVisibility(View.VISIBLE);

                    break;
                // Face enrolment prompt: the remark and warn fill the two text lines, and the
                // action text names the enrolment step.
                case "19":
                    //19-录入人脸
                    ivType.setImageResource(R.drawable.icon_kq_award_msg);
                    tvMonthType.setText(data.getRemark());
                    tvMonthType.setTextColor(context.getResources().getColor(R.color.black));
                    tvDescripe.setText(data.getWarn());
                    tvMonthType.setVisibility(View.VISIBLE);
                    tvDescripe.setVisibility(View.VISIBLE);
                    tvDetail.setText("录入人脸");
                    tvType.setText("设备打卡");
                    break;
                // Log review: the texts come from params rather than the item's own remark and
                // warn, and with no params setData returns at once.
                case "31":
                    //31-评阅日志
                    MessageLogVo log31 = data.getParams();
                    if (log31 == null ){
                        return;
                    }
                    tvDescripe.setText(log31.getRemark_b());
                    tvMonthType.setTextColor(context.getResources().getColor(R.color.red));
                    tvMonthType.setText(log31.getRemark_a());
                    tvMonthType.setVisibility(View.VISIBLE);
                    tvDescripe.setVisibility(View.VISIBLE);
                    tvDetail.setText("评阅日志");
                    // Joins the title and group name, so title "A" and group "B" give "A (B)".
                    tvType.setText(log31.getTitle() + " ("+log31.getGroupName() + ")");
                    ivType.setImageResource(R.drawable.icon_log_orange_msg);
                    break;
                // Late log submission: the description is a fixed string resource, while the
                // remark line and title come from params.
                case "37":
                    //37-补交日志
                    MessageLogVo log37 = data.getParams();
                    if (log37 == null ){
                        return;
                    }
                    tvDescripe.setText(R.string.txt_wtj);
                    tvMonthType.setTextColor(context.getResources().getColor(R.color.red));
                    tvMonthType.setText(log37.getRemark_a());

                    tvDetail.setText("补交日志");
                    tvType.setText(log37.getTitle());

                    tvMonthType.setVisibility(View.VISIBLE);
                    tvDescripe.setVisibility(View.VISIBLE);
                    ivType.setImageResource(R.drawable.icon_log_red_msg);
                    break;
                // Header and info come from params' remark_a and remark_b; here the padding is
                // exactly remark_a's length, one space fewer than in the warn cases, so a
                // 4-character remark_a gives 4 spaces.
                case "33":
                    MessageLogVo log33 = data.getParams();
                    if (log33 == null ){
                        return;
                    }
                    tvType.setText(log33.getTitle());
                    tvDetail.setText(R.string.txt_detail);
                    if (!TextUtils.isEmpty(log33.getRemark_a())) {
                        StringBuilder space = new StringBuilder();
                        for (int i = 0; i < log33.getRemark_a().length(); i++) {
                            space.append("　");
                        }
                        StringBuilder warn = space.append(log33.getRemark_b());
                        tvExceptionHeader.setText(log33.getRemark_a());
                        tvExceptionInfo.setText(warn.toString());
                    }else {
                        tvExceptionHeader.setText("");
                        tvExceptionInfo.setText(log33.getRemark_b());
                    }

                    ivType.setImageResource(R.drawable.icon_log_red_msg);
                    tvMonthType.setVisibility(View.GONE);
                    tvExceptionHeader.setVisibility(View.VISIBLE);
                    tvExceptionInfo.setVisibility(View.VISIBLE);

                    break;
                // Log ranking: same nested-list setup as types 9 to 11, but it uses
                // MsgLogRankAdapter over the list carried in params.
                case "35":
                    //35-日志排名
                    MessageLogVo log34 = data.getParams();
                    if (log34 == null ){
                        return;
                    }
                    tvMonthType.setText(log34.getRemark());
                    tvMonthType.setTextColor(context.getResources().getColor(R.color.black));

                    List<MsgLogRankVo> dtolist34 = log34.getList();
                    rclRankInfo.setLayoutManager(new LinearLayoutManager(context));
                    rclRankInfo.setNestedScrollingEnabled(false);
                    MsgLogRankAdapter rankAdapter = new MsgLogRankAdapter(dtolist34);
                    rankAdapter.bindToRecyclerView(rclRankInfo);

                    rclRankInfo.setVisibility(View.VISIBLE);
                    tvDetail.setVisibility(View.VISIBLE);
                    tvMonthType.setVisibility(View.VISIBLE);
                    tvDetail.setText(R.string.txt_detail);

                    tvType.setText("日志排名");
                    ivType.setImageResource(R.drawable.icon_log_green_msg);
                    break;
                // Types 30 and 36 put remark_b in the score slot, always in green, and use the
                // title from params.
                case "30":
                case "36":
                    MessageLogVo params = data.getParams();
                    if (params == null){
                        return;
                    }
                    tvMonthType.setText(params.getRemark_a());
                    tvMonthType.setTextColor(context.getResources().getColor(R.color.black));
                    tvScore.setText(params.getRemark_b());
                    tvScore.setTextColor(context.getResources().getColor(R.color.green));
                    tvScore.setVisibility(View.VISIBLE);
                    tvMonthType.setVisibility(View.VISIBLE);
                    tvDetail.setText(R.string.txt_detail);
                    tvType.setText(params.getTitle());
                    ivType.setImageResource(R.drawable.icon_log_green_msg);
                    break;
            }
            // Both branches set the padding, so a recycled row that was at position 0 loses its
            // extra top space when it moves elsewhere.
            if (position == 0) {
                rlRoot.setPadding(dp10,dp10,0,0);
            }else {
                rlRoot.setPadding(dp10,0,0,0);
            }

        }
    }

    /**
     * Replaces any earlier listener; passing null stops the detail-tap callbacks.
     */
    public void setOnItemDetailListener(IOnItemDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for taps on a row's detail text, given the bound position and item.
     */
    public interface IOnItemDetailListener {
        /**
         * 点击详情
         * @param position
         * @param data
         * */
        void onItemDetailClick(int position,MessageKqVo data);
    }
}
