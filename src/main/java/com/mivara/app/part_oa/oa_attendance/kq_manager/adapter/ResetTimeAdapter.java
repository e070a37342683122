/*
 * Binds each RelaxTime to a row that shows its rest minutes as hours and minutes. Adapter position
 * 0 is labelled 休息时长2. Clicks on the row and on its delete icon go to the adapter's child-click
 * listener.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.RelaxTime;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

import java.util.ArrayList;

/**
 * 此类用于在打卡时段里面设置恢复时间时,展现休息时长.
 */

public class ResetTimeAdapter extends BaseQuickAdapter<RelaxTime, BaseViewHolder> {

    private ArrayList<RelaxTime> data;

    public ResetTimeAdapter(ArrayList<RelaxTime> data) {
        super(R.layout.adapter_reset_time, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RelaxTime item) {
        //展示休息时长
        if (item.getRelaxTime() > 0) {
            // Hours come from formatFloat of minutes/60, and minutes are what the whole hours
            // leave. If 90 formats to 1.5, hours is 1 and minutes is 90 - 60 = 30.
            int hours = DisplayUtil.formatFloat((float) item.getRelaxTime() / 60).intValue();
            int minutes = item.getRelaxTime() - hours * 60;
            helper.setText(R.id.tv_rest_time, hours + "小时" + minutes + "分钟");
        } else {
            helper.setText(R.id.tv_rest_time, "0小时0分钟");
        }
        //休息时长名称
        helper.setText(R.id.tv_name, "打卡时段休息时长" + (helper.getAdapterPosition() + 2));
        //编辑设置时长
        helper.addOnClickListener(R.id.rl_root);
        //删除设置时长
        helper.addOnClickListener(R.id.img_del);
    }


}
