/*
 * Binds each log group summary into a card showing its name, template text and count, member
 * count, daily time window, enabled weekdays and three name lists. Each list is joined by putting
 * a separator before every entry and then dropping the first character. The card margins are set
 * from the row's layout position. Clicks on the settings and see-member views go to the adapter's
 * child click handling, so the host tells them apart by view id.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogGroupShortVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogWeekVo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

import java.util.List;

public class LogManagerAdapter extends BaseQuickAdapter<LogGroupShortVo, BaseViewHolder> {
    public LogManagerAdapter(List<LogGroupShortVo> data) {
        super(R.layout.adapter_log_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogGroupShortVo item) {
        // Registered on every bind so that recycled views still report child clicks for the item
        // they now show.
        helper.addOnClickListener(R.id.tv_setting_info).addOnClickListener(R.id.tv_see_member);
        // The time text joins begin and end with "-". When getEndTime_status is "1", the end time
        // gets the next-day prefix, so an end of "02:00" reads as the next-day marker followed by
        // "02:00".
        helper.setText(R.id.tv_group_name, item.getGroupName())
                .setText(R.id.tv_modle_name, item.getTempstr())
                .setText(R.id.tv_total_modle, item.getTempcount().concat("个"))
                .setText(R.id.tv_member_total, item.getLogemplist().size() + "人")
                .setText(R.id.tv_time, item.getBeginTime().concat("-").concat("1".equals(item.getEndTime_status()) ? "次日".concat(item.getEndTime()) : item.getEndTime()));
        // sb collects enabled weekdays, sb3 the log employees, sb1 the managers and sb2 the
        // readers; each builder gets its separator before every entry.
        StringBuilder sb = new StringBuilder();
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        StringBuilder sb3 = new StringBuilder();
        for (LogWeekVo weekk : item.getWeeklist()) {
            // Only weekdays whose status is "1" are listed. With Monday and Wednesday on, sb holds
            // "、Mon、Wed", and substring(1) below leaves "Mon、Wed".
            if ("1".equals(weekk.getStatus())) {
                sb.append("、");
                sb.append(weekk.getWeekDay());
            }
        }
        // These are the same employees counted for tv_member_total above, so the name list and the
        // count come from one list.
        for (EmploeeyVo leademp : item.getLogemplist()) {
            sb3.append(",");
            sb3.append(leademp.getEmpname());
        }
        for (EmploeeyVo emp : item.getManageremplist()) {
            sb1.append(",");
            sb1.append(emp.getEmpname());
        }
        for (EmploeeyVo remp : item.getReademplist()) {
            sb2.append(",");
            sb2.append(remp.getEmpname());
        }
        // When a list produced nothing, the text view is cleared so a recycled view shows no
        // earlier text.
        if (sb.length() > 0) {
            // substring(1) drops only the leading separator, which is a single character for both
            // "、" and ",".
            helper.setText(R.id.tv_week, sb.substring(1, sb.length()));
        } else {
            helper.setText(R.id.tv_week, "");
        }
        if (sb3.length() > 0) {
            helper.setText(R.id.tv_person, sb3.substring(1, sb3.length()));
        } else {
            helper.setText(R.id.tv_person, "");
        }
        if (sb1.length() > 0) {
            helper.setText(R.id.tv_manager, sb1.substring(1, sb1.length()));
        } else {
            helper.setText(R.id.tv_manager, "");
        }
        if (sb2.length() > 0) {
            helper.setText(R.id.tv_read, sb2.substring(1, sb2.length()));
        } else {
            helper.setText(R.id.tv_read, "");
        }
        LinearLayout.LayoutParams cardParms = (LinearLayout.LayoutParams) helper.getView(R.id.card_root).getLayoutParams();
        // Margins are written on every bind because a recycled card keeps whatever was set for its
        // previous position. The first card gets 10dp top and 5dp bottom, and every branch sets
        // 10dp sides.
        if (helper.getLayoutPosition() == 0) {
            cardParms.topMargin = DisplayUtil.dp2px(mContext, 10);
            cardParms.bottomMargin = DisplayUtil.dp2px(mContext, 5);
            cardParms.leftMargin = DisplayUtil.dp2px(mContext, 10);
            cardParms.rightMargin = DisplayUtil.dp2px(mContext, 10);
        } else if (helper.getLayoutPosition() == getData().size()) {
            cardParms.bottomMargin = DisplayUtil.dp2px(mContext, 10);
            cardParms.topMargin = DisplayUtil.dp2px(mContext, 5);
            cardParms.leftMargin = DisplayUtil.dp2px(mContext, 10);
            cardParms.rightMargin = DisplayUtil.dp2px(mContext, 10);
        } else {
            cardParms.bottomMargin = DisplayUtil.dp2px(mContext, 5);
            cardParms.topMargin = DisplayUtil.dp2px(mContext, 5);
            cardParms.leftMargin = DisplayUtil.dp2px(mContext, 10);
            cardParms.rightMargin = DisplayUtil.dp2px(mContext, 10);
        }
    }
}
