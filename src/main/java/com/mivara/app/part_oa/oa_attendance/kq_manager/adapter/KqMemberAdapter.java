/*
 * Shows each EmploeeyVo as an avatar and a name in a list-view adapter. getHolder gives each row
 * view a MemberHolder, whose bindView looks up the three child views once and whose setData fills
 * them for the item at a position.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 考勤组成员列表：头像与姓名。
 */
public class KqMemberAdapter extends BaseLvAdapter<EmploeeyVo> {

    public KqMemberAdapter(List<EmploeeyVo> mList, Context context) {
        // The parent constructor takes context, list and layout in that order, unlike this
        // constructor.
        super(context, mList, R.layout.adapter_kq_member);
    }

    @Override
    public BaseViewHolder<EmploeeyVo> getHolder(View view) {
        return new MemberHolder(view);
    }

    private class MemberHolder extends BaseViewHolder<EmploeeyVo> {

        private CustomCircleImageView civ;
        private TextView tvAvator;
        private TextView tvName;

        private MemberHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            civ = (CustomCircleImageView) view.findViewById(R.id.img_avator);
            tvAvator = (TextView) view.findViewById(R.id.tv_avator);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }

        @Override
        public void setData(int position, EmploeeyVo data) {
            // Name, image path and sex go to ImageUtil together with both the text view and the
            // circle image view, leaving ImageUtil to fill the avatar.
            ImageUtil.setCircleImg(context, data.getEmpname(), data.getImagePath(), tvAvator, data.getSex(), civ);
            tvName.setText(data.getEmpname());
        }
    }
}
