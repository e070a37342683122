/*
 * Binds a two-level expandable list: each RewardBigClassBean is a group row, and its child list
 * supplies the employee rows below it. Both view methods follow the recycling pattern. Each
 * inflates a layout once, caches its subviews in a holder kept as the view tag, and on every bind
 * resets text, colors and drawables from the bean. Checked state comes from isChildchecked on
 * groups and isChecked on children; the adapter only renders those flags and never changes them.
 */
package com.mivara.app.part_score.score_audit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.yiqi.entity.ChildRewardtypeBean;
import com.mivara.app.yiqi.entity.RewardBigClassBean;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class SelectEmployeeAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<RewardBigClassBean> list;
    private LayoutInflater inflater;

    /**
     * Keeps the caller's list by reference, not a copy, so later edits to that list show up once
     * the adapter is notified.
     */
    public SelectEmployeeAdapter(List<RewardBigClassBean> groupList, Context context) {
        list = groupList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An index outside the list throws IndexOutOfBoundsException from List.get, and the same
        // holds for the get calls below.
        return list.get(groupPosition).getChildList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are plain positions, so child ids repeat across groups (child 0 of every group gets 0);
     * hasStableIds returns false, so the list does not rely on them.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Holder holder;
        // A recycled row reuses the holder from its tag, which is why each branch below sets both
        // states of color, arrow and divider; skipping one would leave the previous group's look
        // on the row.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_view_expandable_member, null);
            holder.itemEventLabTime = convertView.findViewById(R.id.itemEventLabTime);
            holder.itemEventImg = convertView.findViewById(R.id.itemEventImg);
            holder.line = convertView.findViewById(com.heiko.scan.R.id.line);
            convertView.setTag(holder);
        } else holder = (Holder) convertView.getTag();
        RewardBigClassBean bean = list.get(groupPosition);
        holder.itemEventLabTime.setText(bean.getRewardtitle());
        if (bean.isChildchecked()) {
            holder.itemEventLabTime.setTextColor(context.getResources().getColor(R.color.themcolor));
        } else holder.itemEventLabTime.setTextColor(context.getResources().getColor(R.color.black));
        if (isExpanded) holder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
        else holder.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
        // The divider is hidden only under the last group while it is collapsed. With 3 groups, a
        // collapsed group 2 hides it, while an expanded group 2 or a collapsed group 0 shows it.
        // INVISIBLE keeps the row height.
        if (!isExpanded && groupPosition == list.size() - 1) holder.line.setVisibility(View.INVISIBLE);
        else holder.line.setVisibility(View.VISIBLE);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildrenHolder childHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_view_expandable_sle_employee, null);
            childHolder = new ChildrenHolder();
            childHolder.img_avator = convertView.findViewById(R.id.img_avator);
            childHolder.item_contcats_avator = convertView.findViewById(R.id.item_contcats_avator);
            childHolder.itemSubEventLabName = convertView.findViewById(R.id.itemSubEventLabName);
            childHolder.itemSubEventImg = convertView.findViewById(R.id.itemSubEventImg);
            convertView.setTag(childHolder);
        } else childHolder = (ChildrenHolder) convertView.getTag();
        // This assumes child lists hold ChildRewardtypeBean; any other type throws
        // ClassCastException.
        ChildRewardtypeBean bean = list.get(groupPosition).getChildList().get(childPosition);
        // Avatar rendering is left to ImageUtil.setCircleImg, which gets the name, image path and
        // sex plus both avatar views.
        ImageUtil.setCircleImg(context, bean.getEventTitle(), bean.getImagepath(), childHolder.item_contcats_avator, bean.getSex(), childHolder.img_avator);
        childHolder.itemSubEventLabName.setText(bean.getEventTitle());
        if (bean.isChecked()) {
            childHolder.itemSubEventLabName.setTextColor(context.getResources().getColor(R.color.themcolor));
            childHolder.itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_on));
        } else {
            childHolder.itemSubEventLabName.setTextColor(context.getResources().getColor(R.color.black));
            childHolder.itemSubEventImg.setBackground(context.getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
        }
        return convertView;
    }


    /**
     * Returning true lets child rows take clicks, so a child click listener on the list gets
     * called.
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    class Holder {
        TextView itemEventLabTime;
        ImageView itemEventImg;
        View line;
    }

    class ChildrenHolder {
        CustomCircleImageView img_avator;
        TextView item_contcats_avator;
        TextView itemSubEventLabName;
        ImageView itemSubEventImg;
    }


}
