/*
 * Fills the rows of the early-arrival/late-arrival member list. The row layout goes to
 * BaseLvAdapter, and getHolder returns a holder that caches its views in bindView and fills them
 * in setData. Each row shows the avatar, name, punch time, minutes early or late, and a score. The
 * minutes and the score share one colour: green for early, red otherwise.
 */
package com.mivara.app.part_oa.oa_attendance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.entity.EarlyOrLateVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 考勤-早到/迟到人员列表
 **/
public class EarlyOrLateMemberAdapter extends BaseLvAdapter<EarlyOrLateVo> {

    public EarlyOrLateMemberAdapter(Context context, List<EarlyOrLateVo> mList) {
        super(context, mList, R.layout.adapter_kq_early_or_late_member);
    }

    @Override
    public BaseViewHolder<EarlyOrLateVo> getHolder(View view) {
        return new EarlyOrLateHolder(view);
    }


    private class EarlyOrLateHolder extends BaseViewHolder<EarlyOrLateVo> {


        private CustomCircleImageView civ;
        private TextView tvAvator;
        private TextView tvName;
        private TextView tvCheckTime;
        private TextView tvLateTime;
        private TextView tvScore;
        private View line;


        private EarlyOrLateHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            civ = (CustomCircleImageView) view.findViewById(R.id.img_avator);
            tvAvator = (TextView) view.findViewById(R.id.tv_avator);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvCheckTime = (TextView) view.findViewById(R.id.tv_check_time);
            tvLateTime = (TextView) view.findViewById(R.id.tv_late_time);
            tvScore = (TextView) view.findViewById(R.id.tv_score);
            line = view.findViewById(R.id.line);
        }

        @Override
        public void setData(int position, EarlyOrLateVo data) {
            // Only a strictly positive early value takes the early branch. Zero falls through to
            // the late minutes. Example: early 5 shows "5分钟" in green; early 0 with late 12 shows
            // "12分钟" in red.
            if (data.getArrive_early_time() > 0) {
                tvLateTime.setText(data.getArrive_early_time() + "分钟");
                tvLateTime.setTextColor(context.getResources().getColor(R.color.green));
                tvScore.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                tvLateTime.setText(data.getArrive_later_time() + "分钟");
                tvLateTime.setTextColor(context.getResources().getColor(R.color.red));
                tvScore.setTextColor(context.getResources().getColor(R.color.red));
            }
            ImageUtil.setCircleImg(context,data.getEmployeename(),data.getUrl(),tvAvator,data.getSex(),civ);
            tvName.setText(data.getEmployeename());
            // The start time goes to the converter without an emptiness check.
            tvCheckTime.setText(YqDateUtil.changeDateToTime(data.getStart_time()));
            // This getCount is the record's score string, not the adapter's row count. A null
            // score makes concat throw.
            tvScore.setText(data.getCount().concat("分"));
            // Here getCount is the adapter's row count; the divider is hidden on the final row.
            if (position == getCount() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
    }
}
