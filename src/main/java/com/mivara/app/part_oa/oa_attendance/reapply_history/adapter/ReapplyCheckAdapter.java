/*
 * Binds EmpInfoHolder entries to avatar cells in a list of responsible people. An entry whose
 * isAdd flag is set becomes an add button with no avatar. For normal entries, the showDelete flag
 * decides whether the delete icon appears. Taps on the add icon, the delete icon and the head view
 * are reported through the adapter's item-child click listener.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 负责人 添加列表
 */
public class ReapplyCheckAdapter extends BaseQuickAdapter<EmpInfoHolder, BaseViewHolder> {

    private boolean showDelete;// 是否显示删除按钮

    public ReapplyCheckAdapter(List<EmpInfoHolder> data, boolean showDelete) {
        super(R.layout.adapter_kq_reapply_check, data);
        this.showDelete = showDelete;
    }

    /**
     * 设置数据刷新
     *
     * @param data
     * @param showDelete 是否显示删除按钮
     */
    public void setNewData(List<EmpInfoHolder> data, boolean showDelete) {
        // The flag is stored before the refresh so the rows rebound by setNewData already use the
        // new value.
        this.showDelete = showDelete;
        this.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmpInfoHolder item) {
        int pos = helper.getLayoutPosition();
        //头像
        CustomCircleImageView imgAvator = helper.getView(R.id.img_avator);
        TextView tvAvator = helper.getView(R.id.tv_avator);
        View ivDelete = helper.getView(R.id.iv_delete);
        View ivAdd = helper.getView(R.id.iv_add);
        ImageUtil.setCircleImg(mContext, item.getName(), item.getUrl(), tvAvator, item.getSex(), imgAvator);

        imgAvator.setVisibility(item.isAdd() ? View.GONE : View.VISIBLE);
        tvAvator.setVisibility(item.isAdd() ? View.GONE : View.VISIBLE);
        // The host tells these taps apart by view id in its item-child click callback.
        helper.addOnClickListener(R.id.iv_add).addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.head);
        // The delete icon is set from the flag first, and the add branch below then forces it
        // hidden, so an add cell never shows delete even when showDelete is true.
        ivDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);// 标志是否展示删除
        if (item.isAdd()) { // 新增
            ivAdd.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
        } else {
            ivAdd.setVisibility(View.GONE);
        }
    }
}
