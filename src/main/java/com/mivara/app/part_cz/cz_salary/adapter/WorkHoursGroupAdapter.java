/*
 * Lists work-hour groups, each with its name, setter name and a day count followed by 天 (days). A
 * null count shows 0天 and a null setter name shows as empty. The divider is made invisible on the
 * last row but keeps its space, and taps on rl_rool go to the base adapter's child click listener.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.entity.GourpNameBean;
import com.ralledor.app.R;

import java.util.List;

public class WorkHoursGroupAdapter extends BaseQuickAdapter<GourpNameBean, BaseViewHolder> {

    public WorkHoursGroupAdapter(List<GourpNameBean> data) {
        super(R.layout.adapter_work_hours_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GourpNameBean item) {
        int position = helper.getLayoutPosition();
        helper.getView(com.heiko.scan.R.id.line).setVisibility(position == getData().size()-1 ? View.INVISIBLE : View.VISIBLE);

        helper.setText(R.id.tv_gourp_name,item.getSalaryname())
                .setText(R.id.tv_set_name,item.getUsername() == null ? "" : item.getUsername())
                .setText(R.id.tv_days,item.getYingdaysj() == null ? "0天" : item.getYingdaysj()+"天");
        helper.addOnClickListener(R.id.rl_rool);
    }
}
