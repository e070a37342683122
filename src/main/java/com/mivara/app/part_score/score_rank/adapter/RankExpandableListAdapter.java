/*
 * Drives a two-level expandable list. Each group is a DepartmentEmployee shown by its department
 * name with an arrow that follows its expanded state, and each child is an EmployeeInfo from that
 * group's getList(), shown with a name and an avatar. ExpandableListView asks for group and child
 * counts, then calls getGroupView and getChildView, which recycle rows through ViewHolder and
 * SubViewHolder tags. Both levels read orgList directly, and the adapter never replaces it.
 */
package com.mivara.app.part_score.score_rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.ArrayList;

public class RankExpandableListAdapter extends BaseExpandableListAdapter {
    private LayoutInflater mInflater;
    /**
     * The wildcard accepts a list of any DepartmentEmployee subclass; elements are only read here,
     * as DepartmentEmployee.
     */
    private ArrayList<? extends DepartmentEmployee> orgList;
    private Context context;
    public RankExpandableListAdapter(Context context , ArrayList<? extends DepartmentEmployee> appList) {
        mInflater = LayoutInflater.from(context);
        this.orgList = appList;
        this.context=context;
    }

    @Override
    public int getGroupCount() {
        return orgList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's nested list, so a null nested list throws
        // NullPointerException here.
        return ((DepartmentEmployee) orgList.get(groupPosition)).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return orgList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the nested element as is; getChildView reads the same element as an
        // EmployeeInfo.
        return ((DepartmentEmployee) orgList.get(groupPosition)).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child reports id 0, and hasStableIds is false, so the list view cannot
        // use ids to match rows across data changes.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The group is looked up before the view is recycled, so the binding below always uses the
        // current position's data.
        DepartmentEmployee parentItem = orgList.get(groupPosition);
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_view_expandable_event, null);

            // 初始化item view
            holder = new ViewHolder();
            holder.itemEventLabTime = (TextView) convertView.findViewById(R.id.itemEventLabTime);
            holder.itemEventImg = (ImageView) convertView.findViewById(R.id.itemEventImg);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemEventLabTime.setText(parentItem.getDepartmentname());
        // The arrow background is set on every bind because a recycled row may still show the
        // other state.
        if (isExpanded) {
            holder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
        } else {
            holder.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Children must be EmployeeInfo, otherwise the assignment throws ClassCastException.
        EmployeeInfo childItem = orgList.get(groupPosition).getList().get(childPosition);

        SubViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root's layout_ attributes from the XML are
            // not applied.
            convertView = mInflater.inflate(R.layout.item_reward_arrival_arranger_chonse, null);

            holder = new SubViewHolder();
            holder.itemSubEventLabName = (TextView) convertView.findViewById(R.id.itemSubEventLabName);
            holder.item_contcats_avator = (TextView) convertView.findViewById(R.id.item_contcats_avator);
            holder.img_avator = (CustomCircleImageView) convertView.findViewById(R.id.img_avator);

            convertView.setTag(holder);
        } else {
            holder = (SubViewHolder) convertView.getTag();
        }
        // Passes the name, image path and sex along with both the text avatar view and the
        // circular image view, so ImageUtil.setCircleImg decides what each one shows.
        ImageUtil.setCircleImg(context,childItem.getEmployeename(),childItem.getImagepath(),holder.item_contcats_avator,childItem.getSex(),holder.img_avator);

        holder.itemSubEventLabName.setText(childItem.getEmployeename());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child taps reach the list's child click handling.
        return true;
    }

    /**
     * Caches the group row's label and arrow views.
     */
    class ViewHolder {
        private TextView itemEventLabTime;
        private ImageView itemEventImg;
    }

    /**
     * Caches the child row's name, the text avatar and the circular image avatar.
     */
    class SubViewHolder {
        private TextView itemSubEventLabName;
        private TextView item_contcats_avator;
        private CustomCircleImageView img_avator;
    }
}
