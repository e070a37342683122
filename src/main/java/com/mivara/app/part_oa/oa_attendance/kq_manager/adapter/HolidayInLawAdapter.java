/*
 * Lists HolidayInLawVo entries, one per row of the adapter_holiday_in_law layout. Each item's name
 * goes into tv_holiday and its remark into tv_holiday_detail.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.HolidayInLawVo;
import com.ralledor.app.R;

import java.util.List;

public class HolidayInLawAdapter extends BaseQuickAdapter<HolidayInLawVo, BaseViewHolder> {

    public HolidayInLawAdapter(List<HolidayInLawVo> data) {
        super(R.layout.adapter_holiday_in_law, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HolidayInLawVo item) {
        helper.setText(R.id.tv_holiday, item.getName()).setText(R.id.tv_holiday_detail, item.getRemark());
    }
}
