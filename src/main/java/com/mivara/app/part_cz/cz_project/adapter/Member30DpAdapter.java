/*
 * Shows each salary entry as a round avatar that ImageUtil draws from the employee name, image
 * path and sex. Taps on either the text avatar or the image avatar are registered as child clicks,
 * so the host handles them through the adapter's item-child click listener rather than in this
 * class.
 */
package com.mivara.app.part_cz.cz_project.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.ArrayList;

public class Member30DpAdapter extends BaseQuickAdapter<OaSalaryOne,BaseViewHolder> {

    public Member30DpAdapter(ArrayList<OaSalaryOne> mlist) {
        super(R.layout.adapter_no_need_set_wages,mlist);
    }

    @Override
    protected void convert(BaseViewHolder helper,  OaSalaryOne item) {
        TextView nonAvator = helper.getView(R.id.non_avator);
        CustomCircleImageView customImg = helper.getView(R.id.non_img);
        ImageUtil.setCircleImg( mContext,item.getEmpname() ,item.getImgpath() ,nonAvator,item.getSex(),customImg);
        helper.addOnClickListener(R.id.non_avator) ;
        helper.addOnClickListener(R.id.non_img) ;
    }

}
