/*
 * Fills each row with a KqModeVo's attendance name and place name, and ticks iv_select only on the
 * row whose position equals selectPosition. A tap on rl_location stores that row's position and
 * redraws the whole list so the old tick clears. It then reports the position to the callback if
 * one was set.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.ralledor.app.R;

import java.util.List;

/**
 * 添加考勤位置：搜索到的位置列表，单选，选中的一行打勾；点击一行回调 ClickCallBack。
 */
public class AddLocationAdapter extends BaseQuickAdapter<KqModeVo, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows ticked before any tap.
     */
    public int selectPosition = 0;
    private ClickCallBack clickCallBack;

    public AddLocationAdapter(List<KqModeVo> data) {
        super(R.layout.adapter_kq_location_add, data);
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, KqModeVo item) {
        final int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_name, item.getAttendance_name())
                .setText(R.id.tv_detail, item.getPlace_name());
        helper.getView(R.id.iv_select).setSelected(position == selectPosition);
        helper.getView(R.id.rl_location).setOnClickListener(v -> {
            selectPosition = position;
            // Only the tapped row knows the new selection, so the full refresh is what re-binds
            // the previously ticked row and unticks it.
            notifyDataSetChanged();
            if (clickCallBack != null) {
                clickCallBack.onClick(position);
            }
        });
    }

    public interface ClickCallBack {
        void onClick(int position);
    }
}
