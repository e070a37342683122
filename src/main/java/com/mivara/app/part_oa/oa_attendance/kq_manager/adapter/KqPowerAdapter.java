/*
 * Lists employees for granting a permission and stores each choice in the EmploeeyVo checked flag.
 * Rows of one fixed department are forced to checked during bind and ignore taps, so they stay
 * selected in this list. When haveUser is set, the same applies to the row whose id matches
 * DbManager's employee.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class KqPowerAdapter extends BaseQuickAdapter<EmploeeyVo, BaseViewHolder> {
    private boolean haveUser;
    private String employeeid;

    public KqPowerAdapter(List<EmploeeyVo> data,boolean haveUser) {
        super(R.layout.adapter_member_select, data);
        this.haveUser = haveUser;
        // The employee id is read once, here. Without haveUser it stays null and the own-row test
        // is skipped.
        if (haveUser) {
            employeeid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, final EmploeeyVo item) {
        int pos = helper.getLayoutPosition();

        CustomCircleImageView imgAvator = helper.getView(R.id.img_avator);
        TextView tvAvator = helper.getView(R.id.tv_avator);
        helper.setText(R.id.tv_name,item.getEmpname());
        View rlRoot = helper.getView(R.id.rl_root);
        View line = helper.getView(R.id.line);
        ImageUtil.setCircleImg(mContext, item.getEmpname(), item.getImagePath(), tvAvator, item.getSex(), imgAvator);
        View ivSelect = helper.getView(R.id.iv_select);
        ivSelect.setSelected(item.isChecked());
        // Forcing changes the model as well as the icon, so callers reading the list see these
        // rows as checked even if they started unchecked.
        if ("企业负责人".equals(item.getDepartment())||(haveUser&&item.getEmpid().equals(employeeid))){
            ivSelect.setSelected(true);
            item.setChecked(true);
        }

        rlRoot.setOnClickListener(v -> {
            // Uses the same test as the bind step, so locked rows never toggle.
            if (!"企业负责人".equals(item.getDepartment())&&!(haveUser&&item.getEmpid().equals(employeeid))) {
                item.setChecked(!item.isChecked());
                ivSelect.setSelected(item.isChecked());
                notifyDataSetChanged();

            }
        });

        line.setVisibility((pos==getData().size()-1)?View.GONE:View.VISIBLE);

    }

}
