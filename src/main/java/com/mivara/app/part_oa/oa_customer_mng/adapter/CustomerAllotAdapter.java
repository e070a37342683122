/*
 * Renders each employee's customer-allocation summary: avatar, name, and four counts labelled new,
 * public pool, cumulative and current, each with the 家 suffix. The allot icon is registered as a
 * child click, so the host receives it through the item-child click callback and identifies it by
 * view id.
 */
package com.mivara.app.part_oa.oa_customer_mng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 类描述：《查看客户分配情况适配器》
 */

public class CustomerAllotAdapter extends BaseQuickAdapter<EmploeeyVo,BaseViewHolder> {

    public CustomerAllotAdapter(List<EmploeeyVo> data) {
        super(R.layout.adapter_customer_allot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmploeeyVo item) {
        helper.addOnClickListener(R.id.iv_allot);
       int position = helper.getLayoutPosition();
        // The separator is hidden on the first row only, so lines appear between rows and not
        // above the list.
        helper.getView(R.id.line).setVisibility(position == 0?View.GONE:View.VISIBLE);


        ImageView ivNine = helper.getView(R.id.iv_nine);
        TextView tvHead = helper.getView(R.id.tv_head);
        ImageUtil.setImg(mContext,item.getEmpname(),item.getImagePath(),tvHead,item.getSex(),ivNine);


        helper.setText(R.id.tv_object,item.getEmpname())

                .setText(R.id.tv_add_info,"新客" + item.getNewRegistNumber() + "家")
                .setText(R.id.tv_public,"公海" + item.getPublicNumber() + "家")
                .setText(R.id.tv_count_info,"累计" + item.getTodayRegistNumber() + "家")

                .setText(R.id.tv_current,"当前" + item.getSelectOrgNumber() + "家");
    }
}
