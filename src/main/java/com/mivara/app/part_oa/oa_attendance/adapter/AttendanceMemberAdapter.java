/*
 * Fills the rows of the morning/noon/evening attendance member list. BaseLvAdapter is given the
 * row layout, and getHolder returns a holder. The holder looks up its views in bindView and writes
 * each record into them in setData. Each row shows the avatar, the name with the department, and
 * the punch time in green or red.
 */
package com.mivara.app.part_oa.oa_attendance.adapter;

import android.content.Context;
import android.text.TextUtils;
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
 * 考勤-早 中 晚人员列表
 **/
public class AttendanceMemberAdapter extends BaseLvAdapter<EarlyOrLateVo> {

    public AttendanceMemberAdapter(Context context, List<EarlyOrLateVo> mList) {
        super(context, mList, R.layout.adapter_kq_attendance_member);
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
            line = view.findViewById(R.id.line);
        }

        @Override
        public void setData(int position, EarlyOrLateVo data) {
            // A zero early-arrival value counts as on time and is coloured green; only negative
            // values turn red.
            if (data.getArrive_early_time() >= 0) {
                tvCheckTime.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                tvCheckTime.setTextColor(context.getResources().getColor(R.color.red));
            }
            // ImageUtil receives both the image view and the text view, so it can fall back to a
            // name-based avatar when there is no picture.
            ImageUtil.setCircleImg(context,data.getEmployeename(),data.getUrl(),tvAvator,data.getSex(),civ);
            tvName.setText(data.getEmployeename() + "-" + data.getDepartmentname());
            // An empty start time leaves the time blank instead of passing it to the date
            // converter.
            tvCheckTime.setText(TextUtils.isEmpty(data.getStart_time())?"":YqDateUtil.changeDateToTime(data.getStart_time()));
            // getCount is the enclosing adapter's row count, so the divider is hidden only under
            // the last row.
            if (position == getCount() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
    }
}
