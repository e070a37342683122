/*
 * Shows an ordered chain of approval members, each with an avatar, and an optional trailing "add"
 * placeholder item. Arrows sit between entries. Delete icons appear only when showDelete is set
 * and the row lies after auditMemberIndex. Taps on add, delete and head are registered as child
 * clicks, so the host's item-child listener handles them. The setNewData overloads store the flags
 * before swapping the data, so the rebind uses the new values.
 */
package com.mivara.app.part_oa.oa_apply.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class ApplyCheckAdapter extends BaseQuickAdapter<EmpInfoHolder, BaseViewHolder> {
    private boolean showDelete;
    /**
     * The default of -1 lets every position (0 and up) pass the delete check. With an index of 2,
     * only rows 3 onward get a delete icon.
     */
    private int auditMemberIndex = -1;

    public ApplyCheckAdapter(List<EmpInfoHolder> data, boolean showDelete) {
        super(R.layout.adapter_apply_check, data);
        this.showDelete = showDelete;
    }

    public ApplyCheckAdapter(List<EmpInfoHolder> data, boolean showDelete, int auditMemberIndex) {
        super(R.layout.adapter_apply_check, data);
        this.showDelete = showDelete;
        this.auditMemberIndex = auditMemberIndex;
    }

    //新重写数据的方法，showDelete为ture，表示可以删除
    public void setNewData(List<EmpInfoHolder> data, boolean showDelete) {
        this.showDelete = showDelete;
        // The flag is assigned before the data is replaced because setNewData triggers the rebind
        // that reads it.
        setNewData(data);
    }

    public void setNewData(List<EmpInfoHolder> data, boolean showDelete, int auditMemberIndex) {
        this.showDelete = showDelete;
        this.auditMemberIndex = auditMemberIndex;
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmpInfoHolder item) {
        CustomCircleImageView img_avator = helper.getView(R.id.img_avator);
        TextView tv_avator = helper.getView(R.id.tv_avator);
        View iv_delete = helper.getView(R.id.iv_delete);
        View iv_next = helper.getView(R.id.iv_next);
        View iv_add = helper.getView(R.id.iv_add);

        ImageUtil.setCircleImg(mContext, item.getName(), item.getUrl(), tv_avator, item.getSex(), img_avator);
        // An add placeholder hides both the picture avatar and the text avatar and shows only the
        // add icon.
        img_avator.setVisibility(item.isAdd() ? View.GONE : View.VISIBLE);
        tv_avator.setVisibility(item.isAdd() ? View.GONE : View.VISIBLE);

        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.head);

        int position = helper.getLayoutPosition();
        // 只有位于auditMemberIndex之后的成员可以删除
        iv_delete.setVisibility(showDelete && position > auditMemberIndex ? View.VISIBLE : View.GONE);

        // For an add item, this overrides the delete visibility computed above, so a placeholder
        // never shows a delete icon.
        if (item.isAdd()) {
            iv_add.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.GONE);
        } else {
            iv_add.setVisibility(View.GONE);
        }

        // The arrow links each member to the next, so it is hidden on the last item.
        iv_next.setVisibility(position == mData.size() - 1 ? View.GONE : View.VISIBLE);
    }

}
