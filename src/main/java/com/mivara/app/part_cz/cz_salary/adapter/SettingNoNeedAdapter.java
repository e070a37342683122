/*
 * Binds OaSalaryOne rows to a small avatar layout, drawing either the image or the text avatar
 * through ImageUtil. It registers both avatar views as child click targets, so taps reach the
 * BaseQuickAdapter child click listener the host sets.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.ArrayList;

public class SettingNoNeedAdapter extends BaseQuickAdapter<OaSalaryOne, BaseViewHolder> {

    public SettingNoNeedAdapter(ArrayList<OaSalaryOne> data) {
        super(R.layout.adapter_member_30dp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OaSalaryOne item) {
        TextView non_avator = helper.getView(R.id.non_avator);
        CustomCircleImageView non_img = helper.getView(R.id.non_img);//头像

        ImageUtil.setCircleImg(mContext,item.getEmpname(),item.getImgpath(),non_avator,item.getSex(),non_img);

        // Both views are registered because ImageUtil may show either the text avatar or the
        // image.
        helper.addOnClickListener(R.id.non_avator);
        helper.addOnClickListener(R.id.non_img);
    }


}
