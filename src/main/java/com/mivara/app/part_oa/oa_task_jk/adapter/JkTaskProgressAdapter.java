/*
 * Shows four progress tiles chosen by fixed list position: award points, deduction points, award
 * person-times and deduction person-times. Each tile shows the total, the done and remaining
 * amounts, and a circular bar whose percentage is done divided by total. The constructor computes
 * one tile height and one thin gap that all tiles share. setData sizes each tile and sets its
 * margins by position, so the gaps between the four tiles read as divider lines.
 */
package com.mivara.app.part_oa.oa_task_jk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_task_jk.entity.TaskProgressIo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.view.CircleProgressBar;
import com.ralledor.app.R;

import java.math.BigDecimal;
import java.util.List;

public class JkTaskProgressAdapter extends BaseLvAdapter<TaskProgressIo> {

    /**
     * itemHeight and dp are computed once from the screen and reused for every tile.
     */
    private int screenHeight, itemHeight,dp;

    public JkTaskProgressAdapter(Context context, List<TaskProgressIo> mList) {
        super(context, mList, R.layout.adapter_jk_task_progress);
        screenHeight = DisplayUtil.getScreenHeight(context);
        // Two rows of tiles share the screen height left after 336dp, so each tile gets half of
        // that space.
        itemHeight = (screenHeight - DisplayUtil.dp2px(context, 336)) / 2;
        // A 0.8dp gap converted to pixels, used as the margin between tiles.
        dp = DisplayUtil.dp2px(context, 0.8f);
    }

    @Override
    public BaseViewHolder<TaskProgressIo> getHolder(View view) {
        return new TaskProgressHolder(view);
    }

    private class TaskProgressHolder extends BaseViewHolder<TaskProgressIo> {
        private TextView tvInfo, tvFinish, tvRest, tvGetScore, tvRestScore, tvPercent;
        private CircleProgressBar progressBar;
        private View root;

        private TaskProgressHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            root = view.findViewById(R.id.rl_root);
            tvInfo = (TextView) view.findViewById(R.id.tv_award_score);
            tvFinish = (TextView) view.findViewById(R.id.tv_state);
            tvRest = (TextView) view.findViewById(R.id.tv_unAward);
            tvGetScore = (TextView) view.findViewById(R.id.tv_awarded);
            progressBar = (CircleProgressBar) view.findViewById(R.id.item_progressBar);
            tvPercent = (TextView) view.findViewById(R.id.tv_percent);
            tvRestScore = (TextView) view.findViewById(R.id.tv_unAward_number);
        }

        @Override
        public void setData(int position, TaskProgressIo data) {
            // Labels depend only on position. Positions above 3 match no case and keep whatever
            // text the reused view already held.
            switch (position) {
                case 0:
                    tvInfo.setText("奖分任务" + data.getCount() + "分");
                    tvFinish.setText("已奖");
                    tvRest.setText("未奖");
                    tvGetScore.setText(data.getGetScore() + "分");
                    tvRestScore.setText(data.getRestScore() + "分");
                    break;
                case 1:
                    tvInfo.setText("扣分任务" + data.getCount() + "分");
                    tvFinish.setText("已扣");
                    tvRest.setText("未扣");
                    tvGetScore.setText(data.getGetScore() + "分");
                    tvRestScore.setText(data.getRestScore() + "分");
                    break;
                case 2:
                    tvInfo.setText("奖分人次" + data.getCount() + "人");
                    tvFinish.setText("已奖");
                    tvRest.setText("未奖");
                    tvGetScore.setText(data.getGetScore() + "人");
                    tvRestScore.setText(data.getRestScore() + "人");
                    break;
                case 3:
                    tvInfo.setText("扣分人次"+data.getCount()+"人");
                    tvFinish.setText("已扣");
                    tvRest.setText("未扣");
                    tvGetScore.setText(data.getGetScore() + "人");
                    tvRestScore.setText(data.getRestScore() + "人");
                    break;
            }
            // A total of zero would mean dividing by zero, so the tile shows 0% instead.
            if (data.getCount() != 0) {
                double progress = (double) data.getGetScore() / data.getCount();
                // Rounds the ratio half-up to two decimals and shifts it to a whole percent: 2
                // done out of 3 gives 0.6667, then 0.67, then 67.
                int progressDouble = new BigDecimal(progress).setScale(2, BigDecimal.ROUND_HALF_UP).movePointRight(2).intValue();
                progressBar.setProgress(progressDouble);
                tvPercent.setText(progressDouble + "%");
            } else {
                progressBar.setProgress(0);
                tvPercent.setText("0%");
            }

            // All four margins are cleared before the position-specific ones are set, because
            // recycled views keep the previous row's values.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) root.getLayoutParams();
            lp.height = itemHeight;
            lp.rightMargin=0;
            lp.topMargin=0;
            lp.leftMargin=0;
            lp.bottomMargin=0;
            // Tile 0 gets right and bottom gaps, tile 1 a bottom gap, tile 2 a right gap and tile
            // 3 none. This leaves a gap line between neighbours when the tiles form two columns
            // with 0 and 1 in the top row.
            if(position==0){
                lp.rightMargin=dp;
                lp.bottomMargin=dp;
            }else if(position==1){
                lp.bottomMargin=dp;
            }else if (position==2){
                lp.rightMargin=dp;
            }
            root.setLayoutParams(lp);
        }
    }

    private float formatDouble(double d) {
        return (float) (Math.round(d * 100)) / 100;
    }
}
