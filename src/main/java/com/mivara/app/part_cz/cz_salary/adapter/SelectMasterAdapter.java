/*
 * Shows GroupItem groups of ChildItem members for picking exactly one member. The pick is a single
 * pair of positions, parentPosition and childrenPosion. Each child row compares its own group and
 * child position against that pair to decide whether to show check_on, and each group title turns
 * the theme colour when its position equals parentPosition. The adapter registers no click
 * listeners, so the pick changes only through setSlePosition or by writing the public fields and
 * then refreshing.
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

public class SelectMasterAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final LayoutInflater mInflater;
    private final ExpandableListView elv;
    private List<GroupItem> groupList;
    /**
     * Group half of the selected pair; the default -1 matches no group, because positions start at
     * 0.
     */
    public int parentPosition = -1;// 标记父位置
    /**
     * Child half of the pair; it is meaningful only together with parentPosition, since the same
     * child index appears in every group.
     */
    public int childrenPosion = -1;//标记子位置
    /**
     * The initial pick comes from the caller; passing -1 for both marks nothing.
     */
    public SelectMasterAdapter(List<GroupItem> listItems, Context context, ExpandableListView elv,int sleGroupPosition, int sleChildPosition) {
        this.context = context;
        this.groupList = listItems;
        parentPosition=sleGroupPosition;
        childrenPosion=sleChildPosition;
        this.mInflater = LayoutInflater.from(context);
        this.elv = elv;
    }


    public List<GroupItem> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupItem> groupList) {
        this.groupList = groupList;
        notifyDataSetChanged();
    }

    /**
     * Replaces both halves of the pair and redraws, so the previously marked row loses its check.
     * For example, moving from (0,1) to (2,0) unmarks member 1 of group 0 and marks member 0 of
     * group 2.
     */
    public void setSlePosition(int pos,int childPos){
        this.parentPosition=pos;
        this.childrenPosion=childPos;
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
        // setData only sets the title; the title colour is decided further down from
        // parentPosition.
        holder.setData(item,groupPosition);
        if (isExpanded) {
            holder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);
        } else {
            holder.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
        }
        // The divider is hidden only under the last group while it is collapsed; when it is open,
        // its last child row hides the divider.
        if((!isExpanded && groupPosition==groupList.size()-1)) {
            holder.line.setVisibility(View.INVISIBLE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
        }
        // The group holding the current pick is tinted even when collapsed, so the user can see
        // where the selected member is.
        if(parentPosition==groupPosition){
            holder.itemEventLabTime.setTextColor(context.getResources().getColor(R.color.themcolor));
        }else{
            holder.itemEventLabTime.setTextColor(context.getResources().getColor(R.color.black));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        // Assumes the row's indices are valid for the current groupList; setNewData and
        // setGroupList refresh so that stale positions are not drawn.
        final ChildItem childItem=groupList.get(groupPosition).getChildList().get(childPosition);
        ChildHolder holder=null;
        if(convertView==null){
            convertView= mInflater.inflate(R.layout.item_second_select_gourp_member, null);
            holder=new ChildHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ChildHolder)convertView.getTag();
        }
        // The positions are passed through so the holder can compare them with the selected pair.
        holder.setData(childItem,groupPosition,childPosition);
        // The divider is hidden only under the last child of the last group.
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

    /**
     * Replaces the groups and redraws, but keeps the selected pair, which then points at whatever
     * sits at those positions in the new list.
     */
    public void setNewData(List<GroupItem> groupList){
       this.groupList=groupList;
       notifyDataSetChanged();
    }

    /**
     * Holds the widgets of a group row; only the title text is bound from the item.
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
         * Only the title is bound here; the arrow, divider and colour are set by getGroupView
         * after this call.
         */
        public void setData(GroupItem item,final int position){

            itemEventLabTime.setText(item.getTitle());
        }
    }

    /**
     * Holds the widgets of a member row: name, avatar text, circular avatar image, check icon and
     * divider.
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
        /**
         * The label uses the child's title, but the avatar uses the name from getEmp(), so every
         * child needs a non-null employee object.
         */
        public void setData(ChildItem childItem, int groupPosition, int childPosition){
            itemSubEventLabName.setText(childItem.getTitle());
            ImageUtil.setCircleImg(context,childItem.getEmp().getEmployeename(),childItem.getImagepath(),item_contcats_avator,childItem.getSex(),img_avator);
            // Both positions must match. For example, with the pair (1,2), only child 2 of group 1
            // is checked, while child 2 of group 0 stays unchecked.
            if(parentPosition==groupPosition && childrenPosion==childPosition){//标记选着的其中之一
                itemSubEventLabName.setTextColor(context.getResources().getColor(R.color.themcolor));
                itemSubEventImg.setBackground(context.getResources().getDrawable(R.drawable.check_on));
            }else{
                itemSubEventLabName.setTextColor(context.getResources().getColor(R.color.black));
                itemSubEventImg.setBackground(context.getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            }

        }
    }


}
