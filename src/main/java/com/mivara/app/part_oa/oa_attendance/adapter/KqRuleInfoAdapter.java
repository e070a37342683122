/*
 * Binds each attendance rule row to a title and a nested vertical list of text lines. The row's
 * position, not any item field, chooses which rule category is written. For each bound row,
 * convert reuses one shared StringBuilder to build up to three tier lines from the item's min, max
 * and A/B score values. It then appends status codes: how many depends on the period given at
 * construction, and which values depend on the item's rule and period flags. The finished list
 * goes to a fresh KqEmpRuleItemAdapter, and three child views are registered for click callbacks.
 */
package com.mivara.app.part_oa.oa_attendance.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqRuleVo;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are read in a fixed order: position 0 early arrival, 1 late arrival, 2 early leave, 3
 * monthly makeup punches and 4 a single index award line. Any position past 4 matches no case and
 * gets an empty inner list.
 */
public class KqRuleInfoAdapter extends BaseQuickAdapter<KqRuleVo, BaseViewHolder> {


    /**
     * Scratch buffer shared by every bind. It is created on first use and emptied before each line
     * is built, so text from an earlier row or tier never carries into the next.
     */
    private StringBuilder sbItem;

    /**
     * Read only for positions 0 to 2: a value of 1, 2 or 3 appends that many status codes, and any
     * other value appends none. Positions 3 and 4 ignore it.
     */
    private int                period;


    /**
     * The period stays fixed for the adapter's life, because nothing in this class reassigns it.
     */
    public KqRuleInfoAdapter(List<KqRuleVo> data,
                             int period) {

        super(R.layout.adapter_kq_rule_info, data);

        this.period =period;

    }

    @Override
    protected void convert(BaseViewHolder helper, KqRuleVo item) {


       RecyclerView recyclerView =  helper.getView(R.id.rcl_item);

       // Nested scrolling is turned off so the inner list does not scroll on its own inside the
       // outer list.
       recyclerView.setNestedScrollingEnabled(false);

       // A new layout manager is set on every bind, replacing whatever a recycled view held.
       recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

       // This position alone picks the category in the switch below, so reordering the data
       // changes which wording each item gets.
       int layoutPosition = helper.getLayoutPosition();

       if(sbItem == null){
           sbItem = new StringBuilder();
       }else{
           // Deleting over the full length empties the buffer in place, the same as setLength(0).
           sbItem.delete(0,sbItem.toString().length());
       }

       helper.setText(R.id.tv_type,item.getAttendanceRuleName());

       // A fresh list is built on each bind and becomes the inner adapter's data.
       List<String> list = new ArrayList<>();

        switch (layoutPosition){
            case 0:
                // Example: oneMin 5, oneMax 10, oneScoreA 2 and oneScoreB 0 give
                // 提前5分钟-10分钟上班奖分2A分. A zero score is left out entirely, so if both scores are zero
                // the line ends at 奖分.
                list.add(sbItem.append("提前")
                        .append(item.getOneMin())
                        .append("分钟-")
                        .append(item.getOneMax())
                        .append("分钟上班奖分")
                        .append(item.getOneScoreA()==0?"":item.getOneScoreA()+"A分")
                        .append(item.getOneScoreB()==0?"":item.getOneScoreB()+"B分").toString());


                // Clearing between tiers is required because append continues the previous text.
                // Without it, the second line would begin with the whole first line.
                sbItem.delete(0,sbItem.toString().length());


                list.add(sbItem.append("提前")
                        .append(item.getTwoMin())
                        .append("分钟-")
                        .append(item.getTwoMax())
                        .append("分钟上班奖分")
                        .append(item.getTwoScoreA()==0?"":item.getTwoScoreA()+"A分")
                        .append(item.getTwoScoreB()==0?"":item.getTwoScoreB()+"B分").toString());


                sbItem.delete(0,sbItem.toString().length());


                // The third tier is open-ended, so it reads only threeMin and no maximum.
                list.add(sbItem.append("提前")
                        .append(item.getThreeMin())
                        .append("分钟以上上班奖分")
                        .append(item.getThreeScoreA()==0?"":item.getThreeScoreA()+"A分")
                        .append(item.getThreeScoreB()==0?"":item.getThreeScoreB()+"B分").toString());


                // Each period adds one code: the even value when ruleStatus and that period's
                // status are both 1, the odd value otherwise. For example, period 2 with
                // ruleStatus 1, periodOneStatus 1 and periodTwoStatus 0 adds "0" then "3".
                switch (period){
                    case 1:

                        if(item.getRuleStatus() == 1 && item.getPeriodOneStatus() == 1){
                            list.add("0");
                        }else{
                            list.add("1");
                        }

                        break;
                    case 2:
                        if(item.getRuleStatus() == 1 && item.getPeriodOneStatus() == 1){
                            list.add("0");
                        }else{
                            list.add("1");
                        }


                        if(item.getRuleStatus() == 1 && item.getPeriodTwoStatus() == 1){
                            list.add("2");
                        }else{
                            list.add("3");
                        }

                        break;
                    case 3:
                        if(item.getRuleStatus() == 1 && item.getPeriodOneStatus() == 1){
                            list.add("0");
                        }else{
                            list.add("1");
                        }


                        if(item.getRuleStatus() == 1 && item.getPeriodTwoStatus() == 1){
                            list.add("2");
                        }else{
                            list.add("3");
                        }


                        if(item.getRuleStatus() == 1 && item.getPeriodThreeStatus() == 1){
                            list.add("4");
                        }else{
                            list.add("5");
                        }
                        break;
                }
                break;
            case 1:

                // Same three-tier shape as position 0 and the same getters, with late-arrival
                // wording and deduction text.
                list.add(sbItem.append("迟到")
                        .append(item.getOneMin())
                        .append("分钟-")
                        .append(item.getOneMax())
                        .append("分钟上班扣分")
                        .append(item.getOneScoreA()==0?"":item.getOneScoreA()+"A分")
                        .append(item.getOneScoreB()==0?"":item.getOneScoreB()+"B分").toString());


                sbItem.delete(0,sbItem.toString().length());


                list.add(sbItem.append("迟到")
                        .append(item.getTwoMin())
                        .append("分钟-")
                        .append(item.getTwoMax())
                        .append("分钟上班扣分")
                        .append(item.getTwoScoreA()==0?"":item.getTwoScoreA()+"A分")
                        .append(item.getTwoScoreB()==0?"":item.getTwoScoreB()+"B分").toString());


                sbItem.delete(0,sbItem.toString().length());


                list.add(sbItem.append("迟到")
                        .append(item.getThreeMin())
                        .append("分钟以上上班扣分")
                        .append(item.getThreeScoreA()==0?"":item.getThreeScoreA()+"A分")
                        .append(item.getThreeScoreB()==0?"":item.getThreeScoreB()+"B分").toString());


                // Codes continue here from 6 to 11, with the same even-when-enabled, odd-otherwise
                // pairing for each period.
                switch (period){
                    case 1:

                        if(item.getRuleStatus() == 1 && item.getPeriodOneStatus() == 1){
                            list.add("6");
                        }else{
                            list.add("7");
                        }

                        break;
                    case 2:
                        if(item.getRuleStatus() == 1 && item.getPeriodOneStatus() == 1){
                            list.add("6");
                        }else{
                            list.add("7");
                        }


                        if(item.getRuleStatus() == 1 && item.getPeriodTwoStatus() == 1){
                            list.add("8");
                        }else{
                            list.add("9");
                        }

                        break;
                    case 3:
                        if(item.getRuleStatus() == 1 && item.getPeriodOneStatus() == 1){
                            list.add("6");
                        }else{
                            list.add("7");
                        }


                        if(item.getRuleStatus() == 1 && item.getPeriodTwoStatus() == 1){
                            list.add("8");
                        }else{
                            list.add("9");
                        }


                        if(item.getRuleStatus() == 1 && item.getPeriodThreeStatus() == 1){
                            list.add("10");
                        }else{
                            list.add("11");
                        }
                        break;
                }
                break;
            case 2:

                // Same three-tier shape again, reading the same getters with early-leave wording.
                list.add(sbItem.append("早退")
                        .append(item.getOneMin())
                        .append("分钟-")
                        .append(item.getOneMax())
                        .append("分钟早退扣分")
                        .append(item.getOneScoreA()==0?"":item.getOneScoreA()+"A分")
                        .append(item.getOneScoreB()==0?"":item.getOneScoreB()+"B分").toString());


                sbItem.delete(0,sbItem.toString().length());


                list.add(sbItem.append("早退")
                        .append(item.getTwoMin())
                        .append("分钟-")
                        .append(item.getTwoMax())
                        .append("分钟早退扣分")
                        .append(item.getTwoScoreA()==0?"":item.getTwoScoreA()+"A分")
                        .append(item.getTwoScoreB()==0?"":item.getTwoScoreB()+"B分").toString());


                sbItem.delete(0,sbItem.toString().length());


                list.add(sbItem.append("早退")
                        .append(item.getThreeMin())
                        .append("分钟以上早退扣分")
                        .append(item.getThreeScoreA()==0?"":item.getThreeScoreA()+"A分")
                        .append(item.getThreeScoreB()==0?"":item.getThreeScoreB()+"B分").toString());


                // Codes run from 12 to 17, with the same pairing for each period.
                switch (period){
                    case 1:

                        if(item.getRuleStatus() == 1 && item.getPeriodOneStatus() == 1){
                            list.add("12");
                        }else{
                            list.add("13");
                        }

                        break;
                    case 2:
                        if(item.getRuleStatus() == 1 && item.getPeriodOneStatus() == 1){
                            list.add("12");
                        }else{
                            list.add("13");
                        }


                        if(item.getRuleStatus() == 1 && item.getPeriodTwoStatus() == 1){
                            list.add("14");
                        }else{
                            list.add("15");
                        }

                        break;
                    case 3:
                        if(item.getRuleStatus() == 1 && item.getPeriodOneStatus() == 1){
                            list.add("12");
                        }else{
                            list.add("13");
                        }


                        if(item.getRuleStatus() == 1 && item.getPeriodTwoStatus() == 1){
                            list.add("14");
                        }else{
                            list.add("15");
                        }


                        if(item.getRuleStatus() == 1 && item.getPeriodThreeStatus() == 1){
                            list.add("16");
                        }else{
                            list.add("17");
                        }
                        break;
                }
                break;
            case 3:

                // These tiers read only the min values, as counts within the month. The max
                // getters are not read.
                list.add(sbItem.append("本月第")
                        .append(item.getOneMin())
                        .append("次补卡扣分")
                        .append(item.getOneScoreA()==0?"":item.getOneScoreA()+"A分")
                        .append(item.getOneScoreB()==0?"":item.getOneScoreB()+"B分").toString());


                sbItem.delete(0,sbItem.toString().length());


                list.add(sbItem.append("本月第")
                        .append(item.getTwoMin())
                        .append("次补卡扣分")
                        .append(item.getTwoScoreA()==0?"":item.getTwoScoreA()+"A分")
                        .append(item.getTwoScoreB()==0?"":item.getTwoScoreB()+"B分").toString());


                sbItem.delete(0,sbItem.toString().length());


                list.add(sbItem.append("本月第")
                        .append(item.getThreeMin())
                        .append("次及以上补卡扣分")
                        .append(item.getThreeScoreA()==0?"":item.getThreeScoreA()+"A分")
                        .append(item.getThreeScoreB()==0?"":item.getThreeScoreB()+"B分").toString());


                // Only ruleStatus decides the code, giving 18 or 19, whatever the period is.
                if(item.getRuleStatus() == 1){
                    list.add("18");
                }else{
                    list.add("19");
                }

                break;
            case 4:

                // Only the third-tier scores are read, and 1.0 is literal text. The buffer was
                // already emptied at the top of convert, so no delete is needed first.
                list.add(sbItem.append("1.0").append("勤奋指数奖")
                        .append(item.getThreeScoreA()==0?"":item.getThreeScoreA()+"A分")
                        .append(item.getThreeScoreB()==0?"":item.getThreeScoreB()+"B分").toString());


                // Again only ruleStatus decides, giving 20 or 21.
                if(item.getRuleStatus() == 1){
                    list.add("20");
                }else{
                    list.add("21");
                }

                break;
        }

        // A new inner adapter is created on every bind, holding this row's lines and codes.
        recyclerView.setAdapter(new KqEmpRuleItemAdapter(list));

        // These registrations send taps on the edit, start checkbox and print-set views to
        // whatever OnItemChildClickListener is set on this adapter.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.cb_start);

        helper.addOnClickListener(R.id.rl_print_set);
    }

}
