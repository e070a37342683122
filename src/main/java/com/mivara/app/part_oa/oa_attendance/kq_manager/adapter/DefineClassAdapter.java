/*
 * RecyclerView adapter built on BaseQuickAdapter that inflates the adapter_kq_defined_class layout
 * for each string in the list passed to its constructor.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class DefineClassAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public DefineClassAdapter(List<String> data) {
        super(R.layout.adapter_kq_defined_class,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
