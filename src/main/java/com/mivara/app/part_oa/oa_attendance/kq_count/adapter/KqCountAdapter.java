/*
 * Renders one employee's attendance summary per row: attended/required days, lateness, leave and
 * overtime. Each figure is colored green or red against a threshold. Rows alternate in color.
 * setSearchStr stores a search term and refreshes the list, and each bind then highlights that
 * term in the employee name.
 */
package com.mivara.app.part_oa.oa_attendance.kq_count.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_attendance.entity.KqCountVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.TextUtil;
import com.ralledor.app.R;

import java.util.List;

public class KqCountAdapter extends BaseLvAdapter<KqCountVo> {
    /**
     * Stores the term and redraws every visible row, so the highlight updates without reloading
     * the data.
     */
    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
        notifyDataSetChanged();
    }

    private String searchStr;
    public KqCountAdapter(Context context, List<KqCountVo> mList) {
        super(context, mList, R.layout.adapter_kq_count);
    }

    @Override
    public BaseViewHolder<KqCountVo> getHolder(View view) {
        return new CountHolder(view);
    }

    private class CountHolder extends BaseViewHolder<KqCountVo> {
        private View rlRoot;
        private TextView tvName;
        private TextView tvQj;
        private TextView tvLate;
        private TextView tvHardWork;
        private TextView tvSqYq;

        private CountHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            rlRoot = view.findViewById(R.id.rl_root);
            tvName = view.findViewById(R.id.tv_name);
            tvQj = view.findViewById(R.id.tv_qj);
            tvLate = view.findViewById(R.id.tv_late);
            tvHardWork = view.findViewById(R.id.tv_hard_work);
            tvSqYq = view.findViewById(R.id.tv_sq_yq);
        }

        @Override
        public void setData(int position, KqCountVo data) {
            // Shows attended over required days. For example, datenumb "20" and shoulddate "22"
            // give "20/22天".
            tvSqYq.setText(data.getDatenumb()+"/"+data.getShoulddate()+"天");
            tvName.setText(data.getEmployeename());
            // Colors the part of the name matching searchStr with the theme color. The name text
            // must be set first.
            TextUtil.setTextViewSearchColor(context, tvName, searchStr,R.color.themcolor);
            // The first sum is labelled minutes and the second is labelled times. Each sum adds
            // two separate getters of the record.
            tvLate.setText((data.getLatecount()+data.getLeavecount())+"分钟/"+(data.getLeavetime()+data.getLatenumb())+"次");
            tvQj.setText(data.getVocationnumb()+"天");
            tvHardWork.setText(TextUtils.isEmpty(data.getWorkhardnumb()) ? "0.0" : data.getWorkhardnumb());
            // Both strings must parse as floats, because Float.parseFloat throws on null or
            // non-numeric text. "22" against "22" counts as met and shows green.
            if (Float.parseFloat(data.getDatenumb()) >= Float.parseFloat(data.getShoulddate())) {
                tvSqYq.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                tvSqYq.setTextColor(context.getResources().getColor(R.color.red));
            }
            // Green only when both latecount and leavetime are zero. The other two lateness values
            // do not affect the color.
            if (data.getLatecount() == 0 &&data.getLeavetime() == 0) {
                tvLate.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                tvLate.setTextColor(context.getResources().getColor(R.color.red));
            }
            // Any value parsing to zero, such as "0" or "0.0", shows green. Any other leave amount
            // shows red.
            if (Float.parseFloat(data.getVocationnumb()) == 0) {
                tvQj.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                tvQj.setTextColor(context.getResources().getColor(R.color.red));
            }
            // Zebra striping: row 0 and every even row are light gray, odd rows white.
            if (position % 2 == 0) {
                rlRoot.setBackgroundResource(R.color.bg_light_gray);
            } else {
                rlRoot.setBackgroundResource(R.color.white);
            }
        }
    }
}
