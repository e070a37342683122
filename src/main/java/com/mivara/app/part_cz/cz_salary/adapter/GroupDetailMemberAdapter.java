/*
 * Shows an expandable list of member groups, each header followed by its member rows, with a
 * selection mode switched by showDleIcon. Group and member rows are bound through the ParentHolder
 * and ChildHolder kept in each recycled view's tag. When a header is bound, ParentHolder.setData
 * counts the group's checked children through the shared defCount field and writes the all,
 * partial or none state back into the GroupMemberItem. getGroupView then resets defCount to zero.
 * In selection mode a header click flips every child, expands the group and redraws, so the next
 * bind recomputes the header state.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.entity.GroupMemberChildItem;
import com.mivara.app.part_cz.cz_salary.entity.GroupMemberItem;
import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class GroupDetailMemberAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater mInflater;
    private final Context context;
    /**
     * Kept so a header click can expand its own group after toggling the children.
     */
    private final ExpandableListView elv;
    private List<GroupMemberItem> groupList;

    /**
     * Selection mode flag: while false, the check images are gone and header clicks are disabled.
     */
    private boolean showIcon = false;

    public GroupDetailMemberAdapter(List<GroupMemberItem> listItems, Context context, ExpandableListView elv) {
        this.context = context;
        this.groupList = listItems;
        mInflater = LayoutInflater.from(context);
        this.elv = elv;
    }

    public List<GroupMemberItem> getGroupList() {
        return groupList;
    }

    /**
     * Replaces the model reference without copying it and redraws all rows.
     */
    public void setGroupList(List<GroupMemberItem> groupList) {
        this.groupList = groupList;
        notifyDataSetChanged();
    }

    /**
     * Turns selection mode on or off for header and member rows, then redraws so every visible row
     * takes the new state.
     */
    public void showDleIcon(boolean show) {
        showIcon = show;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return groupList.get(i).getChildList().size();
    }

    /**
     * getGroup and getChild both return null, so models must be read through getGroupList, not
     * through the list's item getters.
     */
    @Override
    public Object getGroup(int i) {
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        return null;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child ids are BaseExpandableListAdapter's combination of group and child position, so
        // they shift when the data changes; this fits hasStableIds returning false.
        return getCombinedChildId(i, i1);
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return super.getCombinedChildId(groupId, childId);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        ParentHolder itemholder;
        final GroupMemberItem item = groupList.get(groupPosition);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_elv_select_group_member, null);
            itemholder = new ParentHolder(convertView);
            convertView.setTag(itemholder);
        } else {
            itemholder = (ParentHolder) convertView.getTag();
        }
        // setData runs before the arrow, divider and click setup, and it needs defCount to be zero
        // on entry; the reset at the end of this method keeps that true.
        itemholder.setData(item);
        // Both arrow images are set explicitly because the view may be recycled from a group in
        // the other state.
        if (isExpanded){
            itemholder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
        }else {
            itemholder.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
        }
        // A collapsed last group hides its divider; an expanded one keeps it, since its children
        // follow beneath it.
        if (!isExpanded) {
            if (groupPosition == groupList.size() - 1) {
                itemholder.line.setVisibility(View.INVISIBLE);
            } else {
                itemholder.line.setVisibility(View.VISIBLE);
            }
        } else {
            itemholder.line.setVisibility(View.VISIBLE);
        }
        if (showIcon) {
            // The listener is recreated on every bind so that it captures this group's item and
            // position, not those of the group that last used the recycled view.
            itemholder.itemSubEventLinear.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Every child is set to the opposite of the group's full-check flag from the
                    // last setData, so a fully checked group clears all children and a partly
                    // checked or unchecked group checks all of them. For example, 3 children with
                    // 2 checked give ivCheck false, so the click checks all 3.
                    for (int i = 0; i < item.getChildList().size(); i++) {
                        item.getChildList().get(i).setChecked(!item.isIvCheck());
                    }
                    item.setTitleCheck(!item.isIvCheck());

                    // Expanding makes the changed children visible, and notifyDataSetChanged
                    // rebinds the header so setData recomputes its state from them.
                    elv.expandGroup(groupPosition);
                    notifyDataSetChanged();

                }
            });
        } else {
            // setClickable(false) has to follow, because View.setOnClickListener marks the view
            // clickable even when it is given null.
            itemholder.itemSubEventLinear.setOnClickListener(null);
            itemholder.itemSubEventLinear.setClickable(false);
        }

        // Reset after setData so the next header's count starts from zero.
        defCount = 0;
        return convertView;
    }

    /**
     * Shared count of checked children for the header being bound. Only ParentHolder.setData adds
     * to it, and getGroupView clears it after each header.
     */
    int defCount = 0;

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        ChildHolder holder;
        GroupMemberChildItem child = groupList.get(groupPosition).getChildList().get(childPosition);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_second_select_gourp_member, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        holder.setData(child);


        // Only the last child of the last group hides its divider, so the bottom of the list has
        // no trailing line.
        if (groupPosition == groupList.size() - 1 && (isLastChild)) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    private class ParentHolder {
        private TextView itemEventLabTime;
        private ImageView itemEventImg;
        private ImageView itemSubEventImg;
        private RelativeLayout itemSubEventLinear;
        private View line;

        private ParentHolder(View view) {
            itemEventLabTime = (TextView) view.findViewById(R.id.itemEventLabTime);
            itemEventImg = (ImageView) view.findViewById(R.id.itemEventImg);
            itemSubEventImg = (ImageView) view.findViewById(R.id.itemSubEventImg);
            line = view.findViewById(com.heiko.scan.R.id.line);
            itemSubEventLinear = (RelativeLayout) view.findViewById(R.id.itemSubEventLinear);
        }

        /**
         * Counts checked children into defCount and maps the count to the group flags. All checked
         * sets childChkCount to 1 and titleCheck and ivCheck to true. Some checked sets
         * childChkCount to 1 and titleCheck to true, but ivCheck to false. None checked clears all
         * three, and an empty child list counts as none because defCount stays 0.
         */
        public void setData(GroupMemberItem data) {
            for (int i = 0; i < data.getChildList().size(); i++) {
                if (data.getChildList().get(i).isChecked()) {
                    defCount++;
                }
            }
            if (defCount > 0 && defCount == data.getChildList().size()) {//全选
                data.setChildChkCount(1);
                data.setTitleCheck(true);
                data.setIvCheck(true);
            } else if (defCount > 0) {//部分选择
                data.setChildChkCount(1);
                data.setIvCheck(false);
                data.setTitleCheck(true);
            } else {//全不选
                data.setChildChkCount(0);
                data.setTitleCheck(false);
                data.setIvCheck(false);
            }
            itemEventLabTime.setText(data.getTitle());
            // Outside selection mode the check image is gone and the title colour is not touched.
            if (!showIcon) {
                itemSubEventImg.setVisibility(View.GONE);
            } else {
                itemSubEventImg.setVisibility(View.VISIBLE);
                // Any checked child gives the title the theme colour, but the box is ticked only
                // when every child is checked.
                if (data.getChildChkCount() > 0) {
                    itemEventLabTime.setTextColor(context.getResources().getColor(R.color.themcolor));
                    if (data.isIvCheck()) {
                        itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_on_32px));
                    } else {
                        itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_off_32px));
                    }
                } else {
                    itemEventLabTime.setTextColor(context.getResources().getColor(R.color.black));
                    itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_off_32px));
                }
            }


        }
    }

    private class ChildHolder {
        private TextView itemSubEventLabName;
        private TextView item_contcats_avator;
        private ImageView itemSubEventImg;
        private CustomCircleImageView img_avator;
        private View line;

        private ChildHolder(View view) {
            itemSubEventLabName = (TextView) view.findViewById(R.id.itemSubEventLabName);
            item_contcats_avator = (TextView) view.findViewById(R.id.item_contcats_avator);
            img_avator = (CustomCircleImageView) view.findViewById(R.id.img_avator);
            itemSubEventImg = (ImageView) view.findViewById(R.id.itemSubEventImg);
            line = view.findViewById(com.heiko.scan.R.id.line);
        }

        /**
         * ImageUtil.setCircleImg draws the avatar from the member's name, image path and sex.
         * Check state is shown only in selection mode.
         */
        public void setData(GroupMemberChildItem data) {
            OaSalaryOne name = data.getSalaryOne();
            ImageUtil.setCircleImg(context,name.getEmpname(),name.getImgpath(),item_contcats_avator,name.getSex(),img_avator);
            itemSubEventLabName.setText(name.getEmpname());
            if (!showIcon) {
                itemSubEventImg.setVisibility(View.GONE);
            } else {
                itemSubEventImg.setVisibility(View.VISIBLE);
                if (data.isChecked()) {
                    itemSubEventLabName.setTextColor(context.getResources().getColor(R.color.themcolor));
                    itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_on_32px));
                } else {
                    itemSubEventLabName.setTextColor(context.getResources().getColor(R.color.black));
                    itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_off_32px));
                }
            }
        }
    }
}
