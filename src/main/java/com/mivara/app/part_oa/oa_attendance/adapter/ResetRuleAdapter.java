/*
 * Lists rest entries, writing each entry's name and value into two text views. The constructor
 * also keeps the list it receives in a private field.
 */
package com.mivara.app.part_oa.oa_attendance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.entity.Rest;
import com.ralledor.app.R;

import java.util.ArrayList;

public class ResetRuleAdapter extends BaseQuickAdapter<Rest, BaseViewHolder> {

    private ArrayList<Rest> data ;
    public ResetRuleAdapter(ArrayList<Rest> data) {
        super(R.layout.adapter_rest_time_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Rest item) {
        // The name and the value are shown exactly as returned, with no formatting here.
        helper.setText(R.id.tv_rest_info,item.getRest_name());

        helper.setText(R.id.tv_rest_time,item.getRest_value());

    }

}
