/*
 * Lists score categories as name/score rows with alternating background colours. The layout id is
 * passed to BaseLvAdapter, and getHolder supplies a ScoreKindHolder for each view. The holder's
 * bindView looks up the row's views and setData fills them for a position. The colour of the score
 * depends on both the category name and the sign of the score.
 */
package com.mivara.app.part_score.score_search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.part_score.score_search.entity.ScoreKindVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

/**
 * @FileName: com.mivara.app.part_score.score_search.adapter.ScoreKindAdapter.java
 * Description: 个人详细奖扣分类
 */
public class ScoreKindAdapter extends BaseLvAdapter<ScoreKindVo> {
    public ScoreKindAdapter(Context context, List<ScoreKindVo> mList) {
        super(context, mList, R.layout.adapter_wages_emploey_detail);
    }

    @Override
    public BaseViewHolder<ScoreKindVo> getHolder(View convertView) {
        return new ScoreKindHolder(convertView);
    }

    private class ScoreKindHolder extends BaseViewHolder<ScoreKindVo>{
        private View root;
        private TextView tv_name;
        private TextView tv_value;
        private View line;
        public ScoreKindHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View convertView) {
            root = convertView.findViewById(R.id.ll_root);
            tv_name = convertView.findViewById(R.id.tv_name);
            tv_value = convertView.findViewById(R.id.tv_value);
            line = convertView.findViewById(com.heiko.scan.R.id.line);
        }

        @Override
        public void setData(int position, ScoreKindVo data) {
            // The divider is hidden in every row.
            line.setVisibility(View.GONE);
            tv_name.setText(data.getScoreName());
            tv_value.setText(data.getScore() + "分");

            // The row named "本月扣分" is always red, whatever the sign of its score.
            if ("本月扣分".equals(data.getScoreName())) {
                tv_value.setTextColor(context.getResources().getColor(R.color.red));
            }else {
                // Any other row is black at 0, green when positive and red when negative; for
                // example, 5 is green and -3 is red.
                tv_value.setTextColor(context.getResources().getColor(data.getScore() == 0? R.color.black : data.getScore()>=0?R.color.green:R.color.red));
            }
            //设置背景色
            if (position % 2 == 0) {
                root.setBackgroundResource(R.color.bg_light_gray);
            } else {
                root.setBackgroundResource(R.color.white);
            }
        }
    }

}
