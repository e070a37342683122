/*
 * Binds each change-record entry to a timeline row showing avatar, creation time, employee name
 * and remark. BaseQuickAdapter calls convert once per bound row and supplies mData and mContext,
 * which the row uses to decide whether it is the last one.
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
 * 类描述：《变更记录》适配器
 */

public class ChangeHistoryAdapter extends BaseQuickAdapter<CtmAllotHistoryVo, BaseViewHolder> {

    public ChangeHistoryAdapter(List<CtmAllotHistoryVo> data) {
        super(R.layout.adapter_customer_change_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CtmAllotHistoryVo item) {
        int position = helper.getLayoutPosition();
        // The bottom dot shows only on the last row: with three records, only position 2 equals
        // size minus one. Every other row uses GONE, so the dot takes no space there.
        helper.getView(R.id.iv_point_bottom).setVisibility(position == mData.size() - 1?View.VISIBLE:View.GONE);
        //头像
        TextView tvAvator = helper.getView(R.id.tv_avator);
        CustomCircleImageView cirAvator = helper.getView(R.id.cir_avator);
        ImageUtil.setImg(mContext, item.getEmpGrow(), item.getEmpUrl(), tvAvator, "1", cirAvator);

        helper.setText(R.id.tv_time, item.getCreateDate())
                        .setText(R.id.tv_name,item.getEmpName())
                        .setText(R.id.tv_comment,item.getRemark());
    }
}
