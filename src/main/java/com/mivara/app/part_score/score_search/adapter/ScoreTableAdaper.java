/*
 * Renders the legend rows of a pie chart: each row shows a category name, its percentage, its
 * score and a colour swatch. Row n takes entry n of colorData as its swatch colour, so colorData
 * needs at least as many entries as there are rows. The first row hides its divider line.
 */
package com.mivara.app.part_score.score_search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mivara.app.part_score.score_search.entity.TableItemVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

/**
 * @FileName: com.mivara.app.part_score.score_search.adapter.ScoreTableAdaper.java
 * Description: 个人奖扣图表分析，饼图的适配器
 */
public class ScoreTableAdaper extends BaseLvAdapter<TableItemVo> {
    /**
     * Swatch colours, indexed by row position.
     */
    private List<Integer> colorData;
    public ScoreTableAdaper(Context context, List<TableItemVo> mList,List<Integer> colorData) {
        super(context, mList, R.layout.adapter_score_table);
        this.colorData=colorData;
    }

    @Override
    public BaseViewHolder<TableItemVo> getHolder(View convertView) {
        return new ScoreTableHolder(convertView);
    }

    private class ScoreTableHolder extends BaseViewHolder<TableItemVo> {
        private View line, right; //米色竖线、黑色竖线
        private CardView card;  //图例颜色
        private TextView tvNumber; //分数
        private TextView tvClass;  //标题
        private TextView tvPercent;  //比列
        public ScoreTableHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View convertView) {
            tvClass = convertView.findViewById(R.id.tv_class);
            tvNumber = convertView.findViewById(R.id.tv_number);
            tvPercent = convertView.findViewById(R.id.tv_percent);
            card = convertView.findViewById(R.id.card);
            line = convertView.findViewById(com.heiko.scan.R.id.line);
            right = convertView.findViewById(com.heiko.scan.R.id.right);
        }

        @Override
        public void setData(int position, TableItemVo data) {
            // The first row hides its line; INVISIBLE keeps the space so the rows stay aligned.
            line.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);  //米色竖线、黑色竖线
            tvClass.setText(data.getName());
            // The percentage value is shown as-is with a "%" sign appended.
            tvPercent.setText(data.getBaifenbi()+"%");
            // A null or zero value shows as "0分"; otherwise the number gets the suffix, so 12
            // shows as "12分".
            if (data.getValue()==null||data.getValue()==0)
                tvNumber.setText("0分");
            else
                tvNumber.setText(data.getValue()+"分");
            // A row position with no matching colorData entry throws IndexOutOfBoundsException.
            card.setCardBackgroundColor(colorData.get(position));
        }
    }
}
