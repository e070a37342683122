/*
 * Shows one avatar per EmpInfoHolder, passing its name, picture url and sex, along with the text
 * avatar view and the circular image view, to ImageUtil.setCircleImg. Taps on either view go to
 * the caller through BaseQuickAdapter's child-click listener, so both views are registered.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class ThreeMember2Adapter extends BaseQuickAdapter<EmpInfoHolder, BaseViewHolder> {

    public ThreeMember2Adapter(List<EmpInfoHolder> data) {
        super(R.layout.adapter_member_30dp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmpInfoHolder item) {
        TextView tvAvator = helper.getView(R.id.non_avator);
        CustomCircleImageView cirImg = helper.getView(R.id.non_img);
        ImageUtil.setCircleImg(mContext, item.getName(), item.getUrl(), tvAvator, item.getSex(), cirImg);
        helper.addOnClickListener(R.id.non_avator);
        helper.addOnClickListener(R.id.non_img);
    }
}
