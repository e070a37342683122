/*
 * Binds one card per scoring group. Each card shows the group name and the last updater, plus a
 * summary built from the group's type and state flags. It also shows the managers and members with
 * counts taken from their comma-separated name strings. Vertical margins depend on the card's
 * position. The settings link is shown only when editPower is true.
 */
package com.mivara.app.part_cz.cz_composite_score.group.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupShortVo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

import java.util.List;

public class MsGroupAdapter extends BaseQuickAdapter<MsGroupShortVo, com.chad.library.adapter.base.BaseViewHolder> {
    private boolean editPower;

    public MsGroupAdapter(List<MsGroupShortVo> data, boolean isEditPower) {
        super(R.layout.adapter_mix_score_group, data);
        editPower = isEditPower;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsGroupShortVo item) {
        // Taps on the settings link and the member link go to the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.tv_setting_info);
        helper.addOnClickListener(R.id.tv_setting_info);
        helper.getView(R.id.tv_setting_info).setVisibility(editPower ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.tv_setting_info);
        helper.addOnClickListener(R.id.tv_see_member);

        int position = helper.getLayoutPosition();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.card_root).getLayoutParams();
        // Left and right margins are always 10 dp. The first card gets 10 dp on top and 5 below;
        // other cards get 5 dp on both.
        if (position == 0) {
            params.topMargin = DisplayUtil.dp2px(mContext, (float) 10);
            params.bottomMargin = DisplayUtil.dp2px(mContext, (float) 5);
            params.leftMargin = DisplayUtil.dp2px(mContext, (float) 10);
            params.rightMargin = DisplayUtil.dp2px(mContext, (float) 10);
        } else if (position == getData().size()) {
            params.bottomMargin = DisplayUtil.dp2px(mContext, (float) 10);
            params.topMargin = DisplayUtil.dp2px(mContext, (float) 5);
            params.leftMargin = DisplayUtil.dp2px(mContext, (float) 10);
            params.rightMargin = DisplayUtil.dp2px(mContext, (float) 10);
        } else {
            params.bottomMargin = DisplayUtil.dp2px(mContext, (float) 5);
            params.topMargin = DisplayUtil.dp2px(mContext, (float) 5);
            params.leftMargin = DisplayUtil.dp2px(mContext, (float) 10);
            params.rightMargin = DisplayUtil.dp2px(mContext, (float) 10);
        }

        helper.setText(R.id.tv_group_name, item.getGroupname())
                .setText(R.id.tv_update_name, item.getUpdateName())
                //60-95分，精细评分，产值绩效系数启用
                .setText(R.id.tv_info, "60-95分，" + ("1".equals(item.getType()) ? "直接评分" : "精细评分")
                        + ("1".equals(item.getState()) ? "，产值绩效系数启用" : "，产值绩效系数关闭"))
                //管理员
                .setText(R.id.tv_mng_name, item.getZhAuthority())
                .setText(R.id.tv_mng_number, TextUtils.isEmpty(item.getZhAuthority()) ? "0人" :
                        item.getZhAuthority().split(",").length + "人")
                //组成员人数
                .setText(R.id.tv_member_number, !TextUtils.isEmpty(item.getBpeoplename()) ? item.getBpeoplename().split(",").length + "人" : "0人")
                //组成员
                .setText(R.id.tv_member_name, item.getBpeoplename());
    }
}
