/*
 * A list adapter for per-person average score rows, showing avatar, name, group, month, an amount,
 * an evaluated-versus-total count, a percentage and a score. The percentage and score are coloured
 * by thresholds. getHolder supplies a holder whose bindView looks up the row's views into fields,
 * and setData fills them for each position. The department name given at construction, together
 * with the row's type and statu, decides which of the two percentage views and the manager view
 * are visible. A tap on the manager view forwards the row position to the listener from
 * setOnDetailClickListener, if one is set.
 */
package com.mivara.app.part_cz.cz_composite_score.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_composite_score.entity.AverageScoreVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.List;

public class AverageScoreAdapter extends BaseLvAdapter<AverageScoreVo> {

    /**
     * Compared with a fixed department name in setData. Only when it matches and the row type is
     * "1" can the alternate percentage view replace the usual one.
     */
    private String deptName;
    /**
     * May stay null; taps on the manager view are then ignored.
     */
    private OnDetailClickListener listener;

    public AverageScoreAdapter(Context context, List<AverageScoreVo> mList, String deptName) {
        super(context, mList, R.layout.adapter_mix_score_average);
        this.deptName = deptName;
    }

    @Override
    public BaseViewHolder<AverageScoreVo> getHolder(View convertView) {
        return new AverageSocreHolder(convertView);
    }

    /**
     * The click lambda reads this field at tap time, so a listener set or replaced after rows are
     * bound still gets the clicks.
     */
    public void setOnDetailClickListener(OnDetailClickListener listener) {
        this.listener = listener;
    }


    private class AverageSocreHolder extends BaseViewHolder<AverageScoreVo> {

        private CustomCircleImageView civHeader;
        private TextView tvAvator;
        private TextView tvName;
        private TextView tvGroup;
        private TextView tvDate;
        private TextView tvState;
        private TextView tvCz;
        private TextView tvScore;
        private TextView tvPercentCare;
        private TextView tvPercentZxb;
        private TextView tvManager;

        public AverageSocreHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View view) {
            civHeader = view.findViewById(R.id.non_img);
            tvAvator = view.findViewById(R.id.tv_avator);
            tvName = view.findViewById(R.id.tv_name);
            tvGroup = view.findViewById(R.id.tv_group);
            tvDate = view.findViewById(R.id.tv_date);
            tvState = view.findViewById(R.id.tv_state);
            tvCz = view.findViewById(R.id.tv_cz);
            tvScore = view.findViewById(R.id.tv_score);
            tvPercentCare = view.findViewById(R.id.tv_percent_care);
            tvPercentZxb = view.findViewById(R.id.tv_percent_zxb);
            tvManager = view.findViewById(R.id.tv_manager);

        }

        @Override
        public void setData(final int position, AverageScoreVo averageScoreVo) {
            ImageUtil.setCircleImg(context, averageScoreVo.getName(), averageScoreVo.getUrl(), tvAvator,
                    averageScoreVo.getSex(), civHeader);

            tvName.setText(averageScoreVo.getName());
            tvGroup.setText(averageScoreVo.getGroupname());
            tvDate.setText(YqDateUtil.appToWithTimeM(averageScoreVo.getMonth()));
            tvCz.setText(averageScoreVo.getCzFace() + "元");
            // Shows evaluated over total; for example, countednumb 3 and countnumb 5 give
            // "3人已评/5人".
            tvState.setText(averageScoreVo.getCountednumb() + "人已评/" + averageScoreVo.getCountnumb() + "人");

            // Every branch sets all three views, so a recycled row never keeps another row's
            // visibility. With type "1" and a matching department, statu above 0 shows the care
            // percentage and manager view, and statu 0 or below shows only the other percentage.
            // Every other row shows the care percentage and manager view.
            if ("1".equals(averageScoreVo.getType()) && "执行部".equals(deptName)) {//执行部
                if (averageScoreVo.getStatu() > 0) {
                    tvPercentCare.setVisibility(View.VISIBLE);
                    tvManager.setVisibility(View.VISIBLE);
                    tvPercentZxb.setVisibility(View.GONE);
                } else {
                    tvPercentCare.setVisibility(View.GONE);
                    tvManager.setVisibility(View.GONE);
                    tvPercentZxb.setVisibility(View.VISIBLE);
                }
            } else {//不是执行部
                tvPercentZxb.setVisibility(View.GONE);
                tvPercentCare.setVisibility(View.VISIBLE);
                tvManager.setVisibility(View.VISIBLE);
            }

            // Both percentage views get text and colour whether visible or not. Zero evaluations
            // shows "无数据" in black. Otherwise 100 or more is green ("100%") and anything lower,
            // such as 99, is red.
            if (averageScoreVo.getCountednumb() == 0) {
                tvPercentCare.setText("无数据");
                tvPercentCare.setTextColor(context.getResources().getColor(R.color.black));
                tvPercentZxb.setText("无数据");
                tvPercentZxb.setTextColor(context.getResources().getColor(R.color.black));
            } else if (averageScoreVo.getPercent() >= 100) {
                tvPercentCare.setText(averageScoreVo.getPercent() + "%");
                tvPercentCare.setTextColor(context.getResources().getColor(R.color.green));
                tvPercentZxb.setText(averageScoreVo.getPercent() + "%");
                tvPercentZxb.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                tvPercentCare.setText(averageScoreVo.getPercent() + "%");
                tvPercentCare.setTextColor(context.getResources().getColor(R.color.red));
                tvPercentZxb.setText(averageScoreVo.getPercent() + "%");
                tvPercentZxb.setTextColor(context.getResources().getColor(R.color.red));
            }

            // The zero-evaluation check comes first, so an unrated row never shows a coloured
            // score. The threshold is inclusive: 77.5 is green and 77.4 is red.
            if (averageScoreVo.getCountednumb() == 0) {
                tvScore.setText("无数据");
                tvScore.setTextColor(context.getResources().getColor(R.color.black));
            } else if (averageScoreVo.getScore() >= 77.5) {
                tvScore.setText(averageScoreVo.getScore() + "分");
                tvScore.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                tvScore.setText(averageScoreVo.getScore() + "分");
                tvScore.setTextColor(context.getResources().getColor(R.color.red));
            }

            // Reset on every bind so the lambda captures this bind's position; a recycled view
            // therefore reports the row it currently shows.
            tvManager.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDetailClick(position);
                }
            });
        }
    }

    /**
     * Implemented by the screen hosting the list; receives the adapter position of the tapped row.
     */
    public interface OnDetailClickListener {
        void onDetailClick(int position);
    }
}
