/*
 * Binds MemberVo items into a quick-adapter list, drawing each member's avatar through
 * ImageUtil.setCircleImg from getTwo, getFour and getThree. Both the avatar text view and the
 * image view are registered as child click targets, so the host's item-child click listener
 * receives taps on either one.
 */
package com.mivara.app.part_cz.cz_audit.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_audit.entity.MemberVo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.ArrayList;

public class MngMemberAdapter extends BaseQuickAdapter<MemberVo, BaseViewHolder> {

    public MngMemberAdapter(ArrayList<MemberVo> list) {
        super(R.layout.adapter_no_need_set_wages, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberVo item) {
        TextView non_avator = (TextView)helper.getView(R.id.non_avator);
        CustomCircleImageView non_img = (CustomCircleImageView)helper.getView(R.id.non_img);
        ImageUtil.setCircleImg(mContext, item.getTwo(), item.getFour(), non_avator, item.getThree(),non_img );
        helper.addOnClickListener(R.id.non_avator);
        helper.addOnClickListener(R.id.non_img);
    }

}
