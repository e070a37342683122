/*
 * Fills each list row with one of three fixed contact cards, each an image plus a name and an info
 * text taken from resources. The row's layout position chooses the card, and taps on the image go
 * to the adapter's child-click listener for the host to handle.
 */
package com.mivara.app.account_mng.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class WxCodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public WxCodeAdapter(List<String> data) {
        super(R.layout.adapter_wx_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView iv_code = helper.getView(R.id.iv_code);
        TextView tv_code_name = helper.getView(R.id.tv_code_name);
        TextView tv_code_info = helper.getView(R.id.tv_code_info);

        // Registering the image id sends its taps to the item-child click listener instead of the
        // row click.
        helper.addOnClickListener(R.id.iv_code);

        // Each position shows a fixed contact card
        int pos = helper.getLayoutPosition();
        // Only positions 0 to 2 are filled; any later row keeps its views as inflated or as last
        // bound.
        switch (pos) {
            case 0:
                iv_code.setImageResource(R.drawable.wx_teacher_shen);
                tv_code_name.setText(R.string.txt_shen_);
                tv_code_info.setText(R.string.txt_shen_phone);
                break;
            case 1:
                iv_code.setImageResource(R.drawable.wx_teacher_mo);
                tv_code_name.setText(R.string.txt_mo_);
                tv_code_info.setText(R.string.txt_mo_phone);
                break;
            case 2:
                iv_code.setImageResource(R.drawable.wx_teacher_wang);
                tv_code_name.setText(R.string.txt_wang_);
                tv_code_info.setText(R.string.txt_wang_phone);
                break;
        }

    }
}
