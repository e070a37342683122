/*
 * Shows departments with their employees in an expandable list where both groups and employees
 * carry a check box. All selection state lives in the models: each child's checked flag, and each
 * group's titleCheck, ivCheck and childChkCount. Clicks change the models, notify ISleItemListener
 * and call notifyDataSetChanged. The following rebind then recomputes the group flags from the
 * children in ParentHolder.setData. Groups are read from each model's Wlist.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.entity.RelaxWagesParentModle;
import com.mivara.app.part_cz.cz_salary.entity.RelaxWagesSonBean;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class UnSendWagesrElvAdapter extends BaseExpandableListAdapter {

    /**
     * Running count of checked children that ParentHolder.setData builds up. getGroupView resets
     * it after each group so the next group starts from zero.
     */
    private int defCount = 0;

    private SentWagesElvAdapter.IManagerBtOnclickListener listener;

    private LayoutInflater mInflater;
    private List<RelaxWagesParentModle> list;
    private final Context context;
    /**
     * Held so that clicking a group check box can expand that group.
     */
    private final ExpandableListView elv;


    public UnSendWagesrElvAdapter(Context context, List<RelaxWagesParentModle> list, ExpandableListView elv) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.elv = elv;
    }

    public void setNewData(List<RelaxWagesParentModle> newData) {
        list = newData;
        notifyDataSetChanged();
    }

    public List<RelaxWagesParentModle> getGroupList() {
        return list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getChildView indexes the same Wlist.
        return list.get(groupPosition).getWlist().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_unsent_wages, null);
            holder = new ParentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParentHolder) convertView.getTag();
        }
        if (isExpanded) {
            holder.ivUpOrDown.setBackgroundResource(R.drawable.bluedown);

        } else {
            holder.ivUpOrDown.setBackgroundResource(R.drawable.chose_arrows);
        }
        // The divider is hidden under a collapsed last group and under an expanded group with
        // children, and is visible otherwise.
        if (!isExpanded && ((groupPosition == list.size() - 1))) {
            holder.line.setVisibility(View.INVISIBLE);
        } else if (isExpanded && list.get(groupPosition).getWlist().size() > 0) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        // Captured as final so the click listener below acts on this group, even though the row
        // view is later reused for another.
        final RelaxWagesParentModle item = list.get(groupPosition);
        holder.setData(item);
        // The listener is set anew on each bind, which replaces the one left over from the group
        // this recycled row showed before.
        holder.rlCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every child takes the inverse of ivCheck. A fully checked group is cleared, and
                // a partly checked or empty selection becomes fully checked.
                for (int i = 0; i < item.getWlist().size(); i++) {
                    item.getWlist().get(i).setChecked(!item.isIvCheck());
                }
                item.setTitleCheck(!item.isIvCheck());
                // childChkCount is set to the size here, but the next setData pass resets it to 1
                // or 0 from the children.
                if (item.isTitleCheck()) {
                    item.setChildChkCount(item.getWlist().size());
                } else {
                    item.setChildChkCount(0);
                }
                // The group is expanded so the changed child check boxes come into view.
                elv.expandGroup(groupPosition);
                if (slelistener != null) {
                    slelistener.onSlelectItem();
                }
                notifyDataSetChanged();
            }
        });
        // Must follow setData, which relies on defCount starting at zero.
        defCount = 0;
        return convertView;
    }

    /**
     * Click counters shared by all child rows. They are zeroed at the end of each click.
     */
    private int chkCountflase;
    private int chkCounttrue;

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        final RelaxWagesParentModle group = list.get(groupPosition);
        final RelaxWagesSonBean bean = group.getWlist().get(childPosition);
        ChildHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_second_unsend_wages, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        holder.setData(bean, group);
        // Alternates grey and white backgrounds by child position.
        if (childPosition % 2 == 0) {
            holder.rlRoot.setBackgroundResource(R.color.bg_light_gray);
        } else {
            holder.rlRoot.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    private ISleItemListener slelistener;

    /**
     * 孩子的一级分组的ViewHolder
     */
    private class ChildHolder {
        private View rlRoot;
        private TextView tvName;
        private TextView tvDays;
        private TextView tvMoney;
        private ImageView ivCheck;
        private View rlCheck;
        private CustomCircleImageView imgAvator;

        private TextView nonAvator;

        private ChildHolder(View convertView) {
            tvName = convertView.findViewById(R.id.tv_name);
            tvDays = convertView.findViewById(R.id.tv_days);
            nonAvator = convertView.findViewById(R.id.non_avator);
            tvMoney = convertView.findViewById(R.id.tv_money);
            ivCheck = convertView.findViewById(R.id.iv_check);
            rlCheck = convertView.findViewById(R.id.rl_check);
            imgAvator = convertView.findViewById(R.id.non_img);
            rlRoot = convertView.findViewById(R.id.rl_root);
        }

        public void setData(final RelaxWagesSonBean item, final RelaxWagesParentModle group) {
            final List<RelaxWagesSonBean> wlist = group.getWlist();
            tvName.setText(item.getEmpname());
            ImageUtil.setCircleImg(context, item.getEmpname(), item.getImgpath(), nonAvator, item.getSex(), imgAvator);
            tvDays.setText(item.getChuday() == null ? "0天" : item.getChuday() + "天");
            // A null salary shows "0元".
            tvMoney.setText(item.getSalary() == null ? "0元" : item.getSalary() + "元");

            // The same colour rules as in the sent list: positive outbaodi is green, both zero is
            // black, positive subsidy is red, and a null salary is black.
            if (null != item.getSalary()) {
                if (item.getOutbaodi() > 0f) {
                    tvMoney.setTextColor(context.getResources().getColor(R.color.green));
                } else if (item.getSubsidy() == 0f && item.getOutbaodi() == 0f) {
                    tvMoney.setTextColor(context.getResources().getColor(R.color.black));
                } else if (item.getSubsidy() > 0f) {
                    tvMoney.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                tvMoney.setTextColor(context.getResources().getColor(R.color.black));
            }

            // Zero qingday is green and other values are red. A null value leaves the colour as it
            // was.
            if (null != item.getQingday()) {
                tvDays.setTextColor(context.getResources().getColor(item.getQingday() == 0f ? R.color.green : R.color.red));
            }

            // The check box follows the child's own flag on each bind.
            if (item.isChecked()) {
                ivCheck.setSelected(true);
            } else {
                ivCheck.setSelected(false);
            }
            rlCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles this child first, so the tally below counts its new state.
                    item.setChecked(!item.isChecked());
                    // Example: in a group of 3 with 2 checked, checking the third gives
                    // chkCounttrue 3, so childChkCount is 1 and ivCheck is true.
                    for (int i = 0; i < wlist.size(); i++) {
                        if (wlist.get(i).isChecked()) {
                            chkCounttrue++;
                        } else {
                            chkCountflase++;
                        }
                    }
                    if (chkCounttrue > 0) {
                        group.setChildChkCount(1);
                        if (chkCounttrue == group.getWlist().size()) {
                            group.setIvCheck(true);
                        }
                    } else {
                        group.setChildChkCount(0);
                    }
                    // When no child is checked, childChkCount stays 0.
                    if (chkCountflase == group.getWlist().size()) {
                        group.setChildChkCount(0);
                    }
                    // Unchecking any child clears the group's full-check flag.
                    if (!item.isChecked()) group.setIvCheck(false);
                    // The counters are fields, so they must be zeroed or the next click would add
                    // to these totals.
                    chkCounttrue = 0;
                    chkCountflase = 0;
                    if (slelistener != null) {
                        slelistener.onSlelectItem();
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 父级分组的ViewHolder
     */
    private class ParentHolder {
        private View rlRoot;
        private View rlCheck;
        private ImageView ivCheck;

        private TextView tvDepartment;
        private TextView tvNumber;
        private ImageView ivUpOrDown;
        private View line;

        private ParentHolder(View convertView) {
            rlRoot = convertView.findViewById(R.id.rl_root);
            rlCheck = convertView.findViewById(R.id.rl_check);
            ivCheck = convertView.findViewById(R.id.iv_check);
            tvDepartment = convertView.findViewById(R.id.tv_department);
            tvNumber = convertView.findViewById(R.id.tv_number);
            ivUpOrDown = convertView.findViewById(R.id.iv_up_down);
            line = convertView.findViewById(com.heiko.scan.R.id.line);
        }

        /**
         * Recomputes the group flags from the children on every bind. This overrides whatever the
         * click handlers stored.
         */
        public void setData(final RelaxWagesParentModle item) {
            tvDepartment.setText(item.getDepartmentname());
            tvNumber.setText(item.getWlist().size() + "");
            for (int i = 0; i < item.getWlist().size(); i++) {
                if (item.getWlist().get(i).isChecked()) {
                    defCount++;
                }
            }
            // With 3 children, all 3 checked gives ivCheck true and a selected box. Just 2 checked
            // gives titleCheck true but ivCheck false, so the box is unselected.
            if (defCount > 0 && defCount == item.getWlist().size()) {
                item.setChildChkCount(1);
                item.setTitleCheck(true);
                item.setIvCheck(true);
            } else if (defCount > 0) {
                item.setChildChkCount(1);
                item.setIvCheck(false);
                item.setTitleCheck(true);
            } else {
                item.setChildChkCount(0);
                item.setTitleCheck(false);
                item.setIvCheck(false);
            }

            if (item.getChildChkCount() > 0) {
                if (item.isIvCheck()) {
                    ivCheck.setSelected(true);
                } else {
                    ivCheck.setSelected(false);
                }
            } else {
                ivCheck.setSelected(false);
            }
        }

    }

    /**
     * The callback fires after either kind of check box click, before the list redraws.
     */
    public void setOnSleItemListener(ISleItemListener listener) {
        this.slelistener = listener;
    }

    public interface ISleItemListener {
        void onSlelectItem();
    }

}
