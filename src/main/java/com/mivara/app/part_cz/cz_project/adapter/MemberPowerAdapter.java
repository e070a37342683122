/*
 * Shows each permission entry as a round avatar that ImageUtil draws from the user name, image url
 * and sex, using the same row layout as the salary avatar adapter. Taps on either avatar view are
 * registered as child clicks, so the host reacts to them through the adapter's item-child click
 * listener.
 */
package com.mivara.app.part_cz.cz_project.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_project.entity.CzPowerModle;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.ArrayList;

public class MemberPowerAdapter extends BaseQuickAdapter<CzPowerModle,BaseViewHolder> {

    public MemberPowerAdapter(ArrayList<CzPowerModle> mlist) {
        super(R.layout.adapter_no_need_set_wages,mlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, CzPowerModle item) {
        TextView nonAvator = helper.getView(R.id.non_avator);
        CustomCircleImageView customImg = helper.getView(R.id.non_img);

        ImageUtil.setCircleImg( mContext,item.getUsername() ,item.getImgurl() ,nonAvator,item.getSex(),customImg);
        helper.addOnClickListener(R.id.non_avator) ;
        helper.addOnClickListener(R.id.non_img) ;
    }

}
