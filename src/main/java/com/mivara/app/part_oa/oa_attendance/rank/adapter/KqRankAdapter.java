/*
 * Renders attendance ranking rows for early or late arrivals from KqRankVo records, with row order
 * as the rank: medals for the first three positions and 1-based numbers after them. rankType is
 * fixed at construction. It chooses whether the count shows late or early occurrences, and whether
 * the count, minutes and score are red ("2") or green (any other value). tabType controls the
 * right arrow and can be replaced together with the list through setNewData, but rankType cannot.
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

import java.util.List;

public class KqRankAdapter extends BaseLvAdapter<KqRankVo> {


    private String tabType;
    /**
     * Compared with equals, so null behaves like any value other than "1" and "2".
     */
    private String rankType;
    public KqRankAdapter(Context context, List<KqRankVo> mList, String rankType, String tabType) {
        super(context, mList, R.layout.adapter_kq_hardwork_rank);
        this.rankType = rankType;
        this.tabType = tabType;
    }

    /**
     * Only tabType changes here, and rows keep the rankType given to the constructor.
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
        private TextView itemTaskscore, tvDept,tvTime,tvMinutes;
        private ImageView ivRight, img_rank;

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
            tvTime = (TextView) convertView
                    .findViewById(R.id.tv_times);
            tvDept = (TextView) convertView
                    .findViewById(R.id.itemTasknum);
            itemTaskscore = (TextView) convertView
                    .findViewById(R.id.itemTaskscore);
            ivRight = (ImageView) convertView
                    .findViewById(R.id.iv_right);
            tvMinutes = (TextView) convertView
                    .findViewById(R.id.tv_minutes);
        }

        @Override
        public void setData(int position, KqRankVo item) {
            // Even positions get bg_app and odd ones white.
            if (position % 2 == 0) {
                itemScoDetailBoxContent.setBackgroundColor(context
                        .getResources().getColor(R.color.bg_app));
            } else {
                itemScoDetailBoxContent.setBackgroundColor(context
                        .getResources().getColor(R.color.white));
            }

            // Medal rows clear the number text and make the image visible again, because a
            // recycled view may have hidden it.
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
                // Position 5 gives 5 + 1 = 6 before concatenation, so the text is "6".
                itemScoRank.setText(position + 1 + "");
                img_rank.setVisibility(View.INVISIBLE);
            }
            itemScoRankEmpName.setText(item.getEmployeename());
            tvDept.setText(item.getDepartmentname());
            // A null tabType throws NullPointerException here, and values other than "1" to "3"
            // leave the arrow's visibility unchanged. "1" uses INVISIBLE, which keeps the arrow's
            // space in the row.
            switch (tabType){
                case "1":
                    ivRight.setVisibility(View.INVISIBLE);
                    break;
                case "2":
                    ivRight.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    ivRight.setVisibility(View.VISIBLE);
                    break;
            }
            // Only "1" and "2" set the count text. For any other rankType, tvTime keeps whatever
            // text it already had.
            if("2".equals(rankType)) {
                tvTime.setText(item.getLatecount() + "次");
            }else if("1".equals(rankType)) {
                tvTime.setText(item.getEarlycount() + "次");
            }
            // numb is shown as minutes for every rankType.
            tvMinutes.setText(item.getNumb() + "分钟");
                itemTaskscore.setText(item.getCount() + "分");
            // Red marks late arrivals, and every other rankType, including "1", is green.
            if("2".equals(rankType)) {
                tvTime.setTextColor(context.getResources().getColor(R.color.red));
                tvMinutes.setTextColor(context.getResources().getColor(R.color.red));
                itemTaskscore.setTextColor(context.getResources().getColor(R.color.red));
            }else{
                tvTime.setTextColor(context.getResources().getColor(R.color.green));
                tvMinutes.setTextColor(context.getResources().getColor(R.color.green));
                itemTaskscore.setTextColor(context.getResources().getColor(R.color.green));
            }
        }
    }

}
