/*
 * Shows avatars for a member list but binds at most three rows. Taps on either avatar view go to
 * the adapter's child-click listener.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.ArrayList;

/**
 * 当需要添加多个人员时，界面数据显示只显示前三个
 */

public class ThreeMemberAdapter extends BaseQuickAdapter<EmploeeyVo, BaseViewHolder> {


    public ThreeMemberAdapter(ArrayList<EmploeeyVo> data) {
        super(R.layout.adapter_member_30dp, data);
    }

    @Override
    public int getItemCount() {
        // Only the first three entries are bound: five members give 3 rows, two give 2, and none
        // gives 0.
        return super.getItemCount() > 3 ? 3 : super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, EmploeeyVo item) {

        TextView non_avator = helper.getView(R.id.non_avator);
        CustomCircleImageView non_img = helper.getView(R.id.non_img);
        // Both the text avatar and the circle image are passed in with the name, image path and
        // sex; ImageUtil decides which one is filled.
        ImageUtil.setCircleImg(mContext,item.getEmpname(),item.getImagePath(),non_avator,item.getSex(),non_img);

        helper.addOnClickListener(R.id.non_avator);
        helper.addOnClickListener(R.id.non_img);
    }

}
