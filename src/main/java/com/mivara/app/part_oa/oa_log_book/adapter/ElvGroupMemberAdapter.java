/*
 * Backs an ExpandableListView of departments and their members. Each EmploeeysInfoVo is a group
 * whose header shows the department name, and whose children are the EmploeeyVo entries from
 * getPeoplelist. Group and child rows are inflated once and then reused through view tags holding
 * a ParentHolder or a ChildHolder. Both view methods decide on every bind whether the bottom
 * divider shows, using the group position, the expansion state and whether the child is last, so
 * the list ends without a trailing line. setGroupList and setNewData both replace groupList and
 * redraw.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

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
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeysInfoVo;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.List;

@SuppressWarnings("all")
public class ElvGroupMemberAdapter extends BaseExpandableListAdapter {

    /**
     * Every group's getPeoplelist() must be non-null, because child counts and child views index
     * into it directly.
     */
    private List<EmploeeysInfoVo> groupList;
    private String title;
    /**
     * Created once from the constructor's context and used for every row inflation.
     */
    private final LayoutInflater mInflater;
    private final Context context;
    private final ExpandableListView elv;

    public List<EmploeeysInfoVo> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<EmploeeysInfoVo> groupList) {
        this.groupList = groupList;
        notifyDataSetChanged();
    }

    public ElvGroupMemberAdapter(List<EmploeeysInfoVo> listItems, Context context, ExpandableListView elv, String title) {
        this.context = context;
        this.groupList = listItems;
        this.title = title;
        mInflater = LayoutInflater.from(context);
        this.elv = elv;
    }

    @Override
    public int getGroupCount() {
        // Both this count and the child counts come straight from groupList, so a null list fails
        // here.
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupList.get(groupPosition).getPeoplelist().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which fits hasStableIds returning false: they change whenever
        // the list is replaced or reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // BaseExpandableListAdapter packs the group and child numbers into one long, so group 1
        // child 2 and group 2 child 1 get different ids.
        return getCombinedChildId(groupPosition, childPosition);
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
        ParentHolder holder;
        EmploeeysInfoVo vo = groupList.get(groupPosition);
        // On first use the layout is inflated and its views are cached in a ParentHolder through
        // the tag. Reused rows read that holder back.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_elv_select_group_member, null);
            holder = new ParentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParentHolder) convertView.getTag();
        }

        holder.setData(vo);
        // The arrow is set on every bind because a recycled header may come from a group in the
        // opposite state.
        if (isExpanded) {
            holder.itemEventImg.setBackgroundResource(R.drawable.chose_arrows);

        } else {
            holder.itemEventImg.setBackgroundResource(R.drawable.unchose_arrows);
        }
        // 最后一个分组未展开时隐藏底部横线
        if (!isExpanded && groupPosition == groupList.size() - 1) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            // This has to be reset explicitly, since a recycled header may have been the last
            // group's and left INVISIBLE.
            holder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        ChildHolder holder;
        // childPosition counts within this group's member list, not across the whole list.
        EmploeeyVo vo = groupList.get(groupPosition).getPeoplelist().get(childPosition);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_second_gourp_member, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        holder.setData(vo);
        // 最后一个分组且是最后一项的时候关闭底部横线
        if (groupPosition == groupList.size() - 1 && isLastChild) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            // Restored on every other bind for the same recycling reason as the header divider.
            holder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every member row accepts clicks, so the list's child-click listener fires for each one.
        return true;
    }

    /**
     * Same effect as setGroupList.
     */
    public void setNewData(List<EmploeeysInfoVo> newData) {
        groupList = newData;
        notifyDataSetChanged();
    }

    /**
     * Caches the header views. setData fills only the department label; getGroupView sets the
     * arrow and the divider.
     */
    private class ParentHolder {
        private TextView itemEventLabTime;
        private ImageView itemEventImg, itemSubEventImg;
        private View line;
        private RelativeLayout itemSubEventLinear;

        private ParentHolder(View convertView) {
            itemEventLabTime = convertView.findViewById(R.id.itemEventLabTime);
            itemEventImg = convertView.findViewById(R.id.itemEventImg);
            itemSubEventImg = convertView.findViewById(R.id.itemSubEventImg);
            line = convertView.findViewById(R.id.line);
            itemSubEventLinear = convertView.findViewById(R.id.itemSubEventLinear);
        }

        public void setData(EmploeeysInfoVo item) {
            itemEventLabTime.setText(item.getDepartmentname());
        }
    }

    /**
     * Caches the member row views. getChildView controls the divider.
     */
    private class ChildHolder {
        private View line;
        private CustomCircleImageView img_avator;
        private TextView itemSubEventLabName;
        private TextView item_contcats_avator;
        private ImageView itemSubEventImg;

        private ChildHolder(View convertView) {
            itemSubEventLabName = convertView.findViewById(R.id.itemSubEventLabName);
            item_contcats_avator = convertView.findViewById(R.id.item_contcats_avator);
            img_avator = convertView.findViewById(R.id.img_avator);
            itemSubEventImg = convertView.findViewById(R.id.itemSubEventImg);
            line = convertView.findViewById(R.id.line);
        }

        public void setData(EmploeeyVo item) {
            // Hands the name, image path and sex, together with both the TextView and the circular
            // image view, to ImageUtil.setCircleImg to fill the avatar.
            ImageUtil.setCircleImg(context, item.getEmpname(), item.getImagePath(),
                    item_contcats_avator, item.getSex(), img_avator);
            itemSubEventLabName.setText(item.getEmpname());
        }
    }
}
