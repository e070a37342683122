/*
 * Shows one row per rule entry: either a fixed toggle rule picked by a code string, or a numbered
 * free-text rule. Codes "0" to "7" name four log scoring rules in pairs, and each code sets both
 * the label and whether the badge uses the open or off drawable. Any other string is shown as the
 * rule text itself, with the row position as its badge number.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class LogEmpRuleItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LogEmpRuleItemAdapter(List<String> data) {
        super(R.layout.adapter_kq_rule_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int postion = helper.getLayoutPosition();
        TextView tvNumber = helper.getView(R.id.tv_number);
        // Within each pair the label is the same and only the badge differs: "1", "3", "5" and "7"
        // use open_kq_rule, while "0", "2", "4" and "6" use off_kq_rule. For example, "4" and "5"
        // both show the monthly minimum-submission deduction rule, off and on respectively. Coded
        // rows also empty tv_number, because a reused view may still carry a number from a
        // free-text row.
        switch (item) {
            case "1":
                helper.setText(R.id.tv_number, "").setText(R.id.tv_rule_info, "启用日志星级自动奖分");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.open_kq_rule));
                break;
            case "0":
                helper.setText(R.id.tv_number, "").setText(R.id.tv_rule_info, "启用日志星级自动奖分");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.off_kq_rule));
                break;
            case "2":
                helper.setText(R.id.tv_number, "").setText(R.id.tv_rule_info, "启用日志未提交自动扣分");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.off_kq_rule));
                break;
            case "3":
                helper.setText(R.id.tv_number, "").setText(R.id.tv_rule_info, "启用日志未提交自动扣分");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.open_kq_rule));
                break;
            case "4":
                helper.setText(R.id.tv_number, "").setText(R.id.tv_rule_info, "启用每月低于最少提交次数自动扣分");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.off_kq_rule));
                break;
            case "5":
                helper.setText(R.id.tv_number, "").setText(R.id.tv_rule_info, "启用每月低于最少提交次数自动扣分");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.open_kq_rule));
                break;
            case "6":
                helper.setText(R.id.tv_number, "").setText(R.id.tv_rule_info, "是否开启日志自动产值奖励");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.off_kq_rule));
                break;
            case "7":
                helper.setText(R.id.tv_number, "").setText(R.id.tv_rule_info, "是否开启日志自动产值奖励");
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.open_kq_rule));

                break;
            default:
                // Free-text rows number themselves from the layout position, so with no header the
                // row at position 2 shows "2".
                helper.setText(R.id.tv_number, postion + "").setText(R.id.tv_rule_info, item);
                tvNumber.setBackground(mContext.getResources().getDrawable(R.drawable.oval_blue));
                break;

        }

    }
}
