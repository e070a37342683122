/*
 * Renders a ranked list of KqRankVo records in which row order is the rank. The first three
 * positions show medal images and later positions show a 1-based number. Each row shows the
 * employee, the department, the hard-work index rounded to one decimal, and a score. tabType
 * decides whether the right arrow is shown, and setNewData with a tab replaces both the list and
 * the tab, so rebound rows use the new value.
 */
package com.mivara.app.part_oa.oa_attendance.rank.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_attendance.entity.KqRankVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class HardWorkAdapter extends BaseLvAdapter<KqRankVo> {


    private String tabType;

    public HardWorkAdapter(Context context, List<KqRankVo> mList, String tabType) {
        super(context, mList, R.layout.adapter_kq_hardwork);
        this.tabType = tabType;
    }

    /**
     * tabType is set before the list, so the rebinding triggered by setNewData(mList) sees the new
     * tab.
     */
    public void setNewData(List<KqRankVo> mList, String tabType) {
        this.tabType = tabType;
        setNewData(mList);
    }


    @Override
    public BaseViewHolder<KqRankVo> getHolder(View view) {
        return new RankHolder(view);
    }


    private class RankHolder extends BaseViewHolder<KqRankVo> {
        private   ViewGroup itemScoDetailBoxContent;
        private TextView  itemScoRank, itemScoRankEmpName;
        private TextView itemTaskscore, tvDept;
        private ImageView ivRight, img_rank;
        private TextView tvIndex;

        private RankHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View convertView) {
            itemScoDetailBoxContent = (ViewGroup) convertView
                    .findViewById(R.id.itemScoDetailBoxContent);
            itemScoRank = (TextView) convertView
                    .findViewById(R.id.itemScoDetailLabTime);
            itemScoRankEmpName = (TextView) convertView
                    .findViewById(R.id.itemScoDetailLabName);
            img_rank = (ImageView) convertView
                    .findViewById(R.id.img_rank);
            tvDept = (TextView) convertView
                    .findViewById(R.id.itemTasknum);
            itemTaskscore = (TextView) convertView
                    .findViewById(R.id.itemTaskscore);
            ivRight = (ImageView) convertView
                    .findViewById(R.id.iv_right);
            tvIndex = (TextView) convertView
                    .findViewById(R.id.tv_index);
        }

        @Override
        public void setData(int position, KqRankVo item) {
            // Even positions get bg_app and odd ones white, so row 0 is tinted.
            if (position % 2 == 0) {
                itemScoDetailBoxContent.setBackgroundColor(context
                        .getResources().getColor(R.color.bg_app));
            } else {
                itemScoDetailBoxContent.setBackgroundColor(context
                        .getResources().getColor(R.color.white));
            }

            // Medal rows clear the number text and show the image again, because a recycled view
            // may have hidden it in the else branch.
            if (position == 0) {
                itemScoRank.setText("");
                img_rank.setVisibility(View.VISIBLE);
                img_rank.setBackground(context.getResources().getDrawable(R.drawable.rank1));
            } else if (position == 1) {
                itemScoRank.setText("");
                img_rank.setVisibility(View.VISIBLE);
                img_rank.setBackground(context.getResources().getDrawable(R.drawable.rank2));
            } else if (position == 2) {
                itemScoRank.setText("");
                img_rank.setVisibility(View.VISIBLE);
                img_rank.setBackground(context.getResources().getDrawable(R.drawable.rank3));
            } else {
                // Evaluated left to right as int addition and then string concatenation, so
                // position 3 gives "4".
                itemScoRank.setText(position + 1 + "");
                // INVISIBLE keeps the image's space in the layout, unlike GONE.
                img_rank.setVisibility(View.INVISIBLE);
            }
            itemScoRankEmpName.setText(item.getEmployeename());
            tvDept.setText(item.getDepartmentname());
            // A null tabType throws NullPointerException in a string switch. Values other than "1"
            // to "3" leave the arrow's visibility as it was.
            switch (tabType){
                case "1":
                    ivRight.setVisibility(View.GONE);
                    break;
                case "2":
                    ivRight.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    ivRight.setVisibility(View.VISIBLE);
                    break;
            }
            // The index is turned into text and parsed back, so a non-numeric value throws
            // NumberFormatException.
            tvIndex.setText(limitDouble2(Double.valueOf(item.getWorkhard_index() + ""),1));
            itemTaskscore.setText(item.getCount() + "分");
        }
    }

    /** Double 限制小数位 */
    public static String limitDouble2(double dou, int length) {
        // Rounds with String.format and then passes the result through BigDecimal. For example,
        // 3.456 with length 1 uses "%.1f", formats to "3.5" and returns "3.5", while 12 returns
        // "12.0". NaN or infinity formats to text that BigDecimal rejects, so the value must be
        // finite.
        String format = "%." + length + "f";

        // fixed locale so the decimal separator is always '.' for BigDecimal
        String result = String.format(Locale.US,format, dou);

        // A BigDecimal built from a string keeps its scale, so trailing zeros such as the one in
        // "12.0" survive.
        return new BigDecimal(result)+"";
    }
}
