/*
 * Renders the attendance rule cards: each row binds its enabled checkbox and rule name, then
 * builds up to three tier descriptions into a nested list shown by KqRuleItemAdapter. Which rule
 * kind a row describes (early arrival, late, leaving early, re-punch, diligence index) is chosen
 * by the row's layout position, so the data list must come in that order. One StringBuilder field
 * is shared by every bind and is cleared between strings. Clicks on edit, the checkbox and the
 * print setting row are only registered here; the owner's child click listener handles them.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqRuleVo;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 考情 规则设置 首页adapter
 */
public class KqRuleHomeAdapter extends BaseQuickAdapter<KqRuleVo, BaseViewHolder> {

    /**
     * Shared across all convert calls; each description is taken with toString before the builder
     * is cleared, so the cleared contents never leak into a stored string.
     */
    private StringBuilder sbItem;//规则详情

    public KqRuleHomeAdapter(List<KqRuleVo> data) {
        super(R.layout.adapter_kq_rule_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KqRuleVo item) {
        CheckBox cbStart = helper.getView(R.id.cb_start);
        RecyclerView rclItem = helper.getView(R.id.rcl_item);
        View rlPrintSet = helper.getView(R.id.rl_print_set);
        View linePrint = helper.getView(R.id.line_print);
        TextView tvPrintSet = helper.getView(R.id.tv_print_set);
        TextView tvStartInfo = helper.getView(R.id.tv_start_info);

        // The inner list gets no scrolling of its own so it scrolls with the outer card list; a
        // new layout manager is set on every bind.
        rclItem.setNestedScrollingEnabled(false);
        rclItem.setLayoutManager(new LinearLayoutManager(mContext));

        // Position, not a field of the item, picks the rule kind below; a header view or a
        // reordered list would shift every card to the wrong wording.
        int currentPosition = helper.getLayoutPosition();

        // Built on first use; later binds clear what the previous row left, since the last string
        // of each case is not deleted after use.
        if (sbItem == null) {
            sbItem = new StringBuilder();
        } else {
            sbItem.delete(0, sbItem.toString().length());
        }

        // Only a status of 1 shows as enabled; any other value leaves the box unchecked.
        cbStart.setChecked(item.getRuleStatus() == 1 ? true : false);
        helper.setText(R.id.tv_type, item.getAttendanceRuleName());

        List<String> mList = new ArrayList<>();

        switch (currentPosition) {
            case 0://早到
                tvStartInfo.setText("启用早到奖分规则");
                // Zero scores are dropped from the text; e.g. oneMin 5, oneMax 10, scoreA 2,
                // scoreB 0 gives "提前5分钟-10分钟上班奖分2A分".
                String item0_1 = sbItem.append("提前")
                        .append(item.getOneMin())
                        .append("分钟-")
                        .append(item.getOneMax())
                        .append("分钟上班奖分")
                        .append(item.getOneScoreA() == 0 ? "" : item.getOneScoreA() + "A分")
                        .append(item.getOneScoreB() == 0 ? "" : item.getOneScoreB() + "B分")
                        .toString();
                // Without this clear the second tier would start with the first tier's text.
                sbItem.delete(0, sbItem.toString().length());
                String item0_2 = sbItem.append("提前")
                        .append(item.getTwoMin())
                        .append("分钟-")
                        .append(item.getTwoMax())
                        .append("分钟上班奖分")
                        .append(item.getTwoScoreA() == 0 ? "" : item.getTwoScoreA() + "A分")
                        .append(item.getTwoScoreB() == 0 ? "" : item.getTwoScoreB() + "B分")
                        .toString();
                sbItem.delete(0, sbItem.toString().length());
                // The third tier has only a lower bound, so it reads "N分钟以上" and ignores
                // getThreeMax.
                String item0_3 = sbItem.append("提前")
                        .append(item.getThreeMin())
                        .append("分钟以上上班奖分")
                        .append(item.getThreeScoreA() == 0 ? "" : item.getThreeScoreA() + "A分")
                        .append(item.getThreeScoreB() == 0 ? "" : item.getThreeScoreB() + "B分")
                        .toString();
                mList.add(item0_1);
                mList.add(item0_2);
                mList.add(item0_3);

                // The ticket threshold row is shown only for early arrival and the diligence
                // index; the other cases hide it, which matters because views are recycled.
                tvPrintSet.setText("B分大于" + item.getMinticket() + "分生成奖票");
                rlPrintSet.setVisibility(View.VISIBLE);
                linePrint.setVisibility(View.VISIBLE);
                break;

            case 1://迟到
                tvStartInfo.setText("启用迟到扣分规则");
                // Same three tier pattern as early arrival, worded as a deduction for lateness.
                String item1_1 = sbItem.append("迟到")
                        .append(item.getOneMin())
                        .append("分钟-")
                        .append(item.getOneMax())
                        .append("分钟上班扣分")
                        .append(item.getOneScoreA() == 0 ? "" : item.getOneScoreA() + "A分")
                        .append(item.getOneScoreB() == 0 ? "" : item.getOneScoreB() + "B分")
                        .toString();
                sbItem.delete(0, sbItem.toString().length());
                String item1_2 = sbItem.append("迟到")
                        .append(item.getTwoMin())
                        .append("分钟-")
                        .append(item.getTwoMax())
                        .append("分钟上班扣分")
                        .append(item.getTwoScoreA() == 0 ? "" : item.getTwoScoreA() + "A分")
                        .append(item.getTwoScoreB() == 0 ? "" : item.getTwoScoreB() + "B分")
                        .toString();
                sbItem.delete(0, sbItem.toString().length());
                String item1_3 = sbItem.append("迟到")
                        .append(item.getThreeMin())
                        .append("分钟以上上班扣分")
                        .append(item.getThreeScoreA() == 0 ? "" : item.getThreeScoreA() + "A分")
                        .append(item.getThreeScoreB() == 0 ? "" : item.getThreeScoreB() + "B分")
                        .toString();
                mList.add(item1_1);
                mList.add(item1_2);
                mList.add(item1_3);

                rlPrintSet.setVisibility(View.GONE);
                linePrint.setVisibility(View.GONE);
                break;

            case 2://早退
                tvStartInfo.setText("启用早退扣分规则");
                // Leaving early uses the same tiers, worded as early leave deductions.
                String item2_1 = sbItem.append("早退")
                        .append(item.getOneMin())
                        .append("分钟-")
                        .append(item.getOneMax())
                        .append("分钟早退扣分")
                        .append(item.getOneScoreA() == 0 ? "" : item.getOneScoreA() + "A分")
                        .append(item.getOneScoreB() == 0 ? "" : item.getOneScoreB() + "B分")
                        .toString();
                sbItem.delete(0, sbItem.toString().length());
                String item2_2 = sbItem.append("早退")
                        .append(item.getTwoMin())
                        .append("分钟-")
                        .append(item.getTwoMax())
                        .append("分钟早退扣分")
                        .append(item.getTwoScoreA() == 0 ? "" : item.getTwoScoreA() + "A分")
                        .append(item.getTwoScoreB() == 0 ? "" : item.getTwoScoreB() + "B分")
                        .toString();
                sbItem.delete(0, sbItem.toString().length());
                String item2_3 = sbItem.append("早退")
                        .append(item.getThreeMin())
                        .append("分钟以上早退扣分")
                        .append(item.getThreeScoreA() == 0 ? "" : item.getThreeScoreA() + "A分")
                        .append(item.getThreeScoreB() == 0 ? "" : item.getThreeScoreB() + "B分")
                        .toString();
                mList.add(item2_1);
                mList.add(item2_2);
                mList.add(item2_3);

                rlPrintSet.setVisibility(View.GONE);
                linePrint.setVisibility(View.GONE);
                break;

            case 3://补卡
                tvStartInfo.setText("启用补卡扣分规则");
                // For re-punches the Min values are counts within the month, e.g. oneMin 2 reads
                // "本月第2次补卡扣分"; the Max values are not used.
                String item3_1 = sbItem.append("本月第")
                        .append(item.getOneMin())
                        .append("次补卡扣分")
                        .append(item.getOneScoreA() == 0 ? "" : item.getOneScoreA() + "A分")
                        .append(item.getOneScoreB() == 0 ? "" : item.getOneScoreB() + "B分")
                        .toString();
                sbItem.delete(0, sbItem.toString().length());
                String item3_2 = sbItem.append("本月第")
                        .append(item.getTwoMin())
                        .append("次补卡扣分")
                        .append(item.getTwoScoreA() == 0 ? "" : item.getTwoScoreA() + "A分")
                        .append(item.getTwoScoreB() == 0 ? "" : item.getTwoScoreB() + "B分")
                        .toString();
                sbItem.delete(0, sbItem.toString().length());
                String item3_3 = sbItem.append("本月第")
                        .append(item.getThreeMin())
                        .append("次及以上补卡扣分")
                        .append(item.getThreeScoreA() == 0 ? "" : item.getThreeScoreA() + "A分")
                        .append(item.getThreeScoreB() == 0 ? "" : item.getThreeScoreB() + "B分")
                        .toString();
                mList.add(item3_1);
                mList.add(item3_2);
                mList.add(item3_3);

                rlPrintSet.setVisibility(View.GONE);
                linePrint.setVisibility(View.GONE);
                break;

            case 4://勤奋指数
                tvStartInfo.setText("启用勤奋指数奖分规则");
                // A single entry built from the diligence index and the third tier scores; the One
                // and Two fields are not read here.
                String item4_1 = sbItem.append(item.getWorkhardIndex())
                        .append("点勤奋指数奖")
                        .append(item.getThreeScoreA() == 0 ? "" : item.getThreeScoreA() + "A分")
                        .append(item.getThreeScoreB() == 0 ? "" : item.getThreeScoreB() + "B分")
                        .toString();

                tvPrintSet.setText("B分大于" + item.getMinticket() + "分生成奖票");
                mList.add(item4_1);
                rlPrintSet.setVisibility(View.VISIBLE);
                linePrint.setVisibility(View.VISIBLE);
                break;

            // Positions past 4 bind an empty inner list and leave the start text and print row as
            // the recycled view had them.
            default:
                //下标越界
                break;
        }

        // A fresh inner adapter per bind; it numbers the strings from 1.
        rclItem.setAdapter(new KqRuleItemAdapter(mList));

        // Checkbox taps are reported to the owner instead of being handled here, so the shown
        // state changes only when the data is rebound.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.cb_start);
        helper.addOnClickListener(R.id.rl_print_set);
    }

}
