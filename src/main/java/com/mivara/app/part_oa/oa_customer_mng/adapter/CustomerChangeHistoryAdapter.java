/*
 * Binds each transfer record to a row showing the creation time, the employee name and a round
 * avatar. ImageUtil.setCircleImg builds the avatar from the name and the image URL. Each row's
 * separator depends only on its layout position.
 */
package com.mivara.app.part_oa.oa_customer_mng.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_customer_mng.entity.CtmAllotHistoryVo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 类描述：《转移记录适配器》
 */

public class CustomerChangeHistoryAdapter extends BaseQuickAdapter<CtmAllotHistoryVo,BaseViewHolder> {

    public CustomerChangeHistoryAdapter(List<CtmAllotHistoryVo> data) {
        super(R.layout.adapter_customer_change_history_, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CtmAllotHistoryVo item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_allot_times,item.getCreateDate())
                .setText(R.id.tv_name,item.getEmpName());
        CustomCircleImageView cirAvator = helper.getView(R.id.non_img);
        TextView tvAvator = helper.getView(R.id.non_avator);
        ImageUtil.setCircleImg(mContext,item.getEmpName(),item.getEmpUrl(),tvAvator,"1",cirAvator);
        // Only the first row, at position 0, hides its separator line.
        helper.getView(R.id.line).setVisibility(position == 0?View.GONE:View.VISIBLE);
    }
}
