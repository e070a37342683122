/*
 * Shows an employee's attendance rules as a list of strings. The strings "0" to "21" are codes
 * that come in pairs. An even code shows the rule's label with the on drawable; the following odd
 * code shows the same label with the off drawable. Any other string is shown as free text with its
 * 1-based position in a blue oval.
 */
package com.mivara.app.part_oa.oa_attendance.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class KqEmpRuleItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public KqEmpRuleItemAdapter(List<String> data) {
        super(R.layout.adapter_kq_rule_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // The layout position is used only for free-text rows. Any header rows the adapter holds
        // would shift these numbers.
        int position = helper.getLayoutPosition();
        TextView tvNumber = helper.getView(R.id.tv_number);
        // A null item throws here, because switching on a String calls its methods.
        switch (item) {
            // Codes 0–5 are the early-arrival bonus rules for slots 1, 2 and 3. Each slot uses an
            // even code for on and the next odd code for off.
            case "0":      //时段1早到奖分
                // The number is cleared on every coded row, because a recycled holder may still
                // show a number from a free-text row.
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用时段1早到奖分规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.open_kq_rule));
                break;
            // An odd code reuses the previous even code's label; only the drawable differs,
            // marking the rule as off.
            case "1":  //去掉
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用时段1早到奖分规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.off_kq_rule));
                break;
            case "2":      //时段2早到奖分
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用时段2早到奖分规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.open_kq_rule));
                break;
            case "3":  //去掉
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用时段2早到奖分规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.off_kq_rule));
                break;
            case "4":      //时段3早到奖分
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用时段3早到奖分规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.open_kq_rule));
                break;
            case "5":  //去掉
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用时段3早到奖分规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.off_kq_rule));
                break;
            // Codes 6–11 are the late-arrival rules for slots 1 to 3, paired on/off the same way.
            case "6": //时段1迟到
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用时段1迟到规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.open_kq_rule));
                break;
            case "7":     //去掉
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用时段1迟到规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.off_kq_rule));
                break;
            case "8": //时段2迟到
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用时段2迟到规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.open_kq_rule));
                break;
            case "9":    //去掉
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用时段2迟到规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.off_kq_rule));
                break;
            case "10": //时段3迟到
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用时段3迟到规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.open_kq_rule));
                break;
            case "11":    //去掉
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用时段3迟到规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.off_kq_rule));
                break;
            // Codes 12–17 are the early-leave rules for slots 1 to 3, paired on/off.
            case "12":   //时段1早退
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用时段1早退规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.open_kq_rule));
                break;
            case "13": //去掉
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用时段1早退规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.off_kq_rule));
                break;
            case "14":    //时段2早退
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用时段2早退规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.open_kq_rule));
                break;
            case "15":  //去掉
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用时段2早退规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.off_kq_rule));
                break;
            case "16":   //时段3早退
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用时段3早退规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.open_kq_rule));
                break;
            case "17": //去掉
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用时段3早退规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.off_kq_rule));
                break;
            // Codes 18 and 19 are the make-up-punch deduction rule, on and off.
            case "18": //补卡扣分
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用补卡扣分规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.open_kq_rule));
                break;
            case "19": //去掉
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用补卡扣分规则");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.off_kq_rule));
                break;
            // Codes 20 and 21 are the diligence index, on and off.
            case "20": //勤奋指数
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用勤奋指数");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.open_kq_rule));
                break;
            case "21": //去掉
                helper.setText(R.id.tv_number, "")
                        .setText(R.id.tv_rule_info, "启用勤奋指数");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.off_kq_rule));
                break;
            // Any string outside the codes is shown as written. Example: the text "迟到扣1分" at
            // layout position 2 shows "3" beside it.
            default:
                helper.setText(R.id.tv_number, (position + 1) + "")
                        .setText(R.id.tv_rule_info, item);
                // The background is always replaced, so a recycled row never keeps an on/off icon.
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.oval_blue));
        }
    }
}
