/*
 * Shows each ListSwitchTag as a label and a checkbox in switch_item_layout, writing the checkbox
 * state back into the item as "1" or "0".
 */
package com.mivara.app.yiqi.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.yiqi.entity.ListSwitchTag;
import com.ralledor.app.R;

import java.util.List;

public class SwitchTagAdapter extends BaseQuickAdapter<ListSwitchTag, BaseViewHolder> {

    public SwitchTagAdapter(List<ListSwitchTag> list) {
        super(R.layout.switch_item_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListSwitchTag item) {

        helper.setText(R.id.tv_type_name, item.getMessageType());
        // The old listener is removed first because recycled rows carry the previous item's
        // listener, and setChecked would otherwise write into that item.
        helper.<CheckBox>getView(R.id.cb_tag).setOnCheckedChangeListener(null);
        // Only "1" counts as checked; any other value, including null, shows unchecked.
        helper.<CheckBox>getView(R.id.cb_tag).setChecked("1".equals(item.getSwitchTag()));
        helper.<CheckBox>getView(R.id.cb_tag).setOnCheckedChangeListener((buttonView, isChecked)
                -> item.setSwitchTag(isChecked ? "1" : "0"));
    }
}
