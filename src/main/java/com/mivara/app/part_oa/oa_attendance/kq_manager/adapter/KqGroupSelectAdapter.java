/*
 * Selectable list of attendance groups. Each row shows the group name, a 参与考勤N人 member count and a
 * check mark that mirrors item.isSelect(). Taps on ll_root are reported as child clicks, so the
 * host can toggle the selection and refresh.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.ralledor.app.R;

import java.util.List;

public class KqGroupSelectAdapter extends BaseQuickAdapter<KqGroupVo,BaseViewHolder> {

    public KqGroupSelectAdapter(List<KqGroupVo> data) {
        super(R.layout.adatper_kq_group_select,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KqGroupVo item) {
        helper.addOnClickListener(R.id.ll_root);
        View view = helper.getView(com.heiko.scan.R.id.line);
        // Selection state lives on the item, so the host changes isSelect and rebinds instead of
        // touching the view.
        helper.getView(R.id.iv_check).setSelected(item.isSelect());
        // The divider is hidden only on the row whose layout position equals getItemCount() - 1,
        // so with three rows only position 2 hides it.
        view.setVisibility(helper.getLayoutPosition() == getItemCount()-1?View.GONE:View.VISIBLE);
        helper.setText(R.id.tv_group_name,item.getGroup_name())
                .setText(R.id.tv_group_member,"参与考勤"+item.getCount()+"人");
    }
}
