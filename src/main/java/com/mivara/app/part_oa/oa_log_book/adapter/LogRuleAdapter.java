/*
 * Shows a log group's rules as four fixed rows chosen by layout position. Each row has a title
 * from the data list and a nested LogEmpRuleItemAdapter built from LogGroupRuleVo fields. Each
 * item list starts with a code string that depends on whether the rule's flag is "1", followed by
 * description texts.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_log_book.entity.LogGroupRuleVo;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class LogRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private LogGroupRuleVo logRule;
    /**
     * The buffer is reused on every bind, so it is cleared before each row's text is built;
     * otherwise the texts of earlier rows would pile up.
     */
    private StringBuffer sbRule = new StringBuffer();

    public LogRuleAdapter(LogGroupRuleVo logRule, List<String> data) {
        super(R.layout.adapter_log_rule, data);
        this.logRule = logRule;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RecyclerView rclRuleItem = helper.getView(R.id.rcl_item);
        rclRuleItem.setNestedScrollingEnabled(false);
        rclRuleItem.setLayoutManager(new LinearLayoutManager(mContext));
        int layoutPosition = helper.getLayoutPosition();
        ArrayList<String> items = new ArrayList<>();
        if (sbRule.length() > 0) sbRule.delete(0, sbRule.length());
        // Enabled flags give the odd codes 1, 3, 5, 7 and disabled ones give 0, 2, 4, 6. Positions
        // beyond 3 match no case and get an empty item list.
        switch (layoutPosition) {
            case 0:
                items.add("1".equals(logRule.getOneStar()) ? "1" : "0");
                sbRule.append("每一星奖分").append(logRule.getOneStarB()).append("B分");
                items.add(sbRule.toString());
                break;
            case 1:
                items.add("1".equals(logRule.getNoSub()) ? "3" : "2");
                sbRule.append("日志指定提交日未提交扣分").append(logRule.getNoSubA()).append("A分").append(logRule.getNoSubB()).append("B分");
                items.add(sbRule.toString());
                break;
            case 2:
                items.add("1".equals(logRule.getMinTime()) ? "5" : "4");
                sbRule.append("当月少于日志组设定最少提交次数扣分").append(logRule.getMinTimeA()).append("A分").append(logRule.getMinTimeB()).append("B分");
                items.add(sbRule.toString());
                break;
            // Row 3 has three items: the code, a label for reward by star rating or by log count
            // chosen by getAutoCZrule, and the amount text using getAutoCZscore.
            case 3:
                if ("1".equals(logRule.getAutoCZ())) items.add("7");
                else items.add("6");
                if ("1".equals(logRule.getAutoCZrule())) {
                    items.add("按日志星级产值奖励");
                    sbRule.append("有效日志每颗星奖励产值").append(logRule.getAutoCZscore()).append("元");
                } else {
                    items.add("按日志次数产值奖励");
                    sbRule.append("每次有效日志奖励产值").append(logRule.getAutoCZscore()).append("元");
                }
                items.add(sbRule.toString());
                break;

        }
        helper.setText(R.id.tv_type, item);
        LogEmpRuleItemAdapter adapter = new LogEmpRuleItemAdapter(items);
        rclRuleItem.setAdapter(adapter);
    }
}
