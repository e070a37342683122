/*
 * Shows an expandable list of departments, each group listing its employees with avatar,
 * attendance days, salary amount and a status icon. Groups are RelaxWagesParentModle items and
 * children come from each group's Ylist. setNewData swaps the whole list and asks the view to
 * redraw. Both row builders reuse inflated rows by keeping a holder in the view tag, so every bind
 * must reset any state it sets, such as colours and icons.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.entity.RelaxWagesParentModle;
import com.mivara.app.part_cz.cz_salary.entity.RelaxWagesSonBean;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class SentWagesElvAdapter extends BaseExpandableListAdapter {

    private IManagerBtOnclickListener listener;

    private LayoutInflater mInflater;
    private List<RelaxWagesParentModle> list;
    private final Context context;

    /**
     * The list reference is kept as passed, and it must not be null, because getGroupCount reads
     * its size at once.
     */
    public SentWagesElvAdapter(Context context, List<RelaxWagesParentModle> list) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    /**
     * Only the reference is replaced. notifyDataSetChanged then makes the ExpandableListView
     * re-query counts and rebind visible rows.
     */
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
    public int getChildrenCount(int groupPosition) {
        // getChildView reads the same Ylist, so the count and the bound rows stay in step.
        return list.get(groupPosition).getYlist().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the position itself rather than the group model.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getList().get(childPosition);
    }

    /**
     * Every id is 0, and hasStableIds returns false, so the list does not rely on ids to track
     * rows.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated and its views looked up only when no recycled view is offered.
        // Otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_view_production_query, null);
            holder = new ViewHolder();
            holder.itemEventLabName = convertView.findViewById(R.id.itemEventLabName);
            holder.itemEventLabNum = convertView.findViewById(R.id.itemEventLabNum);
            holder.itemEventImg = convertView.findViewById(R.id.itemEventImg);
            holder.line = convertView.findViewById(com.heiko.scan.R.id.line);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The arrow drawable follows the expanded state on every bind, because recycled rows keep
        // their old background.
        if (isExpanded) {
            holder.itemEventImg.setBackgroundResource(R.drawable.bluedown);

        } else {
            holder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
        }

        holder.itemEventLabName.setText(list.get(groupPosition).getDepartmentname());
        // The number shown is the group's child count. Appending "" turns the int into text so the
        // String overload of setText is used.
        holder.itemEventLabNum.setText(list.get(groupPosition).getYlist().size() + "");
        holder.itemEventLabNum.setTextColor(context.getResources().getColor(R.color.green));
        // The divider is hidden under the last group while it is collapsed, and under any expanded
        // group that has children. For example, an expanded group with no children keeps it
        // visible.
        if (!isExpanded && ((groupPosition == list.size() - 1))) {
            holder.line.setVisibility(View.INVISIBLE);
        } else if (isExpanded && list.get(groupPosition).getYlist().size() > 0) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SubViewHolder holder;
        // 优化ListView 写法  不卡顿
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_sent_wages_seconed, null);
            holder = new SubViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SubViewHolder) convertView.getTag();
        }
        // Even child positions get grey and odd ones white, giving alternating stripes within each
        // group.
        if (childPosition % 2 == 0) {
            holder.rootView.setBackgroundResource(R.color.bg_light_gray);
        } else {
            holder.rootView.setBackgroundResource(R.color.white);
        }
        holder.setData(list.get(groupPosition).getYlist().get(childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 孩子的一级分组的ViewHolder
     */
    class SubViewHolder {
        private TextView tv_name;
        private TextView non_avator;
        private ImageView iv_state;
        private TextView tv_days;
        private TextView tv_money;
        private View rootView;
        private CustomCircleImageView non_img;

        public SubViewHolder(View convertView) {
            rootView = convertView.findViewById(R.id.rl_root);
            non_avator = convertView.findViewById(R.id.non_avator);
            tv_name = convertView.findViewById(R.id.tv_name);
            tv_days = convertView.findViewById(R.id.tv_days);
            tv_money = convertView.findViewById(R.id.tv_money);
            iv_state = convertView.findViewById(R.id.iv_state);
            non_img = convertView.findViewById(R.id.non_img);
        }

        /**
         * Null fields fall back to an empty name, "0天" for days and "￥0" for money. The same
         * fields still pick the text colours below.
         */
        public void setData(RelaxWagesSonBean data) {
            tv_name.setText(data.getEmpname() == null ? "" : data.getEmpname());
            tv_days.setText(data.getChuday() == null ? "0天" : data.getChuday() + "天");
            tv_money.setText(data.getSalary() == null ? "￥0" : "￥" + data.getSalary());
            ImageUtil.setCircleImg(context, data.getEmpname(), data.getImgpath(), non_avator, data.getSex(),non_img);
            String isfa = data.getIsfa();
            // Maps the isfa code to an icon index: "4" gives 0, "3" gives 1, "2" gives 2 and "1"
            // gives 3. Any other code leaves -1.
            int i = -1;
            switch (isfa) {
                case "4":
                    i = 0;
                    break;
                case "3":
                    i = 1;
                    break;
                case "2":
                    i = 2;
                    break;
                case "1":
                    i = 3;
                    break;
            }
            // The old icon is cleared first because the view may be recycled. Index 3 and
            // unmatched codes therefore end with no icon.
            iv_state.setBackgroundResource(0);
            switch (i) {
                case 0:
                    iv_state.setBackgroundResource(R.drawable.error_wages);
                    break;
                case 1:
                    iv_state.setBackgroundResource(R.drawable.right_wages);
                    break;
                case 2:
                    iv_state.setBackgroundResource(R.drawable.salary_confirm);
                    break;
                case 3:

                    break;
            }

            // Without a salary the text is black. Outbaodi above zero gives
            // green, and this wins even if subsidy is also positive. Both zero gives black.
            // Otherwise a positive subsidy gives red.
            if (null != data.getSalary()) {
                if (data.getOutbaodi() > 0f) {
                    tv_money.setTextColor(context.getResources().getColor(R.color.green));
                } else if (data.getSubsidy() == 0f && data.getOutbaodi() == 0f) {
                    tv_money.setTextColor(context.getResources().getColor(R.color.black));
                } else if (data.getSubsidy() > 0f) {
                    tv_money.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                tv_money.setTextColor(context.getResources().getColor(R.color.black));
            }
            // Zero qingday makes the days text green and any other value red. A null value leaves
            // the current colour untouched.
            if (null != data.getQingday()) {
                tv_days.setTextColor(context.getResources().getColor(data.getQingday() == 0f ? R.color.green : R.color.red));
            }
        }
    }

    public void setIManagerBtOnclickListener(IManagerBtOnclickListener listener) {
        this.listener = listener;
    }

    /**
     * 父级分组的ViewHolder
     */
    class ViewHolder {
        private ImageView itemEventImg;
        private TextView itemEventLabName;
        private TextView itemEventLabNum;
        public View line;
    }

    public interface IManagerBtOnclickListener {
        void onManagerListener(EmployeeInfo employeeInfo);
    }
}
