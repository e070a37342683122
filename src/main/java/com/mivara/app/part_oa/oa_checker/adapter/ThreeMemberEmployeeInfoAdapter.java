/*
 * Shows up to three employee avatars in a row, each drawn through ImageUtil.setCircleImg from the
 * name, image path and sex. Both avatar views are registered as child-click targets so that the
 * owner's child-click listener can react to taps.
 */
package com.mivara.app.part_oa.oa_checker.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.ArrayList;

public class ThreeMemberEmployeeInfoAdapter extends BaseQuickAdapter<EmployeeInfo, BaseViewHolder> {
    public ThreeMemberEmployeeInfoAdapter(ArrayList<EmployeeInfo> conditionList) {
        super(R.layout.adapter_member_30dp, conditionList);
    }

    @Override
    public int getItemCount() {
        // Caps the count at 3, so only the first three employees are bound, and a list of five
        // still shows three.
        return super.getItemCount() > 3 ? 3 : super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeInfo item) {

        TextView non_avator = helper.getView(R.id.non_avator);
        CustomCircleImageView non_img = helper.getView(R.id.non_img);

        ImageUtil.setCircleImg(mContext, item.getEmployeename(), item.getImagepath(), non_avator, item.getSex(), non_img);
        helper.addOnClickListener(R.id.non_avator);
        helper.addOnClickListener(R.id.non_img);
    }
}
