/*
 * Shows an expandable list of member groups that is always in selection mode. Each header carries
 * a check box for its members, and each member row shows an avatar, a name and a check state. When
 * a header is bound, ParentHolder.setData counts the group's checked children through the shared
 * defCount field and writes the all, partial or none state into the GroupMemberItem. getGroupView
 * resets the counter afterwards. A header click flips all members of its group, expands it and
 * redraws, except for one group that the constructor's title locks.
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

public class GroupMemberElvAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater mInflater;
    private final Context context;
    private final ExpandableListView elv;
    private List<GroupMemberItem> groupList;
    /**
     * Screen title from the caller. It is only used to decide whether the "企业负责人" group may be
     * toggled from its header.
     */
    private String title;

    public GroupMemberElvAdapter(List<GroupMemberItem> listItems, Context context, ExpandableListView elv,String title) {
        this.context = context;
        this.title = title;
        this.groupList = listItems;
        mInflater = LayoutInflater.from(context);
        this.elv = elv;
    }

    public List<GroupMemberItem> getGroupList() {
        return groupList;
    }

    /**
     * setGroupList and setNewData do the same thing: they swap in the list without copying it and
     * redraw.
     */
    public void setGroupList(List<GroupMemberItem> groupList) {
        this.groupList = groupList;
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

    @Override
    public Object getGroup(int i) {
        // Both item getters return null, so models are reached through getGroupList.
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
        // Ids are positions combined by BaseExpandableListAdapter, so they shift with the data;
        // this matches hasStableIds returning false.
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
        // setData needs defCount at zero on entry; the reset at the end of this method keeps that
        // true for the next header.
        itemholder.setData(item);
        if (isExpanded) {
            itemholder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
        } else {
            itemholder.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
        }
        // A collapsed last group hides its divider; when it is expanded its children sit below it,
        // so the divider stays.
        if (!isExpanded) {
            if (groupPosition == groupList.size() - 1) {
                itemholder.line.setVisibility(View.INVISIBLE);
            } else {
                itemholder.line.setVisibility(View.VISIBLE);
            }
        } else {
            itemholder.line.setVisibility(View.VISIBLE);
        }

            // A new listener is attached on every bind, replacing the one from whichever group
            // last used this recycled view.
            itemholder.itemSubEventLinear.setOnClickListener(view -> {
                // When the screen title is "选择新建权限人员", the "企业负责人" header ignores clicks. Its
                // members are then neither bulk-toggled nor expanded by the click.
                if(("选择新建权限人员").equals(title)&&("企业负责人").equals(item.getTitle())){

                }else {
                    // Each child becomes the opposite of the group's full-check flag from the last
                    // setData, so a fully checked group clears all children and a partly checked
                    // or unchecked group checks all. For example, 0 of 4 checked gives ivCheck
                    // false, so all 4 become checked.
                    for (int i = 0; i < item.getChildList().size(); i++) {
                        item.getChildList().get(i).setChecked(!item.isIvCheck());
                    }
                    item.setTitleCheck(!item.isIvCheck());
                    // Expanding shows the changed members, and the redraw makes setData work out
                    // the header state from them.
                    elv.expandGroup(groupPosition);
                    notifyDataSetChanged();
                }

            });


        // Cleared so the next header's count starts at zero.
        defCount = 0;
        return convertView;
    }

    /**
     * Count of checked children for the header being bound; only ParentHolder.setData adds to it.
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
        // Only the final member of the final group hides its divider, so no line trails the list.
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

    public void setNewData(List<GroupMemberItem> data) {
        this.groupList = data;
        notifyDataSetChanged();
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
         * Maps the number of checked children to the group flags. All checked sets childChkCount
         * to 1 and titleCheck and ivCheck to true. Some checked sets childChkCount to 1 and
         * titleCheck to true, with ivCheck false. None checked clears all three, and an empty
         * child list counts as none because defCount stays 0.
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
            // Any checked member gives the title the theme colour. The box uses check_on only when
            // every member is checked, and the unchecked image comes from the easeui library's
            // resources.
            if (data.getChildChkCount() > 0) {
                itemEventLabTime.setTextColor(context.getResources().getColor(R.color.themcolor));
                if (data.isIvCheck()) {
                    itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_on));
                } else {
                    itemSubEventImg.setBackground(context.getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
                }
            } else {
                itemEventLabTime.setTextColor(context.getResources().getColor(R.color.black));
                itemSubEventImg.setBackground(context.getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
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

        public void setData(GroupMemberChildItem data) {
            OaSalaryOne name = data.getSalaryOne();
            // Sets the avatar text before ImageUtil.setCircleImg gets the same TextView. With no
            // image path, a name longer than two characters shows only its last two (so "ABCD"
            // shows "CD"), and a shorter name shows whole. With an image path the text is empty.
            // getEmpname must not be null, because length() is called on it.
            if ((name.getEmpname()).length() > 2) {
                if (name.getImgpath() == null || name.getImgpath().equals("")) {
                    item_contcats_avator.setText(name.getEmpname().substring(name.getEmpname().length() - 2));
                } else {
                    item_contcats_avator.setText("");
                }
            } else {
                if (name.getImgpath() == null || name.getImgpath().equals("")) {
                    item_contcats_avator.setText(name.getEmpname());
                } else {
                    item_contcats_avator.setText("");
                }
            }

            ImageUtil.setCircleImg(context, name.getEmpname(), name.getImgpath(), item_contcats_avator, name.getSex(), img_avator);

            itemSubEventLabName.setText(name.getEmpname());
            // The name colour and check image are set in both branches because the row view is
            // recycled; checked members get the theme colour and check_on.
            if (data.isChecked()) {
                itemSubEventLabName.setTextColor(context.getResources().getColor(R.color.themcolor));
                itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_on));
            } else {
                itemSubEventLabName.setTextColor(context.getResources().getColor(R.color.black));
                itemSubEventImg.setBackground(context.getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            }
        }
    }
}
