/*
 * Binds each approval step row by showing the step's name, filling a four-column grid with the
 * step's chosen approvers plus a trailing add placeholder, and toggling an expandable section. The
 * step's own member list is changed in place, so deletions and placeholder inserts alter the
 * CheckerSetting data itself. updateCheck recomputes the comma-joined id string of real members
 * and attaches or refreshes an ApplyCheckAdapter on the row's grid. It also registers a click
 * handler that removes a member and then rebinds by calling updateCheck again. Taps on the select
 * tab are handed to the SelectListener given at construction.
 */
package com.mivara.app.part_oa.oa_checker.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_apply.adapter.ApplyCheckAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.ThreeMemberAdapter;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_checker.entity.CheckerSetting;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

//审批人界面
public class CheckerSettingAdapter extends BaseQuickAdapter<CheckerSetting, BaseViewHolder> {
    /**
     * Callback supplied by the owner; convert calls only its selectListener method.
     */
    private SelectListener selectListener;
    private ArrayList<CheckerSetting> unSetMemberList = new ArrayList();
    /**
     * Comma-joined employee ids from the last list processed by updateCheck, excluding
     * placeholders; it is overwritten on every row bind, so it reflects whichever row bound last.
     */
    private String selectCheckId;

    private ThreeMemberAdapter unSetAdapter;

    /**
     * Passed as-is to ApplyCheckAdapter on every bind; it stays -1 in this class.
     */
    private int auditMemberIndex = -1;

    public CheckerSettingAdapter(List<CheckerSetting> conditionList, SelectListener selectListener) {
        super(R.layout.check_setting_item_layout, conditionList);
        this.selectListener = selectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckerSetting item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);

        tv_name.setText(item.getName());

        // Adds the add placeholder to the item's own list when it holds fewer than 4 entries and
        // does not already end with one, so rebinding the row does not add another.
        List<EmpInfoHolder> memberList = item.getCheckMemberList();
        if (memberList.isEmpty() || !memberList.get(memberList.size() - 1).isAdd()) {
            checkIsNeedAdd(memberList, true);
        }

        updateCheck(true, (RecyclerView) helper.getView(R.id.rcl_check), item.getCheckMemberList());

        helper.getView(R.id.tab_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectListener.selectListener();
            }
        });

        // The open flag lives on the item, and the click flips it before choosing the icon and
        // whether ll_open is shown, so the expanded state shows the collapse icon and the
        // collapsed state shows the expand icon.
        helper.getView(R.id.img_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setOpen(!item.isOpen());
                if (item.isOpen()) {
                    helper.setImageDrawable(R.id.img_open, mContext.getResources().getDrawable(R.drawable.collapsing_group));
                    helper.setGone(R.id.ll_open, true);
                } else {
                    helper.setGone(R.id.ll_open, false);
                    helper.setImageDrawable(R.id.img_open, mContext.getResources().getDrawable(R.drawable.expanding_group));
                }
            }
        });
    }

    /**
     * 审批人(审核人)
     */
    private void updateCheck(boolean showDelete, RecyclerView rclCheck, ArrayList<EmpInfoHolder> listCheck) {


        //选择好了审核人
        StringBuilder builder = new StringBuilder();
        // Placeholders are skipped, so ids 12 and 15 plus a trailing add entry give ",12,15", and
        // dropping the leading comma yields "12,15"; a list holding only the placeholder yields an
        // empty string.
        for (EmpInfoHolder data : listCheck) {
            if (!data.isAdd()) {
                builder.append(",");
                builder.append(data.getEmployeeid());
            }
        }

        if (builder.length() > 0) {
            selectCheckId = builder.substring(1, builder.length());//选择好的审核人
        } else {
            selectCheckId = "";
        }
        //审核人显示
        ApplyCheckAdapter checkAdapter;
        // A recycled row keeps its adapter, so only the first bind sets up the grid and layout
        // manager, and later binds hand the new list to the existing adapter.
        if (!(rclCheck.getAdapter() instanceof ApplyCheckAdapter)) {
            rclCheck.setNestedScrollingEnabled(false);
            rclCheck.setLayoutManager(new GridLayoutManager(mContext, 4));
            checkAdapter = new ApplyCheckAdapter(listCheck, showDelete, auditMemberIndex);
            checkAdapter.bindToRecyclerView(rclCheck);
        } else {
            checkAdapter = (ApplyCheckAdapter) rclCheck.getAdapter();
            checkAdapter.setNewData(listCheck, showDelete, auditMemberIndex);
        }
        // The listener is set again on every call because it captures the listCheck and rclCheck
        // of this particular bind.
        checkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                listCheck.get(position).isAdd();
            } else if (view.getId() == R.id.iv_delete) {
                // After the removal, a placeholder is appended if the new last entry is a real
                // member, and updateCheck then reruns on the same grid, taking the setNewData
                // branch to redraw it and refresh selectCheckId.
                listCheck.remove(position);
                if (!listCheck.get(listCheck.size() - 1).isAdd()) {
                    checkIsNeedAdd(listCheck, true);
                }
                updateCheck(showDelete, rclCheck, listCheck);
            }
        });
    }

    /**
     * With isCheck true, the placeholder is added only while the list has fewer than 4 entries, so
     * a list of 3 members becomes 4 with the placeholder and a list of 4 gets none; with isCheck
     * false it is always appended.
     */
    public void checkIsNeedAdd(List<EmpInfoHolder> list, boolean isCheck) {
        if (isCheck) {
            if (list.size() < 4) {
                EmpInfoHolder holder = new EmpInfoHolder();
                holder.setAdd(true);
                list.add(holder);
            }
        } else {
            EmpInfoHolder holder = new EmpInfoHolder();
            holder.setAdd(true);
            list.add(holder);
        }
    }

    public interface SelectListener {

        void selectListener();

        void updateCheck();
    }
}
