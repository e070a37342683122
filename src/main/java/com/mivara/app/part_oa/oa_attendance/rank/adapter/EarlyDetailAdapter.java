/*
 * Fills list rows with attendance rank detail records, one RankItemVo per row, showing a date, a
 * clock time, a duration and a score. rankType is fixed at construction and chooses which time and
 * duration fields are shown and in which colours: "2" shows late arrivals, "1" shows early
 * arrivals, and any other value shows the end time with the hard-work index. Row backgrounds
 * alternate by position.
 */
package com.mivara.app.part_oa.oa_attendance.rank.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_attendance.entity.RankItemVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.List;

public class EarlyDetailAdapter extends BaseLvAdapter<RankItemVo> {


    /**
     * Compared with equals against literals, so a null value falls through to the final else
     * branch.
     */
    private String rankType;
    public EarlyDetailAdapter(Context context, List<RankItemVo> mList,String rankType) {
        super(context, mList, R.layout.adapter_kq_early_detail);
        this.rankType = rankType;
    }

    @Override
    public BaseViewHolder<RankItemVo> getHolder(View view) {
        return new EarlyDetailHodler(view);
    }


    private class EarlyDetailHodler extends BaseViewHolder<RankItemVo> {
        private TextView tvDate;
        private TextView tvTime;
        private TextView tvDuration;
        private TextView tvScore;
        private View llRoot;

        private EarlyDetailHodler(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            llRoot = view.findViewById(R.id.ll_root);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvDuration = (TextView) view.findViewById(R.id.tv_duration);
            tvScore = (TextView) view.findViewById(R.id.tv_score);

        }

        @Override
        public void setData(int position, RankItemVo data) {
            //日期
            tvDate.setText(TimeUtil.getCHNDateWithWeek(YqDateUtil.getDateFromDateFormat(data.getCheckDate())));
            // Late rows show the start time with minutes late, and both duration and score are
            // red.
            if("2".equals(rankType)){
                tvTime.setText(data.getStartTime());

                tvDuration.setText(data.getArrive_later_time() + "分钟");
                tvDuration.setTextColor(context.getResources().getColor(R.color.red));
                tvScore.setTextColor(context.getResources().getColor(R.color.red));
            }else if("1".equals(rankType)){
                tvTime.setText(data.getStartTime());
                tvDuration.setText(data.getArrive_early_time() + "分钟");
                tvDuration.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.orange));
                tvScore.setTextColor(context.getResources().getColor(R.color.green));
            }else{
                // Shows the end time and the hard-work index text as is, with no minute suffix.
                tvTime.setText(data.getEndTime());
                tvDuration.setTextColor(context.getResources().getColor(com.hyphenate.easeui.R.color.orange));
                tvDuration.setText(data.getWorkhard_index());
            }
            // The score always gets the "分" suffix, whatever the rankType.
            tvScore.setText(data.getCount() + "分");
            // A bit test for odd positions: position 3 gives 3 & 1 = 1 and a white row, while
            // position 0 gives bg_app.
            if ((position & 1) == 1) {
                //奇数行
                llRoot.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                llRoot.setBackgroundColor(context.getResources().getColor(R.color.bg_app));
            }
        }
    }


}
