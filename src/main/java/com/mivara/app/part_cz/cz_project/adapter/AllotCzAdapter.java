/*
 * Binds a list of plain strings into rows of the adapter_cz_allot layout, one string per row, with
 * BaseQuickAdapter calling convert for each bound position. The setter only stores the given
 * ProductionValuesRecycleAdapter listener in a field.
 */
package com.mivara.app.part_cz.cz_project.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_audit.adapter.ProductionValuesRecycleAdapter;
import com.ralledor.app.R;

import java.util.List;

public class AllotCzAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private ProductionValuesRecycleAdapter.OnSubFillListener onSubFillListener;


    public AllotCzAdapter(List<String> data) {
        super(R.layout.adapter_cz_allot, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each row shows its string as it is in duty_name.
        helper.setText(R.id.duty_name, item);
    }

    public interface OnSubFillListener {
        void onSubFill(int position, String fraction);
    }

    public void setOnSubFillListener(ProductionValuesRecycleAdapter.OnSubFillListener onSubFillListener) {
        this.onSubFillListener = onSubFillListener;
    }
}
