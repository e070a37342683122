/*
 * Binds each ZhouQiWeekDetailVo to its name and card-time text. It registers ll_left, img_edit and
 * tv_delete as child click targets, so the owner tells the three actions apart by view id.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.ZhouQiWeekDetailVo;
import com.ralledor.app.R;

import java.util.List;

/**
 * 排班班次列表：班次名称与打卡时间；ll_left 勾选（status 为 "1" 时选中），img_edit 编辑，tv_delete 删除。
 */
public class BanCiAdapter extends BaseQuickAdapter<ZhouQiWeekDetailVo, BaseViewHolder> {

    public BanCiAdapter(List<ZhouQiWeekDetailVo> data) {
        super(R.layout.adapter_ban_ci, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhouQiWeekDetailVo item) {
        helper.addOnClickListener(R.id.ll_left)
                .addOnClickListener(R.id.img_edit)
                .addOnClickListener(R.id.tv_delete);
        helper.setText(R.id.tv_name, item.getSchedulingName())
                .setText(R.id.tv_time, item.getCardTimeList());
        // Only a status of exactly "1" shows as selected; null or any other value shows unselected
        // without throwing.
        helper.getView(R.id.iv_select).setSelected("1".equals(item.getStatus()));
    }
}
