/*
 * Shows GroupItem groups with checkable ChildItem members. A group's tick state is not stored
 * independently; it is recomputed from its children every time the group row is drawn. Clicking a
 * group's header area flips all of its children, expands the group and refreshes. The refresh then
 * runs ParentHolder.setData, which counts the checked children into the shared defCount field and
 * sets the group's childChkCount, titleCheck and ivCheck. getGroupView resets defCount to zero
 * after each bind, so the count is correct only while setData is called from getGroupView.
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
import com.mivara.app.part_cz.cz_salary.entity.ChildItem;
import com.mivara.app.part_cz.cz_salary.entity.GroupItem;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

public class SelectGroupMemberElvAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final LayoutInflater mInflater;
    /**
     * The list view this adapter serves, kept so that a header click can expand its own group.
     */
    private final ExpandableListView elv;
    private List<GroupItem> groupList;
    /**
     * Shared between ParentHolder.setData, which increments it, and getGroupView, which sets it
     * back to zero after each group is drawn.
     */
    int defCount = 0;//每一次遍历子级集合选中的子级个数 如果父集合选中 里面子集合都要被选中
    public SelectGroupMemberElvAdapter(List<GroupItem> listItems, Context context, ExpandableListView elv) {
        this.context = context;
        this.groupList = listItems;
        this.mInflater = LayoutInflater.from(context);
        this.elv = elv;

    }


    public List<GroupItem> getGroupList() {
        return groupList;
    }

    /**
     * Replaces the groups and redraws right away; setNewData does the same thing.
     */
    public void setGroupList(List<GroupItem> groupList) {
        this.groupList = groupList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groupList.size();

    }

    @Override
    public int getChildrenCount(int i) {
        // Assumes every group has a non-null child list; a null one would throw here.
        return groupList.get(i).getChildList().size();
    }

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
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        final GroupItem item=groupList.get(groupPosition);
        ParentHolder holder=null;
        if(convertView==null){
            convertView= mInflater.inflate(R.layout.item_elv_select_group_member, null);
            holder=new ParentHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ParentHolder)convertView.getTag();
        }
        // setData runs before defCount is reset below. Besides drawing the row, it writes the
        // group's check flags as a side effect.
        holder.setData(item);
        if (isExpanded) {
            holder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
        } else {
            holder.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
        }
        // The divider is hidden only under the last group, and only while it is collapsed; when
        // that group is open, its last child row hides the divider instead.
        if((!isExpanded && groupPosition==groupList.size()-1)) {
            holder.line.setVisibility(View.INVISIBLE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
        }
        // The listener is set again on every bind, so a recycled row always acts on the group it
        // currently shows.
        holder.itemSubEventLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every child is set to the opposite of ivCheck, the group's "all checked" flag.
                // For example, with 2 of 3 checked, ivCheck is false, so all 3 become checked;
                // with all 3 checked, all 3 become unchecked.
                for(int i=0;i<item.getChildList().size();i++){
                      item.getChildList().get(i).setChecked(!item.isIvCheck());
                }
                   // This flag is only provisional, because the notifyDataSetChanged below makes
                   // setData recompute titleCheck from the children.
                   item.setTitleCheck(!item.isIvCheck());
                // Expanding the group makes the children that were just toggled visible.
                elv.expandGroup(groupPosition);
                notifyDataSetChanged();
            }
        });

        // Resetting here means the next group's count starts from zero, not from this group's
        // total.
        defCount=0;
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        final ChildItem childItem=groupList.get(groupPosition).getChildList().get(childPosition);
        ChildHolder holder=null;
        if(convertView==null){
            convertView= mInflater.inflate(R.layout.item_second_select_gourp_member, null);
            holder=new ChildHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ChildHolder)convertView.getTag();
        }
        holder.setData(childItem);
        // The divider is hidden only under the very last child of the last group, closing off the
        // list.
        if(groupPosition==groupList.size()-1 && isLastChild ) {
            holder.line.setVisibility(View.INVISIBLE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    public void setNewData(List<GroupItem> groupList){
       this.groupList=groupList;
       notifyDataSetChanged();
    }

    /**
     * Holds the widgets of a group row; its setData turns child check states into the group's
     * flags and appearance.
     */
    private class ParentHolder{
        private TextView itemEventLabTime;
        private ImageView itemEventImg;
        private ImageView itemSubEventImg;
        private View line;
        private RelativeLayout itemSubEventLinear;
        private ParentHolder(View convertView){
            itemEventLabTime= (TextView) convertView.findViewById(R.id.itemEventLabTime);
            itemEventImg= (ImageView) convertView.findViewById(R.id.itemEventImg);
            itemSubEventImg= (ImageView) convertView.findViewById(R.id.itemSubEventImg);
            line= convertView.findViewById(com.heiko.scan.R.id.line);
            itemSubEventLinear= (RelativeLayout) convertView.findViewById(R.id.itemSubEventLinear);
        }
        /**
         * There are three outcomes. If all children are checked, childChkCount is 1 and titleCheck
         * and ivCheck are both true. If only some are checked, childChkCount is 1, titleCheck is
         * true and ivCheck is false. If none are checked, all three are cleared. For example, 2
         * checked out of 3 is the partial case. An empty child list gives a count of 0 and falls
         * into the "none" case.
         */
        public void setData(GroupItem item){

            for(int i=0;i<item.getChildList().size();i++){
                if(item.getChildList().get(i).isChecked()){
                    defCount++;
                }
            }
            if(defCount>0 && defCount==item.getChildList().size()){//当这条有值的数不为0 并且相等于这条下面有的孩子的个数的时候  并且1 就是全勾上了
                item.setChildChkCount(1);
                item.setTitleCheck(true);
                item.setIvCheck(true);
            }else{
                if(defCount>0){
                    item.setChildChkCount(1);
                    item.setIvCheck(false);
                    item.setTitleCheck(true);
                }else{
                    item.setChildChkCount(0);
                    item.setTitleCheck(false);
                    item.setIvCheck(false);
                }
            }
            itemEventLabTime.setText(item.getTitle());
            // The title turns the theme colour when any child is checked, but check_on is shown
            // only when all of them are; a partly checked group shows check_off.
            if(item.getChildChkCount()>0){
                itemEventLabTime.setTextColor(context.getResources().getColor(R.color.themcolor));
                if(item.isIvCheck()){
                    itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_on));
                }else{
                    itemSubEventImg.setBackground(context.getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
                }
            }
            else{
                itemEventLabTime.setTextColor(context.getResources().getColor(R.color.black));
                itemSubEventImg.setBackground(context.getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            }
        }
    }

    /**
     * Holds the widgets of one member row: name, avatar text, circular avatar image, check icon
     * and divider.
     */
    private class ChildHolder{
        private TextView itemSubEventLabName;
        private TextView item_contcats_avator;
        private CustomCircleImageView img_avator;
        private ImageView itemSubEventImg;
        private View line;

        private ChildHolder(View convertView){
            itemSubEventLabName= (TextView) convertView.findViewById(R.id.itemSubEventLabName);
            item_contcats_avator= (TextView) convertView.findViewById(R.id.item_contcats_avator);
            img_avator= (CustomCircleImageView) convertView.findViewById(R.id.img_avator);
            itemSubEventImg= (ImageView) convertView.findViewById(R.id.itemSubEventImg);
            line= convertView.findViewById(com.heiko.scan.R.id.line);

        }
        public void setData(ChildItem childItem){
            // The avatar is drawn by ImageUtil from the member's title, image path and sex, using
            // both the text view and the circle image view.
            ImageUtil.setCircleImg(context,childItem.getTitle(),childItem.getImagepath(),item_contcats_avator,childItem.getSex(),img_avator);
            itemSubEventLabName.setText(childItem.getTitle());
            // Both colour and icon are set in each branch, so a recycled row never keeps the
            // previous member's check state.
            if(childItem.isChecked()){
                itemSubEventLabName.setTextColor(context.getResources().getColor(R.color.themcolor));
                itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_on));
            }else{
                itemSubEventLabName.setTextColor(context.getResources().getColor(R.color.black));
                itemSubEventImg.setBackground(context.getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            }

        }
    }


}
