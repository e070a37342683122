/*
 * Lists employees in a RecyclerView adapter, showing a name, an avatar and a selection mark. The
 * isEdit flag switches between a read-only list and a select mode. In select mode a tap flips the
 * checked flag stored on the employee object itself, so the choice survives view recycling and a
 * full redraw. Callers read the choices back from the items' checked flags.
 */
package com.mivara.app.vip_voucher.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class VoucherMngPowerAdapter extends BaseQuickAdapter<EmploeeyVo, BaseViewHolder> {

    private boolean isEdit;


    public VoucherMngPowerAdapter(List<EmploeeyVo> data, boolean isEdit) {
        super(R.layout.adapter_voucher_deduct_member_select, data);
        this.isEdit = isEdit;
    }

    /**
     * Switching mode redraws every row, so the marks and click handlers follow the new flag.
     */
    public void setEdit(boolean edit) {
        this.isEdit = edit;
        notifyDataSetChanged();
    }

    public void setNewData(List<EmploeeyVo> data, boolean isEdit) {
        this.isEdit = isEdit;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EmploeeyVo item) {
        int position = helper.getLayoutPosition();
        CustomCircleImageView imgAvator = helper.getView(R.id.img_avator);
        TextView tvAvator = helper.getView(R.id.tv_avator);
        helper.setText(R.id.tv_name, item.getEmpname());
        View llContainer = helper.getView(R.id.rl_root);
        View line = helper.getView(com.heiko.scan.R.id.line);
        ImageUtil.setCircleImg(mContext, item.getEmpname(), item.getImagePath(), tvAvator, item.getSex(), imgAvator);
        View ivSelect = helper.getView(R.id.iv_select);
        ivSelect.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (isEdit) {
            ivSelect.setVisibility(View.VISIBLE);
            // Toggling the item's own flag and then redrawing keeps every bound view in step with
            // the data.
            llContainer.setOnClickListener(view -> {
                item.setChecked(!item.isChecked());
                ivSelect.setSelected(item.isChecked());
                notifyDataSetChanged();
            });
            ivSelect.setSelected(item.isChecked());
        } else {
            ivSelect.setVisibility(View.GONE);
            // The click listener is removed so that a reused row does nothing outside edit mode.
            llContainer.setOnClickListener(null);
        }
        // Only the last row hides its divider; for example, with 5 items, position 4 hides it.
        line.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
    }
}
