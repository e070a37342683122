/*
 * Lists employees with a per-row toggle for whether each one may clock in while out of the office,
 * and stores the choice in each EmploeeyVo's checked flag. A tap on a row flips that flag and
 * redraws, and the bind step then sets the icon and the info label from the flag.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class KqOutsideAdapter extends BaseQuickAdapter<EmploeeyVo, BaseViewHolder> {

    public KqOutsideAdapter(List<EmploeeyVo> data) {
        super(R.layout.adapter_member_atten_outside, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EmploeeyVo item) {
        int pos = helper.getLayoutPosition();

        CustomCircleImageView imgAvator = helper.getView(R.id.img_avator);
        TextView tvAvator = helper.getView(R.id.tv_avator);
        TextView tvInfo = helper.getView(R.id.tv_info);
        helper.setText(R.id.tv_name,item.getEmpname());
        View rlRoot = helper.getView(R.id.rl_root);
        View line = helper.getView(R.id.line);
        ImageUtil.setCircleImg(mContext, item.getEmpname(), item.getImagePath(), tvAvator, item.getSex(), imgAvator);
        View ivSelect = helper.getView(R.id.iv_select);

        ivSelect.setSelected(item.isChecked());
        tvInfo.setSelected(item.isChecked());
        // The label text and its selected state are set only here during bind. That is why the
        // click handler below calls notifyDataSetChanged instead of updating them itself.
        tvInfo.setText(item.isChecked()?"允许外勤打卡":"外勤打卡受限");

        rlRoot.setOnClickListener(v -> {
            item.setChecked(!item.isChecked());
            ivSelect.setSelected(item.isChecked());
            notifyDataSetChanged();
    });

        // The last row hides its divider, since nothing follows it.
        line.setVisibility((pos==getData().size()-1)?View.GONE:View.VISIBLE);

    }

}
